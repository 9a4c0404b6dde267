/*
 * Room converter that stores a Date as epoch milliseconds and turns it back, passing null through
 * in both directions.
 */
package com.obnevik.muslim.compassapp21.prayertimes.converters;

import androidx.room.TypeConverter;

import java.util.Date;

public class DateConverter
{
    @TypeConverter
    public static Long dateToTimestamp(Date date)
    {
        return date != null ? date.getTime() : null;
    }

    @TypeConverter
    public static Date fromTimestamp(Long timestamp)
    {
        return timestamp != null ? new Date(timestamp) : null;
    }
}
