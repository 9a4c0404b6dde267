package app.telephony;

/**
 * The app's copy of the telephony service interface that TelephonyManager.getITelephony returns
 * on old Android versions; only the call used to end a call.
 */
public interface ITelephony {
    boolean endCall();
}
