/*
 * Entry screen that sets up prayer-time work, chooses the next screen and opens it, either after a
 * delay or through the app-open helper. nextActivity starts as InfoActivity. checkNextActivity, or
 * later the subscription callback, may switch it to MainActivity. The tutorial ads object and
 * native ad are built only while it is still InfoActivity. With USE_WITHOUT_INTERNET set, the next
 * screen opens after 4000 ms with no connectivity check. Otherwise checkInternet gates the launch
 * and returns through a dialog until t_2.i passes or the user quits.
 */
package com.obnevik.muslim.compassapp21.activities;

import admost.sdk.base.AdMostRemoteConfig;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ContextThemeWrapper;

import com.obnevik.muslim.compassapp21.MyApplication;
import com.obnevik.muslim.compassapp21.R;
import com.obnevik.muslim.compassapp21.prayertimes.fragments.ReminderFragment;
import com.obnevik.muslim.compassapp21.prayertimes.helper.PrayerTimesNotificationHelper;
import com.obnevik.muslim.compassapp21.prayertimes.service.ServerSyncService;
import com.google.firebase.analytics.FirebaseAnalytics;

import g5.e;

import h5.b_2;
import h5.c_2;
import h5.p_2;
import h5.t_2;

import s4.a_2;

import u4.j_2;

public class SplashActivity extends AppCompatActivity {

    private b_2 adhelper;
    /**
     * The delayed launches read this field when they run, so later assignments still apply to
     * them. The intent given to adhelper in initAds, however, is built from the value at that
     * moment.
     */
    private Class<?> nextActivity=InfoActivity.class;
    private boolean hasInternet =false;
    private p4.b_2 ads;
    private com.obnevik.muslim.compassapp21.admost.b_2 tutNative;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        // Alarm setup, sync work and the notification decision run on every start, before any
        // navigation logic.
        ReminderFragment.setInitialAlarm(this);
        ServerSyncService.enqueueWork(this);

        PrayerTimesNotificationHelper.decideShow(this);

        // Must run before the check below, since the ads are built only when nextActivity is still
        // InfoActivity.
        checkNextActivity();

        if (nextActivity.equals(InfoActivity.class)) {
            // Only loadBottom does anything, forwarding to tutNative.f when tutNative exists;
            // loadTop and showModuleAd are empty.
            ads = new p4.b_2(new p_2.a_2() {
                @Override
                public void loadBottom(Activity activity, LinearLayout container) {
                    if (tutNative != null)
                        tutNative.f(activity, container);
                }

                @Override
                public void loadTop(Activity activity, LinearLayout container) {

                }

                @Override
                public void showModuleAd(String placementName, Runnable impressionCountEventCallback, String logTag) {

                }
            });
            // initAds runs before initTutNative, but loadBottom looks at tutNative only when it is
            // called, so this order is harmless.
            initAds();
            initTutNative();

        }
        if (e.h().a("USE_WITHOUT_INTERNET")) {
            // Without the connectivity check: opens the target after 4000 ms. nextActivity is read
            // when the delay ends, so a later change still applies.
            new Handler(Looper.getMainLooper())
                    .postDelayed(() -> {
                        startActivity(t_2.h(this, nextActivity));
                        finish();
                    }, 4000);
        }

        // The subscription callback may switch nextActivity after this point; the delayed launches
        // still pick that up.
        checkSubscription();

