/*
 * Shows the user's saved cities in a reorderable list, with an add button that opens
 * CitySelectorActivity. Lists come from PrayerTimeUtils.loadCities and reach the screen through
 * updateUi, which moves to the main thread before refreshCityList replaces the adapter data. A
 * reorder from the adapter goes through saveCitiesWithUndo. That method checks the count, loads
 * the stored cities as the undo copy, renumbers the list and writes the new order in one database
 * transaction. Then, on the main thread, it offers undo and posts a sticky CityUpdatedEvent. While
 * started, the fragment is subscribed to that event and reloads the list each time the event
 * arrives.
 */
package com.obnevik.muslim.compassapp21.prayertimes.fragments;

import androidx.core.content.ContextCompat;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.ColorRes;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obnevik.muslim.compassapp21.prayertimes.AppDatabase;
import com.obnevik.muslim.compassapp21.prayertimes.R;
import com.obnevik.muslim.compassapp21.prayertimes.R2;
import com.obnevik.muslim.compassapp21.prayertimes.activities.CitySelectorActivity;
import com.obnevik.muslim.compassapp21.prayertimes.adapter.CityListAdapter;
import com.obnevik.muslim.compassapp21.prayertimes.entity.CityEntity;
import com.obnevik.muslim.compassapp21.prayertimes.receiver.PrayerTimesReminderAlarmReceiver;
import com.obnevik.muslim.compassapp21.prayertimes.service.ServerSyncService;
import com.obnevik.muslim.compassapp21.prayertimes.widget.BaseWidgetProvider;
import com.getkeepsafe.taptargetview.TapTarget;
import com.getkeepsafe.taptargetview.TapTargetSequence;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.List;

