/*
 * Hosts a preference screen whose calculation-method and juristic-school lists are read from
 * database DAOs on the disk-IO executor and then applied to the preferences on the main thread.
 * Picking a new entry disables that preference and shows a "saving" summary. The selection is then
 * written back off the main thread, after which prayer-times work is queued, a
 * PrefListUpdatedEvent is posted and alarms and reminders are refreshed. While started, the
 * activity listens on EventBus for update events and reloads the matching list. On back it returns
 * result 100 when a list summary differs from the one recorded at load time or the static changed
 * flag is set, and 101 otherwise.
 */
package com.obnevik.muslim.compassapp21.prayertimes.activities;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.text.Editable;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.obnevik.muslim.compassapp21.prayertimes.AppDatabase;
import com.obnevik.muslim.compassapp21.prayertimes.R;
import com.obnevik.muslim.compassapp21.prayertimes.entity.CalculationMethodEntity;
import com.obnevik.muslim.compassapp21.prayertimes.entity.PrefListEntity;
import com.obnevik.muslim.compassapp21.prayertimes.entity.SchoolEntity;
import com.obnevik.muslim.compassapp21.prayertimes.receiver.PrayerTimesReminderAlarmReceiver;
import com.obnevik.muslim.compassapp21.prayertimes.receiver.ServerSyncAlarmReceiver;
import com.obnevik.muslim.compassapp21.prayertimes.service.ServerSyncService;

import core.AppExecutors;

import app.dao.PrefListDao;

import events.CalculationMethodUpdatedEvent;
import events.PrefListUpdatedEvent;
import events.SchoolUpdatedEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.prayer.PrayerPreferences;

import locale.LocaleProvider;
import reminder.ReminderScheduler;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

@SuppressWarnings("deprecation")
public class PreferencesActivity extends AppCompatPreferenceActivity {

    private static final String TAG = "PreferencesActivity";
    /**
     * shared state to indicate if any preference has changed
     */
    public static boolean changed;

    /**
     * Maps a preference key to the summary recorded when its list was last loaded from the DAO,
     * which isSummaryChanged uses as the baseline. It is static, so it is shared by every instance
     * of this activity and fragment.
     */
    public static HashMap<String, CharSequence> summaries = new HashMap<>();

    /**
     * Set in onCreate, either to a newly added fragment or to the one the fragment manager
     * restored; the event handlers and onBackPressed check it for null.
     */
    public MainPreferenceFragment fragment;

    /**
     * Stores the flag and returns the value just stored.
     */
    public static boolean setChanged(boolean changed) {
        PreferencesActivity.changed = changed;
        return PreferencesActivity.changed;
    }

    public static void openFeedback(Context context) {
        showFeedbackDialog(context);
    }

    /**
     * Returns the live static map itself, so changes made through it affect the baseline used on
     * back.
     */
    public static HashMap  getSummaries() {
        return summaries;
    }

    /**
     * Sends only when the text has at least one non-whitespace character; for example "   " trims
     * to length 0 and nothing is sent.
     */
    public static void sendFeedbackIfNotEmpty(EditText e2, Context cntx, DialogInterface dialog, int which) {
        Editable value = e2.getText();
        if (value != null) {
            if (value.toString().trim().length() != 0) {
                sendFeedbackEmail(cntx, value.toString());
            }
        }
    }

    /**
     * Builds the feedback dialog from an inflated layout. The positive button passes the text
     * field to sendFeedbackIfNotEmpty, and the negative button has no listener, so it just
     * dismisses.
     */
    public static void showFeedbackDialog(final Context cntx) {
        try {

            final View dv = View.inflate(cntx, R.layout.mym_pt_feedback_layout, null);
            final EditText e2 = dv.findViewById(R.id.e2);

            AlertDialog.Builder builder = new AlertDialog.Builder(cntx);
            builder.setTitle(R.string.mym_pt_pref_feedback_title);
            builder.setView(dv);
            builder.setPositiveButton(R.string.mym_pt_remind_save, (dialog, which) -> sendFeedbackIfNotEmpty(e2, cntx, dialog, which));
            builder.setNegativeButton(R.string.mym_pt_number_picker_cancel, null);

            final Dialog dialog = builder.create();
            final Window dialogWindow = dialog.getWindow();
            if (dialogWindow != null) {
                // let the text field receive focus and show the soft keyboard
                dialogWindow.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                dialogWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
            }
            dialog.show();
            // Focus is requested after show so that the field, not a button, owns focus while the
            // window asks for a visible soft keyboard.
            e2.requestFocus();
        } catch (Exception fail) {
            // Silently ignore errors
        }
    }

