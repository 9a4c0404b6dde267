/*
 * Drives the app's CCSInCallService through the same AIDL binder that the system telecom service
 * uses. The constructor creates the service, binds it and installs a proxy adapter. That adapter
 * records each answer, reject or disconnect request and pushes the resulting state straight back
 * into the service. ring adds a new ringing incoming call. setState sends an update copied from
 * the stored call with a new state. The calls map keeps the latest ParcelableCall per id, so an id
 * must go through ring before any setState.
 */
package com.obnevik.muslim.compassapp21.colorcallscreen;

import android.content.Intent;
import android.net.Uri;
import android.os.Binder;
import android.telecom.Call;
import android.telecom.InCallService;
import android.telecom.ParcelableCall;
import android.telecom.PhoneAccount;

import com.android.internal.telecom.IInCallAdapter;
import com.android.internal.telecom.IInCallService;
import com.obnevik.muslim.compassapp21.colorcallscreen.service.CCSInCallService;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The phone's telecom service as the app's InCallService meets it: binds the service through its
 * binder as telecom does, rings calls into it, and answers the service's requests (answer, reject,
 * disconnect) by moving the call on.
 */
public class FakeTelecom {
    /** The requests the service sent, e.g. "answer call-1". */
    public final List<String> requests = new ArrayList<>();
    /**
     * The live service instance, so tests can inspect what it shows or holds.
     */
    public final CCSInCallService service;
    /**
     * The service's own binder interface; every call and adapter change reaches the service
     * through it.
     */
    private final IInCallService binder;
    /**
     * Latest state sent for each call id, the base for the next update.
     */
    private final Map<String, ParcelableCall> calls = new HashMap<>();

    public FakeTelecom() throws Exception {
        // create() runs onCreate, so the service exists before it is bound.
        service = Robolectric.buildService(CCSInCallService.class).create().get();
        // Binds with the InCallService action and wraps the returned IBinder as the AIDL
        // interface.
        binder = IInCallService.Stub.asInterface(service.onBind(new Intent(InCallService.SERVICE_INTERFACE)));
        // Dynamic proxy implementing IInCallAdapter; in each request handled below, args[0] is the
        // call id.
        IInCallAdapter adapter = (IInCallAdapter) Proxy.newProxyInstance(IInCallAdapter.class.getClassLoader(),
                new Class<?>[]{IInCallAdapter.class}, (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "asBinder":
                            return new Binder();
                        case "answerCall":
                            requests.add("answer " + args[0]);
                            // Answering makes the call active at once, e.g. "answer call-1"
                            // followed by an update in STATE_ACTIVE.
                            setState((String) args[0], Call.STATE_ACTIVE);
                            return null;
                        case "rejectCall":
                        case "rejectCallWithReason":
                            requests.add("reject " + args[0]);
                            // Both reject variants are logged the same way and end the call as
                            // disconnected.
                            setState((String) args[0], Call.STATE_DISCONNECTED);
                            return null;
                        case "disconnectCall":
                            requests.add("disconnect " + args[0]);
                            setState((String) args[0], Call.STATE_DISCONNECTED);
                            return null;
                        default:
                            // Requests other than those above are ignored, returning false where a
                            // boolean is expected and null otherwise.
                            return method.getReturnType() == boolean.class ? Boolean.FALSE : null;
                    }
                });
        binder.setInCallAdapter(adapter);
        // Runs what the binder calls posted to the main looper, so the adapter is in place before
        // the constructor returns.
        ShadowLooper.idleMainLooper();
    }

    /** A call from this number starts ringing. */
    public void ring(String callId, String number) throws Exception {
        // Builds an incoming call in STATE_RINGING with a tel: handle of the number, e.g.
        // tel:+15550107 for the first contact.
        ParcelableCall call = new ParcelableCall.ParcelableCallBuilder()
                .setId(callId)
                .setState(Call.STATE_RINGING)
                .setHandle(Uri.fromParts(PhoneAccount.SCHEME_TEL, number, null))
                .setCallDirection(Call.Details.DIRECTION_INCOMING)
                .setChildCallIds(new ArrayList<>())
                .setConferenceableCallIds(new ArrayList<>())
                .createParcelableCall();
        // Stored so that later setState calls can copy it.
        calls.put(callId, call);
        binder.addCall(call);
        ShadowLooper.idleMainLooper();
    }

    /**
     * Copies the stored call with only the state changed; an id never rung leaves calls.get
     * returning null. Unlike ring, this does not idle the main looper, so callers idle it before
     * checking the effect.
     */
    public void setState(String callId, int state) throws Exception {
        ParcelableCall call = ParcelableCall.ParcelableCallBuilder.fromParcelableCall(calls.get(callId)).setState(state).createParcelableCall();
        calls.put(callId, call);
        binder.updateCall(call);
    }
}
