package app.telecom;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.text.TextUtils;

import contact.ContactInfo;

/**
 * Finds the contact saved for a phone number.
 */
public final class ContactLookup {

    private ContactLookup() {
    }

    /**
     * A number not in the contacts (or contacts that can't be read) gives a ContactInfo with only
     * the number.
     */
    public static ContactInfo lookup(Context context, String number) {
        if (context == null || TextUtils.isEmpty(number)) {
            return new ContactInfo(null, null, number, null);
        }
        Uri uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(number));
        String[] projection = {ContactsContract.PhoneLookup._ID, ContactsContract.PhoneLookup.DISPLAY_NAME,
                ContactsContract.PhoneLookup.PHOTO_URI};
        try (Cursor c = context.getContentResolver().query(uri, projection, null, null, null)) {
            if (c != null && c.moveToFirst()) {
                return new ContactInfo(c.getString(0), c.getString(1), number, c.getString(2));
            }
        } catch (RuntimeException e) {
            // no contacts permission or provider
            e.printStackTrace();
        }
        return new ContactInfo(null, null, number, null);
    }
}
