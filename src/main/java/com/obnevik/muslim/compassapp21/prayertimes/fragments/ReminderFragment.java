/*
 * Shows and edits the single stored prayer reminder: offset, snooze, vibration, sound level,
 * ringtone and weekdays. Database work runs on the disk IO executor. Each result goes back to the
 * main thread as a lambda or as SetReminderTask, CancelReminderTask or TimeLeftTask, and those
 * tasks touch the fragment's public views and menu item. Loading and menu creation can finish in
 * either order, so reminderEnabled and menuItem carry the on/off state between them. Static
 * helpers build a default reminder from the first stored adhan, fetching the adhan list over the
 * network when none is stored.
 */
package com.obnevik.muslim.compassapp21.prayertimes.fragments;

import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obnevik.muslim.compassapp21.prayertimes.AppDatabase;
import com.obnevik.muslim.compassapp21.prayertimes.R;
import com.obnevik.muslim.compassapp21.prayertimes.R2;
import com.obnevik.muslim.compassapp21.prayertimes.api.RestInterface;
import com.obnevik.muslim.compassapp21.prayertimes.entity.ReminderEntity;
import com.obnevik.muslim.compassapp21.prayertimes.entity.pojo.PrayerTimesWithCityName;
import com.obnevik.muslim.compassapp21.prayertimes.model.Adhan;
import com.obnevik.muslim.compassapp21.prayertimes.receiver.PrayerTimesReminderAlarmReceiver;
import com.obnevik.muslim.compassapp21.prayertimes.ringtonepicker.RingtonePickerDialog;
import com.shawnlin.numberpicker.NumberPicker;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import core.AppExecutors;

import app.ads.ActivityUtils;

import network.RetrofitProvider;

import app.dao.ReminderDao;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.prayertimes.PrayerTimeUtils;

import app.prayer.PrayerPreferences;

/**
 * ButterKnife fills the annotated view fields in onCreateView, and they are usable only after
 * that; the three task classes read the package-private view fields directly.
 */
public class ReminderFragment extends PrayerTimesBaseFragment {
    /**
     * Toggles are bound from Monday to Sunday, and this order matches the index of each Boolean in
     * the reminder's days list.
     */
    @BindViews({R2.id.monday, R2.id.tuesday, R2.id.wednesday, R2.id.thursday, R2.id.friday, R2.id.saturday, R2.id.sunday})
    List<ToggleButton> days;
    @BindView(R2.id.reminderStatus)
    TextView reminderStatus;
    @BindView(R2.id.timeLeft)
    TextView timeLeft;
    @BindView(R2.id.offset_value)
    TextView offsetValue;
    @BindView(R2.id.offset_text)
    TextView offsetText;
    @BindView(R2.id.snooze_value)
    TextView snoozeValue;
    @BindView(R2.id.sound_value)
    SeekBar soundValue;
    @BindView(R2.id.vibrate_value)
    SwitchCompat vibrateValue;
    @BindView(R2.id.ringtone_value)
    TextView ringtoneValue;
    /**
     * Cancel item from the options menu; it is null until onCreateOptionsMenu runs, which is how
     * applyReminderEntity tells whether the menu exists yet.
     */
    public MenuItem menuItem;
    /**
     * The offset view shows only the absolute number, so this flag keeps the sign;
     * updateOffsetLabel sets it and persistReminder reapplies it when saving.
     */
    public boolean offsetNegative;
    /**
     * Whether a stored reminder existed at load time, kept so onCreateOptionsMenu can apply it
     * when the menu is created after loading has finished.
     */
    public boolean reminderEnabled = false;
    /**
     * Ringtone URI in the string form the entity stores; null when none is chosen.
     */
    public String ringtoneUri;
    public boolean menuCreated = false;
    public boolean dataLoaded = false;
    /**
     * Posts on the main looper that drive the once-a-second time-left loop; onDestroyView clears
     * its queue.
     */
    private final Handler timeLeftHandler = new Handler(Looper.getMainLooper());

    /**
     * Inserts the default reminder on the disk IO thread if none is stored; this does the same
     * work as scheduleEnsureReminder.
     */
    public static void scheduleReminderRefresh(Context context) {
        AppExecutors.getInstance().diskIO().execute(() -> {
            ensureReminderEntity(context);
        });
    }

    /**
     * Called by the delayed runnable so that each tick schedules the next one.
     */
    public static void runTimeLeftUpdate(ReminderFragment reminderFragment) {
        reminderFragment.scheduleTimeLeftUpdate();
    }