import app.ads.ActivityUtils;
import app.dao.CityDao;
import events.CityUpdatedEvent;
import core.AppExecutors;
import reminder.ReminderScheduler;
import helper.SwipeHelperCallback;
import app.prayertimes.PrayerTimeUtils;
import app.prayer.DateTimeUtils;
import app.prayer.UrlParts;
import app.prayer.PrayerPreferences;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CityFragment extends PrayerTimesBaseFragment implements CityListAdapter.DragStartListener, CityListAdapter.OrderChangeListener {
    @BindView(R2.id.recyclerView)
            /*package*/ RecyclerView recyclerView;
    @BindView(R2.id.fab)
            /*package*/ FloatingActionButton fab;
    /**
     * These public fields are set in onViewCreated, and refreshCityList and showTutorial read
     * them, so neither may run before the view has been created.
     */
    public LinearLayoutManager layoutManager;
    public ItemTouchHelper itemTouchHelper;
    public CityListAdapter adapter;
    public SwipeHelperCallback touchCallback;

    /**
     * Runs the tutorial from a delayed post. Any exception it throws is printed and dropped, so it
     * does not escape the main-thread Handler.
     */
    private void showTutorialSafely() {
        try {
            showTutorial();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void refreshCityList(List<CityEntity> cities) {
        adapter.updateCities(cities);
        // Swiping is enabled only with two or more cities, so with one city or a null list no row
        // can be swiped.
        touchCallback.setSwipeEnabled(cities != null && cities.size() > 1);
        // The add button hides once the count reaches UrlParts.retryLimit, the same bound
        // checkCityCount enforces. A null list also hides it.
        boolean showFab = cities != null && cities.size() < UrlParts.retryLimit;
        if (showFab) {
            fab.show();
        } else {
            fab.hide();
        }
        // After each refresh the tutorial is posted 750 ms later, which gives the RecyclerView
        // time to lay out the first row that showTutorial points at. The preference check inside
        // showTutorial keeps it from showing more than once.
        final Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(CityFragment.this::showTutorialSafely, 750);
    }

    /**
     * Callback for the first load started in onViewCreated. It forwards to updateUi, which
     * switches to the main thread.
     */
    private void onCitiesLoaded(List<CityEntity> cities) {
        AppExecutors.getInstance().diskIO().execute(() -> {
        });
        updateUi(cities);
    }

    /**
     * Final step of a save, run on the main thread. It queues a prayer-times sync and shows a
     * Snackbar with an undo action only when showUndo is true. It then posts a sticky
     * CityUpdatedEvent so any subscribed CityFragment reloads, and asks the widgets to update.
     * mainView serves both as the Snackbar anchor and as the source of the database context.
     */
    public static void onSaveDone(Context context, View mainView, boolean showUndo, List<CityEntity> oldCities) {
        ServerSyncService.queuePrayerTimesUpdate(context, AppDatabase.getInstance(mainView.getContext()));
        String message = context.getResources().getString(R.string.mym_pt_city_saved);
        String undoMessage = context.getResources().getString(R.string.mym_pt_city_undo);
        if (showUndo) {
            Snackbar.make(mainView, message, Snackbar.LENGTH_LONG)
                    .setAction(undoMessage, v -> undoSave(mainView, oldCities, v))
                    .setActionTextColor(ContextCompat.getColor(context, R.color.mym_pt_calendarYellow))
                    .show();
        }
        EventBus.getDefault().postSticky(new CityUpdatedEvent());
        BaseWidgetProvider.requestUpdate(context);
    }

    /**
     * Undo saves oldCities back through the normal save path with showUndo set to false, so
     * undoing does not offer another undo.
     */
    public static void undoSave(View mainView, List<CityEntity> oldCities, View v) {
        saveCitiesWithUndo(mainView, oldCities, false);
    }

    /**
     * cities is the list currently stored and becomes the undo copy, while orderedCities is the
     * new order. Entries are renumbered from 1, so [A, B, C] gets orders 1, 2, 3. When
     * DateTimeUtils.listsEqual reports that the stored and new lists are equal, nothing is written
     * and no notification follows.
     */
    public static void saveCityOrder(List<CityEntity> orderedCities, Context context, View mainView, boolean showUndo, List<CityEntity> cities) {
        final List<CityEntity> oldCities = new ArrayList<>(cities);
        int index = 0;
        for (CityEntity city : orderedCities) {
            city.setOrder(++index);
        }
        if (DateTimeUtils.listsEqual(oldCities, orderedCities)) {
            Log.w("CityFragment", "Lists are already same");
        } else {
            CityDao dao = AppDatabase.getInstance(context).getCityDao();
            // The DAO writes run inside runInTransaction, so clearing the selection and inserting
            // the cities apply together.
            AppDatabase.getInstance(context).runInTransaction(() -> saveCitiesToDb(dao, orderedCities, context, mainView, showUndo, oldCities));
        }
    }

    /**
     * Runs inside the transaction opened by saveCityOrder. After the cities are written, it
     * refreshes the prayer-time alarm and reschedules reminders.
     */
    public static void saveCitiesToDb(CityDao dao, List<CityEntity> orderedCities, Context context, View mainView, boolean showUndo, List<CityEntity> oldCities) {
        dao.clearSelection();
        // Passes the whole reordered list, with its new order numbers, in a single insertAll call.
        dao.insertAll(orderedCities.toArray(new CityEntity[0]));
        PrayerTimesReminderAlarmReceiver.refreshAlarm(context);
        ReminderScheduler.reschedule(context);
        // Notification runs on the main thread (it shows a Snackbar), outside the transaction.
        AppExecutors.getInstance().mainThread().execute(() -> onSaveDone(context, mainView, showUndo, oldCities));
    }

    /**
     * Entry point for saving a new order. A rejected list stops here. Otherwise the stored cities
     * are loaded first so that saveCityOrder can keep them for undo. mainView supplies the context
     * for the database, the Toast and the Snackbar.
     */
    public static void saveCitiesWithUndo(View mainView, List<CityEntity> orderedCities, boolean showUndo) {
        if (checkCityCount(mainView, orderedCities)) return;
        Log.v("CityFragment", "save");
        final Context context = mainView.getContext();
        PrayerTimeUtils.loadCities(context, cities -> saveCityOrder(orderedCities, context, mainView, showUndo, cities));
    }

    /**
     * Returns true when the list must not be saved: more than UrlParts.retryLimit cities, or null or
     * empty. A sticky event is then posted so the list reloads from storage and drops the rejected
     * change.
     */
    public static boolean checkCityCount(View mainView, List<CityEntity> orderedCities) {
        String message = null;
        // A list of exactly UrlParts.retryLimit cities is still accepted; one more city is
        // rejected.
        if (orderedCities != null && orderedCities.size() > UrlParts.retryLimit) {
            message = mainView.getContext().getString(R.string.mym_pt_city_max_limit, UrlParts.retryLimit);
        }
        // A null list skips the first check and ends up here, so it gets the "not selected"
        // message rather than the limit message.
        if (orderedCities == null || orderedCities.size() == 0) {
            message = mainView.getContext().getString(R.string.mym_pt_city_not_selected);
        }
        if (message != null) {
            final String finalMessage = message;
            // Posted through the main-thread executor so the Toast is shown on the main thread
            // whichever thread calls this.
            AppExecutors.getInstance().mainThread().execute(() -> showToast(mainView, finalMessage));
            EventBus.getDefault().postSticky(new CityUpdatedEvent());
            return true;
        }
        return false;
    }

    public static void showToast(View mainView, String finalMessage) {
        Toast.makeText(mainView.getContext(), finalMessage, Toast.LENGTH_LONG).show();
    }

    /**
     * Can be called from any thread, for example from the disk executor in updateUiInBackground.
     * The list itself is applied on the main thread.
     */
    public final void updateUi(List<CityEntity> cities) {
        Log.v("CityFragment", "update UI");
        AppExecutors.getInstance().mainThread().execute(() -> refreshCityList(cities));
    }

    @Override
    public void onOrderChanged(List<CityEntity> cities) {
        // Does nothing when the activity is gone. Otherwise recyclerView serves as the view for
        // the context, Toast and Snackbar, and undo is offered.
        if (ActivityUtils.isActivityUnavailable(getActivity())) return;
        Log.v("CityFragment", "changed");
        saveCitiesWithUndo(recyclerView, cities, true);
    }

    @SuppressWarnings("unused")
    @OnClick(R2.id.fab)
    public void fabClick(FloatingActionButton fab) {
        // Ignores the click when the fragment has no usable context.
        if (ActivityUtils.isContextUnavailable(getContext())) return;
        startActivity(new Intent(getContext(), CitySelectorActivity.class));
    }

    /**
     * Sticky MAIN subscription: events are delivered on the main thread, and an earlier sticky
     * CityUpdatedEvent arrives as soon as onStart registers. Each delivery reloads the cities,
     * passes them through the disk executor, and returns to the main thread through updateUi.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onCityUpdatedEvent(CityUpdatedEvent event) {
        Log.d("CityFragment", "Event Received");
        PrayerTimeUtils.loadCities(getContext(), this::updateUiInBackground);
    }

    private void updateUiInBackground(List<CityEntity> cities) {
        AppExecutors.getInstance().diskIO().execute(() -> updateUiForList(cities));
    }

    private void updateUiForList(List<CityEntity> cities) {
        updateUi(cities);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.mym_pt_fragment_city, container, false);
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with unregister in onStop, so events arrive only while the fragment is started.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ServerSyncService.updateCities(getContext());
        // The fragment is passed as both listeners, so the adapter calls back into onStartDrag and
        // onOrderChanged.
        adapter = new CityListAdapter(this, this);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        // touchCallback must exist before the first refreshCityList, because that method sets its
        // swipe flag. For this reason loadCities is started last.
        touchCallback = new SwipeHelperCallback(adapter);
        itemTouchHelper = new ItemTouchHelper(touchCallback);
        itemTouchHelper.attachToRecyclerView(recyclerView);
        PrayerTimeUtils.loadCities(getContext(), this::onCitiesLoaded);
    }

    /**
     * Shows Tutorial
     */
    public void showTutorial() {
        if (ActivityUtils.isContextUnavailable(getContext())) return;
        if (ActivityUtils.isActivityUnavailable(getActivity())) return;
        // findViewByPosition returns null when row 0 is not laid out. The exception that follows
        // is caught in showTutorialSafely.
        View firstItem = layoutManager.findViewByPosition(0);
        View target1 = firstItem.findViewById(R.id.handle);
        View target2 = firstItem.findViewById(R.id.text);
        if (!PrayerPreferences.getInstance(getContext()).isTutorialShown("cities")) {
            @ColorRes final int tutorialFabTint = R.color.colorPrimaryExtraLight;
            new TapTargetSequence(getActivity())
                    .targets(
                            TapTarget.forView(fab, getString(R.string.mym_pt_tut_desc_cities_add)).outerCircleColor(tutorialFabTint),
                            TapTarget.forView(target1, getString(R.string.mym_pt_tut_desc_cities_order)).outerCircleColor(tutorialFabTint),
                            TapTarget.forView(target2, getString(R.string.mym_pt_tut_desc_cities_remove)).outerCircleColor(tutorialFabTint)
                    )
                    .continueOnCancel(true)
                    .considerOuterCircleCanceled(true)
                    .start();
            // Marked as shown right after the sequence starts, not when the user finishes it, so
            // leaving partway through does not bring the tutorial back.
            PrayerPreferences.getInstance(getContext()).setTutorialShown("cities", true);
        }
    }

    @Override
    public void onStartDrag(RecyclerView.ViewHolder holder) {
        itemTouchHelper.startDrag(holder);
    }
}
