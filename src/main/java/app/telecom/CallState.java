package app.telecom;

import contact.ContactInfo;

/**
 * A call's state and the contact on the other end, as CallStateManager publishes it.
 */
public class CallState {

    public enum State {
        CONNECTING, ACTIVE, RINGING, HOLDING, DISCONNECTED, DIALING, UNKNOWN
    }

    public final State state;
    public final ContactInfo contact;

    public CallState(State state, ContactInfo contact) {
        this.state = state;
        this.contact = contact;
    }
}
