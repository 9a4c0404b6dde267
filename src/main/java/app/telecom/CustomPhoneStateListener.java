/*
 * Receives legacy phone-state callbacks, resolves the reported number to a ContactInfo through
 * ContactLookup and hands it with the raw state to TelephonyCallController, which publishes the
 * result.
 */
package app.telecom;

import android.content.Context;
import android.telephony.PhoneStateListener;
import android.util.Log;

import contact.ContactInfo;

public class CustomPhoneStateListener extends PhoneStateListener {

  public Context context;

  public CustomPhoneStateListener(Context context) {
    Log.d("PhoneStateLog", "CustomPhoneStateListener");
    this.context = context;
  }

  @Override
  final public void onCallStateChanged(int i, String str) {
    super.onCallStateChanged(i, str);
    Log.d("PhoneStateLog", "onCallStateChanged" + " i:" + i + " str:" + str);
    // Any lookup or controller failure is printed and swallowed so the callback never throws.
    try {
      ContactInfo contact = ContactLookup.lookup(context, str);
      TelephonyCallController.getInstance(context).onPhoneStateChanged(contact, i);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
