/*
 * Holds the process-wide settings for prayer-time notifications: a target class, a background
 * drawable, and pairs of active and passive resource ids for each prayer icon and text or
 * background color. Builder gathers these values, and build() hands a new instance to init. init
 * stores it in the static INSTANCE, replaces the shared AppExecutors, installs a default font in
 * ViewPump, registers the alarm receivers on Android O and newer, and draws a random JOB_ID_BASE.
 * getInstance() returns null until build() has run, so build() must come before any reads.
 */
package com.obnevik.muslim.compassapp21.prayertimes;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.obnevik.muslim.compassapp21.prayertimes.receiver.IslamicCalendarAlarmReceiver;
import com.obnevik.muslim.compassapp21.prayertimes.receiver.PrayerTimesNotifUpdateReceiver;
import com.obnevik.muslim.compassapp21.prayertimes.receiver.PrayerTimesReminderAlarmReceiver;
import com.obnevik.muslim.compassapp21.prayertimes.receiver.ServerSyncAlarmReceiver;

import io.github.inflationx.viewpump.ViewPump;

import io.github.inflationx.calligraphy3.CalligraphyConfig;
import io.github.inflationx.calligraphy3.CalligraphyInterceptor;

import core.AppExecutors;

import java.lang.ref.WeakReference;
import java.util.Random;

public class PrayerTimesApp
{
    /**
     * Set only inside init, so it stays null before the first Builder.build() and is replaced by
     * each later build.
     */
    public static PrayerTimesApp INSTANCE;
    /**
     * Stays 0 until init draws a value in the range 0 to 5999.
     */
    public static int JOB_ID_BASE;
    /**
     * getAppExecutors creates this on demand when it is null, and init always swaps in a fresh
     * one.
     */
    private static AppExecutors appExecutors;

    /**
     * Taken from Builder.notifyClass and null when that setter was never called.
     */
    public Class notifyClass;
    /**
     * Drawable resource id from Builder.bgDrawable, and 0 when it was not set.
     */
    public int bgDrawable;

    /**
     * Each prayer has an active and a passive drawable id, set together by one Builder method, and
     * a pair left unset stays 0.
     */
    public int notifyFacrIconActive;
    public int notifyFacrIconPassive;
    public int notifySunriseIconActive;
    public int notifySunriseIconPassive;
    public int notifyDhuhrIconActive;
    public int notifyDhuhrIconPassive;
    public int notifyAsrIconActive;
    public int notifyAsrIconPassive;
    public int notifyMagribIconActive;
    public int notifyMagribIconPassive;
    public int notifyIshaIconActive;
    public int notifyIshaIconPassive;

    /**
     * Color resource ids, also in active and passive pairs, which stay 0 when their Builder method
     * was not called.
     */
    public int notifyDescTextColorActive;
    public int notifyDescTextColorPassive;
    public int notifyTimesTextColorActive;
    public int notifyTimesTextColorPassive;
    public int notifyTimeBgColorActive;
    public int notifyTimeBgColorPassive;
    /** Sub text of the reminder notification (alarm.NotificationHelper); none while null. */
    public String subText;

    /**
     * Copies each argument into the field of the same name without checks, so zero ids and a null
     * class are kept as given.
     */
    public PrayerTimesApp(Class notifyClass,
                          int bgDrawable,
                          int notifyFacrIconActive,
                          int notifyFacrIconPassive,
                          int notifySunriseIconActive,
                          int notifySunriseIconPassive,
                          int notifyDhuhrIconActive,
                          int notifyDhuhrIconPassive,
                          int notifyAsrIconActive,
                          int notifyAsrIconPassive,
                          int notifyMagribIconActive,
                          int notifyMagribIconPassive,
                          int notifyIshaIconActive,
                          int notifyIshaIconPassive,
                          int notifyDescTextColorActive,
                          int notifyDescTextColorPassive,
                          int notifyTimesTextColorActive,
                          int notifyTimesTextColorPassive,
                          int notifyTimeBgColorActive,
                          int notifyTimeBgColorPassive)
    {
        this.notifyClass = notifyClass;
        this.bgDrawable = bgDrawable;
        
        this.notifyFacrIconActive = notifyFacrIconActive;
        this.notifyFacrIconPassive = notifyFacrIconPassive;
        this.notifySunriseIconActive = notifySunriseIconActive;
        this.notifySunriseIconPassive = notifySunriseIconPassive;
        this.notifyDhuhrIconActive = notifyDhuhrIconActive;
        this.notifyDhuhrIconPassive = notifyDhuhrIconPassive;
        this.notifyAsrIconActive = notifyAsrIconActive;
        this.notifyAsrIconPassive = notifyAsrIconPassive;
        this.notifyMagribIconActive = notifyMagribIconActive;
        this.notifyMagribIconPassive = notifyMagribIconPassive;
        this.notifyIshaIconActive = notifyIshaIconActive;
        this.notifyIshaIconPassive = notifyIshaIconPassive;

        this.notifyDescTextColorActive = notifyDescTextColorActive;
        this.notifyDescTextColorPassive = notifyDescTextColorPassive;
        this.notifyTimesTextColorActive = notifyTimesTextColorActive;
        this.notifyTimesTextColorPassive = notifyTimesTextColorPassive;
        this.notifyTimeBgColorActive = notifyTimeBgColorActive;
        this.notifyTimeBgColorPassive = notifyTimeBgColorPassive;
    }

    
    /**
     * Before init this creates and keeps one instance on first use. After init it returns the
     * executors init made, until the next init replaces them.
     */
    public static AppExecutors getAppExecutors()
    {
        if(appExecutors == null)
        {
            appExecutors = new AppExecutors();
        }
        return appExecutors;
    }

