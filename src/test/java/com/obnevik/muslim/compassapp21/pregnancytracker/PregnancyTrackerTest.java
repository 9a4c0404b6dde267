/*
 * Robolectric tests that drive PregnancyTrackerActivity the way a user would: bottom-bar tabs,
 * card clicks, dialogs and picker results. They read the stored results back through the
 * PrtSharedPrefUtils companion, PREFS. storeLastPeriod sets how far along the pregnancy is before
 * a screen opens. click and tab run the main looper after every action, so navigation and screen
 * updates finish before any check. Alarms and notifications are inspected through Robolectric's
 * shadow AlarmManager and NotificationManager. The subscription flag is reset after each test.
 */
package com.obnevik.muslim.compassapp21.pregnancytracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.obnevik.muslim.compassapp21.pregnancytracker.activities.PregnancyTrackerActivity;
import com.obnevik.muslim.compassapp21.pregnancytracker.models.PrtAlbum;
import com.obnevik.muslim.compassapp21.pregnancytracker.models.PrtKick;
import com.obnevik.muslim.compassapp21.pregnancytracker.models.PrtWeight;
import com.obnevik.muslim.compassapp21.pregnancytracker.receivers.PrtNotificationAlarmReceiver;
import com.obnevik.muslim.compassapp21.pregnancytracker.utilities.PrtSharedPrefUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TreeSet;

import subscription.SubscriptionManager;

