/*
 * Sets up the application process. On creation it stores itself in a static field, then
 * initializes a series of feature and SDK modules through their builders, shows the launcher
 * notification, starts OneSignal, passes the OneSignal user id to the attribution setup and
 * creates the subscription manager. Launcher items built here go to two places: shortcut items to
 * AppConfig and notification actions to MymLauncherNotification. Each of those items opens
 * StartActivity with a menu_id extra. The order in onCreate matters, because consent setup reads
 * OneSignal state and the ad manager is styled by buildAdsConfig.
 */
package com.obnevik.muslim.compassapp21;

import admost.sdk.R;

import android.content.Intent;

import androidx.multidex.MultiDexApplication;

import com.obnevik.muslim.compassapp21.activities.StartActivity;
import com.obnevik.muslim.compassapp21.colorcallscreen.activities.ColorCallScreenActivity;
import com.obnevik.muslim.compassapp21.compass.activities.CompassActivityNew;
import com.obnevik.muslim.compassapp21.launchernotification.MymLauncherNotification;
import com.obnevik.muslim.compassapp21.periodicnotification.PeriodicNotification;
import com.obnevik.muslim.compassapp21.prayertimes.activities.PrayerTimesActivity;
import com.obnevik.muslim.compassapp21.ringtones.RingtoneModule;
import com.obnevik.muslim.compassapp21.special_wp.SpecialWpApp;
import com.onesignal.OneSignal;
import com.onesignal.OSDeviceState;

import flashlight.Flashlight;

import java.util.ArrayList;
import java.util.List;

import app.remoteconfig.RemoteConfigApp;

import startup.StartupModule;

import app.common.RemoteConfigDefaults;

import app.builder.SubscriptionManager;

import app.builder.ItemStyleBuilder;

import app.quiz.QuizPrefs;
import preferences.AppPreferences;

import rate.PopupRateConfig;

import adconfig.AdsConfig;

import launcher.LauncherItem;

import core.AppExecutors;

import attribution.AdjustInitializer;

import appconfig.AppConfig;


import theme.ThemeColors;

import messages.MessageModule;

public class MyApplication extends MultiDexApplication {

    /**
     * Set in onCreate and never cleared, so it is null when read before onCreate runs.
     */
    public static MyApplication instance;

    /**
     * Assigned only by initAds, so it stays null until onCreate reaches that step.
     */
    public SubscriptionManager adManager;

    public static MyApplication getInstance() {
        return instance;
    }

    /**
     * Each builder is created and finished in place and its result is not kept, so any lasting
     * effect lives inside the modules. The steps run in the order written, with remote config
     * defaults first.
     */
    public void initSdks() {
        new RemoteConfigApp.Builder(RemoteConfigDefaults.getDefaults())
                .initialize();

        // Takes the items from buildNotificationActions and uses the same icon resource as the
        // periodic notification below.
        new MymLauncherNotification.Builder(this)
                .setIconRes(2131231242)
                .setItems(buildNotificationActions())
                .apply();

        // A tap on this notification opens StartActivity with the boolean extra
        // notification_clicked set to true.
        new PeriodicNotification.Builder(this)
                .setIconRes(2131231242)
                .setClickIntent(new Intent(this, StartActivity.class)
                        .putExtra("notification_clicked", true))
                .build();

        new PopupRateConfig.Builder(this)
                .setSubmitIconColors(2131099815, 2131099815)
                .build();

        new StartupModule.Builder(this)
                .build();

        new AppExecutors.Builder(this)
                .setLaunchActivity(StartActivity.class)
                .build();

        new RingtoneModule.Initializer().initialize();

        new SpecialWpApp.AppInitializer(this, 2132018717)
                .initialize();

        // R here is the class imported from admost.sdk, so this black colour comes from that
        // library's resources, not the app's.
        new Flashlight.Builder(this)
            .enable()
            .setOnIcon(2131231076)
            .setOffIcon(2131231164)
            .setNoFlashTitle(2132018361)
            .setAccentColor(R.color.black)
                .setAppIcon(2131231045)
                .build();

        new ThemeColors.Builder(this)
            .setPrimaryColor(2131099803)
            .build();

        new AdsConfig.Builder(this)
                .build();

        // Receives the three items from buildShortcutItems.
        new AppConfig.Builder(this)
                .setShortcuts(buildShortcutItems())
                .build();

        new MessageModule.Builder(this)
                .setMessageRes(2132017604)
                .build();

        new QuizPrefs.QuizPrefsInitializer(this,"YOUR_APP_KEY")
                .initialize();

        new AppPreferences.Initializer(this).initialize();
    }

