/*
 * Room converter that joins a list of Booleans into one underscore-separated string and splits it
 * back again.
 */
package com.obnevik.muslim.compassapp21.prayertimes.converters;

import androidx.room.TypeConverter;

import java.util.ArrayList;

public class DayListConverter {
	@TypeConverter
	public static String fromArrayList(ArrayList<Boolean> weeks) {
		StringBuilder days = new StringBuilder();
		for (int i = 0; i < weeks.size(); i++) {
			days.append(weeks.get(i));
			// No separator follows the last item: [true, false] becomes "true_false", and an empty
			// list becomes "".
			if (i != weeks.size() - 1) days.append("_");
		}
		return days.toString();
	}

	@TypeConverter
	public static ArrayList<Boolean> fromString(String days) {
		String[] arr = days.split("_");
		ArrayList<Boolean> week = new ArrayList<>();
		for (String day : arr) {
			// Boolean.valueOf gives true only for "true", in any case. Any other token becomes
			// false, so "" read back gives [false], not an empty list.
			week.add(Boolean.valueOf(day));
		}
		return week;
	}
}