    /**
     * Returns whatever init last stored, which is null before any build() call.
     */
    public static PrayerTimesApp getInstance()
    {
        return INSTANCE;
    }

    /**
     * Collects configuration through chainable setters that each overwrite the previous pair.
     * Fields never set reach the constructor as 0, or null for notifyClass.
     */
    public static class Builder
    {
        
        /**
         * build calls get() without a null check, so the context must still be reachable when
         * build runs.
         */
        private final WeakReference<Context> context;
        private Class notifyClass;
        private int bgDrawable;

        private int notifyFacrIconActive;
        private int notifyFacrIconPassive;
        private int notifySunriseIconActive;
        private int notifySunriseIconPassive;
        private int notifyDhuhrIconActive;
        private int notifyDhuhrIconPassive;
        private int notifyAsrIconActive;
        private int notifyAsrIconPassive;
        private int notifyMagribIconActive;
        private int notifyMagribIconPassive;
        private int notifyIshaIconActive;
        private int notifyIshaIconPassive;

        /**
         * These two are public, unlike the other builder fields, so callers can also set them
         * directly instead of through notifyDescriptionTextColor.
         */
        public int notifyDescTextColorActive;
        public int notifyDescTextColorPassive;
        private int notifyTimesTextColorActive;
        private int notifyTimesTextColorPassive;
        private int notifyTimeBgColorActive;
        private int notifyTimeBgColorPassive;
        
        public Builder(@NonNull Application application)
        {
            // Keeps the application context rather than the Application object passed in.
            context = new WeakReference<>(application.getApplicationContext());
        }

        public Builder bgDrawable(@DrawableRes int bgDrawableRes)
        {
            bgDrawable = bgDrawableRes;
            return this;
        }

        /**
         * Returns nothing, so the configuration is read back through getInstance(). Each call
         * makes a new instance, reruns init, and registers another set of receivers.
         */
        public void build()
        {
            Context appContext = context.get();
            // The constructor argument order must match the field order exactly, because adjacent
            // int parameters would swap silently if they were reordered.
            init(new PrayerTimesApp(notifyClass,
                    bgDrawable,
                    notifyFacrIconActive,
                    notifyFacrIconPassive,
                    notifySunriseIconActive,
                    notifySunriseIconPassive,
                    notifyDhuhrIconActive,
                    notifyDhuhrIconPassive,
                    notifyAsrIconActive,
                    notifyAsrIconPassive,
                    notifyMagribIconActive,
                    notifyMagribIconPassive,
                    notifyIshaIconActive,
                    notifyIshaIconPassive,
                    notifyDescTextColorActive,
                    notifyDescTextColorPassive,
                    notifyTimesTextColorActive,
                    notifyTimesTextColorPassive,
                    notifyTimeBgColorActive,
                    notifyTimeBgColorPassive), appContext.getApplicationContext());
        }

        public Builder notifyAsrIcon(@DrawableRes int notifyAsrIconActive,
                                     @DrawableRes int notifyAsrIconPassive)
        {
            this.notifyAsrIconActive = notifyAsrIconActive;
            this.notifyAsrIconPassive = notifyAsrIconPassive;
            return this;
        }

        public Builder notifyClass(Class notifyClass)
        {
            this.notifyClass = notifyClass;
            return this;
        }

        public Builder notifyDescriptionTextColor(@ColorRes int notifyDescColorActive,
                                                  @ColorRes int notifyDescColorPassive)
        {
            notifyDescTextColorActive = notifyDescColorActive;
            notifyDescTextColorPassive = notifyDescColorPassive;
            return this;
        }

        /**
         * The first argument becomes the active icon and the second the passive one, whatever the
         * parameter names suggest.
         */
        public Builder notifyDhuhrIcon(@DrawableRes int dhuhrIcon,
                                       @DrawableRes int dhuhrWornTimeIcon)
        {
            notifyDhuhrIconActive = dhuhrIcon;
            notifyDhuhrIconPassive = dhuhrWornTimeIcon;
            return this;
        }

        public Builder notifyFacrIcon(@DrawableRes int notifyFacrIconActive,
                                      @DrawableRes int notifyFacrIconPassive)
        {
            this.notifyFacrIconActive = notifyFacrIconActive;
            this.notifyFacrIconPassive = notifyFacrIconPassive;
            return this;
        }