    public static void sendFeedbackEmail(Context cntx, String feedback) {

        // The body resource is formatted with six arguments in this order: a title string, the OS
        // release, a fixed identifier, brand, model and manufacturer.
        String body = cntx.getString(
                R.string.mym_pt_pref_feedback_email_body,
                cntx.getString(R.string.mym_pt_pref_feedback_email_body_title),
                Build.VERSION.RELEASE,
                "com.example.prayertimes",
                Build.BRAND,
                Build.MODEL,
                Build.MANUFACTURER
        );
        Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
        // The message/rfc822 type limits the chooser to apps that accept email-style messages.
        emailIntent.setType("message/rfc822");
        emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{cntx.getString(R.string.mym_pt_pref_feedback_email_to)});
        emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, cntx.getString(R.string.mym_pt_pref_feedback_email_subject));
        // The user's text comes first and the device details body follows it.
        emailIntent.putExtra(Intent.EXTRA_TEXT, feedback + " \n " + body);

        cntx.startActivity(Intent.createChooser(emailIntent, cntx.getString(R.string.mym_pt_pref_feedback_chooser)));
    }


    /**
     * Returns false when the preference is null or no baseline was recorded, which happens when
     * its list never loaded a selected entry. Returns true when the current summary is null, and
     * otherwise compares the two summaries. For example, a baseline of "A" with a current summary
     * of "B" gives true. Backing out while a save still shows the "saving" summary also counts as
     * changed.
     */
    public boolean isSummaryChanged(ListPreference listPref) {
        if (listPref == null) return false;
        CharSequence initialSummary = summaries.get(listPref.getKey());
        if (initialSummary == null) return false;
        CharSequence currentSummary = listPref.getSummary();
        if (currentSummary == null) return true;
        return !initialSummary.equals(currentSummary);
    }

    @Override
    public void onBackPressed() {
        // When the fragment field is unset, the result always reports a change.
        final boolean somethingWasChanged = fragment == null
                || isSummaryChanged(fragment.calculationMethodPref)
                || isSummaryChanged(fragment.juristicPref);
        // The caller receives 100 for changed and 101 for unchanged.
        setResult(somethingWasChanged || changed ? 100 : 101);
        super.onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        final int id = item.getItemId();
        // The home button goes through onBackPressed so that the result code is set before the
        // activity finishes.
        if (id == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Delivered on the main thread. The reload itself runs on the disk-IO executor through
     * loadListEntries.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCalculationMethodUpdatedEvent(final CalculationMethodUpdatedEvent event) {
        Log.d(TAG, "CalculationMethodUpdatedEvent");
        if (fragment == null) return;
        final AppDatabase db = AppDatabase.getInstance(this);

        fragment.loadListEntries(db.getCalculationMethodDao(), fragment.calculationMethodPref);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mym_pt_activity_pref);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // The fragment is added only on first creation. After recreation the framework restores
        // it, and this field is taken from the fragment manager.
        if (savedInstanceState == null) {
            fragment = new MainPreferenceFragment();
            getFragmentManager().beginTransaction().replace(R.id.content_container, fragment)
                    .commitAllowingStateLoss();
        } else {
            fragment = (MainPreferenceFragment) getFragmentManager().findFragmentById(R.id.content_container);
        }

        // Both calls run on every creation of the activity, including recreation, and use the
        // application context rather than the activity.
        ServerSyncService.scheduleSchoolSeed(AppDatabase.getInstance(getApplicationContext()));
        ServerSyncAlarmReceiver.scheduleSync(getApplicationContext());

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSchoolUpdatedEvent(final SchoolUpdatedEvent event) {
        Log.d(TAG, "SchoolUpdatedEvent");
        if (fragment == null) return;
        final AppDatabase db = AppDatabase.getInstance(this);
        fragment.loadListEntries(db.getSchoolDao(), fragment.juristicPref);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration lasts only from onStart to onStop, so update events posted while the
        // activity is stopped do not reach these handlers.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Handles clicks on the feedback, data-sync, tutorial and notification-bar preferences, and
     * changes to the two list preferences and the language preference.
     */
    public static class MainPreferenceFragment extends PreferenceFragment implements Preference.OnPreferenceClickListener, Preference.OnPreferenceChangeListener {

        /**
         * Both are assigned in onCreate and are read by the activity in onBackPressed and in its
         * event handlers.
         */
        public ListPreference calculationMethodPref;
        public ListPreference juristicPref;

        /**
         * Runs on the disk-IO executor and builds parallel name and OId lists in DAO order. If
         * several entities are flagged selected, the last one wins. For example, with A, B
         * (selected) and C, the entries are [A, B, C] and the index is 1. With no selected entity,
         * the arrays are still applied and the preference is enabled, but its value and summary
         * stay as they were and no baseline is recorded.
         */
        private <E extends PrefListEntity, D extends PrefListDao<E>> void updateListPreference(final D dao, final ListPreference preference) {
            final List<E> entityArrayList = dao.getAll();

            final List<CharSequence> entries = new ArrayList<>();
            final List<CharSequence> entryValues = new ArrayList<>();
            int index = 0;
            E selectedItem = null;
            for (int j = 0; j < entityArrayList.size(); j++) {
                final E entity = entityArrayList.get(j);
                entries.add(entity.getName());
                entryValues.add(entity.getOId());
                if (entity.isSelected()) {
                    index = j;
                    selectedItem = entity;
                }
            }
            final CharSequence[] entriesArray = entries.toArray(new CharSequence[0]);
            final CharSequence[] entryValuesArray = entryValues.toArray(new CharSequence[0]);


            // Copied into final locals so the Runnable can capture them.
            final E selectedEntity = selectedItem;
            final int selectedIndex = index;
            // Preference widgets are changed only on the main thread, so the results are posted
            // there.
            AppExecutors.getInstance().mainThread().execute(new Runnable() {
                @Override
                public void run() {
                    preference.setEntries(entriesArray);
                    preference.setEntryValues(entryValuesArray);
                    preference.setEnabled(true);
                    if (selectedEntity != null) {
                        preference.setSummary(selectedEntity.getName());
                        preference.setDefaultValue(selectedEntity.getOId());
                        preference.setValueIndex(selectedIndex);
                        // Records the summary just set as the baseline that isSummaryChanged
                        // compares against.
                        summaries.put(preference.getKey(), preference.getSummary());
                    }
                }
            });
        }

        /**
         * Runs on the disk-IO executor. Every entity returned for the value has its flag cleared,
         * and only the one whose OId equals the value is set again. For example, a returned list
         * with old X (selected) and new Y gives X unselected and Y selected. When no returned
         * entity matches, nothing is written and none of the follow-up steps run.
         */
        private <E extends PrefListEntity, D extends PrefListDao<E>> void saveSelection(final D dao, final String value,
                                                                                        final Class<E> classe, final Preference preference) {

            final boolean[] doUpdate = {false};
            String sumUpdate = null;
            final List<E> entityArrayList = dao.getSelectedOrById(value);

            for (final E entity : entityArrayList) {
                entity.setSelected(false);
                if (entity.getOId().equals(value)) {
                    doUpdate[0] = true;
                    entity.setSelected(true);
                    sumUpdate = entity.getName();
                }
            }

            if (doUpdate[0]) {

                // A typed E[] cannot be created generically, so the class token is used to build
                // the array passed to insert.
                dao.insert(entityArrayList.toArray((E[]) Array.newInstance(classe, 0)));
                // Once the new selection is stored, dependent prayer-times data is queued for
                // update and listeners are notified through the event.
                ServerSyncService.queuePrayerTimesUpdate(getActivity(), AppDatabase.getInstance(getActivity()));
                EventBus.getDefault().post(new PrefListUpdatedEvent());
                final String summary = sumUpdate;
                // Restores the entity name as the summary and re-enables the preference that
                // saveSelectionAsync disabled.
                AppExecutors.getInstance().mainThread().execute(new Runnable() {
                    @Override
                    public void run() {
                        preference.setSummary(summary);
                        preference.setEnabled(true);
                    }
                });
                // Alarms and reminders are refreshed after the write so they use the new
                // selection.
                PrayerTimesReminderAlarmReceiver.refreshAlarm(getActivity());
                ReminderScheduler.update(getActivity());
            }
        }


        /**
         * Moves the DAO read off the calling thread. It is used both by onCreate and by the
         * activity's event handlers.
         */
        public <E extends PrefListEntity, D extends PrefListDao<E>> void loadListEntries(final D dao, final ListPreference preference) {
            final MainPreferenceFragment this2 = this;
            AppExecutors.getInstance().diskIO().execute(() -> this2.updateListPreference(dao, preference));
        }

        /**
         * Reads the keys written by onSaveInstanceState, so the C_ and J_ key names in both
         * methods must stay in step. It requires both preference fields to be assigned first.
         */
        public void restoreState(Bundle savedInstanceState) {

            calculationMethodPref.setEntries(savedInstanceState.getCharSequenceArray("C_Entries"));
            calculationMethodPref.setEntryValues(savedInstanceState.getCharSequenceArray("C_EntryValues"));
            calculationMethodPref.setValue(savedInstanceState.getString("C_Value"));
            calculationMethodPref.setSummary(savedInstanceState.getCharSequence("C_Summary"));
            calculationMethodPref.setEnabled(savedInstanceState.getBoolean("C_Enabled"));

            juristicPref.setEntries(savedInstanceState.getCharSequenceArray("J_Entries"));
            juristicPref.setEntryValues(savedInstanceState.getCharSequenceArray("J_EntryValues"));
            juristicPref.setValue(savedInstanceState.getString("J_Value"));
            juristicPref.setSummary(savedInstanceState.getCharSequence("J_Summary"));
            juristicPref.setEnabled(savedInstanceState.getBoolean("J_Enabled"));
        }

        /**
         * The preference is disabled and shows the "saving" text on the calling thread before the
         * write is queued, so it cannot be changed again until saveSelection re-enables it.
         */
        public final <E extends PrefListEntity, D extends PrefListDao<E>> void saveSelectionAsync(final String value, final D dao, final Class<E> classe,
                                                                                                  final Preference preference) {
            preference.setEnabled(false);
            preference.setSummary(R.string.mym_pt_pref_saving);
            final MainPreferenceFragment this2 = this;
            AppExecutors.getInstance().diskIO().execute(() -> this2.saveSelection(dao, value, classe, preference));
        }


        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);

            // Load the main preferences from an XML resource
            addPreferencesFromResource(R.xml.mym_pt_pref_main);
            // Resets the shared flag every time the fragment is created, including after
            // recreation.
            setChanged(false);

            findPreference(getString(R.string.mym_pt_pref_feedback_key)).setOnPreferenceClickListener(this);
            findPreference(getString(R.string.mym_pt_pref_data_sync_key)).setOnPreferenceClickListener(this);

            findPreference(getString(R.string.mym_pt_pref_tutorial_key)).setOnPreferenceClickListener(this);
            findPreference(getString(R.string.mym_pt_pref_times_notifbar_key)).setOnPreferenceClickListener(this);

            // The casts require the XML to declare these keys as ListPreference.
            calculationMethodPref = (ListPreference) findPreference(getString(R.string.mym_pt_pref_prayers_calculation_method_key));
            juristicPref = (ListPreference) findPreference(getString(R.string.mym_pt_pref_prayers_juristic_key));

            calculationMethodPref.setOnPreferenceChangeListener(this);
            juristicPref.setOnPreferenceChangeListener(this);
            findPreference(getString(R.string.mym_pt_pref_lang_key)).setOnPreferenceChangeListener(this);

            findPreference(getString(R.string.mym_pt_pref_version_key)).setSummary("com.example.prayertimes");

            final AppDatabase db = AppDatabase.getInstance(getActivity());
            // On first creation both lists are emptied so they show nothing until the asynchronous
            // load fills them. On recreation they are restored from the bundle without reading the
            // database.
            if (savedInstanceState == null) {

                calculationMethodPref.setEntryValues(new CharSequence[0]);
                calculationMethodPref.setEntries(new CharSequence[0]);

                juristicPref.setEntryValues(new CharSequence[0]);
                juristicPref.setEntries(new CharSequence[0]);

                loadListEntries(db.getCalculationMethodDao(), calculationMethodPref);
                loadListEntries(db.getSchoolDao(), juristicPref);
            } else {
                restoreState(savedInstanceState);
            }

        }

        /**
         * Returning true lets the framework store the new value, and returning false rejects the
         * change. Only the three keys with listeners are handled here.
         */
        @Override
        public boolean onPreferenceChange(final Preference preference, final Object newValue) {
            final String key = preference.getKey();

            if (key.equals(getString(R.string.mym_pt_pref_prayers_calculation_method_key))) {
                final AppDatabase db = AppDatabase.getInstance(getActivity());
                saveSelectionAsync((String) newValue, db.getCalculationMethodDao(), CalculationMethodEntity.class, preference);
                return true;

            } else if (key.equals(getString(R.string.mym_pt_pref_prayers_juristic_key))) {
                final AppDatabase db = AppDatabase.getInstance(getActivity());
                saveSelectionAsync((String) newValue, db.getSchoolDao(), SchoolEntity.class, preference);
                return true;
            } else if (key.equals(getString(R.string.mym_pt_pref_lang_key))) {
                // The language is stored first, and the summary shows its display name. A sync is
                // then requested if needed before the locale is applied to the activity.
                PrayerPreferences.getInstance(getActivity()).setLang((String) newValue);
                preference.setSummary(LocaleProvider.getDisplayName(LocaleProvider.fromCode((String) newValue)));
                ServerSyncService.enqueueSyncIfNeeded(getActivity().getApplicationContext());
                LocaleProvider.applyLocale(getActivity());
                return true;
            }
            return false;
        }

        /**
         * Keys without a branch here, such as the tutorial key, return false, which leaves the
         * click to the default handling.
         */
        @Override
        public boolean onPreferenceClick(Preference preference) {

            final String key = preference.getKey();

            if (key.equals(getString(R.string.mym_pt_pref_feedback_key))) {
                openFeedback(getActivity());
                return true;
            } else if (key.equals(getString(R.string.mym_pt_pref_data_sync_key))) {
                // Passes true to enqueueSync, then sets the changed flag so that leaving the
                // screen reports result 100.
                ServerSyncService.enqueueSync(getActivity(), true);
                Toast.makeText(getActivity(), R.string.mym_pt_pref_data_syncronizing, Toast.LENGTH_SHORT).show();
                setChanged(true);
                return true;

            } else if (key.equals(getString(R.string.mym_pt_pref_times_notifbar_key))) {
                ReminderScheduler.update(getActivity());
                return true;
            }
            return false;
        }

        /**
         * Saves the entries, values, selected value, summary and enabled state of both lists under
         * the keys that restoreState reads back.
         */
        @Override
        public void onSaveInstanceState(Bundle outState) {
            super.onSaveInstanceState(outState);


            outState.putCharSequenceArray("C_Entries", calculationMethodPref.getEntries());
            outState.putCharSequenceArray("C_EntryValues", calculationMethodPref.getEntryValues());
            outState.putString("C_Value", calculationMethodPref.getValue());
            outState.putCharSequence("C_Summary", calculationMethodPref.getSummary());
            outState.putBoolean("C_Enabled", calculationMethodPref.isEnabled());


            outState.putCharSequenceArray("J_Entries", juristicPref.getEntries());
            outState.putCharSequenceArray("J_EntryValues", juristicPref.getEntryValues());
            outState.putString("J_Value", juristicPref.getValue());
            outState.putCharSequence("J_Summary", juristicPref.getSummary());
            outState.putBoolean("J_Enabled", juristicPref.isEnabled());

        }

    }

}
