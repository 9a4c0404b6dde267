/*
 * Routes answer, hang-up, DTMF and mute requests to one of two controllers by platform level: API
 * 23 and above goes to TelecomCallController, older releases to TelephonyCallController, and audio
 * routing uses only the static inCallService. Both controllers push their CallState values back
 * through publishState into one static BehaviorSubject, which getStateObservable exposes so a new
 * subscriber first receives the latest state. Each context-based action first reads the weakly
 * held application context and returns early if it is unavailable.
 */
package app.telecom;

import android.content.Context;
import android.os.Build;
import android.telecom.InCallService;

import androidx.annotation.Nullable;

import java.lang.ref.WeakReference;

import app.ads.ActivityUtils;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

public class CallStateManager {

  public CallStateManager(Context context) {
    this.contextRef = new WeakReference<>(context.getApplicationContext());
  }

  public final WeakReference<Context> contextRef;
  public static CallStateManager instance;

  /**
   * The first caller's context is kept; later calls return the same instance and ignore their
   * argument.
   */
  public static CallStateManager getInstance(Context context) {
    if (instance == null) {
      instance = new CallStateManager(context);
    }

    return instance;
  }

  public final void answerCall() {
    Context context = contextRef.get();
    if (ActivityUtils.isContextUnavailable(context)) {
      return;
    }

    if (Build.VERSION.SDK_INT >= 23) {
      TelecomCallController.getInstance(context).answerCall();
    } else {
      // On older releases answering delegates to hangUpIfInCall, which sends a headset-hook key
      // event only when a caller is recorded.
      TelephonyCallController.getInstance(context).hangUpIfInCall();
    }
  }

  public final void hangUp() {
    Context context = contextRef.get();
    if (ActivityUtils.isContextUnavailable(context)) {
      return;
    }

    if (Build.VERSION.SDK_INT >= 23) {
      TelecomCallController.getInstance(context).hangUpOrReject();
    } else {
      TelephonyCallController.getInstance(context).hangUp();
    }
  }

  public void playDtmf(Character digit) {
    Context context = contextRef.get();
    if (ActivityUtils.isContextUnavailable(context)) {
      return;
    }

    if (Build.VERSION.SDK_INT >= 23) {
      TelecomCallController.getInstance(context).playDtmf(digit);
    } else {
      TelephonyCallController.getInstance(context).sendDtmf(digit);
    }
  }

  public static final BehaviorSubject<CallState> stateSubject = BehaviorSubject.create();

  /**
   * Does nothing below API 23 or while the static inCallService is still null; no context check is
   * made here.
   */
  public void setAudioRoute(int route) {
    if (inCallService == null) {
      return;
    }

    if (Build.VERSION.SDK_INT >= 23) {
      inCallService.setAudioRoute(route);
    }
  }

  public void setMuted(boolean state) {

    Context context = contextRef.get();
    if (ActivityUtils.isContextUnavailable(context)) {
      return;
    }

    if (Build.VERSION.SDK_INT >= 23) {
      if (inCallService == null) {
        return;
      }
      inCallService.setMuted(state);
    } else {
      TelephonyCallController.getInstance(context).setMute(state);
    }
  }

  public static InCallService inCallService = null;

  public final void publishState(@Nullable CallState state) {
    if (state == null) {
      return;
    }

    stateSubject.onNext(state);
  }

  public final Observable<CallState> getStateObservable() {
    return stateSubject;
  }
}
