/*
 * Shows a pager of daily prayer times, a reminder on/off label and a manual refresh button with a
 * progress spinner. queryDailyTimes reads prayer times on the disk executor and hands them to
 * setupPager on the main thread. setupPager builds a new adapter, toggles the empty view and,
 * while the list stays empty, schedules more queries. The same query runs again when a sticky
 * EventBus event reports saved times, a changed selection or an updated city, and it keeps the
 * page now shown. The reminder label follows the same path from the disk thread to the main
 * thread.
 */
package com.obnevik.muslim.compassapp21.prayertimes.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obnevik.muslim.compassapp21.prayertimes.AppDatabase;
import com.obnevik.muslim.compassapp21.prayertimes.R;
import com.obnevik.muslim.compassapp21.prayertimes.activities.CityActivity;
import com.obnevik.muslim.compassapp21.prayertimes.activities.PrayerTimesActivity;
import com.obnevik.muslim.compassapp21.prayertimes.activities.ReminderActivity;
import com.obnevik.muslim.compassapp21.prayertimes.adapter.PrayerTimesPagerAdapter;
import com.obnevik.muslim.compassapp21.prayertimes.entity.ReminderEntity;
import com.obnevik.muslim.compassapp21.prayertimes.entity.pojo.PrayerTimesWithCityName;
import com.obnevik.muslim.compassapp21.prayertimes.service.ServerSyncService;

import java.util.List;

import app.ads.ActivityUtils;
import app.prayer.UrlParts;
import app.prayertimes.PrayerTimeUtils;

import core.AppExecutors;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import events.CityUpdatedEvent;
import events.PrayerTimesSavedEvent;
import events.SelectionChangedEvent;

public class PrayerTimesMainFragment extends PrayerTimesFragment implements ViewPager.OnPageChangeListener
{
    private final static String TAG = "HomeFragment";
    /**
     * Counts consecutive empty loads since the last non-empty one; setupPager raises it on each
     * empty result and sets it back to 0 as soon as rows arrive.
     */
    public int retryCount = 0;
    /**
     * Replaced by a new adapter on every load in setupPager; it stays null until the first load
     * finishes, which refreshContent checks before use.
     */
    public PrayerTimesPagerAdapter pagerAdapter;