    /**
     * Builds an unsaved reminder with offset 0, snooze 15, vibration on, sound 80 and all seven
     * days on. The ringtone name and URI come from the first stored adhan; with none stored they
     * stay unset.
     */
    public static ReminderEntity createDefaultReminder(Context context) {
        ReminderEntity reminder = new ReminderEntity();
        reminder.setOffset(0);
        reminder.setSnooze(15);
        reminder.setVibrate(true);
        reminder.setSoundLevel(80);

        Adhan adhan = findFirstAdhan(context);
        if (adhan != null) {
            reminder.setRingtoneName(adhan.name);
            reminder.setRingtoneUri(adhan.filename);
        }

        ArrayList<Boolean> days = new ArrayList<>(7);
        for (int i = 0; i < 7; i++) {
            days.add(true);
        }
        reminder.setDays(days);
        return reminder;
    }

    /**
     * Returns the first entry of the stored adhan list, or null when the context is unavailable or
     * the list is empty.
     */
    public static Adhan findFirstAdhan(Context context) {
        if (ActivityUtils.isContextUnavailable(context)) {
            return null;
        }
        List<Adhan> list = PrayerPreferences.getInstance(context).getAdhanList();
        if (list.size() == 0) {
            return null;
        }
        return list.get(0);
    }

    /**
     * Runs on the disk IO thread: deletes every stored reminder, asks the alarm receiver to
     * refresh, then posts CancelReminderTask to update the UI.
     */
    private void cancelReminderInDb() {
        if (ActivityUtils.isActivityUnavailable(getActivity())) {
            return;
        }
        AppDatabase database = AppDatabase.getInstance(getActivity());
        database.getReminderDao().deleteAll();
        PrayerTimesReminderAlarmReceiver.refreshAlarm(getActivity());
        AppExecutors.getInstance().mainThread().execute(new CancelReminderTask(this));
    }

    /**
     * Listener for the ringtone picker; it only updates the view and the field, and the choice is
     * stored on the next save.
     */
    private void applyRingtone(String name, Uri uri) {
        ringtoneValue.setText(name);
        ringtoneUri = uri == null ? null : uri.toString();
    }

    /**
     * Runs on the disk IO thread. It fills the existing row, or a new entity when none is stored,
     * with the values now shown. It then inserts it, refreshes the alarm and posts
     * SetReminderTask.
     */
    private void persistReminder() {
        if (ActivityUtils.isActivityUnavailable(getActivity())) {
            return;
        }
        AppDatabase database = AppDatabase.getInstance(getActivity());
        ReminderDao reminderDao = database.getReminderDao();
        ReminderEntity reminder = reminderDao.get();

        if (reminder == null) {
            reminder = new ReminderEntity();
        }

        try {
            // The view holds the absolute offset and offsetNegative restores the sign, so text
            // "10" with offsetNegative true stores -10. Blank or non-numeric text keeps the
            // entity's previous offset.
            if (!TextUtils.isEmpty(offsetValue.getText())) {
                int offset = Integer.parseInt(offsetValue.getText().toString());
                if (offsetNegative && offset >= 0) {
                    offset *= -1;
                }
                reminder.setOffset(offset);
            }
        } catch (NumberFormatException ignored) {
        }

        try {
            // Blank text keeps the previous snooze; non-numeric text is logged and likewise
            // skipped.
            if (!TextUtils.isEmpty(snoozeValue.getText())) {
                int snooze = Integer.parseInt(snoozeValue.getText().toString());
                reminder.setSnooze(snooze);
            }
        } catch (NumberFormatException ne) {
            ne.printStackTrace();
        }
        reminder.setVibrate(vibrateValue.isChecked());
        reminder.setSoundLevel(soundValue.getProgress());
        reminder.setRingtoneUri(ringtoneUri);
        reminder.setRingtoneName(ringtoneValue.getText().toString());

        ArrayList<Boolean> values = new ArrayList<>();
        // Flags are read in the bound order of the days list, so index 0 is Monday and index 6 is
        // Sunday.
        for (ToggleButton tb : days) {
            values.add(tb.isChecked());
        }
        reminder.setDays(values);

        reminderDao.insert(reminder);
        PrayerTimesReminderAlarmReceiver.refreshAlarm(getActivity());
        AppExecutors.getInstance().mainThread().execute(new SetReminderTask(this));
    }

