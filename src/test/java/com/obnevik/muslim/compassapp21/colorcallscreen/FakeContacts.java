/*
 * Serves a fixed table of two contacts to content-provider queries. query answers two kinds of
 * URI: a phone-data row picked by the contact id in the last path segment, or a phone_lookup by
 * number, matched with PhoneNumberUtils.compare. phoneUri builds the data URI for an index into
 * CONTACTS, so a test can hand out a URI that query resolves back to the same row. The write
 * methods change nothing, and getType returns null.
 */
package com.obnevik.muslim.compassapp21.colorcallscreen;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.telephony.PhoneNumberUtils;

/**
 * The phone's contacts provider with two contacts: answers the contact picker's phone rows
 * (content://com.android.contacts/data/phones/ID) and phone-number lookups.
 */
public class FakeContacts extends ContentProvider {
    /** id, name, number */
    public static final String[][] CONTACTS = {{"7", "Amina Rahman", "+15550107"}, {"8", "Bilal Khan", "+15550108"}};

    /**
     * Appends the contact's id, not the index: index 0 gives .../phones/7, which query matches
     * against CONTACTS[i][0]. An index other than 0 or 1 throws ArrayIndexOutOfBoundsException.
     */
    public static Uri phoneUri(int index) {
        return Uri.withAppendedPath(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, CONTACTS[index][0]);
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        // Default columns, used only when the caller passes no projection. PHOTO_URI is listed but
        // no row fills it, so it reads as null.
        String[] columns = {ContactsContract.CommonDataKinds.Phone.CONTACT_ID, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                ContactsContract.CommonDataKinds.Phone.NUMBER, ContactsContract.CommonDataKinds.Phone.PHOTO_URI, ContactsContract.PhoneLookup._ID};
        // MatrixCursor ignores a value added under a column name missing from the projection, so
        // the row code below works for any projection.
        MatrixCursor cursor = new MatrixCursor(projection != null ? projection : columns);
        // The first path segment tells the two URI kinds apart: phone_lookup URIs end in a number,
        // phone-data URIs end in an id.
        boolean lookup = uri.getPathSegments().get(0).equals("phone_lookup");
        for (String[] contact : CONTACTS) {
            // Numbers are compared loosely by PhoneNumberUtils, while ids must be equal strings; a
            // URI matching no contact yields an empty cursor.
            boolean match = lookup ? PhoneNumberUtils.compare(contact[2], uri.getLastPathSegment()) : contact[0].equals(uri.getLastPathSegment());
            if (!match) continue;
            MatrixCursor.RowBuilder row = cursor.newRow();
            row.add(ContactsContract.CommonDataKinds.Phone.CONTACT_ID, contact[0]);
            // Both _ID and CONTACT_ID carry the contact id, so a caller of either URI kind finds
            // it.
            row.add(ContactsContract.PhoneLookup._ID, contact[0]);
            row.add(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, contact[1]);
            row.add(ContactsContract.CommonDataKinds.Phone.NUMBER, contact[2]);
        }
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
