/*
 * Mirrors the prayer-times module's view ids as int fields of the nested id class. Each field has
 * the same name as the R.id entry it copies and is set to that entry. R here is this package's R,
 * so no import is needed.
 */
package com.obnevik.muslim.compassapp21.prayertimes;

/**
 * ButterKnife's copy of the R ids that annotations name: each is the generated R.id value, a
 * constant expression, so it can stand in an annotation.
 */
public final class R2 {
    /**
     * The fields are in alphabetical order. A new id that an annotation names goes in here under
     * the same spelling as its R.id entry, and a field whose R.id entry is removed stops the
     * build.
     */
    public static final class id {
        /**
         * The six names fajr, sunrise, dhuhr, asr, maghrib and isha each come as four ids: the
         * bare name, NameIconLayout, NameText and NameTime. A new row of this kind needs all four
         * here.
         */
        public static final int asr = R.id.asr;
        public static final int asrIconLayout = R.id.asrIconLayout;
        public static final int asrText = R.id.asrText;
        public static final int asrTime = R.id.asrTime;
        public static final int bottom_banner = R.id.bottom_banner;
        public static final int city = R.id.city;
        public static final int content_container = R.id.content_container;
        public static final int dhuhr = R.id.dhuhr;
        public static final int dhuhrIconLayout = R.id.dhuhrIconLayout;
        public static final int dhuhrText = R.id.dhuhrText;
        public static final int dhuhrTime = R.id.dhuhrTime;
        public static final int drawer_layout = R.id.drawer_layout;
        public static final int fab = R.id.fab;
        public static final int fajr = R.id.fajr;
        public static final int fajrIconLayout = R.id.fajrIconLayout;
        public static final int fajrText = R.id.fajrText;
        public static final int fajrTime = R.id.fajrTime;
        /**
         * The seven weekday ids, sunday to saturday, are spread through the list by alphabetical
         * order rather than kept together.
         */
        public static final int friday = R.id.friday;
        public static final int handle = R.id.handle;
        public static final int isha = R.id.isha;
        public static final int ishaIconLayout = R.id.ishaIconLayout;
        public static final int ishaText = R.id.ishaText;
        public static final int ishaTime = R.id.ishaTime;
        public static final int item = R.id.item;
        public static final int left = R.id.left;
        public static final int maghrib = R.id.maghrib;
        public static final int maghribIconLayout = R.id.maghribIconLayout;
        public static final int maghribText = R.id.maghribText;
        public static final int maghribTime = R.id.maghribTime;
        public static final int monday = R.id.monday;
        /**
         * The offset_ and snooze_ ids each come as text, value, value_icon and value_postfix,
         * while ringtone_ has only text and value.
         */
        public static final int offset_text = R.id.offset_text;
        public static final int offset_value = R.id.offset_value;
        public static final int offset_value_icon = R.id.offset_value_icon;
        public static final int offset_value_postfix = R.id.offset_value_postfix;
        public static final int recyclerView = R.id.recyclerView;
        public static final int remainingProgress = R.id.remainingProgress;
        public static final int reminderStatus = R.id.reminderStatus;
        public static final int right = R.id.right;
        public static final int ringtone_text = R.id.ringtone_text;
        public static final int ringtone_value = R.id.ringtone_value;
        public static final int rootLayout = R.id.rootLayout;
        public static final int saturday = R.id.saturday;
        public static final int snooze_text = R.id.snooze_text;
        public static final int snooze_value = R.id.snooze_value;
        public static final int snooze_value_icon = R.id.snooze_value_icon;
        public static final int snooze_value_postfix = R.id.snooze_value_postfix;
        /**
         * sound_value and vibrate_value stand alone, with no matching _text id.
         */
        public static final int sound_value = R.id.sound_value;
        public static final int sunday = R.id.sunday;
        public static final int sunrise = R.id.sunrise;
        public static final int sunriseIconLayout = R.id.sunriseIconLayout;
        public static final int sunriseText = R.id.sunriseText;
        public static final int sunriseTime = R.id.sunriseTime;
        public static final int text = R.id.text;
        public static final int thursday = R.id.thursday;
        public static final int timeLeft = R.id.timeLeft;
        public static final int toolbar = R.id.toolbar;
        public static final int top_banner = R.id.top_banner;
        public static final int tuesday = R.id.tuesday;
        public static final int vibrate_value = R.id.vibrate_value;
        public static final int wednesday = R.id.wednesday;
    }
}
