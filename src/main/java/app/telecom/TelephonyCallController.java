/*
 * Controls calls on releases before API 23 without the telecom API, using key events, broadcasts
 * and reflection into hidden telephony classes. CustomPhoneStateListener feeds
 * onPhoneStateChanged, which records the static currentCaller, maps the legacy state to a
 * CallState, schedules the in-call screen and publishes through CallStateManager. CallStateManager
 * calls hangUpIfInCall, hangUp, sendDtmf and setMute on the single instance; the reflective paths
 * catch and print their failures rather than throwing.
 */
package app.telecom;

import android.Manifest;
import android.app.KeyguardManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.KeyEvent;

import androidx.annotation.Nullable;

import com.obnevik.muslim.compassapp21.colorcallscreen.activities.CCSInCallActivity;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import app.ads.ActivityUtils;
import contact.ContactInfo;
import app.telephony.ITelephony;

public final class TelephonyCallController extends ContextHolder {

  public static TelephonyCallController instance;
  public TelephonyManager telephonyManager;
  public KeyguardManager keyguardManager;
  public AudioManager audioManager;
  public static ContactInfo currentCaller;

  public TelephonyCallController(Context context) {
    super(context);
    // Services are taken from the context passed to the first getInstance call, not from the
    // weakly held application context.
    telephonyManager = (TelephonyManager) context.getSystemService(Service.TELEPHONY_SERVICE);
    keyguardManager = (KeyguardManager) context.getSystemService(Service.KEYGUARD_SERVICE);
    audioManager = (AudioManager) context.getSystemService(Service.AUDIO_SERVICE);
  }

  public static TelephonyCallController getInstance(Context context) {
    if (instance == null) {
      instance = new TelephonyCallController(context);
    }
    return instance;
  }

  public void hangUpIfInCall() {

    // currentCaller is set by onPhoneStateChanged; with no caller recorded, no key event is sent.
    if (currentCaller == null) {
      return;
    }

    sendEndCallKeyEvent();
  }

  public final void sendEndCallKeyEvent() {
    // For this manufacturer with no wired headset, a plugged broadcast is sent before the key
    // event and an unplugged one in finally. It goes out whether exec succeeded or the broadcast
    // path ran.
    boolean isHtcWithoutHeadset =
        "HTC".equalsIgnoreCase(Build.MANUFACTURER) && !audioManager.isWiredHeadsetOn();
    try {
      if (isHtcWithoutHeadset) {
        sendHeadsetPlugIntent(true);
      }

      // Runs the shell input command for the headset-hook keycode; only an IOException from
      // starting it triggers the broadcast fallback below.
      Runtime.getRuntime().exec("input keyevent " +
          Integer.toString(KeyEvent.KEYCODE_HEADSETHOOK));
    } catch (IOException e) {
      Context context = contextRef.get();
      // The fallback simulates a press and release as two ordered media-button broadcasts,
      // delivered only to receivers holding CALL_PRIVILEGED.
      context.sendOrderedBroadcast(buildMediaButtonIntent(KeyEvent.ACTION_DOWN),
          Manifest.permission.CALL_PRIVILEGED);

      context.sendOrderedBroadcast(buildMediaButtonIntent(KeyEvent.ACTION_UP),
          Manifest.permission.CALL_PRIVILEGED);
    } finally {
      if (isHtcWithoutHeadset) {
        sendHeadsetPlugIntent(false);
      }
    }
  }

  public final void sendHeadsetPlugIntent(boolean state) {
    Intent intent = new Intent(Intent.ACTION_HEADSET_PLUG);
    // Only dynamically registered receivers get this broadcast; state 1 signals plugged and 0
    // unplugged, and any send failure is ignored.
    intent.addFlags(Intent.FLAG_RECEIVER_REGISTERED_ONLY);
    intent.putExtra("state", state ? 1 : 0);
    intent.putExtra("name", "mysms");
    try {
      contextRef.get().sendOrderedBroadcast(intent, null);
    } catch (Exception e) {
      //ignore
    }
  }

  public void hangUp() {
    endCallViaTelephony();
  }

