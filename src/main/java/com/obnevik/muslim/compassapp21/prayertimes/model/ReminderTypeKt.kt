/*
 * Looks up a prayer name string resource from a reminder key.
 */
@file:JvmName("ReminderTypeKt")

package com.obnevik.muslim.compassapp21.prayertimes.model

fun getPrayerTimeNameResIdFromReminderTypeString(type: String): Int {
    // Matching is exact and case-sensitive; an unknown key throws NullPointerException from !!.
    return ReminderType.entries.find { it.type == type }!!.prayerTimeNameResId
}
