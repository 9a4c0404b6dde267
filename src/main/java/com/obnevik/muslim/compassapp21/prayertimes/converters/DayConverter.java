package com.obnevik.muslim.compassapp21.prayertimes.converters;

import androidx.room.TypeConverter;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

/**
 * Stores a Date as a whole-day count, dropping the time of day.
 */
public class DayConverter {
	/**
	 * 86,400,000 fits in an int.
	 */
	private static final int DAY_IN_MILLIS = 1000 * 60 * 60 * 24;

	@TypeConverter
	public static Long dateToTimestamp(Date date) {
		return date != null ? getEpochYear(date) : null;
	}

	@TypeConverter
	public static Date fromTimestamp(Long timestamp) {
		// Long times int is computed as long. Day 19000 becomes 1,641,600,000,000 ms, midnight UTC
		// of that day; the zone offset of that day, which getEpochYear added, is taken off again,
		// giving local midnight of the same day.
		return timestamp != null ? new Date(timestamp * DAY_IN_MILLIS - TimeZone.getDefault().getOffset(timestamp * DAY_IN_MILLIS)) : null;
	}

	/**
	 * Returns the number of whole days since the epoch, shifted by the offset
	 * of the default time zone at the date's instant.
	 *
	 * @return days since epoch
	 */
	private static long getEpochYear(Date date) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);

		// Uses the zone offset in effect at the date's instant. At UTC+3 (10,800,000 ms),
		// 21:00 UTC on day N counts as day N+1.
		int offset = calendar.getTimeZone().getOffset(calendar.getTimeInMillis());

		return (calendar.getTimeInMillis() + offset) / DAY_IN_MILLIS;
	}
}
