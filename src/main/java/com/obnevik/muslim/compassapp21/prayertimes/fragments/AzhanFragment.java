/*
 * Edits the azhan reminder for one prayer, chosen by a type string from the hosting activity's
 * intent. The view is built first. The stored reminder is then read on the disk executor and
 * copied into the switches, seek bar, ringtone label and seven day toggles on the main thread.
 * User interactions set the edited flag. Saving goes through exitScreen: it queues saveReminder on
 * the disk executor, which writes the view state back to the database and reschedules alarms, and
 * then it leaves the screen.
 */
package com.obnevik.muslim.compassapp21.prayertimes.fragments;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.SeekBar;
import android.widget.ToggleButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.obnevik.muslim.compassapp21.prayertimes.AppDatabase;
import com.obnevik.muslim.compassapp21.prayertimes.R;
import com.obnevik.muslim.compassapp21.prayertimes.activities.ReminderActivity;
import com.obnevik.muslim.compassapp21.prayertimes.alarm.AlarmReceiver;
import com.obnevik.muslim.compassapp21.prayertimes.entity.ReminderEntity;
import com.obnevik.muslim.compassapp21.prayertimes.model.Adhan;
import com.obnevik.muslim.compassapp21.prayertimes.model.ReminderTypeKt;
import com.obnevik.muslim.compassapp21.prayertimes.utils.AdhanUtils;
import com.obnevik.muslim.compassapp21.prayertimes.utils.KickAdapter;
import com.google.android.material.snackbar.Snackbar;

import app.ads.ActivityUtils;

import dao.ReminderDao;

import databinding.FragmentAzhanBinding;

import dialogs.RingtonePickerDialog;

import core.AppExecutors;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import analytics.AnalyticsHelper;

import analytics.ClickAnalytics;

public class AzhanFragment extends Fragment {

    /**
     * Filled by loadReminder on the disk thread and read by showReminder and openRingtonePicker on
     * the main thread. It stays null until that load finishes, or when no azhan reminder is stored
     * for this prayer.
     */
    public ReminderEntity reminder;
    /**
     * Intent extra that, together with the fixed type "azhan", selects the reminder row both when
     * loading and when saving. It is null if the extra is absent.
     */
    public String prayerTimeType;
    /**
     * URI chosen in this screen or loaded from the reminder. saveReminder uses it only when
     * preferences hold no ringtone for this prayer.
     */
    public String ringtoneUri;

    public FragmentAzhanBinding binding;
    /**
     * Toggles ordered Monday to Sunday. Index i here matches index i of the reminder's days list
     * in both showReminder and saveReminder.
     */
    public List<ToggleButton> dayToggles;
    /**
     * Set to true by each user interaction handler in this fragment, including the start of a seek
     * bar touch.
     */
    public boolean edited = false;

    /**
     * Application context captured by saveInBackground so the queued save can still reach the
     * database after the fragment detaches.
     */
    private Context appContext;


    // region Life Cycle

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentAzhanBinding.inflate(inflater, container, false);

        // Read before any other setup because the title and both database queries depend on it.
        prayerTimeType = requireActivity().getIntent().getStringExtra("prayerTimeType");

        if (prayerTimeType != null) {
            binding.titleText.setText(getString(ReminderTypeKt.getPrayerTimeNameResIdFromReminderTypeString(prayerTimeType)));
        }
        dayToggles = new ArrayList<>();
        dayToggles.add(binding.days.monday);
        dayToggles.add(binding.days.tuesday);
        dayToggles.add(binding.days.wednesday);
        dayToggles.add(binding.days.thursday);
        dayToggles.add(binding.days.friday);
        dayToggles.add(binding.days.saturday);
        dayToggles.add(binding.days.sunday);

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Must run after onCreateView has filled dayToggles, since it labels each toggle by its
        // index.
        setupDayToggles();

        AnalyticsHelper.INSTANCE.logEvent(requireContext(), "remember_azhan_screen_seen", null);

        ClickAnalytics.trackClick(binding.backButton, "reminder_back_click", null, this::onBackClick);
        ClickAnalytics.trackClick(binding.ringtoneButton, "reminder_ringtone_click", null, this::onRingtoneClick);
        ClickAnalytics.trackClick(binding.saveButton, "reminder_save_click", null, this::onSaveClick);

