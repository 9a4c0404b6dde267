/*
 * Drives the full-screen call UI from the call state stream. onCreate looks up the views, wires
 * answer and hang-up to CallStateManager and subscribes; each published CallState is moved to the
 * main thread and handed to showState. showState redraws through the static bindCallViews and
 * showBackground, starts the duration ticker on the first ACTIVE state, starts or stops the flash
 * blink and finishes on DISCONNECTED. The handler, the subscription and the torch are released in
 * onDestroy. BgDetailsFragment calls the same two static helpers for its preview.
 */
package com.obnevik.muslim.compassapp21.colorcallscreen.activities;

import android.content.Context;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.obnevik.muslim.compassapp21.colorcallscreen.R;

import java.io.File;

import app.background.AppPreferences;
import app.background.BackgroundFiles;
import app.telecom.CallState;
import app.telecom.CallStateManager;
import contact.ContactInfo;
import io.reactivex.rxjava3.disposables.Disposable;
import network.BackgroundItem;

/**
 * The ringing and in-call screen: the caller's theme (the one chosen for that contact, else the one
 * for all calls) behind the caller's name, number and photo, with answer and hang-up buttons that
 * go through CallStateManager. It follows the states CallStateManager publishes and closes when
 * the call ends; while it rings, the camera flash blinks if the flash setting is on.
 */
public class CCSInCallActivity extends AppCompatActivity {