    /**
     * Main-thread half of loadReminder; the one-element array holds the loaded row, or null when
     * nothing is stored. The status follows whether a row existed, and if the menu does not exist
     * yet the state is parked in reminderEnabled for onCreateOptionsMenu. With no row, defaults
     * fill the form but nothing is saved.
     */
    private void applyReminderEntity(ReminderEntity[] entity) {
        if (ActivityUtils.isContextUnavailable(getContext())) {
            return;
        }
        boolean created = entity[0] == null;
        if (menuItem == null) {
            reminderEnabled = !created;
            if (reminderEnabled) {
                reminderStatus.setText(R.string.mym_pt_on);
            } else {
                reminderStatus.setText(R.string.mym_pt_off);
            }
        } else {
            menuItem.setVisible(!created);

            if (created) {
                reminderStatus.setText(R.string.mym_pt_off);
            } else {
                reminderStatus.setText(R.string.mym_pt_on);
            }
        }
        dataLoaded = true;

        if (created) {
            entity[0] = createDefaultReminder(getContext());
        }

        // The offset is shown unsigned while updateOffsetLabel records the sign, so -10 shows "10"
        // with offsetNegative true.
        offsetValue.setText(String.valueOf(Math.abs(entity[0].getOffset())));
        updateOffsetLabel(entity[0].getOffset());
        snoozeValue.setText(String.valueOf(entity[0].getSnooze()));
        vibrateValue.setChecked(entity[0].isVibrate());
        soundValue.setProgress(entity[0].getSoundLevel());
        ringtoneUri = entity[0].getRingtoneUri();
        ringtoneValue.setText(entity[0].getRingtoneName());

        ArrayList<Boolean> list = entity[0].getDays();
        // Each stored flag sets the toggle at the same index.
        for (int i = 0; i < list.size(); i++) {
            Boolean val = list.get(i);
            days.get(i).setChecked(val);
        }
    }

    /**
     * Reads the stored reminder on the disk IO thread and hands it to applyReminderEntity on the
     * main thread, wrapped in an array so the lambda can capture it.
     */
    private void loadReminder() {
        if (ActivityUtils.isActivityUnavailable(getActivity())) {
            return;
        }
        AppDatabase database = AppDatabase.getInstance(getActivity());

        ReminderDao reminderDao = database.getReminderDao();
        ReminderEntity[] entity = new ReminderEntity[]{reminderDao.get()};

        AppExecutors.getInstance().mainThread().execute(() -> {
            applyReminderEntity(entity);
        });
    }

    /**
     * Inserts a default reminder only when the table is empty, then sets the initial-reminder flag
     * either way, so later refreshAdhansIfNeeded calls return at once.
     */
    public static void ensureReminderEntity(Context context) {
        if (ActivityUtils.isContextUnavailable(context)) {
            return;
        }
        AppDatabase database = AppDatabase.getInstance(context);
        ReminderDao reminderDao = database.getReminderDao();
        ReminderEntity reminder = reminderDao.get();
        if (reminder == null) {
            reminderDao.insert(createDefaultReminder(context));
        }
        PrayerPreferences.getInstance(context).markInitialReminderInserted();
    }

    /**
     * Runs on the disk IO thread; the time-left label is updated only when the prayer-time list
     * comes back non-empty.
     */
    private void updateTimeLeft() {
        if (ActivityUtils.isContextUnavailable(getContext())) {
            return;
        }
        List<PrayerTimesWithCityName> times = PrayerTimeUtils.getPrayerTimesWithAdjacentDays(getContext());
        if (times.size() > 0) {
            AppExecutors.getInstance().mainThread().execute(new TimeLeftTask(this, times));
        }
    }

    /**
     * Handles the picker's set button. For the offset picker the signed value first updates the
     * label and offsetNegative, then is shown unsigned, so -15 becomes "15" with offsetNegative
     * true. Zero leaves offsetNegative as it was.
     */
    private void applyPickerValue(NumberPicker picker, boolean negative, TextView v, final Dialog dialog, View dv) {
        int value = picker.getValue();
        if (negative) {
            updateOffsetLabel(value);
            if (value < 0) {
                value *= -1;
            }
        }
        v.setText(String.valueOf(value));
        dialog.dismiss();
    }

    public static void dismissDialog(final Dialog dialog, View v) {
        dialog.dismiss();
    }

