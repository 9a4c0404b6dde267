/*
 * Keeps the call screen's choices in the private shared preferences file "ccs_preferences": a
 * flash flag, an answer animation path, one theme for all calls, and a list of contact–theme
 * pairs. Themes and the pair list are stored as Gson JSON strings. Every getter parses them
 * afresh, and every setter rewrites the whole value with apply(), so the object caches nothing.
 * Contacts match by id, or by phone number when either id is missing. Themes match by url alone.
 */
package app.background;

import android.content.Context;
import android.content.SharedPreferences;
import android.telephony.PhoneNumberUtils;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.callscreen.AnswerButtonAdapter;
import contact.ContactInfo;
import network.BackgroundItem;

/**
 * The call screen's saved choices: the theme for all calls, a theme per contact, the answer
 * button animation and the flash setting.
 */
public class AppPreferences {

    /** Cheap: the framework keeps one SharedPreferences per file. */
    public static AppPreferences getInstance(Context context) {
        return new AppPreferences(context);
    }

    /** A contact and the theme chosen for it. */
    public static class ContactTheme {
        public ContactInfo contact;
        public BackgroundItem theme;
    }

    private static final String KEY_FLASH = "flash_enabled";
    private static final String KEY_THEME = "selected_theme";
    private static final String KEY_CONTACTS = "contact_themes";
    private static final String KEY_ANSWER = "answer_animation";

    private final SharedPreferences prefs;
    private final Gson gson = new Gson();

    private AppPreferences(Context context) {
        prefs = context.getSharedPreferences("ccs_preferences", Context.MODE_PRIVATE);
    }

    public boolean isFlashEnabled() {
        return prefs.getBoolean(KEY_FLASH, false);
    }

    public void setFlashEnabled(boolean enabled) {
        prefs.edit().putBoolean(KEY_FLASH, enabled).apply();
    }

    /** The theme for all calls; null while none was chosen. */
    public BackgroundItem getSelectedTheme() {
        String json = prefs.getString(KEY_THEME, null);
        // Gson builds a fresh BackgroundItem on each call, so changes to it are kept only by
        // passing it back to setSelectedTheme.
        return json == null ? null : gson.fromJson(json, BackgroundItem.class);
    }

    public void setSelectedTheme(BackgroundItem item) {
        prefs.edit().putString(KEY_THEME, gson.toJson(item)).apply();
    }

    public boolean isSelected(BackgroundItem item) {
        // False while no theme is chosen, since isSameTheme rejects null.
        return isSameTheme(getSelectedTheme(), item);
    }

    public String getAnswerAnimation() {
        // Until a path is saved, the default is the first entry of AnswerButtonAdapter.filenames.
        return prefs.getString(KEY_ANSWER, AnswerButtonAdapter.filenames.get(0));
    }

    public void setAnswerAnimation(String path) {
        prefs.edit().putString(KEY_ANSWER, path).apply();
    }

    public List<ContactTheme> getContactThemes() {
        String json = prefs.getString(KEY_CONTACTS, null);
        // The anonymous TypeToken keeps the element type, so Gson builds ContactTheme objects
        // rather than generic maps.
        List<ContactTheme> list = json == null ? null : gson.fromJson(json, new TypeToken<List<ContactTheme>>() {
        }.getType());
        // The result is a list the callers can change, empty when nothing is stored, so setters
        // can edit it before writing it back.
        return list == null ? new ArrayList<>() : list;
    }

    /** Replaces the contact's earlier theme. */
    public void setThemeForContact(ContactInfo contact, BackgroundItem item) {
        List<ContactTheme> list = getContactThemes();
        // Clearing the contact's entries first keeps at most one entry per contact. For example,
        // setting theme B for a contact that had A leaves only B.
        removeMatching(list, contact);
        ContactTheme entry = new ContactTheme();
        entry.contact = contact;
        entry.theme = item;
        list.add(entry);
        // The whole list is serialised again and replaces the stored string.
        prefs.edit().putString(KEY_CONTACTS, gson.toJson(list)).apply();
    }

    /** The theme chosen for this contact, or null. */
    public BackgroundItem getThemeForContact(ContactInfo contact) {
        for (ContactTheme entry : getContactThemes()) {
            // The first match wins. setThemeForContact keeps one entry per contact, so there is
            // normally only one match.
            if (isSameContact(entry.contact, contact)) return entry.theme;
        }
        return null;
    }

    /** With a null contact: whether any contact has this theme. */
    public boolean isSelectedForContact(ContactInfo contact, BackgroundItem item) {
        for (ContactTheme entry : getContactThemes()) {
            // A null contact skips the contact test, so any entry with this theme gives true.
            if ((contact == null || isSameContact(entry.contact, contact)) && isSameTheme(entry.theme, item)) return true;
        }
        return false;
    }

    /** The contacts that have this theme. */
    public List<ContactInfo> getContacts(BackgroundItem item) {
        List<ContactInfo> contacts = new ArrayList<>();
        for (ContactTheme entry : getContactThemes()) {
            // Matching is by url only, so two items with the same url count as one theme.
            if (isSameTheme(entry.theme, item)) contacts.add(entry.contact);
        }
        return contacts;
    }

    public void removeContact(ContactInfo contact) {
        List<ContactTheme> list = getContactThemes();
        removeMatching(list, contact);
        prefs.edit().putString(KEY_CONTACTS, gson.toJson(list)).apply();
    }

    private static void removeMatching(List<ContactTheme> list, ContactInfo contact) {
        // The loop walks backwards so that removing index i does not shift the entries it has yet
        // to visit.
        for (int i = list.size() - 1; i >= 0; i--) {
            if (isSameContact(list.get(i).contact, contact)) list.remove(i);
        }
    }

    /** The same contact id, or without ids the same phone number. */
    public static boolean isSameContact(ContactInfo a, ContactInfo b) {
        if (a == null || b == null) return false;
        // When both ids are present they alone decide, so two contacts with different ids but the
        // same number do not match.
        if (a.id != null && b.id != null) return a.id.equals(b.id);
        // Otherwise PhoneNumberUtils.compare decides, and it allows for differences in formatting.
        // An empty or null number on either side never matches.
        return !TextUtils.isEmpty(a.number) && !TextUtils.isEmpty(b.number) && PhoneNumberUtils.compare(a.number, b.number);
    }

    public static boolean isSameTheme(BackgroundItem a, BackgroundItem b) {
        // Two null themes are not the same, but two items whose urls are both null are.
        return a != null && b != null && Objects.equals(a.url, b.url);
    }
}