    /**
     * Bound to the main looper, so the ticker and blink callbacks run on the UI thread; onDestroy
     * clears all pending callbacks on it in one call.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Disposable subscription;
    private ImageView backgroundView;
    private ImageView portraitView;
    private TextView statusText;
    private TextView durationText;
    private TextView nameText;
    private TextView numberText;
    private View hangupButton;
    private View answerButton;
    private View callButtons;
    /**
     * Elapsed realtime when the call first turned ACTIVE; zero means not yet, which is how
     * showState knows to start the ticker only once.
     */
    private long activeSince;
    /**
     * blinking gates the blink loop, and torchOn records the last torch state set so each blink
     * step can invert it.
     */
    private boolean blinking;
    private boolean torchOn;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On API 27 and up these let the activity show over the lock screen and wake the display
        // for an incoming call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            setShowWhenLocked(true);
            setTurnScreenOn(true);
        }
        setContentView(R.layout.ccs_activity_incall);
        backgroundView = findViewById(R.id.bg_image);
        portraitView = findViewById(R.id.iv_portrait);
        statusText = findViewById(R.id.text_status);
        durationText = findViewById(R.id.text_duration);
        nameText = findViewById(R.id.text_display_name);
        numberText = findViewById(R.id.text_number);
        hangupButton = findViewById(R.id.button_hangup);
        answerButton = findViewById(R.id.button_answer);
        callButtons = findViewById(R.id.call_buttons);
        LottieAnimationView answerAnimation = findViewById(R.id.lottieViewAnswerBtn);
        // The answer animation chosen in BgDetailsFragment is read back from preferences here.
        answerAnimation.setAnimation(AppPreferences.getInstance(this).getAnswerAnimation());

        answerButton.setOnClickListener(v -> CallStateManager.getInstance(this).answerCall());
        hangupButton.setOnClickListener(v -> CallStateManager.getInstance(this).hangUp());
        // Each emitted state is posted through runOnUiThread, so showState touches views on the
        // main thread whichever thread emits.
        subscription = CallStateManager.getInstance(this).getStateObservable()
                .subscribe(state -> runOnUiThread(() -> showState(state)));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing stops new states, removing callbacks ends both the ticker and the blink loop,
        // and clearing blinking before switching the torch off leaves the flash dark once the
        // screen closes.
        if (subscription != null) subscription.dispose();
        handler.removeCallbacksAndMessages(null);
        blinking = false;
        setTorch(false);
    }

    private void showState(CallState state) {
        // States can still arrive after finish() and before onDestroy disposes the subscription;
        // they are ignored so views that are going away are not touched.
        if (isFinishing() || isDestroyed()) return;
        bindCallViews(state, statusText, durationText, hangupButton, answerButton, callButtons, nameText, numberText, portraitView);
        showBackground(backgroundView, themeFor(state.contact));
        // Example: RINGING, then CONNECTING, then ACTIVE sets activeSince on ACTIVE; a later
        // ACTIVE after HOLDING finds it non-zero, so the first start time and the single ticker
        // loop are kept.
        if (state.state == CallState.State.ACTIVE && activeSince == 0) {
            activeSince = SystemClock.elapsedRealtime();
            tick();
        }
        // The blinking flag keeps repeated RINGING states from starting a second loop; any other
        // state clears it, so the loop returns on its next step, and the torch is turned off at
        // once.
        boolean blink = state.state == CallState.State.RINGING && AppPreferences.getInstance(this).isFlashEnabled();
        if (blink && !blinking) {
            blinking = true;
            blink();
        } else if (!blink) {
            blinking = false;
            setTorch(false);
        }
        // The redraw above has already run for DISCONNECTED, so the ended status is shown while
        // the activity finishes.
        if (state.state == CallState.State.DISCONNECTED) {
            finish();
        }
    }

    /**
     * A theme assigned to this contact wins; otherwise the theme chosen for all calls is used.
     */
    private BackgroundItem themeFor(ContactInfo contact) {
        AppPreferences prefs = AppPreferences.getInstance(this);
        BackgroundItem theme = prefs.getThemeForContact(contact);
        return theme != null ? theme : prefs.getSelectedTheme();
    }

    private void tick() {
        // Example: 125000 ms since activeSince passes 125 whole seconds to formatDuration; the
        // method then reposts itself every second until onDestroy removes it.
        durationText.setText(BackgroundFiles.formatDuration((SystemClock.elapsedRealtime() - activeSince) / 1000));
        handler.postDelayed(this::tick, 1000);
    }

    private void blink() {
        if (!blinking) return;
        // Flips the torch every 300 ms, so one on-off cycle takes 600 ms; once blinking is false
        // the next call returns without reposting.
        setTorch(!torchOn);
        handler.postDelayed(this::blink, 300);
    }

    private void setTorch(boolean on) {
        try {
            CameraManager cameras = (CameraManager) getSystemService(Context.CAMERA_SERVICE);
            // Only the first camera that reports a flash is switched, and torchOn changes only if
            // setTorchMode did not throw; with no flash camera nothing changes.
            for (String id : cameras.getCameraIdList()) {
                if (Boolean.TRUE.equals(cameras.getCameraCharacteristics(id).get(CameraCharacteristics.FLASH_INFO_AVAILABLE))) {
                    cameras.setTorchMode(id, on);
                    torchOn = on;
                    return;
                }
            }
        } catch (Exception e) {
            // no camera or flash to use
            e.printStackTrace();
        }
    }

    /**
     * Fills a call screen's views for a state: the status line, the caller (the number stands in
     * for a missing name), the answer button only while ringing, no buttons once ended.
     */
    public static void bindCallViews(CallState state, TextView statusText, TextView durationText, View hangupButton,
                                     View answerButton, View callButtons, TextView nameText, TextView numberText,
                                     ImageView portraitView) {
        ContactInfo contact = state.contact;
        String number = contact == null ? null : contact.number;
        // Example: an empty name with number "555" gives name "555" too, so the line below hides
        // the number as a duplicate.
        String name = contact == null || TextUtils.isEmpty(contact.name) ? number : contact.name;
        nameText.setText(name);
        numberText.setText(number);
        numberText.setVisibility(TextUtils.isEmpty(number) || TextUtils.equals(name, number) ? View.GONE : View.VISIBLE);
        statusText.setText(statusText.getContext().getString(statusOf(state.state)));
        statusText.setVisibility(View.VISIBLE);
        durationText.setVisibility(state.state == CallState.State.ACTIVE ? View.VISIBLE : View.GONE);
        boolean ended = state.state == CallState.State.DISCONNECTED;
        answerButton.setVisibility(state.state == CallState.State.RINGING ? View.VISIBLE : View.GONE);
        hangupButton.setVisibility(ended ? View.GONE : View.VISIBLE);
        // INVISIBLE rather than GONE keeps the button row's space, so the layout does not shift
        // when the call ends.
        callButtons.setVisibility(ended ? View.INVISIBLE : View.VISIBLE);
        Uri photo = contact == null || contact.photoUri == null ? null : Uri.parse(contact.photoUri);
        // With no contact or no photo the Uri is null and Glide shows the placeholder icon,
        // cropped to a circle like a real photo.
        Glide.with(portraitView).load(photo).placeholder(R.drawable.mym_ccs_user_icon).circleCrop().into(portraitView);
    }

    private static int statusOf(CallState.State state) {
        switch (state) {
            case RINGING:
                return R.string.ccs_status_incoming;
            case DIALING:
                return R.string.ccs_status_dialing;
            case CONNECTING:
                return R.string.ccs_status_connecting;
            case ACTIVE:
                return R.string.ccs_status_active;
            case HOLDING:
                return R.string.ccs_status_holding;
            case DISCONNECTED:
                return R.string.ccs_status_ended;
            default:
                // Any state not listed above gets the unknown status text.
                return R.string.ccs_status_unknown;
        }
    }

    /** The theme's saved copy when there is one, else its picture from the server; none shows the plain colour. */
    public static void showBackground(ImageView view, @Nullable BackgroundItem item) {
        Object source = null;
        if (item != null) {
            // A filePath whose file no longer exists falls back to the item's url, so a deleted
            // copy is loaded from the server again.
            source = item.filePath != null && new File(item.filePath).isFile() ? new File(item.filePath) : item.url;
        }
        Glide.with(view).load(source).centerCrop().into(view);
    }
}