  public final void endCallViaTelephony() {
    try {
      // Reflection or endCall failures are printed, not rethrown.
      getTelephonyInterface().endCall();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public final Object getCallManager()
      throws ClassNotFoundException, NoSuchMethodException,
      IllegalAccessException, InvocationTargetException {
    ClassLoader cl = TelephonyCallController.class.getClassLoader();
    String className = "com.android.internal.telephony.CallManager";
    Class callManagerClass = cl.loadClass(className);
    Log.i("MYM_CallManagerCompat", "Class loaded " + callManagerClass.toString());
    // getInstance is static, so it is invoked with a null receiver below.
    Method getInstance = callManagerClass.getDeclaredMethod("getInstance");
    Log.i("MYM_CallManagerCompat", "Method loaded " + getInstance.getName());
    Object callManagerInstance = getInstance.invoke(null);
    Log.i("MYM_CallManagerCompat", "Object loaded " + callManagerInstance.getClass().getName());
    return callManagerInstance;
  }

  public final ITelephony getTelephonyInterface() throws Exception {
    Class<?> tmClass = Class.forName(telephonyManager.getClass().getName());
    Method m = tmClass.getDeclaredMethod("getITelephony");
    // getITelephony is not public, so access must be forced before invoking it on the actual
    // TelephonyManager object.
    m.setAccessible(true);
    ITelephony telephonyService = (ITelephony) m.invoke(telephonyManager);

    return telephonyService;
  }

  public final Intent buildMediaButtonIntent(int action) {
    return new Intent(Intent.ACTION_MEDIA_BUTTON)
        .putExtra(Intent.EXTRA_KEY_EVENT, new KeyEvent(action, KeyEvent.KEYCODE_HEADSETHOOK));
  }

  public void sendDtmf(Character digit) {
    try {
      Object callManagerInstance = getCallManager();
      Method[] methods = callManagerInstance.getClass().getDeclaredMethods();

      // Every declared method whose name starts with sendDtmf gets the digit and every one
      // starting with stopDtmf gets no arguments, in the order reflection returns them; the first
      // invoke that throws, for instance on a parameter mismatch, ends the loop.
      for (Method method : methods) {
        if (method.getName().startsWith("sendDtmf")) {
          method.invoke(callManagerInstance, digit);
        }

        if (method.getName().startsWith("stopDtmf")) {
          method.invoke(callManagerInstance);
        }
      }

    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public void setMute(boolean state) {
    try {
      Object callManagerInstance = getCallManager();
      Method[] methods = callManagerInstance.getClass().getDeclaredMethods();

      for (Method method : methods) {
        // Each declared method named with the setMute prefix receives the flag; a failure stops
        // the loop and is printed.
        if (method.getName().startsWith("setMute")) {
          method.invoke(callManagerInstance, state);
        }
      }

    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public final void launchInCallActivity() {

    Handler handler = new Handler(Looper.getMainLooper());
    // Delayed 900 ms on the main thread; the context is re-read when the task runs because the
    // weak reference may have been cleared meanwhile.
    handler.postDelayed(new Runnable() {
      @Override
      public void run() {

        Context context = contextRef.get();
        if (ActivityUtils.isContextUnavailable(context)) {
          return;
        }

        Intent myIntent = new Intent(context, CCSInCallActivity.class);
        // NEW_TASK is needed to start an activity from the application context; SINGLE_TOP reuses
        // an instance already on top.
        myIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(myIntent);
      }
    }, 900);
  }

  public void onPhoneStateChanged(@Nullable ContactInfo caller, int i) {
    currentCaller = caller;

    CallState.State callState;

    // A null caller yields UNKNOWN whatever the legacy state, e.g. ringing with no contact still
    // publishes UNKNOWN but schedules the in-call screen.
    if (caller == null) {
      callState = CallState.State.UNKNOWN;
    } else {
      switch (i) {
        case TelephonyManager.CALL_STATE_IDLE:
          callState = CallState.State.DISCONNECTED;
          break;
        case TelephonyManager.CALL_STATE_RINGING:
          callState = CallState.State.RINGING;
          break;
        case TelephonyManager.CALL_STATE_OFFHOOK:
          // OFFHOOK means a call is dialing, active or on hold; all of these map to ACTIVE.
          callState = CallState.State.ACTIVE;
          break;
        default:
          callState = CallState.State.UNKNOWN;
          break;
      }
    }

    // The activity launch is scheduled on every change except idle, before the state is
    // published.
    if (i != TelephonyManager.CALL_STATE_IDLE) {
      launchInCallActivity();
    }
    CallState callStateWrapper = new CallState(callState, caller);
    CallStateManager.getInstance(contextRef.get()).publishState(callStateWrapper);
  }
}
