/*
 * Builds the RemoteViews for one prayer-times widget. The constructor inflates the given layout
 * and attaches the tap action, setPrayerTimes supplies the data, and a subclass's render() picks
 * which update helpers fill the layout. The helpers read prayerTimes, so setPrayerTimes must be
 * called before render(). The six-entry id arrays share one row order, so index i means the same
 * row in every array and in the lookups into DateTimeUtils.prayerTimeNames and allPlayerTimesMin.
 */
package com.obnevik.muslim.compassapp21.prayertimes.widget;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import app.ads.ActivityUtils;
import app.prayer.DateTimeUtils;

import com.obnevik.muslim.compassapp21.prayertimes.R;
import com.obnevik.muslim.compassapp21.prayertimes.entity.pojo.PrayerTimesWithCityName;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import core.AppExecutors;

import locale.LocaleProvider;

public abstract class BaseWidgetRenderer {
    public final RemoteViews views;
    public final Context context;
    /**
     * Null until setPrayerTimes runs, and every helper except updateClock and updateDate
     * dereferences it.
     */
    public PrayerTimesWithCityName prayerTimes;

    /**
     * Text views for the six times; updateAllPrayerTimes loops over this array's length, indexing
     * nameViewIds and the minute array with the same i.
     */
    public final int[] timeViewIds = new int[]{
            R.id.imsak,
            R.id.gunes,
            R.id.ogle,
            R.id.ikindi,
            R.id.aksam,
            R.id.yatsi
    };

    public final int[] nameViewIds = new int[]{
            R.id.imsakName,
            R.id.gunesName,
            R.id.ogleName,
            R.id.ikindiName,
            R.id.aksamName,
            R.id.yatsiName
    };

    public final int[] iconViewIds = new int[]{
            R.id.icon_fajr,
            R.id.icon_sunrise,
            R.id.icon_dhuhr,
            R.id.icon_asr,
            R.id.icon_maghrib,
            R.id.icon_isha
    };

    /**
     * Bundled icons for the fallback case in updateColors: white marks the current prayer's row
     * and black marks the others.
     */
    public final int[] whiteIconIds = new int[]{
            R.drawable.mym_pt_notif_fajr_white,
            R.drawable.mym_pt_notif_sunrise_white,
            R.drawable.mym_pt_notif_dhuhr_white,
            R.drawable.mym_pt_notif_asr_white,
            R.drawable.mym_pt_notif_maghrib_white,
            R.drawable.mym_pt_notif_isha_white
    };

    public final int[] blackIconIds = new int[]{
            R.drawable.mym_pt_notif_fajr_black,
            R.drawable.mym_pt_notif_sunrise_black,
            R.drawable.mym_pt_notif_dhuhr_black,
            R.drawable.mym_pt_notif_asr_black,
            R.drawable.mym_pt_notif_maghrib_black,
            R.drawable.mym_pt_notif_isha_black
    };

    /**
     * Row backgrounds set by updateColors; this array's length bounds that loop, which also
     * indexes nameViewIds and timeViewIds, so all the row arrays must keep the same length.
     */
    public final int[] containerViewIds = new int[]{
            R.id.imsakContainer,
            R.id.gunesContainer,
            R.id.ogleContainer,
            R.id.ikindiContainer,
            R.id.aksamContainer,
            R.id.yatsiContainer
    };

    /**
     * The layout must contain widget_root plus every id the subclass's render() touches, since
     * RemoteViews applies each setter by view id.
     */
    public BaseWidgetRenderer(Context context, int layoutId) {
        this.context = context;
        this.views = new RemoteViews(context.getPackageName(), layoutId);

        // Can be null when no notification activity is registered; the value is passed on as is.
        PendingIntent clickIntent = createClickIntent(context);
        views.setOnClickPendingIntent(R.id.widget_root, clickIntent);
    }

