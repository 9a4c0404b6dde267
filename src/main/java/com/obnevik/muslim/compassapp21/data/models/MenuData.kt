/*
 * Menu entries, each pairing an icon and a label resource with optional InfoResources for an info
 * screen. Most entries use this module's R, while WOMEN_SECTION, RAMADAN_TIMETABLE and
 * QURAN_TRACKER take some ids from other modules' R classes. Parcelling writes only the constant's
 * name and reads it back with valueOf. The receiver therefore gets the same enum singleton, and
 * none of the entry's other values travel through the parcel.
 */
package com.obnevik.muslim.compassapp21.data.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.obnevik.muslim.compassapp21.R

/**
 * imageRes and textRes are var on shared enum singletons, so a runtime change affects every user
 * in the process and is not carried in a parcel, since only the name is written.
 */
enum class MenuData(
    @DrawableRes var imageRes: Int,
    @StringRes var textRes: Int,
    val infoResources: InfoResources? = null
) : Parcelable {
    /**
     * Entries given two arguments get infoResources null; seven entries supply one: QURAN,
     * TASBEEH, HADITH, PRAYER_TIMES, DUA and the two HOW_TO_PERFORM entries.
     */
    QIBLA_FINDER(R.drawable.ic_qibla_finder, R.string.qibla_finder),
    QIBLA_COMPASS(R.drawable.ic_qibla_compass, R.string.qibla_compass),
    CAMERA_QIBLA_FINDER(R.drawable.ic_camera_qibla_finder, R.string.home_camera_qibla),
    NEARBY_MOSQUES(R.drawable.ic_nearby_mosques, R.string.nearby_mosques),
    /**
     * enabledKey is passed by name here, while the other entries pass the same fifth argument by
     * position.
     */
    QURAN(
        R.drawable.ic_quran,
        R.string.home_quran,
        InfoResources(
            R.drawable.app_img_quaran_info,
            R.string.description_quran,
            R.string.question_text_quran,
            R.string.answer_text_quran,
           enabledKey = "quran_info_design_show",
        )
    ),
    TASBEEH(
        R.drawable.ic_tasbeeh,
        R.string.tasbeeh,
        InfoResources(
            R.drawable.app_img_tasbeeh_info,
            R.string.description_tasbih,
            R.string.question_text_tasbih,
            R.string.answer_text_tasbih,
            "tasbeeh_info_design_show"
        )
    ),
    LIFESTYLE(R.drawable.ic_muslim_lifestyle, R.string.muslim_s_lifestyle),
    MENU(R.drawable.ic_menu, R.string.menu),
    AYAT(R.drawable.ic_ayat,R.string.home_ayat),
    HADITH(
        R.drawable.ic_hadiths,
        R.string.home_hadith,
        InfoResources(
            R.drawable.app_img_hadith_info,
            R.string.description_hadiths,
            R.string.question_text_hadith,
            R.string.answer_text_hadith,
            "hadith_info_design_show"
        )
    ),
    PRAYER_TIMES(
        R.drawable.ic_prayer_times,
        R.string.prayer_times,
        InfoResources(
            R.drawable.app_img_prayer_info,
            R.string.description_prayer_times,
            R.string.question_text_prayer_times,
            R.string.answer_text_prayer_times,
            "prayer_info_design_show"
        )
    ),
    /**
     * The icon comes from this module's R, but the label comes from the women section module's R.
     */
    WOMEN_SECTION(R.drawable.ic_home_women_section, com.obnevik.muslim.compassapp21.womensection.R.string.ws_women_s_section),
    DUA(
        R.drawable.ic_duas,
        R.string.dua,
        InfoResources(
            R.drawable.app_img_hadith_info,
            R.string.description_dua,
            R.string.question_text_dua,
            R.string.answer_text_dua,
            "dua_info_design_show"
        )
    ),
    MESSAGE_EDITOR(R.drawable.ic_message_editor, R.string.message_editor),
    ISLAMIC_QUIZ(R.drawable.ic_islamic_quiz, R.string.islamic_quiz),
    /**
     * descRes is null here, so when this InfoResources is parcelled, its description slot holds
     * only the 0 flag.
     */
    HOW_TO_PERFORM_WUDU(
        R.drawable.ic_wudu,
        R.string.how_to_perform_wudu,
        InfoResources(
            R.drawable.app_img_wudu_info,
            null,
            R.string.question_text_wudu,
            R.string.answer_text_wudu,
            "wudu_info_design_show"
        )
    ),
    HOW_TO_PERFORM_SALAT(
        R.drawable.ic_salat,
        R.string.how_to_perform_salat,
        InfoResources(
            R.drawable.app_img_salat_info,
            null,
            R.string.question_text_salat,
            R.string.answer_text_salat,
            "salat_info_design_show"
        )
    ),
    ISLAMIC_RINGTONES(R.drawable.ic_islamic_ringtones, R.string.islamic_ringtones),
    ISLAMIC_CALL_SCREEN(R.drawable.ic_islamic_call_screen, R.string.islamic_call_screen),
    ISLAMIC_WALLPAPER(R.drawable.ic_islamic_wallpaper, R.string.islamic_wallpaper),
    ISLAMIC_STICKER(R.drawable.ic_islamic_stickers, R.string.islamic_stickers),
    HALAL_FOOD_PLACES(R.drawable.ic_halal_places, R.string.halal_food_places),
    /**
     * The icon id comes from the ramadantracker module's R, while the label stays in this module.
     */
    RAMADAN_TIMETABLE(
        com.obnevik.muslim.compassapp21.ramadantracker.R.drawable.rt_ic_ramadan_timatable,
        R.string.ramadan_timetable
    ),
    HALAL_RESTAURANT(R.drawable.ic_halal_restaurant, R.string.halal_restaurant),
    QURAN_TRACKER(
        com.obnevik.muslim.compassapp21.ramadantracker.R.drawable.rt_ic_quran_tracker,
        com.obnevik.muslim.compassapp21.ramadantracker.R.string.rt_quran_tracker
    ),
    SALAH_FASTING(R.drawable.ic_ramadan_tracker, R.string.salah_fasting),
    IBADAH_TRACKER(R.drawable.ic_ramadan_tracker, R.string.salah_fasting);

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Only the name is written, for example "QURAN"; infoResources is not parcelled even
        // though InfoResources is Parcelable.
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MenuData> {
        override fun createFromParcel(parcel: Parcel): MenuData {
            // valueOf throws IllegalArgumentException for a name that no constant has, so renaming
            // a constant breaks reading any parcel that holds the former name; !! throws if the
            // string is null.
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<MenuData?> {
            // Array slots start as null for the framework to fill.
            return arrayOfNulls(size)
        }
    }

}
