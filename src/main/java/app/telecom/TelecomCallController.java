/*
 * Drives the current call through the android.telecom Call API on API 23 and above. onCallChanged
 * stores the call in the static currentCall, converts it to a CallState with a looked-up contact
 * and publishes it through CallStateManager; the answer, hang-up, reject and DTMF methods then act
 * on that stored call and do nothing while it is null.
 */
package app.telecom;

import android.annotation.TargetApi;
import android.content.Context;
import android.net.Uri;
import android.os.Build.VERSION_CODES;
import android.telecom.Call;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import contact.ContactInfo;
import app.telecom.CallState.State;

@TargetApi(VERSION_CODES.M)
public final class TelecomCallController extends ContextHolder {

  public TelecomCallController(Context context) {
    super(context);
  }

  public static TelecomCallController getInstance(Context context) {
    if (instance == null) {
      instance = new TelecomCallController(context);
    }

    return instance;
  }

  public static TelecomCallController instance;
  public static Call currentCall;

  public void answerCall() {
    if (currentCall == null) {
      return;
    }
    Call.Details details = currentCall.getDetails();
    // Answers using the video state the call itself reports.
    currentCall.answer(details.getVideoState());
  }

  public void hangUpOrReject() {
    if (currentCall == null) {
      return;
    }

    // A ringing call is rejected; any other state, including dialing or holding, is disconnected.
    if (currentCall.getState() != Call.STATE_RINGING) {
      disconnectCall();
    } else {
      rejectCall();
    }
  }

  public final void disconnectCall() {
    if (currentCall == null) {
      return;
    }

    currentCall.disconnect();
  }

  public void playDtmf(Character digit) {
    if (currentCall == null) {
      return;
    }

    currentCall.playDtmfTone(digit);
    // The tone is stopped right after it starts, so each call produces a single short tone.
    currentCall.stopDtmfTone();
  }

  public final void rejectCall() {
    if (currentCall == null) {
      return;
    }

    // Passing false with an empty text means no reject message is sent.
    currentCall.reject(false, "");
  }

  public final CallState buildCallState(@NonNull Call call) {
    State state = mapCallState(call.getState());
    Uri handle = call.getDetails().getHandle();

    if (handle == null) {
      // With no handle the state is still published, carrying a contact with empty fields.
      ContactInfo contact = new ContactInfo(null, "", "", null);
      return new CallState(state, contact);
    }

    // The scheme-specific part drops the scheme, e.g. a handle of tel:5551234 yields 5551234 for
    // the lookup.
    String number = handle.getSchemeSpecificPart();
    Context context = contextRef.get();
    ContactInfo contact = ContactLookup.lookup(context, number);

    return new CallState(state, contact);
  }

  public final State mapCallState(int state) {
    switch (state) {
      case Call.STATE_CONNECTING:
        return State.CONNECTING;
      case Call.STATE_ACTIVE:
        return State.ACTIVE;
      case Call.STATE_RINGING:
        return State.RINGING;
      case Call.STATE_HOLDING:
        return State.HOLDING;
      case Call.STATE_DISCONNECTED:
        return State.DISCONNECTED;
      case Call.STATE_DIALING:
        return State.DIALING;
      // Any other Call state constant falls through to UNKNOWN.
      default:
        return State.UNKNOWN;
    }
  }

  public void onCallChanged(@Nullable Call call) {
    // Stored before the null check so a null argument clears the current call without publishing
    // anything.
    currentCall = call;
    if (call == null) {
      return;
    }

    CallState callState = buildCallState(call);
    CallStateManager.getInstance(contextRef.get()).publishState(callState);
  }
}