        if (!e.h().a("USE_WITHOUT_INTERNET"))
            checkInternet();
    }

    private boolean checkIntents(){
        // With no intent, nothing changes and false comes back, so checkNextActivity keeps its
        // earlier result.
        if (getIntent() == null)
            return false;

        int menu_id = getIntent().getIntExtra("menu_id", 0);
        boolean notif_clicked = getIntent().getBooleanExtra("notification_clicked", false);

        // A non-zero menu_id or the notification flag marks a launch from a notification.
        boolean notif_enabled = menu_id != 0 || notif_clicked;
        // The local flag from e.h() is passed as the fallback argument to the remote lookup.
        boolean showTut = AdMostRemoteConfig.getInstance().getBoolean("SHOW_TUTORIAL_FROM_NOTIF", e.h().a("SHOW_TUTORIAL_FROM_NOTIF"));

        findViewById(R.id.root).setVisibility(notif_enabled ? View.GONE : View.VISIBLE);
        // Example: menu_id 3 with the tutorial flag false gives MainActivity and returns true. The
        // same launch with the flag true, or a plain launch, gives InfoActivity and returns false.
        nextActivity = notif_enabled && !showTut ? MainActivity.class : InfoActivity.class;

        return notif_enabled && !showTut;
    }

    private void checkInternet() {
        if (!t_2.i(this)) {
            hasInternet = false;
            showInternetDialog();
            return;
        }

        SharedPreferences shared = getSharedPreferences("translate_app", MODE_PRIVATE);
        // Each dialog shown since the last connected start is logged as one appclosed_internet
        // event, and then the counter resets. A count of 2, for example, logs two events.
        if (shared.getInt("internet_dialog_count", 0) > 0) {
            for (int i = 0; i < shared.getInt("internet_dialog_count", 0); i++)
                FirebaseAnalytics.getInstance(this).logEvent("appclosed_internet", null);
            shared.edit().putInt("internet_dialog_count", 0).apply();
        }

        // The helper path is taken only when e.g() holds, the target is not MainActivity and the
        // helper was built. Every other case falls back to the 4000 ms delayed launch.
        if (e.g() && !nextActivity.equals(MainActivity.class) && adhelper != null)
            adhelper
                    .H("app_open_ad_start")
                    .I();
        else
            new Handler(Looper.getMainLooper())
                    .postDelayed(() -> {
                        startActivity(t_2.h(this, nextActivity));
                        finish();
                    }, 4000);
    }

    private void checkNextActivity(){
        // Any of three conditions skips the tutorial. Because || stops early, checkIntents runs
        // only when the first two fail, so its view and field changes happen only then.
        if (!e.g() || !AdMostRemoteConfig.getInstance().getBoolean("show_tut", true) || checkIntents())
            nextActivity = MainActivity.class;
    }

    private void checkSubscription(){
        // If the entitlement becomes active, e.s gets false and the target switches to
        // MainActivity for the delayed launches.
        MyApplication.getInstance().subsHelper.g(new a6.e.g_2() {
            @Override
            public void onError(String error) {

            }

            @Override
            public void onEntitlementIsActive() {
                e.s(SplashActivity.this, false);
                nextActivity = MainActivity.class;
            }
        });
    }

    private void initAds(){
        adhelper = new c_2(this)
                        .a(new a_2("app_open_start_enabled")
                                .X("admost_app_id", "app_open_start_zone_id")
                                .O(t_2.f(1658253512599L)))
                        .c((index, type, name, value) -> j_2.b(this, value))
                        .e(t_2.h(this, nextActivity).putExtra("ads", ads))
                        .b();
    }

    private void initTutNative(){
        tutNative = new com.obnevik.muslim.compassapp21.admost.b_2(this, null, "native_tut_enabled")
                .T(com.obnevik.muslim.compassapp21.admost.b_2.c_2.NATIVE_XL)
                .U("native_tut")
                .A((name, value) -> j_2.d(this, value));
        tutNative.S("admost_app_id", "native_zone_id");

    }

    private void showInternetDialog() {
        SharedPreferences shared = getSharedPreferences("translate_app", MODE_PRIVATE);
        // The counter is stored in the translate_app preferences, so dialogs from sessions that
        // ended offline are logged on the next connected start.
        shared.edit().putInt("internet_dialog_count", shared.getInt("internet_dialog_count", 0) + 1).apply();

        View view = LayoutInflater.from(this).inflate(R.layout.bottom_internet_detected, null);
        AlertDialog dialog = new AlertDialog.Builder(new ContextThemeWrapper(SplashActivity.this, R.style.BottomSheetDialogTheme))
                .setView(view)
                .setCancelable(false)
                .create();
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        view.findViewById(R.id.btn_open_app).setOnClickListener((v) -> {
            dialog.dismiss();
            // Retrying re-runs the whole check, which may show this dialog again and raise the
            // counter once more.
            checkInternet();
        });
        view.findViewById(R.id.btn_quit).setOnClickListener((v) -> {
            dialog.dismiss();
            // Quitting leaves the counter raised, so the next connected start reports it.
            finishAndRemoveTask();
        });
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.show();
        // Removes the dialog window's default background after show.
        if (dialog.getWindow() != null) dialog.getWindow().setBackgroundDrawable(null);
    }
}