/** The pregnancy tracker as a user reaches it: host, weeks, trackers, checklists, albums, settings, notification. */
@RunWith(RobolectricTestRunner.class)
public class PregnancyTrackerTest {
    /**
     * A short alias for the preference accessor used to seed state and read results.
     */
    private static final PrtSharedPrefUtils.Companion PREFS = PrtSharedPrefUtils.Companion;
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // The tracker's alarms only: the periodic reminder that MyApplication schedules is dropped.
        app.getSystemService(AlarmManager.class).cancelAll();
    }

    @After
    public void tearDown() {
        // This keeps a subscriber test from unlocking paid content in later tests.
        SubscriptionManager.INSTANCE.setSubscribed(false);
    }

    @Test
    public void launchOpensTheTrackerAndTheBottomBarSwitchesScreens() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // launch only starts an activity from the caller. The intent it started is captured and
        // reused to build the tracker.
        PregnancyTrackerActivity.Companion.launch(caller);
        Intent started = Shadows.shadowOf(caller).getNextStartedActivity();
        assertEquals(PregnancyTrackerActivity.class.getName(), started.getComponent().getClassName());
        // The date is stored before setup. The date-dialog tests, by contrast, start with none
        // stored.
        storeLastPeriod(70);
        PregnancyTrackerActivity activity = Robolectric.buildActivity(PregnancyTrackerActivity.class, started).setup().get();
        tab(activity, R.id.nav_prt_settings);
        assertEquals(R.id.nav_prt_settings, activity.navController.getCurrentDestination().getId());
        assertEquals("Settings", activity.getSupportActionBar().getTitle().toString());
    }

    @Test
    public void aLastPeriodSeventyDaysBackShowsWeekElevenWithItsTexts() {
        PregnancyTrackerActivity activity = Robolectric.buildActivity(PregnancyTrackerActivity.class).setup().get();
        // With no date stored, the tracker opens on a date dialog, which is the latest dialog
        // here.
        Dialog dialog = ShadowDialog.getLatestDialog();
        Calendar day = Calendar.getInstance();
        // Seventy days back is exactly 10 full weeks, so this is the first day of week 11. That
        // leaves 280 - 70 = 210 days to go.
        day.add(Calendar.DATE, -70);
        ((DatePicker) dialog.findViewById(R.id.date_picker)).updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        click(dialog.findViewById(R.id.positive_button));
        assertEquals("Week 11", text(activity, R.id.title_text));
        assertEquals("70 days passed, 210 days to go", text(activity, R.id.subtitle_text));
        assertEquals("Week 11", text(activity, R.id.week_number_text));
        // The baby tab switches info_text to the week's baby text.
        click(activity.findViewById(R.id.baby_tab));
        assertEquals("The baby's head is almost half its length. Tooth buds and nail beds are forming.", text(activity, R.id.info_text));
        click(activity.findViewById(R.id.next_button));
        assertEquals("Week 12", text(activity, R.id.week_number_text));
        // past the file's first 13 weeks, each week still has its texts
        click(activity.findViewById(R.id.next_button));
        click(activity.findViewById(R.id.next_button));
        assertEquals("Week 14", text(activity, R.id.week_number_text));
        assertEquals("The baby can frown and squint. Fine, soft hair starts to grow over the body.", text(activity, R.id.info_text));
    }

    @Test
    public void closingTheDateDialogWithoutADateLeavesTheTracker() {
        PregnancyTrackerActivity activity = Robolectric.buildActivity(PregnancyTrackerActivity.class).setup().get();
        click(ShadowDialog.getLatestDialog().findViewById(R.id.negative_button));
        // Cancelling without a date must close the tracker.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void twoWeightsShowInTheListAndBothChartLines() {
        storeLastPeriod(70);
        PregnancyTrackerActivity activity = openTracker(R.id.weight_tracker_card);
        addWeight(activity, "60");
        // The next day: the first entry moves one day back.
        TreeSet<PrtWeight> weights = PREFS.getWeightTracker();
        // The entry moves back one day, which is 86,400,000 ms, so the next entry falls on a
        // different day.
        weights.first().setDateInMs(weights.first().getDateInMs() - 24 * 60 * 60 * 1000L);
        // Writing the set back stores the shifted date, and the screen reads it when it reopens.
        PREFS.setWeightTracker(weights);
        // Going back and reopening the card makes the screen reload the stored entries.
        activity.getOnBackPressedDispatcher().onBackPressed();
        idle();
        click(activity.findViewById(R.id.weight_tracker_card));
        addWeight(activity, "61.5");
        assertEquals(2, ((RecyclerView) activity.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        // The gain is 61.5 - 60 = 1.5 kg.
        assertEquals(1.5f, PREFS.getWeightTracker().last().getGain(), 0.001f);
        LineChart chart = activity.findViewById(R.id.chart);
        assertEquals(2, chart.getData().getDataSets().size());
        // The first data set's second point is the newer weight.
        assertEquals(61.5f, chart.getData().getDataSets().get(0).getEntries().get(1).getY(), 0.001f);
    }

    @Test
    public void aWeightWithADecimalCommaIsSavedAsItsNumber() {
        storeLastPeriod(70);
        PregnancyTrackerActivity activity = openTracker(R.id.weight_tracker_card);
        // A comma as decimal separator must still be read as 61.5.
        addWeight(activity, "61,5");
        assertEquals(61.5f, PREFS.getWeightTracker().last().getWeight(), 0.001f);
    }

    @Test
    public void threeKicksInASessionMakeOneHistoryEntryOfThree() {
        // Day 200 puts the pregnancy in week 29.
        storeLastPeriod(200);
        PregnancyTrackerActivity activity = openTracker(R.id.kick_counter_card);
        click(activity.findViewById(R.id.start_layout));
        View kick = activity.findViewById(R.id.kick_button);
        for (int i = 0; i < 3; i++) click(kick);
        assertEquals("3", text(activity, R.id.count_text));
        // A long press ends the session and stores it as one entry with its count.
        kick.performLongClick();
        idle();
        List<PrtKick> kicks = PREFS.getKicks();
        assertEquals(1, kicks.size());
        assertEquals(3, kicks.get(0).getKickNumber());
        assertEquals("3 kicks", text(((RecyclerView) activity.findViewById(R.id.recycler_view)).getChildAt(0), R.id.count_text));
    }

    @Test
    public void aTimedContractionIsListedNewestFirstAndCanBeDeleted() {
        storeLastPeriod(270);
        PregnancyTrackerActivity activity = openTracker(R.id.contraction_card);
        View record = activity.findViewById(R.id.record_button);
        // Four clicks start, stop, start and stop timing, which records two contractions.
        click(record);
        assertEquals("Stop", ((TextView) record).getText().toString());
        click(record);
        click(record);
        click(record);
        assertEquals(2, PREFS.getContractions().size());
        // The newest contraction is stored first, compared by its first timestamp.
        assertTrue(PREFS.getContractions().get(0).getDateInMs_1() >= PREFS.getContractions().get(1).getDateInMs_1());
        RecyclerView list = activity.findViewById(R.id.contraction_list);
        // Clicking a row opens a confirm dialog, and its positive button deletes that row.
        click(list.getChildAt(0));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.positive_button));
        assertEquals(1, PREFS.getContractions().size());
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void aTickedTrimesterItemIsStoredAndShoppingStaysLockedUnpaid() {
        storeLastPeriod(70);
        PregnancyTrackerActivity activity = Robolectric.buildActivity(PregnancyTrackerActivity.class).setup().get();
        tab(activity, R.id.nav_prt_todo);
        click(activity.findViewById(R.id.first_trimester_layout));
        RecyclerView first = activity.findViewById(R.id.first_trimester_list);
        // Only the clicked first item is ticked. Its neighbour stays unticked.
        click(first.getChildAt(0));
        assertTrue(PREFS.getFirstTrimester().get(0).getSelected());
        assertFalse(PREFS.getFirstTrimester().get(1).getSelected());
        click(activity.findViewById(R.id.shopping_layout));
        // Without a subscription the shopping list stays hidden and its arrow shows the lock icon.
        assertEquals(View.GONE, activity.findViewById(R.id.shopping_list).getVisibility());
        assertEquals(R.drawable.prt_ic_lock, Shadows.shadowOf(((android.widget.ImageView) activity.findViewById(R.id.shopping_arrow)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void aSubscriberOpensTheShoppingList() {
        storeLastPeriod(70);
        SubscriptionManager.INSTANCE.setSubscribed(true);
        PregnancyTrackerActivity activity = Robolectric.buildActivity(PregnancyTrackerActivity.class).setup().get();
        tab(activity, R.id.nav_prt_todo);
        // For a subscriber, clicking the new-born row shows its list.
        click(activity.findViewById(R.id.new_born_layout));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.new_born_list).getVisibility());
    }

    @Test
    public void aCreatedAlbumGetsItsCoverAndAPickedPhoto() {
        storeLastPeriod(70);
        PregnancyTrackerActivity activity = Robolectric.buildActivity(PregnancyTrackerActivity.class).setup().get();
        tab(activity, R.id.nav_prt_photos);
        click(activity.findViewById(R.id.create_album_button));
        ((EditText) activity.findViewById(R.id.album_name_input)).setText("Family");
        click(activity.findViewById(R.id.pick_image_layout));
        // The chosen image becomes the cover of the new album.
        pick(activity, "content://media/external/images/media/7");
        click(activity.findViewById(R.id.create_button));
        // The positive button of the dialog that follows creation is clicked.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.positive_button));
        // Back on photos, which passes on to the album list: the new album and the three defaults.
        assertEquals(R.id.nav_prt_albums, activity.navController.getCurrentDestination().getId());
        List<PrtAlbum> albums = PREFS.getAlbums();
        // The new album comes first, ahead of the three default albums.
        assertEquals(4, albums.size());
        assertEquals("Family", albums.get(0).getName());
        assertEquals("content://media/external/images/media/7", albums.get(0).getPhotoUriString());
        click(((RecyclerView) activity.findViewById(R.id.album_list)).getChildAt(0));
        click(activity.findViewById(R.id.add_photo_button));
        pick(activity, "content://media/external/images/media/8");
        // Picking an image inside the album adds it as the album's single photo.
        assertEquals(1, PREFS.getAlbums().get(0).getPhotoList().size());
        assertEquals("content://media/external/images/media/8", PREFS.getAlbums().get(0).getPhotoList().get(0).getPhotoUriString());
        // The defaults are added once only.
        activity.getOnBackPressedDispatcher().onBackPressed();
        idle();
        // Revisiting the albums screen must not add the defaults again.
        assertEquals(4, PREFS.getAlbums().size());
    }

    @Test
    public void theNotificationToggleSchedulesAndCancelsTheWeeklyAlarm() {
        // Day 66 is 9 full weeks plus 3 days, so week 10.
        storeLastPeriod(66);
        PregnancyTrackerActivity activity = Robolectric.buildActivity(PregnancyTrackerActivity.class).setup().get();
        tab(activity, R.id.nav_prt_settings);
        ShadowAlarmManager alarms = Shadows.shadowOf(app.getSystemService(AlarmManager.class));
        click(activity.findViewById(R.id.notification_row));
        assertTrue(PREFS.isNotificationEnabled());
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        assertNotNull(alarm);
        // Day 66 is in week 10; week 11 begins on day 70.
        Calendar expected = Calendar.getInstance();
        expected.setTimeInMillis(PREFS.getLastPeriodStartMs());
        expected.add(Calendar.DATE, 70);
        // The alarm must fire exactly 70 calendar days after the stored start, computed with
        // Calendar so that a daylight-saving change is counted the same way.
        assertEquals(expected.getTimeInMillis(), alarm.getTriggerAtMs());
        click(activity.findViewById(R.id.notification_row));
        // Turning the toggle off must leave no scheduled alarm.
        assertNull(alarms.peekNextScheduledAlarm());
    }

    @Test
    public void theWeeklyAlarmPostsTheWeekAndOpensTheTracker() throws Exception {
        storeLastPeriod(70);
        PREFS.setNotificationEnabled(true);
        // With notifications enabled, rescheduling sets the alarm for the next week.
        PrtNotificationAlarmReceiver.Companion.rescheduleAlarm(app);
        ShadowAlarmManager alarms = Shadows.shadowOf(app.getSystemService(AlarmManager.class));
        alarms.fireAlarm(alarms.peekNextScheduledAlarm());
        idle();
        List<Notification> posted = Shadows.shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications();
        assertEquals(1, posted.size());
        // On day 70 the notification names week 11.
        assertEquals("Week 11 of your pregnancy has begun", posted.get(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(PregnancyTrackerActivity.class.getName(),
                Shadows.shadowOf(posted.get(0).contentIntent).getSavedIntent().getComponent().getClassName());
        // The chain goes on: the next week's alarm is set.
        assertNotNull(alarms.peekNextScheduledAlarm());
    }

    @Test
    public void noWeeklyNotificationWhenTurnedOffOrPastTheFortyWeeks() {
        storeLastPeriod(70);
        // Notifications are still disabled here, so this broadcast must post nothing.
        app.sendBroadcast(new Intent("prt_change_week_action").setClass(app, PrtNotificationAlarmReceiver.class));
        // Day 290 is past 280 days, the forty weeks, so nothing is posted even with notifications
        // on.
        storeLastPeriod(290);
        PREFS.setNotificationEnabled(true);
        app.sendBroadcast(new Intent("prt_change_week_action").setClass(app, PrtNotificationAlarmReceiver.class));
        idle();
        assertTrue(Shadows.shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications().isEmpty());
    }

    /**
     * Calendar.DATE moves whole days and keeps the current time of day.
     */
    private void storeLastPeriod(int daysAgo) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DATE, -daysAgo);
        PREFS.setLastPeriodStartMs(day.getTimeInMillis());
    }

    private static PregnancyTrackerActivity openTracker(int cardId) {
        PregnancyTrackerActivity activity = Robolectric.buildActivity(PregnancyTrackerActivity.class).setup().get();
        tab(activity, R.id.nav_prt_tracker);
        click(activity.findViewById(cardId));
        return activity;
    }

    /**
     * The text is entered exactly as a user would type it, commas included.
     */
    private static void addWeight(Activity activity, String kg) {
        ((EditText) activity.findViewById(R.id.weight_input)).setText(kg);
        click(activity.findViewById(R.id.add_button));
    }

    /** Answers the document picker the screen opened, as the user's choice of an image. */
    private static void pick(Activity activity, String uri) {
        // The screen must have asked for an image through ACTION_OPEN_DOCUMENT. The answer is
        // returned as RESULT_OK with the given uri as its data.
        ShadowActivity shadow = Shadows.shadowOf(activity);
        ShadowActivity.IntentForResult request = shadow.getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, request.intent.getAction());
        shadow.receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse(uri)));
        idle();
    }

    private static void tab(Activity activity, int itemId) {
        ((BottomNavigationView) activity.findViewById(R.id.bottom_nav_view)).setSelectedItemId(itemId);
        idle();
    }

    private static void idle() {
        // Runs every task queued on the main looper so clicks and navigation take effect before
        // the next line.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    private static void click(View view) {
        while (!view.isClickable()) view = (View) view.getParent();
        view.performClick();
        idle();
    }

    private static String text(Activity activity, int id) {
        // Looks the id up from the window's decor view so views inside fragments are found.
        return text(activity.getWindow().getDecorView(), id);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
