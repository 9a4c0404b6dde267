/*
 * Shows the prayer alarm as a full-screen activity over the lock screen. onCreate binds the views
 * and starts loading prayer times on a background thread. The result reaches the main thread as a
 * PrayerTimesUpdateTask, which stores the list, redraws the views and creates refreshHandler.
 * After that, scheduleRefresh redraws just after each minute boundary between onResume and
 * onPause. Snooze and Dismiss broadcast the launching intent's extras, and any Dismiss broadcast
 * the app sends closes this screen through dismissReceiver.
 */
package com.obnevik.muslim.compassapp21.prayertimes.service;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;

import com.obnevik.muslim.compassapp21.prayertimes.R;
import com.obnevik.muslim.compassapp21.prayertimes.entity.PrayerTimeEntity;
import com.obnevik.muslim.compassapp21.prayertimes.entity.pojo.PrayerTimesWithCityName;
import com.google.android.material.internal.CheckableImageButton;

import java.util.List;

import core.AppExecutors;



import app.prayertimes.PrayerTimeUtils;
import app.prayer.DateTimeUtils;

public class AlarmAlertFullScreen extends Activity implements View.OnClickListener {
    private static final String TAG = "AlarmAlertTg";
    public List<PrayerTimesWithCityName> prayerTimes;
    public Handler refreshHandler;
    /**
     * Each tick redraws and then re-arms itself, so refreshing continues until cancelRefresh
     * removes the pending tick.
     */
    public Runnable refreshRunnable = this::onRefreshTick;
    @BindViews({3612, 3969, 3569, 3478, 3716, 3677})
    List<CheckableImageButton> timeIcons;
    @BindView(4002)
    TextView timeLeft;
    @BindViews({3614, 3971, 3571, 3480, 3718, 3679})
    List<TextView> texts;
    @BindViews({3615, 3972, 3572, 3481, 3719, 3680})
    List<TextView> times;
    public TextView titleText;
    public BroadcastReceiver dismissReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    };

    private void onRefreshTick() {
        updatePrayerViews();
        scheduleRefresh();
    }

    /**
     * The lookup runs off the main thread; its result is delivered back on the main thread, where
     * views may be touched.
     */
    public final void loadPrayerTimesAsync() {
        AppExecutors.getInstance().backgroundThread().execute(this::loadPrayerTimes);
    }

    private void loadPrayerTimes() {
        List<PrayerTimesWithCityName> prayerTimes = PrayerTimeUtils.getPrayerTimesWithAdjacentDays(this);
        AppExecutors.getInstance().mainThread().execute(new PrayerTimesUpdateTask(this, prayerTimes));
    }

    /**
     * Does nothing until a PrayerTimesUpdateTask has created refreshHandler, so an onResume before
     * the first load schedules nothing.
     */
    public final void scheduleRefresh() {
        synchronized (this) {
            if (refreshHandler != null) {
                refreshHandler.removeCallbacks(refreshRunnable);
                // refresh one second after the next full minute
                final long dateFromNow = 61 * 1000 - System.currentTimeMillis() % (60 * 1000);
                Log.d(TAG, "page will refresh after: " + dateFromNow + " ms");
                refreshHandler.postDelayed(refreshRunnable, dateFromNow);
            }
        }
    }

    public final void cancelRefresh() {
        if (refreshHandler != null) {
            refreshHandler.removeCallbacks(refreshRunnable);
        }
    }

    @SuppressLint("RestrictedApi")
    public final void updatePrayerViews() {
        // The bound view lists are null until ButterKnife has bound them, and prayerTimes is null
        // until the first load finishes.
        if (times == null || texts == null || timeIcons == null) {
            return;
        }

        if (prayerTimes == null || prayerTimes.size() == 0) {
            return;
        }

        // Only the first entry of the loaded list is shown. This local shadows the field, which is
        // why the view list is reached as this.times.
        PrayerTimeEntity times = prayerTimes.get(0).getTimes();
        times.bindToTextViews(this.times);

        Integer currentOrder = times.currentPrayerTimeOrder(true);
        if (currentOrder != null) {
            for (int i = 0; i < timeIcons.size(); i++) {
                final int activeColorResId;
                // Example with currentOrder 2: rows 0 and 1 take itemBg and are disabled; row 2
                // takes colorActive, is checked and is disabled; rows 3 to 5 take itemBgSelected
                // and are enabled.
                if (i < currentOrder) {
                    activeColorResId = R.color.mym_pt_itemBg;
                } else if (i > currentOrder) {
                    activeColorResId = R.color.mym_pt_itemBgSelected;
                } else {
                    activeColorResId = R.color.colorActive;
                }
                int activeColor = ContextCompat.getColor(this, activeColorResId);

                CheckableImageButton icon = timeIcons.get(i);
                TextView timeTextView = this.times.get(i);
                TextView textView = texts.get(i);

                icon.setChecked(i == currentOrder);
                icon.setEnabled(i > currentOrder);
                timeTextView.setTextColor(activeColor);
                textView.setTextColor(activeColor);
            }
        }
        // nextOrder indexes prayerTimeNames, so it must lie within that array's range.
        final Integer nextOrder = times.currentPrayerTimeOrder();
        if (nextOrder != null) {
            final String minutesString = DateTimeUtils.formatDuration(this, times.nextPrayerRemainingMinutes());
            timeLeft.setText(minutesString + " " + getString(R.string.mym_pt_time_left));

            int selectedPrayerRes = DateTimeUtils.prayerTimeNames[nextOrder];
            String prayerName = getString(selectedPrayerRes);
            String pageTitle = getString(R.string.mym_pt_prayer_notification_title, prayerName);
            titleText.setText(pageTitle);
        }
    }

    @Override
    public void onBackPressed() {
        // Back behaves like Dismiss: it sends the same broadcast with the same extras before
        // finishing.
        sendBroadcast(new Intent("com.obnevik.muslim.compassapp21.prayertimes.INTENT_PRAYER_TIMES_DISMISS").setPackage(getPackageName()).putExtras(getIntent()));
        finish();
    }

    /**
     * Minimize closes without a broadcast; Snooze and Dismiss notify receivers first. The
     * broadcasts carry this screen's extras (the reminder the WorkManager chain started it with).
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.snooze) {
            sendBroadcast(new Intent("com.obnevik.muslim.compassapp21.prayertimes.INTENT_PRAYER_TIMES_SNOOZE").setPackage(getPackageName()).putExtras(getIntent()));
            finish();
        } else if (id == R.id.minimize) {
            finish();
        } else if (id == R.id.dismiss) {
            sendBroadcast(new Intent("com.obnevik.muslim.compassapp21.prayertimes.INTENT_PRAYER_TIMES_DISMISS").setPackage(getPackageName()).putExtras(getIntent()));
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.e(TAG, "onCreate()");
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        final Window window = getWindow();

        // Lets the alarm show over the lock screen in every case; the screen-on flags below are
        // added only conditionally.
        window.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED |
                        WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);

        // Turn on the screen unless we are being launched from the AlarmAlert
        // subclass as a result of the screen turning off.
        if (!getIntent().getBooleanExtra("screen_off", false)) {
            Log.e(TAG, "PARAM_SCREEN_OFF()");
            window.addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON |
                            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON |
                            WindowManager.LayoutParams.FLAG_ALLOW_LOCK_WHILE_SCREEN_ON);
        }

        IntentFilter dismissIntent = new IntentFilter("com.obnevik.muslim.compassapp21.prayertimes.INTENT_PRAYER_TIMES_DISMISS");
        // Not exported, so only broadcasts from this app reach the receiver; onDestroy unregisters
        // it.
        ContextCompat.registerReceiver(this, dismissReceiver, dismissIntent, ContextCompat.RECEIVER_NOT_EXPORTED);

        LayoutInflater inflater = LayoutInflater.from(this);

        View contentView = inflater.inflate(R.layout.mym_pt_alarm_alert, null);
        contentView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE);
        setContentView(contentView);
        // Must follow setContentView, because the bound IDs are looked up in the inflated content
        // view.
        ButterKnife.bind(this, contentView);


        findViewById(R.id.dismiss).setOnClickListener(this);
        findViewById(R.id.minimize).setOnClickListener(this);
        findViewById(R.id.snooze).setOnClickListener(this);

        titleText = findViewById(R.id.title);

        loadPrayerTimesAsync();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver(dismissReceiver);
    }

    /**
     * A repeated launch reuses this screen, takes its intent and reloads the times.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);

        Log.e(TAG, "onNewIntent()");
        loadPrayerTimesAsync();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Refreshes stop while the screen is not in the foreground, and onResume re-arms them.
        cancelRefresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        scheduleRefresh();
    }
}