    @BindView(R.id.viewPager)
    public ViewPager viewPager;
    @BindView(R.id.refresh)
    Button refresh;
    @BindView(R.id.refreshing)
    ProgressBar refreshing;
    @BindView(R.id.notFound)
    LinearLayout notFound;
    @BindView(R.id.reminderLayout)
    LinearLayout reminderLayout;
    @BindView(R.id.reminderStatus)
    TextView reminderStatus;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Without this, onCreateOptionsMenu and onOptionsItemSelected are not called for this
        // fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
    {
        // Clearing first drops items already in the shared menu, so only this fragment's cities
        // and reminder actions show.
        menu.clear();
        inflater.inflate(R.menu.mym_pt_prayer_times, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.mym_pt_fragment_main, container, false);
        ButterKnife.bind(this, view);
        AppDatabase db = AppDatabase.getInstance(getContext());
        // Each time the view is created, a prayer-times update is queued with the service, using
        // the app-wide database instance.
        ServerSyncService.queuePrayerTimesUpdate(getContext(), db);
        return view;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item)
    {
        int id = item.getItemId();
        // Both handled actions return true so the event stops here; any other item goes to the
        // superclass.
        if (id == R.id.action_cities)
        {
            openCities();
            return true;
        }
        if (id == R.id.action_reminder)
        {
            openReminderActivity();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
    {
    }

    @Override
    public void onPageSelected(int position)
    {
        // Each newly selected page is refreshed so its content is current rather than as it was
        // when built offscreen.
        refreshContent();
    }

    @Override
    public void onPageScrollStateChanged(int state)
    {
    }

    @Override
    public void refreshContent()
    {
        // The log shows the current seconds modulo 1000 and the page count, or an empty string
        // when there is no adapter yet.
        Log.v(TAG, "updateUI: " + (System.currentTimeMillis()/1000 % 1000) + " null: " + (pagerAdapter != null ? pagerAdapter.getCount() : ""));
        // Skipped before the first load and when the list is empty, since then there is no current
        // page to update.
        if (pagerAdapter != null && viewPager != null && pagerAdapter.getCount() > 0)
            pagerAdapter.refreshCurrentPage(viewPager);
    }

    public final void openCities()
    {
        if (ActivityUtils.isContextUnavailable(getContext()))
            return;
        Intent intent = new Intent(getContext(), CityActivity.class);
        startActivity(intent);
    }

    public final void openReminderActivity()
    {
        // The host must be a PrayerTimesActivity, because its ads value is cast out and passed on
        // as the "ads" extra; any other host type throws ClassCastException.
        if (ActivityUtils.isActivityUnavailable(getActivity()))
            return;
        Intent intent = new Intent(getActivity(), ReminderActivity.class);
        intent.putExtra("ads", ((PrayerTimesActivity)getActivity()).ads);
        startActivity(intent);
    }

    /**
     * Gives the same result as openReminderActivity but also checks the context first; the
     * reminder row's click uses it.
     */
    public final void openReminderIfAllowed()
    {
        if (ActivityUtils.isActivityUnavailable(getActivity()))
            return;
        if (ActivityUtils.isContextUnavailable(getContext()))
            return;
        Intent intent = new Intent(getContext(), ReminderActivity.class);
        intent.putExtra("ads", ((PrayerTimesActivity)getActivity()).ads);
        startActivity(intent);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        if (viewPager != null)
            viewPager.addOnPageChangeListener(this);
        // getInt returns 0 when the key was never stored, so a saved state without a page selects
        // the first page; with no saved state the choice stays with the pager (null).
        Integer pageToSelect = null;
        if (savedInstanceState != null)
            pageToSelect = savedInstanceState.getInt("CURRENT_PAGE");
        queryDailyTimes(pageToSelect);

        reminderLayout.setOnClickListener(this::onReminderLayoutClicked);
        // The stored reminder is read on the disk executor, so the label shows on or off only
        // after that read resolves.
        refreshReminder();
    }

    private void onReminderLayoutClicked(View view)
    {
        openReminderIfAllowed();
    }

    public final void queryDailyTimes(Integer pageToSelect)
    {
        Log.d(TAG, "queryDailyTimes: " + pageToSelect);
        // The database read runs off the UI thread and the pager is built on the main thread;
        // pageToSelect passes unchanged through both hops and through any retries.
        AppExecutors.getInstance().diskIO().execute(() -> {
            List<PrayerTimesWithCityName> prayerTimes = PrayerTimeUtils.getPrayerTimesWithAdjacentDays(getContext());
            AppExecutors.getInstance().mainThread().execute(()->setupPager(prayerTimes, pageToSelect));
        });
    }

    /**
     * Runs on the main thread with the latest query result: first the empty state is set, then the
     * adapter is swapped, the page restored and, when visible, the current page refreshed.
     */
    private void setupPager(List<PrayerTimesWithCityName> prayerTimes, Integer pageToSelect)
    {
        updateEmptyState(prayerTimes);

        pagerAdapter = new PrayerTimesPagerAdapter(this, prayerTimes);
        // Retries depend on the pager too. With an empty list the delay is retryCount × 500 ms
        // after the increment, so 500, 1000, … 5000 ms for the first ten empty loads; on the
        // eleventh, 10 < 10 fails and retrying stops. Any non-empty load resets the count.
        if (viewPager != null)
        {
            // Keeps UrlParts.retryLimit pages alive on each side of the current one.
            viewPager.setOffscreenPageLimit(UrlParts.retryLimit);
            viewPager.setAdapter(pagerAdapter);
            if (pageToSelect != null)
                viewPager.setCurrentItem(pageToSelect);
            // A hidden fragment skips this refresh; onPageSelected refreshes later when the page
            // changes.
            if (!isHidden())
                refreshContent();

            // While nothing is stored yet, query again with a growing delay
            if (prayerTimes.size() == 0 && retryCount++ < 10)
                new Handler().postDelayed(() -> retryQueryDailyTimes(pageToSelect), retryCount * 500);
            else if (prayerTimes.size() > 0)
                retryCount = 0;
        }
    }

    private void retryQueryDailyTimes(Integer pageToSelect)
    {
        queryDailyTimes(pageToSelect);
    }

    /**
     * Only schedules the read; the label changes later on the main thread.
     */
    public final void refreshReminder()
    {
        AppExecutors.getInstance().diskIO().execute(this::loadReminder);
    }

    private void loadReminder()
    {
        // When the activity is gone, for example because the fragment detached before the disk
        // task ran, this returns without a read or a post.
        if (ActivityUtils.isActivityUnavailable(getActivity()))
            return;
        AppDatabase db = AppDatabase.getInstance(getActivity());
        final ReminderEntity reminder = db.getReminderDao().get();
        // The single result, which may be null, is wrapped in a one-element array for
        // updateReminderStatus.
        AppExecutors.getInstance().mainThread().execute(()->updateReminderStatus(new ReminderEntity[]{reminder}));
    }

    private void updateReminderStatus(ReminderEntity[] reminders)
    {
        if (ActivityUtils.isActivityUnavailable(getActivity()))
            return;
        // A stored reminder row means on; a null result from the DAO means off.
        boolean on = reminders[0] != null;
        if (on)
            reminderStatus.setText(R.string.mym_pt_on);
        else
            reminderStatus.setText(R.string.mym_pt_off);
    }

    public final void updateEmptyState(List<PrayerTimesWithCityName> prayerTimes)
    {
        // Both views use INVISIBLE rather than GONE, so the layout keeps their space when they
        // swap.
        boolean hasData = prayerTimes.size() > 0;

        if (viewPager != null)
            viewPager.setVisibility(hasData ? View.VISIBLE : View.INVISIBLE);
        if (notFound != null)
            notFound.setVisibility(hasData ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState)
    {
        super.onSaveInstanceState(outState);
        // Saved so that onViewCreated can restore the same page after the fragment is recreated.
        if (viewPager != null)
            outState.putInt("CURRENT_PAGE", viewPager.getCurrentItem());
    }

    @OnClick(R.id.refresh)
    public void onRefreshClicked()
    {
        // The button stays disabled until onSyncFinished runs, so another tap cannot start a
        // second fetch meanwhile.
        refreshing.setVisibility(View.VISIBLE);
        refresh.setEnabled(false);
        AppDatabase db = AppDatabase.getInstance(getContext());
        // The result comes on the disk thread; the views are set on the main thread.
        ServerSyncService.fetchPrayerTimes(getContext(), db, true, success -> AppExecutors.getInstance().mainThread().execute(() -> onSyncFinished(success)));
    }

    /**
     * Hides the spinner and re-enables the button the same way on success and on failure.
     */
    private void onSyncFinished(boolean success)
    {
        refreshing.setVisibility(View.GONE);
        refresh.setEnabled(true);
    }

    @Override
    public void onStart()
    {
        super.onStart();
        // Delivery is limited to the span between onStart and onStop. Because the subscribers are
        // sticky, the latest posted event of each type is delivered right at registration.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop()
    {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onPrayerTimesSavedEvent(PrayerTimesSavedEvent event)
    {
        Log.d(TAG, "Event Received");
        if (viewPager != null)
            queryDailyTimes(viewPager.getCurrentItem());
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onSelectionChangedEvent(SelectionChangedEvent event)
    {
        Log.d(TAG, "SelectionChangedEvent");
        if (viewPager != null)
            queryDailyTimes(viewPager.getCurrentItem());
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onCityUpdatedEvent(CityUpdatedEvent event)
    {
        Log.d(TAG, "CityUpdatedEvent");
        if (viewPager != null)
            queryDailyTimes(viewPager.getCurrentItem());
    }
}