    /**
     * Requests the adhan list through Retrofit without blocking. A non-empty body replaces the
     * stored list and triggers the default-reminder insert. An empty body or a failure changes
     * nothing and leaves the flag unset, so a later refreshAdhansIfNeeded call fetches again.
     */
    public static void fetchAdhans(Context context) {
        if (ActivityUtils.isContextUnavailable(context)) {
            return;
        }
        RestInterface prayerTimesApi = RetrofitProvider.getRetrofit(context).create(RestInterface.class);
        Call<List<Adhan>> call = prayerTimesApi.getAdhans();
        call.enqueue(new Callback<List<Adhan>>() {
                         @Override
                         public void onResponse(@NonNull Call<List<Adhan>> call, @NonNull Response<List<Adhan>> response) {
                             List<Adhan> adhans = response.body();
                             if (adhans != null && adhans.size() > 0) {
                                 PrayerPreferences.getInstance(context).setAdhanList(new ArrayList<>(adhans));
                                 // The splash that asked is usually gone by now: the app's context makes the reminder.
                                 scheduleReminderRefresh(context.getApplicationContext());
                             }
                         }

                         @Override
                         public void onFailure(@NonNull Call<List<Adhan>> call, @NonNull Throwable t) {
                         }
                     }
        );

    }


    /**
     * One-time setup, skipped once the flag is set. With no adhan stored, the insert waits for
     * fetchAdhans so the default reminder gets a ringtone; otherwise it runs now on the disk IO
     * thread.
     */
    public static void refreshAdhansIfNeeded(Context context) {
        if (PrayerPreferences.getInstance(context).isInitialReminderInserted()) {
            return;
        }
        if (findFirstAdhan(context) == null) {
            fetchAdhans(context);
        } else {
            scheduleEnsureReminder(context);
        }
    }

    public static void scheduleEnsureReminder(Context context) {
        AppExecutors.getInstance().diskIO().execute(() -> ensureReminderEntity(context));
    }

    public final void setDayLabels() {
        Locale systemLocale = Locale.getDefault();
        Calendar c = Calendar.getInstance();
        DateFormat dayFormatFull = new SimpleDateFormat("EEEE", systemLocale);

        for (int i = 0; i < days.size(); i++) {
            // Maps index 0..6 to Monday..Sunday: i=0 gives 2 (Monday), i=5 gives 0, which the
            // lenient Calendar treats as Saturday, and i=6 gives 1 (Sunday).
            c.set(Calendar.DAY_OF_WEEK, (i + 2) % 7);
            String dayName = dayFormatFull.format(c.getTime());

            // The short label is the visible text, the localized one serves both toggle states,
            // and the full name is used for accessibility.
            String shortDayName = shortDayLabel(dayName, c, systemLocale);
            String localizedDayName = localizedShortDayLabel(dayName, c, systemLocale);

            days.get(i).setText(shortDayName);
            days.get(i).setTextOff(localizedDayName);
            days.get(i).setTextOn(localizedDayName);
            days.get(i).setContentDescription(dayName);
        }
    }

    @NonNull
    public static String shortDayLabel(String dayName, Calendar c, Locale systemLocale) {
        // Arabic keeps three letters. Vietnamese uses "CN" for Sunday and otherwise "t" plus the
        // Calendar day number, so Monday is "t2". Other languages take the first letter.
        switch (systemLocale.getLanguage()) {
            case "ar":
                return dayName.substring(0, 3);
            case "vi":
                int dow = c.get(Calendar.DAY_OF_WEEK);
                return dow == 1 ? "CN" : "t" + dow;
            default:
                return dayName.substring(0, 1);
        }
    }

    public static String localizedShortDayLabel(String dayName, Calendar c, Locale systemLocale) {
        String localizedDayName;
        // Same rules as shortDayLabel, except that the default case takes two letters and
        // capitalizes them.
        switch (systemLocale.getLanguage()) {
            case "ar":
                localizedDayName = dayName.substring(0, 3);
                break;
            case "vi":
                int dow = c.get(Calendar.DAY_OF_WEEK);
                localizedDayName = dow == 1 ? "CN" : "t" + dow;
                break;
            default:
                localizedDayName = ActivityUtils.capitalize(dayName.substring(0, 2));
        }
        return localizedDayName;
    }

    /**
     * Called from the cancel menu item on the main thread; the UI switches to off at once, and
     * CancelReminderTask repeats this after the delete finishes.
     */
    public void disableReminderAsync() {
        AppExecutors.getInstance().diskIO().execute(this::cancelReminderInDb);
        menuItem.setVisible(false);
        reminderStatus.setText(R.string.mym_pt_off);
    }

    public void saveReminderAsync() {
        AppExecutors.getInstance().diskIO().execute(this::persistReminder);
    }

