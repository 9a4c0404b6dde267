package com.obnevik.muslim.compassapp21.pregnancytracker.utilities

import android.content.Context
import com.obnevik.muslim.compassapp21.pregnancytracker.R
import com.obnevik.muslim.compassapp21.pregnancytracker.models.PrtAlbum
import com.obnevik.muslim.compassapp21.pregnancytracker.models.PrtBirthType
import com.obnevik.muslim.compassapp21.pregnancytracker.models.PrtToDoList
import com.obnevik.muslim.compassapp21.pregnancytracker.models.PrtWeight
import java.util.Calendar
import java.util.TreeSet

/**
 * Week and date arithmetic from the first day of the last period (week 1 starts that day), the
 * default checklists, birth types and albums, and the week texts and pictures.
 */
object PregnancyUtils {
    /** 40 weeks: the usual length of a pregnancy counted from the last period. */
    const val PREGNANCY_DAYS = 280

    private const val DAY_MS = 24L * 60 * 60 * 1000

    /** Today at 00:00, local time. */
    fun getCurrentDate(): Calendar {
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        return calendar
    }

    /** Whole calendar days from the day of startMs to today (0 on that day itself). */
    fun getDaysSince(startMs: Long): Long {
        val start = Calendar.getInstance()
        start.timeInMillis = startMs
        start.set(Calendar.HOUR_OF_DAY, 0)
        start.set(Calendar.MINUTE, 0)
        start.set(Calendar.SECOND, 0)
        start.set(Calendar.MILLISECOND, 0)
        // Rounded, so a day with a daylight saving shift still counts as one day.
        return Math.round((getCurrentDate().timeInMillis - start.timeInMillis).toDouble() / DAY_MS)
    }

    fun getDaysPassed(startMs: Long): Long = getDaysSince(startMs)

    /** The week in progress: days 0-6 are week 1, day 70 starts week 11. */
    fun getPregnancyWeek(startMs: Long): Long = getDaysSince(startMs) / 7 + 1

    /** The week in progress, kept within the tracker's 42 weeks. */
    fun getCurrentWeek(startMs: Long): Long = getPregnancyWeek(startMs).coerceIn(1L, 42L)

    fun getWeekTitle(context: Context, startMs: Long): String {
        return context.getString(R.string.prt_week_number, getCurrentWeek(startMs).toInt())
    }

    fun getWeekSubtitle(context: Context, startMs: Long): String {
        val days = getDaysSince(startMs)
        val left = (PREGNANCY_DAYS - days).coerceAtLeast(0)
        return context.getString(R.string.prt_days_passed_left, days.toInt(), left.toInt())
    }

    /** The picture of a week: one for each trimester. The birth types do not change it. */
    fun getWeekImage(weekNumber: Int, birthTypes: List<PrtBirthType>): Int {
        return when {
            weekNumber <= 13 -> R.drawable.prt_img_week_first_trimester
            weekNumber <= 27 -> R.drawable.prt_img_week_second_trimester
            else -> R.drawable.prt_img_week_third_trimester
        }
    }

    fun containsDate(dateInMs: Long, weights: TreeSet<PrtWeight>?): Boolean {
        return weights?.any { it.dateInMs == dateInMs } == true
    }

    fun getFirstTrimesterList(context: Context) = todoList(context, R.array.prt_first_trimester_list, 1)

    fun getSecondTrimesterList(context: Context) = todoList(context, R.array.prt_second_trimester_list, 2)

    fun getThirdTrimesterList(context: Context) = todoList(context, R.array.prt_third_trimester_list, 3)

    fun getPregnancyShoppingList(context: Context) = todoList(context, R.array.prt_pregnancy_shopping_list, 4)

    fun getNewBornShoppingList(context: Context) = todoList(context, R.array.prt_new_born_shopping_list, 5)

    private fun todoList(context: Context, arrayRes: Int, category: Int): ArrayList<PrtToDoList> {
        val list = ArrayList<PrtToDoList>()
        for (description in context.resources.getStringArray(arrayRes)) {
            list.add(PrtToDoList(category, description, false))
        }
        return list
    }

    /** Each birth type with its notes, all closed. */
    fun getBirthTypeList(context: Context): ArrayList<PrtBirthType> {
        val titles = context.resources.getStringArray(R.array.prt_birth_type_titles)
        val infos = context.resources.obtainTypedArray(R.array.prt_birth_type_infos)
        val list = ArrayList<PrtBirthType>()
        for (i in titles.indices) {
            val info = context.resources.getStringArray(infos.getResourceId(i, 0))
            list.add(PrtBirthType(titles[i], arrayListOf(*info), false))
        }
        infos.recycle()
        return list
    }

    /** The stored birth types, or the defaults while none are stored. */
    fun getBirthTypes(context: Context): ArrayList<PrtBirthType> {
        val stored = PrtSharedPrefUtils.getBirthTypes()
        return if (stored.isEmpty()) getBirthTypeList(context) else ArrayList(stored)
    }

    fun defaultAlbums(context: Context): List<PrtAlbum> {
        val names = context.resources.getStringArray(R.array.prt_default_albums)
        val covers = intArrayOf(
            R.drawable.prt_album_cover_bump, R.drawable.prt_album_cover_ultrasound,
            R.drawable.prt_album_cover_baby
        )
        return names.mapIndexed { i, name -> PrtAlbum(name, "", covers[i % covers.size], arrayListOf()) }
    }

    /** Stores the album in place of the stored one with its name, or adds it. */
    fun saveAlbum(album: PrtAlbum) {
        val albums = PrtSharedPrefUtils.getAlbums()
        val index = albums.indexOfFirst { it.name == album.name }
        if (index >= 0) albums[index] = album else albums.add(album)
        PrtSharedPrefUtils.setAlbums(ArrayList(albums))
    }
}