        public Builder notifyIshaIcon(@DrawableRes int notifyIshaIconActive,
                                      @DrawableRes int notifyIshaIconPassive)
        {
            this.notifyIshaIconActive = notifyIshaIconActive;
            this.notifyIshaIconPassive = notifyIshaIconPassive;
            return this;
        }

        public Builder notifyMagribIcon(@DrawableRes int notifyMagribIconActive,
                                        @DrawableRes int notifyMagribIconPassive)
        {
            this.notifyMagribIconActive = notifyMagribIconActive;
            this.notifyMagribIconPassive = notifyMagribIconPassive;
            return this;
        }

        public Builder notifySunriseIcon(@DrawableRes int notifySunriseIconActive,
                                         @DrawableRes int notifySunriseIconPassive)
        {
            this.notifySunriseIconActive = notifySunriseIconActive;
            this.notifySunriseIconPassive = notifySunriseIconPassive;
            return this;
        }

        /**
         * bgColorReg is stored as the active color and bgColorWornTime as the passive color.
         */
        public Builder notifyTimeBgColor(@ColorRes int bgColorReg,
                                         @ColorRes int bgColorWornTime)
        {
            notifyTimeBgColorActive = bgColorReg;
            notifyTimeBgColorPassive = bgColorWornTime;
            return this;
        }

        public Builder notifyTimesTextColor(@ColorRes int notifyTimesColorActive,
                                            @ColorRes int notifyTimesColorPassive)
        {
            notifyTimesTextColorActive = notifyTimesColorActive;
            notifyTimesTextColorPassive = notifyTimesColorPassive;
            return this;
        }
    }

    /**
     * The steps run in order: the instance is published before any receiver is registered, so code
     * reached from those receivers through getInstance() sees this configuration.
     */
    private static PrayerTimesApp init(PrayerTimesApp instance, Context context)
    {
        INSTANCE = instance;
        // Replaces any executor that getAppExecutors created before init, so code holding the
        // older one keeps a separate object.
        appExecutors = new AppExecutors();
        
        // Every view inflated through ViewPump defaults to the Graphik-Light font from assets,
        // unless its layout sets the fontPath attribute to another font.
        ViewPump.init(ViewPump.builder()
                .addInterceptor(new CalligraphyInterceptor(
                        new CalligraphyConfig.Builder()
                                .setDefaultFontPath("fonts/Graphik-Light.otf")
                                .setFontAttrId(R.attr.fontPath).build())).build());

        // From Android O on, implicit broadcasts need receivers registered at runtime
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
        {
            // Handles the server-sync action alone, with one receiver per action group.
            register(context,
                    new ServerSyncAlarmReceiver(),
                    "com.obnevik.muslim.compassapp21.prayertimes.INTENT_SERVER_SYNC");
            
            // One receiver covers the alarm, dismiss and snooze actions of the Islamic calendar
            // alarm.
            register(context,
                    new IslamicCalendarAlarmReceiver(),
                    "com.obnevik.muslim.compassapp21.prayertimes.INTENT_ISLAMIC_CALENDAR_ALARM",
                    "com.obnevik.muslim.compassapp21.prayertimes.INTENT_ISLAMIC_CALENDAR_DISMISS",
                    "com.obnevik.muslim.compassapp21.prayertimes.INTENT_ISLAMIC_CALENDAR_SNOOZE");
            
            // One receiver covers the alarm, dismiss and snooze actions of the prayer-time
            // reminder.
            register(context,
                    new PrayerTimesReminderAlarmReceiver(),
                    "com.obnevik.muslim.compassapp21.prayertimes.INTENT_PRAYER_TIMES_ALARM",
                    "com.obnevik.muslim.compassapp21.prayertimes.INTENT_PRAYER_TIMES_DISMISS",
                    "com.obnevik.muslim.compassapp21.prayertimes.INTENT_PRAYER_TIMES_SNOOZE");

            
            // Handles the notification-update action.
            register(context,
                    new PrayerTimesNotifUpdateReceiver(),
                    "com.obnevik.muslim.compassapp21.prayertimes.INTENT_NOTIF_ALARM");
        }
        
        // nextInt(6000) gives 0 to 5999, for example 4123, and it is drawn again on each init, so
        // the base can differ between builds in the same process.
        JOB_ID_BASE = new Random().nextInt(6000);

        return INSTANCE;
    }

    /**
     * Builds one IntentFilter holding all the given actions, so a single receiver matches any of
     * them. If no actions are given, the filter matches nothing.
     */
    private static void register(Context context, BroadcastReceiver broadcastReceiver, String... actions)
    {
        IntentFilter intentFilter = new IntentFilter();
        for (String action : actions)
        {
            intentFilter.addAction(action);
        }
        // RECEIVER_NOT_EXPORTED keeps broadcasts from other apps from reaching this receiver.
        ContextCompat.registerReceiver(context, broadcastReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }
}