    @Nullable
    public static PendingIntent createClickIntent(Context context) {
        AppExecutors appExecutors = AppExecutors.getInstance();
        if(appExecutors == null || appExecutors.notificationActivity == null){
            return null;
        }
        Intent clickIntent = new Intent(context, appExecutors.notificationActivity);
        clickIntent.putExtra("pt_notification_clicked", true);
        return PendingIntent.getActivity(
                context,
                0,
                clickIntent,
                ActivityUtils.pendingIntentFlags()
        );
    }

    public abstract void render();

    public RemoteViews getViews() {
        return views;
    }

    public void setPrayerTimes(PrayerTimesWithCityName prayerTimes) {
        this.prayerTimes = prayerTimes;
    }

    public void updateCity() {
        views.setTextViewText(R.id.city, prayerTimes.getCityName());
    }

    public void updateClock() {
        Date dt = new Date(System.currentTimeMillis());
        // Pattern HH:mm gives 24-hour text, e.g. 14:05, in the device's default locale.
        DateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
        String time = timeFormat.format(dt);
        views.setTextViewText(R.id.clock, time);
    }

    public void updateNextPrayerName() {
        // The localized context makes the prayer name follow the app's chosen language.
        // currentPrayerTimeOrder() must be a valid index into prayerTimeNames.
        Context ctx = LocaleProvider.localizedContext(context);
        int currentPrayerTimeOrder = prayerTimes.getTimes().currentPrayerTimeOrder();
        int nameResId = DateTimeUtils.prayerTimeNames[currentPrayerTimeOrder];
        views.setTextViewText(R.id.nextPrayerName, ctx.getString(nameResId));
    }

    public void updateDate() {
        Date dt = new Date(System.currentTimeMillis());
        // Gives the abbreviated weekday, the abbreviated month and a two-digit day. It uses
        // Locale.getDefault() rather than the localized context used for the prayer names.
        DateFormat timeFormat = new SimpleDateFormat("EEE MMM dd", Locale.getDefault());
        String date = timeFormat.format(dt);
        views.setTextViewText(R.id.date, date);
    }

    public void updateNextPrayerTime() {
        String time = prayerTimes.getTimes().nextPrayerTime();
        views.setTextViewText(R.id.nextPrayerTime, time);
    }

    public void updateNextFajrMaghribTime() {
        String time = prayerTimes.getTimes().nextFajrMaghribTime();
        // Writes into the same nextPrayerTime view as updateNextPrayerTime, so a renderer calls
        // only one of the two.
        views.setTextViewText(R.id.nextPrayerTime, time);
    }