        binding.activatedSwitch.setOnClickListener(this::onActivatedClick);

        binding.soundLevelSeekBar.setOnClickListener(this::onSoundLevelClick);

        binding.vibrateSwitch.setOnClickListener(this::onVibrateClick);

        binding.soundLevelSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                AzhanFragment.this.edited = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });


        // The database read stays off the main thread; loadReminder posts the view update back
        // once the row is fetched.
        AppExecutors.getInstance().diskIO().execute(this::loadReminder);
    }
    // endregion Life Cycle


    // region Click Handlers

    public final void onBackClick(View view) {
        requireActivity().onBackPressed();
    }

    public final void onRingtoneClick(View view) {
        openRingtonePicker();
    }

    public final void onSaveClick(View view) {
        Runnable goBack = this::exitScreen;

        // A ReminderActivity host decides through handleSave when to run goBack. Any other host
        // exits straight away, and exiting still saves.
        if (getActivity() instanceof ReminderActivity) {
            ((ReminderActivity) getActivity()).handleSave(false, null, goBack);
        } else {
            goBack.run();
        }
    }

    public final void onActivatedClick(View view) {
        edited = true;
    }

    public final void onSoundLevelClick(View view) {
        edited = true;
    }

    public final void onVibrateClick(View view) {
        edited = true;
    }
    // endregion Click Handlers


    // region Loading

    public final void loadReminder() {
        // Runs on the disk executor, so the activity may already be gone when it starts.
        if (ActivityUtils.isActivityUnavailable(getActivity())) {
            return;
        }

        reminder = AppDatabase.getInstance(getActivity())
                .reminderDao()
                .getReminder(prayerTimeType, "azhan");

        AppExecutors.getInstance().mainThread().execute(this::showReminder);
    }

    public final void showReminder() {
        if (ActivityUtils.isContextUnavailable(getContext())) {
            return;
        }
        // Copied to a local so the null check and the reads below use the same object even if the
        // field is replaced meanwhile.
        final ReminderEntity localReminder = this.reminder;
        if (localReminder == null) {
            return;
        }

        this.binding.vibrateSwitch.setChecked(localReminder.isVibrate());

        this.binding.soundLevelSeekBar.setProgress(localReminder.getSoundLevel());

        this.ringtoneUri = localReminder.getRingtoneUri();
        this.binding.ringtoneName.setText(localReminder.getRingtoneName());

        this.binding.activatedSwitch.setChecked(localReminder.isActivated());

        // Each stored flag sets the toggle at the same index, so index 0 checks Monday. Setting
        // checked also fires setDayBackground through the listener added in setupDayToggles.
        ArrayList<Boolean> reminderDays = localReminder.getDays();
        for (int i = 0; i < reminderDays.size(); i++) {
            boolean checked = reminderDays.get(i);
            dayToggles.get(i).setChecked(checked);
        }
    }
    // endregion Loading


    // region Saving

    public final void showReminderSetMessage() {
        if (ActivityUtils.isContextUnavailable(getContext())) {
            return;
        }

        Snackbar.make(requireView(), R.string.mym_pt_reminder_set, Snackbar.LENGTH_LONG)
                .show();
    }

    /**
     * Runs on the disk executor after exitScreen. It reads the current widget states directly,
     * then writes the merged reminder and reschedules alarms.
     */
    public final void saveReminder() {
        // The application context captured when the save was queued is used, because the screen
        // may already be closing when this runs.
        final Context context = appContext != null ? appContext : getContext();

        if (ActivityUtils.isContextUnavailable(context)) {
            return;
        }

        KickAdapter prefs = new KickAdapter(context);
        final ReminderDao reminderDao = AppDatabase.getInstance(context)
                .reminderDao();

        // An existing row is updated in place. Otherwise a new entity with type "azhan" is
        // created, and its prayer type, city and other fields are filled below.
        ReminderEntity reminder = reminderDao.getReminder(prayerTimeType, "azhan");
        if (reminder == null) {
            reminder = new ReminderEntity();
            reminder.setType("azhan");
        }
        String pipCityId = KickAdapter.getCurrentCity(context).getCityId();

        // When the switch text parses as an integer, a non-negative value is stored negated: "10"
        // gives offset -10, while "-5" stays -5. Empty or non-numeric text leaves the offset as
        // loaded.
        try {
            if (!TextUtils.isEmpty(binding.activatedSwitch.getText())) {
                int offset = Integer.parseInt(binding.activatedSwitch.getText().toString());
                if (offset >= 0) {
                    offset *= -1;
                }
                reminder.setOffset(offset);
            }
        } catch (NumberFormatException ignored) {
        }
        // The same text is stored as the snooze value without a sign change, so "10" gives snooze
        // 10.
        try {
            if (!TextUtils.isEmpty(binding.activatedSwitch.getText())) {
                int offset = Integer.parseInt(binding.activatedSwitch.getText().toString());
                reminder.setSnooze(offset);
            }
        } catch (NumberFormatException ignored) {
            ignored.printStackTrace();
        }

        reminder.setVibrate(binding.vibrateSwitch.isChecked());
        reminder.setSoundLevel(binding.soundLevelSeekBar.getProgress());

        reminder.setPrayerTimeType(prayerTimeType);
        reminder.setActivated(binding.activatedSwitch.isChecked());
        reminder.setMuted(false);
        reminder.setCityId(pipCityId);

        // Ringtone priority is the preference for this prayer, then the URI held by this screen,
        // then the default adhan. Only the default case replaces the name; otherwise the label
        // text is kept, even when the URI came from preferences.
        String prefsRingtoneUri = prefs.getRingtoneUri(prayerTimeType);
        String ringtoneUri = prefsRingtoneUri;
        String ringtoneName = binding.ringtoneName.getText().toString();

        if (prefsRingtoneUri == null) {
            if (this.ringtoneUri != null) {
                ringtoneUri = this.ringtoneUri;
            } else {
                Adhan adhan = AdhanUtils.INSTANCE.getDefaultAdhan(context);
                if (adhan != null) {
                    ringtoneUri = adhan.filename;
                    ringtoneName = adhan.name;
                }
            }
        }
        reminder.setRingtoneUri(ringtoneUri);
        reminder.setRingtoneName(ringtoneName);


        // Collected in toggle order, so the stored list holds one flag per toggle, with Monday
        // first.
        ArrayList<Boolean> days = new ArrayList<>();
        for (ToggleButton toggle : dayToggles) {
            boolean day = toggle.isChecked();
            days.add(day);
        }
        reminder.setDays(days);

        reminderDao.save(reminder);

        // Alarms are rescheduled so the saved settings take effect, also when the screen is gone.
        AlarmReceiver.Companion.scheduleAlarms(context);
        // Posted to the main thread because Snackbar needs the view; showReminderSetMessage skips
        // it if the context is gone.
        AppExecutors.getInstance().mainThread().execute(this::showReminderSetMessage);
    }

    public final void exitScreen() {
        // The save is queued before navigating so it captures the context while the fragment is
        // still attached.
        saveInBackground();

        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        // More than one back stack entry means another fragment of this activity lies below, so
        // only this one is popped. Otherwise the whole activity closes.
        boolean restored = fragmentManager.getBackStackEntryCount() > 1;
        if (restored) {
            fragmentManager.popBackStack();
        }
        else {
            getActivity().finish();
        }
    }
    // endregion Saving

    // region Helpers

    @SuppressLint("SetTextI18n")
    public final void setupDayToggles() {

        Locale locale = Locale.getDefault();
        Calendar calendar = Calendar.getInstance();
        DateFormat dateFormat = new SimpleDateFormat("EEEE", locale);
        for (int i = 0; i < dayToggles.size(); i++) {
            // Calendar counts Sunday as 1 and Monday as 2, so (i + 2) % 7 maps index 0 to Monday
            // (2), 5 to Saturday (7) and 6 to Sunday (8 % 7 = 1), matching the dayToggles order.
            calendar.set(Calendar.DAY_OF_WEEK, (i + 2) % 7);
            String dayOfWeek = dateFormat.format(calendar.getTime());

            // Both labels are cut to their first character, so a Vietnamese Monday's "t2" from
            // shortDayName shows as "t", and an Arabic three-character name shows only its first
            // letter.
            String toggleOnLabel = String.valueOf(shortDayName(dayOfWeek, calendar, locale).substring(0, 1));
            String toggleOffLabel = String.valueOf(localizedShortDayName(dayOfWeek, calendar, locale).substring(0, 1));

            dayToggles.get(i).setText(toggleOnLabel);
            dayToggles.get(i).setTextOff(toggleOffLabel);
            dayToggles.get(i).setTextOn(toggleOffLabel);
            // The full day name from the EEEE pattern is kept as the accessibility description.
            dayToggles.get(i).setContentDescription(dayOfWeek);

            dayToggles.get(i).setOnClickListener(this::markEdited);
            // The background follows the checked state for both user taps and programmatic changes
            // from showReminder.
            dayToggles.get(i).setOnCheckedChangeListener((buttonView, isChecked) -> setDayBackground(buttonView, isChecked));
        }

    }

    public final void markEdited(View v) {
        edited = true;
    }

    /**
     * Returns a short form per language. For Vietnamese it gives "CN" on Sunday (day 1) and
     * otherwise "t" plus the Calendar day number, e.g. "t2" for Monday. For Arabic it gives the
     * first three characters of the full name, and for other languages the first character.
     */
    public static String shortDayName(String dayOfWeek, Calendar calendar, Locale currentLocale) {
        switch (currentLocale.getLanguage()) {
            case "vi":
                int day = calendar.get(Calendar.DAY_OF_WEEK);
                return (day == 1) ? "CN" : "t" + day;
            case "ar":
                return dayOfWeek.substring(0, 3);
            default:
                return String.valueOf(dayOfWeek.substring(0, 1));
        }
    }

    /**
     * Same as shortDayName except in the default branch, which takes the first two characters of
     * the full name and passes them to ActivityUtils.capitalize.
     */
    public static String localizedShortDayName(String dayOfWeek, Calendar calendar, Locale currentLocale) {
        switch (currentLocale.getLanguage()) {
            case "vi":
                int dayOfWeekValue = calendar.get(Calendar.DAY_OF_WEEK);
                return (dayOfWeekValue == 1) ? "CN" : "t" + dayOfWeekValue;
            case "ar":
                return dayOfWeek.substring(0, 3);
            default:
                return ActivityUtils.capitalize(dayOfWeek.substring(0, 2));

        }
    }

    public static void setDayBackground(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            buttonView.setBackgroundResource(R.drawable.mym_pt_ellipse_day);
        } else {
            buttonView.setBackgroundResource(R.drawable.mym_pt_ellipse_day_off);
        }
    }

    /**
     * Callback from RingtonePickerDialog. A null URI clears the stored choice, so saveReminder
     * then falls back to the default adhan unless preferences hold one.
     */
    public final void onRingtoneChosen(String title, Uri uri) {
        if (ActivityUtils.isContextUnavailable(getContext())) {
            return;
        }

        binding.ringtoneName.setText(title);
        ringtoneUri = uri == null ? null : uri.toString();
    }

    public void openRingtonePicker() {
        if (ActivityUtils.isActivityUnavailable(getActivity())) {
            return;
        }

        edited = true;

        AppCompatActivity activity = ((AppCompatActivity) getActivity());

        String selectedUriString;
        // reminder is passed as loaded, which is null before loadReminder finishes or when no row
        // exists.
        selectedUriString = AdhanUtils.INSTANCE.getSelectedRingtoneUri(requireContext(), reminder);

        RingtonePickerDialog picker = new RingtonePickerDialog(
                activity,
                selectedUriString,
                this::onRingtoneChosen);

        picker.show();
    }

    public void saveInBackground() {
        // If the fragment is already detached, appContext keeps its earlier value, and
        // saveReminder falls back to getContext when none was ever captured.
        Context context = getContext();
        if (context != null) {
            appContext = context.getApplicationContext();
        }
        AppExecutors.getInstance().diskIO().execute(this::saveReminder);
    }
    // endregion Helpers

}