    /**
     * Three shortcuts, added in the order colour call screen, prayer times, compass. Each opens the
     * splash with its own menu_id extra (the module's menu label), which the home opens.
     */
    public final ArrayList<LauncherItem> buildShortcutItems() {
        ArrayList<LauncherItem> arrayList = new ArrayList<>();

        // A new Intent is created for each item, so a later putExtra never changes an earlier
        // item's Intent. FLAG_ACTIVITY_NEW_TASK is set here but not on the notification action
        // intents.
        Intent intent = new Intent(this, StartActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("menu_id", getString(2132017585));
        LauncherItem ccs = new LauncherItem(2132017584, 2131231419,intent);
        intent = new Intent(this, StartActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("menu_id", getString(2132017598));
        LauncherItem prayerTimes = new LauncherItem(2132017597, 2131231420,intent);
        intent = new Intent(this, StartActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("menu_id", getString(2132017600));
        LauncherItem compass = new LauncherItem(2132017599, 2131231421,intent);
        arrayList.add(ccs);
        arrayList.add(prayerTimes);
        arrayList.add(compass);
        return arrayList;
    }

    /**
     * Uses the same three menu_id strings as buildShortcutItems but in reverse order, with
     * application-context intents and no extra flags.
     */
    public final List<LauncherItem> buildNotificationActions() {
        ArrayList<LauncherItem> list = new ArrayList<>();
        Intent intent = new Intent(getApplicationContext(), StartActivity.class);
        intent.putExtra("menu_id", getString(2132017600));
        list.add(new LauncherItem(2132018293, 2131231357, intent));
        intent = new Intent(getApplicationContext(), StartActivity.class);
        intent.putExtra("menu_id", getString(2132017598));
        list.add(new LauncherItem(2132018292, 2131231352, intent));
        intent = new Intent(getApplicationContext(), StartActivity.class);
        intent.putExtra("menu_id", getString(2132017585));
        list.add(new LauncherItem(2132018291, 2131231266, intent));
        return list;
    }

    /**
     * Returns a new builder on each call. Radius, letter spacing, width and font style all receive
     * the same resource id, while the corner radius is a plain value of 16.
     */
    public final ItemStyleBuilder buildAdsConfig() {
        return new ItemStyleBuilder(this)
                .setBackgroundDrawable(2131230931)
                .setSecondaryIconAltRes(2131230933)
                .setIconRes(2131230932)
                .setRadius(2131296261)
                .setLetterSpacing(2131296261)
                .setEndIcon(2131230935)
                .setIconSide(2131230929)
                .setHintColor(2131099816)
                .setBackgroundRes(2131230921)
                .setTextColor(2131099817)
                .setSecondaryIcon(2131230923)
                .setWidth(2131296261)
                .setFontStyle(2131296261)
                .setFontRes(2131296264)
                .setCornerRadiusDp(16)
                .setFeatureResIds(2132018515,2132018516,
                2132018517,2132018518,2132018519);
    }

    public final void initConsent() {
        // Passes null to AdjustInitializer when OneSignal.getDeviceState() returns null.
        OSDeviceState instance = OneSignal.getDeviceState();
        // Two of the arguments are constant nulls, and the user id is null as well when no device
        // state exists yet.
        AdjustInitializer.init(this,2132017257,2132017271,
                2132017267,2132017268,2132017269,2132017270,
                instance == null ? null : instance.getUserId(),null);

    }

    public final void initOneSignal() {
        // The context is supplied first, then the app id read from a string resource.
        OneSignal.initWithContext(this);
        OneSignal.setAppId(getString(2132018310));
    }

    public final void initAds() {
        // adManager holds whatever setDesignConfiguration returns, styled by a fresh
        // buildAdsConfig result.
        adManager = new SubscriptionManager(this, 2132018382)
                .setDesignConfiguration(buildAdsConfig());
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before any init step, so getInstance already returns this application while
        // those steps run.
        instance = this;
        initSdks();
        // The launcher notification shows at start when its setting, remote flag and permission allow it.
        MymLauncherNotification.checkAndDisplay(this);
        initOneSignal();
        // Must follow initOneSignal, because it reads OneSignal.getDeviceState().
        initConsent();
        // Runs last, after OneSignal and consent setup, so the subscription manager is the final
        // object created at startup.
        initAds();
    }

}