    public void updateColors() {
        // Initialize an appExecutors that you don't need to query it every time.
        AppExecutors appExecutors = AppExecutors.getInstance();
        // Built-in palette, used when AppExecutors gives no colours or the app is ad free. A row
        // background is transparent (0) or the selected colour; text is black when not current and
        // white when current.
        @ColorInt int selectedRowBgColor = ContextCompat.getColor(context, R.color.mym_pt_prayer_selected);
        @ColorInt int selectedPrayerNameColor = ContextCompat.getColor(context, android.R.color.black);
        @ColorInt int selectedPrayerTimeColor = ContextCompat.getColor(context, android.R.color.white);
        // The boolean overload returns a boxed Integer that may be null; null leaves every row
        // unhighlighted.
        Integer currentPrayerTimeOrder = prayerTimes.getTimes().currentPrayerTimeOrder(true);
        for (int i = 0; i < containerViewIds.length; i++) {
            // Example: with currentPrayerTimeOrder 2, only row i == 2 gets the selected background
            // and text colours. AppExecutors' colour fields are colour resource ids resolved
            // through ContextCompat.getColor. A null instance, a 0 in either the selected or the
            // unselected field, or ad-free mode switches each part to the built-in palette.
            boolean notCurrent = currentPrayerTimeOrder == null || i != currentPrayerTimeOrder;
            // Row background color.
            if (appExecutors == null || appExecutors.rowSelectedColor == 0 || appExecutors.rowUnselectedColor == 0 || ActivityUtils.isAdFree(context)) {
                // Set widget color assets.
                views.setInt(
                    containerViewIds[i],
                    "setBackgroundColor",
                    notCurrent ? 0 : selectedRowBgColor);
            } else {
                // Set app color assets.
                views.setInt(
                        containerViewIds[i],
                        "setBackgroundColor",
                        ContextCompat.getColor(context, notCurrent ? appExecutors.rowUnselectedColor:appExecutors.rowSelectedColor));
            }

            // Prayer name color.
            if (appExecutors == null || appExecutors.nameSelectedColor == 0 || appExecutors.nameUnselectedColor == 0 || ActivityUtils.isAdFree(context)) {
                views.setInt(
                        nameViewIds[i],
                        "setTextColor",
                        notCurrent ? selectedPrayerNameColor:selectedPrayerTimeColor);
            } else {
                views.setInt(
                    nameViewIds[i],
                    "setTextColor",
                    ContextCompat.getColor(context, notCurrent ? appExecutors.nameUnselectedColor:appExecutors.nameSelectedColor));
            }

            // Prayer time color.
            if (appExecutors == null || appExecutors.timeSelectedColor == 0 || appExecutors.timeUnselectedColor == 0 || ActivityUtils.isAdFree(context)) {
                views.setInt(
                        timeViewIds[i],
                        "setTextColor",
                        notCurrent ? selectedPrayerNameColor:selectedPrayerTimeColor);
            } else {
                views.setInt(
                        timeViewIds[i],
                        "setTextColor",
                        ContextCompat.getColor(context, notCurrent ? appExecutors.timeUnselectedColor:appExecutors.timeSelectedColor));
            }
        }

        // Fajr icon drawable color.
        if(appExecutors == null || appExecutors.fajrSelectedIcon == 0 || appExecutors.fajrUnselectedIcon == 0){
            // Unlike the colours, icons skip the ad-free check. AppExecutors' drawable ids are
            // used only when both the selected and unselected ids are nonzero; otherwise the
            // bundled white or black pair is used. The six blocks below repeat this for indexes 0
            // to 5.
            views.setImageViewResource(
                iconViewIds[0],
                (currentPrayerTimeOrder != null && currentPrayerTimeOrder == 0) ? whiteIconIds[0] : blackIconIds[0]);
        }
        else {
            views.setImageViewResource(
                iconViewIds[0],
                (currentPrayerTimeOrder != null && currentPrayerTimeOrder == 0) ? appExecutors.fajrSelectedIcon : appExecutors.fajrUnselectedIcon);
        }

        // Sunrise icon drawable color.
        if(appExecutors == null || appExecutors.sunriseSelectedIcon == 0 || appExecutors.sunriseUnselectedIcon == 0){
            views.setImageViewResource(
                iconViewIds[1],
                (currentPrayerTimeOrder != null && 1 == currentPrayerTimeOrder) ? whiteIconIds[1] : blackIconIds[1]);
        }
        else {
            views.setImageViewResource(
                iconViewIds[1],
                (currentPrayerTimeOrder != null && 1 == currentPrayerTimeOrder) ? appExecutors.sunriseSelectedIcon : appExecutors.sunriseUnselectedIcon);
        }

        // Dhuhr icon drawable color.
        if(appExecutors == null || appExecutors.dhuhrSelectedIcon == 0 || appExecutors.dhuhrUnselectedIcon == 0){
            views.setImageViewResource(
                iconViewIds[2],
                (currentPrayerTimeOrder != null && 2 == currentPrayerTimeOrder) ? whiteIconIds[2] : blackIconIds[2]);
        }
        else {
            views.setImageViewResource(
                iconViewIds[2],
                (currentPrayerTimeOrder != null && 2 == currentPrayerTimeOrder) ? appExecutors.dhuhrSelectedIcon : appExecutors.dhuhrUnselectedIcon);
        }

        // Asr icon drawable color.
        if(appExecutors == null || appExecutors.asrSelectedIcon == 0 || appExecutors.asrUnselectedIcon == 0){
            views.setImageViewResource(
                iconViewIds[3],
                (currentPrayerTimeOrder != null && 3 == currentPrayerTimeOrder) ? whiteIconIds[3] : blackIconIds[3]);
        }
        else {
            views.setImageViewResource(
                iconViewIds[3],
                (currentPrayerTimeOrder != null && 3 == currentPrayerTimeOrder) ? appExecutors.asrSelectedIcon : appExecutors.asrUnselectedIcon);
        }

        // Maghrib icon drawable color.
        if(appExecutors == null || appExecutors.maghribSelectedIcon == 0 || appExecutors.maghribUnselectedIcon == 0){
            views.setImageViewResource(
                iconViewIds[4],
                (currentPrayerTimeOrder != null && 4 == currentPrayerTimeOrder) ? whiteIconIds[4] : blackIconIds[4]);
        }
        else {
            views.setImageViewResource(
                iconViewIds[4],
                (currentPrayerTimeOrder != null && 4 == currentPrayerTimeOrder) ? appExecutors.maghribSelectedIcon : appExecutors.maghribUnselectedIcon);
        }

        // Isha icon drawable color.
        if(appExecutors == null || appExecutors.ishaSelectedIcon == 0 || appExecutors.ishaUnselectedIcon == 0){
            views.setImageViewResource(
                iconViewIds[5],
                (currentPrayerTimeOrder != null && 5 == currentPrayerTimeOrder) ? whiteIconIds[5] : blackIconIds[5]);
        }
        else {
            views.setImageViewResource(
                iconViewIds[5],
                (currentPrayerTimeOrder != null && 5 == currentPrayerTimeOrder) ? appExecutors.ishaSelectedIcon : appExecutors.ishaUnselectedIcon);
        }
    }