    /**
     * Positive offsets clear offsetNegative and append the after text, and negative ones set it
     * and append the before text. Zero shows the bare label and leaves the flag alone.
     */
    public final void updateOffsetLabel(int offset) {
        if (offset > 0) {
            offsetNegative = false;
            offsetText.setText(getString(R.string.mym_pt_remind_offset_text) + " " + getString(R.string.mym_pt_remind_offset_text_after));
        } else if (offset < 0) {
            offsetNegative = true;
            offsetText.setText(getString(R.string.mym_pt_remind_offset_text) + " " + getString(R.string.mym_pt_remind_offset_text_before));
        } else {
            offsetText.setText(getString(R.string.mym_pt_remind_offset_text));
        }
    }

    // Refreshes the time left now and reschedules itself every second.
    public final void scheduleTimeLeftUpdate() {
        // The computation runs off the main thread, and the handler posts the next tick one second
        // later; the loop continues until onDestroyView removes pending callbacks.
        AppExecutors.getInstance().diskIO().execute(this::updateTimeLeft);

        timeLeftHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                runTimeLeftUpdate(ReminderFragment.this);
            }
        }, 1000);
    }

    /**
     * Opens a dialog whose picker spans -99 to 99 for the offset, or 0 to 99 otherwise. It starts
     * at the shown value, re-signed with offsetNegative for the offset, so "10" becomes -10;
     * unreadable text leaves it at 0. Set writes the result through applyPickerValue, and cancel
     * just closes the dialog.
     */
    public void showNumberPicker(TextView v, @StringRes int title, boolean negativeValuesAllowed) {
        final Dialog d = new Dialog(getContext());
        d.setTitle(title);
        d.setContentView(R.layout.mym_pt_number_picker_dialog);
        Button b1 = d.findViewById(R.id.set);
        Button b2 = d.findViewById(R.id.cancel);
        final NumberPicker np = d.findViewById(R.id.numberPicker1);
        np.setMaxValue(99);
        np.setMinValue(negativeValuesAllowed ? -99 : 0);
        np.setValue(0);
        try {
            int value = Integer.parseInt(v.getText().toString());
            np.setValue(value * (negativeValuesAllowed && offsetNegative ? -1 : 1));
        } catch (NumberFormatException ignored) { }
        b1.setOnClickListener(dv -> applyPickerValue(np, negativeValuesAllowed, v, d, dv));
        b2.setOnClickListener(dv -> dismissDialog(d, dv));
        d.show();
    }

    /**
     * Every part of the offset row opens the signed picker.
     */
    @OnClick({R2.id.offset_value, R2.id.offset_text, R2.id.offset_value_postfix, R2.id.offset_value_icon})
    public void onClickRemindMin() {
        showNumberPicker(offsetValue, R.string.mym_pt_remind_offset_text, true);
    }

    @OnClick({R2.id.snooze_value, R2.id.snooze_text, R2.id.snooze_value_postfix, R2.id.snooze_value_icon})
    public void onClickRepeatAfter() {
        showNumberPicker(snoozeValue, R.string.mym_pt_remind_snooze_text, false);
    }

    @OnClick({R2.id.ringtone_text, R2.id.ringtone_value})
    public void onClickRingtone() {
        // The picker opens at the current ringtone when one is set and reports the choice back
        // through applyRingtone.
        if (ActivityUtils.isActivityUnavailable(getActivity())) {
            return;
        }
        new RingtonePickerDialog.Builder()
                .setUri(ringtoneUri == null ? null : Uri.parse(ringtoneUri))
                .setListener(this::applyRingtone)
                .show(getActivity());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    /**
     * Rebuilds the menu and applies the load state held in reminderEnabled; when loading is still
     * pending, applyReminderEntity sets the visibility later through menuItem.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        menu.clear();
        inflater.inflate(R.menu.mym_pt_reminder, menu);
        menuItem = menu.findItem(R.id.remind_cancel);
        menuItem.setVisible(reminderEnabled);

        if (reminderEnabled) {
            reminderStatus.setText(R.string.mym_pt_on);
        } else {
            reminderStatus.setText(R.string.mym_pt_off);
        }
        super.onCreateOptionsMenu(menu, inflater);
        menuCreated = true;
    }

    /**
     * Binding here fills the annotated view fields before onViewCreated uses them.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.mym_pt_fragment_reminder, container, false);
        ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == R.id.remind_save) {
            saveReminderAsync();
            return true;

        } else if (item.getItemId() == R.id.remind_cancel) {
            disableReminderAsync();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Day labels need the bound views, so they are set first; the reminder load and the time-left
     * loop then start, doing their work on the disk IO thread.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setDayLabels();
        AppExecutors.getInstance().diskIO().execute(this::loadReminder);
        scheduleTimeLeftUpdate();
    }

    @Override
    public void onDestroyView() {
        // Drops queued ticks so the loop stops and no longer touches the released views.
        timeLeftHandler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }
}
