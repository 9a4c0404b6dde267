/*
 * Converts Date values to and from JSON strings for Gson. Both directions use one fixed ISO-style
 * pattern in the root locale.
 */
package com.obnevik.muslim.compassapp21.ringtones.gson;

import android.util.Log;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateSerializer implements JsonDeserializer<Date>, JsonSerializer<Date> {
    /**
     * One formatter is shared by both methods. A matching string has milliseconds and ends in a
     * numeric zone offset such as +0000.
     */
    public SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.ROOT);
    public static final String TAG = "DateSerializer";

    @Override
    public Date deserialize(JsonElement jsonElement, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        String dateString = jsonElement.getAsString();
        try {
            return this.dateFormat.parse(dateString);
        } catch (ParseException pe) {
            Log.d(TAG, "deserialize error: " + pe.getMessage());
            // A string that does not fit the pattern yields null instead of an exception, so Gson
            // stores null for that field.
            return null;
        }
    }

    @Override
    public JsonElement serialize(Date src, Type typeOfSrc, JsonSerializationContext context) {
        return new JsonPrimitive(this.dateFormat.format(src));
    }
}