    public void updateSahoorIftarLabel() {
        Context ctx = LocaleProvider.localizedContext(context);
        boolean waitingSahoor = prayerTimes.getTimes().waitingSahoor();
        // waitingSahoor() picks the sahoor or the iftar label. The label goes into the
        // nextPrayerName view, which updateNextPrayerName also writes.
        views.setTextViewText(R.id.nextPrayerName, ctx.getString(waitingSahoor ? R.string.mym_pt_times_sahoor : R.string.mym_pt_times_iftar));
    }

    public void updateRemainingTime() {
        Context ctx = LocaleProvider.localizedContext(context);
        // formatDuration turns the remaining minute count into localized text, and the label
        // beside it comes from the same localized context.
        String timeStr = DateTimeUtils.formatDuration(ctx, prayerTimes.getTimes().nextPrayerRemainingMinutes());
        views.setTextViewText(R.id.remainingTime, timeStr);
        views.setTextViewText(R.id.remainingLabel, ctx.getString(R.string.mym_pt_time_left));
    }

    public void updateFajrMaghribRemaining() {
        Context ctx = LocaleProvider.localizedContext(context);
        // Same steps as updateRemainingTime, but counts down to the next fajr or maghrib;
        // Widget2by2RamadanRenderer uses it.
        String timeStr = DateTimeUtils.formatDuration(ctx, prayerTimes.getTimes().fajrMaghribRemainingMinutes());
        views.setTextViewText(R.id.remainingTime, timeStr);
        views.setTextViewText(R.id.remainingLabel, ctx.getString(R.string.mym_pt_time_left));
    }

    public void updateAllPrayerTimes() {
        // The array needs at least as many entries as timeViewIds. formatClock formats each minute
        // value, and the name at the same index comes from prayerTimeNames.
        int[] prayerTimesMin = prayerTimes.getTimes().allPlayerTimesMin();
        Context ctx = LocaleProvider.localizedContext(context);
        for (int i = 0; i < timeViewIds.length; ++i) {
            String timeStr = DateTimeUtils.formatClock(prayerTimesMin[i]);
            views.setTextViewText(timeViewIds[i], timeStr);
            views.setTextViewText(nameViewIds[i], ctx.getString(DateTimeUtils.prayerTimeNames[i]));
        }
    }
}
