/*
 * Pages prayer times with one ViewPager page per PrayerTimesWithCityName. instantiateItem inflates
 * a page, tags it with its position and passes it to setupPage. setupPage rebinds the adapter's
 * own view fields to that page and fills in the city name, time remaining, progress, time
 * highlighting and the left and right buttons. The fields are one shared set, so they point at
 * whichever page was set up last. refreshCurrentPage finds the visible page by its tag and sets it
 * up again. The click handlers call back into the fragment or move the fragment's viewPager.
 */
package com.obnevik.muslim.compassapp21.prayertimes.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obnevik.muslim.compassapp21.prayertimes.R;
import com.obnevik.muslim.compassapp21.prayertimes.R2;
import com.obnevik.muslim.compassapp21.prayertimes.entity.PrayerTimeEntity;
import com.obnevik.muslim.compassapp21.prayertimes.entity.pojo.PrayerTimesWithCityName;
import com.obnevik.muslim.compassapp21.prayertimes.fragments.PrayerTimesMainFragment;

import java.util.List;

import app.ads.ActivityUtils;

import app.prayer.DateTimeUtils;

public class PrayerTimesPagerAdapter extends PagerAdapter {
    /**
     * These fields are not per page: every setupPage call rebinds them, so after a neighbour page
     * is instantiated they refer to that neighbour.
     */
    @BindView(R2.id.city)
    TextView city;
    @BindView(R2.id.left)
    Button left;
    @BindView(R2.id.right)
    Button right;

    @BindView(R2.id.timeLeft)
    TextView timeLeft;
    @BindView(R2.id.remainingProgress)
    ProgressBar remainingProgress;

    /**
     * The four lists share one order from fajr to isha, so index i means the same prayer in each;
     * updateTimeHighlight relies on this.
     */
    @BindViews({R2.id.fajr, R2.id.sunrise, R2.id.dhuhr, R2.id.asr, R2.id.maghrib, R2.id.isha})
    List<View> timeLayouts;

    @BindViews({R2.id.fajrTime, R2.id.sunriseTime, R2.id.dhuhrTime, R2.id.asrTime, R2.id.maghribTime, R2.id.ishaTime})
    List<TextView> times;

    @BindViews({R2.id.fajrText, R2.id.sunriseText, R2.id.dhuhrText, R2.id.asrText, R2.id.maghribText, R2.id.ishaText})
    List<TextView> texts;

    @BindViews({R2.id.fajrIconLayout, R2.id.sunriseIconLayout, R2.id.dhuhrIconLayout, R2.id.asrIconLayout, R2.id.maghribIconLayout, R2.id.ishaIconLayout})
    List<View> timeIconLayouts;

    /**
     * Indexed by page position; getCount and setupPage read it directly.
     */
    public final List<PrayerTimesWithCityName> prayerTimesList;
    public PrayerTimesMainFragment fragment;

    public PrayerTimesPagerAdapter(PrayerTimesMainFragment fragment, List<PrayerTimesWithCityName> prayerTimesList) {
        this.fragment = fragment;
        this.prayerTimesList = prayerTimesList;
    }

    /**
     * Both buttons are made visible first so a refresh undoes an earlier hiding on the same page.
     * With count 3, position 0 hides only left, position 2 hides only right, and position 1 shows
     * both. Count 0 or 1 hides both.
     */
    public final void updateNavigationButtons(int position, int count) {
        left.setVisibility(View.VISIBLE);
        right.setVisibility(View.VISIBLE);

        if (count <= 1) {
            left.setVisibility(View.INVISIBLE);
            right.setVisibility(View.INVISIBLE);
        } else {
            if (position == 0) {
                left.setVisibility(View.INVISIBLE);
            }

            if (position == count - 1) {
                right.setVisibility(View.INVISIBLE);
            }
        }
    }

    @SuppressLint("RestrictedApi")
    public final void updateTimeHighlight(int position) {
        Context context = fragment != null ? fragment.getContext() : null;
        // The lists stay null until the first setupPage binding, and the fragment may have no
        // context; either way nothing is highlighted.
        if (context == null || times == null || texts == null || timeIconLayouts == null)
            return;

        PrayerTimeEntity todayPrayerTimes = prayerTimesList.get(position).getTimes();
        todayPrayerTimes.bindToTextViews(times);

        // The order is the index of the current prayer. For order 2, fajr and sunrise turn green,
        // dhuhr shows its icon and the filled background, and asr to isha stay black. When order
        // is null, the times are still written but colours and backgrounds are left as they were.
        Integer order = todayPrayerTimes.currentPrayerTimeOrder(true);

        if (order != null) {
            for (int i = 0; i < timeIconLayouts.size(); i++) {
                int color = ContextCompat.getColor(context, i < order ? R.color.mym_pt_calendarGreen : android.R.color.black);
                View timeIconLayout = timeIconLayouts.get(i);
                TextView time = times.get(i);
                TextView text = texts.get(i);
                View timeLayout = timeLayouts.get(i);

                timeIconLayout.setVisibility(i == order ? View.VISIBLE : View.GONE);
                time.setTextColor(color);
                text.setTextColor(color);
                timeLayout.setBackgroundResource(i == order ? R.drawable.mym_pt_bg_rounded : R.drawable.mym_pt_bg_rounded_empty);
            }
        }
    }

    public void refreshCurrentPage(ViewPager viewPager) {
        if (viewPager == null) {
            Log.v("PrayerTimesPagerAdapter", "viewPager is null");
            return;
        }
        int position = viewPager.getCurrentItem();
        // The lookup works because instantiateItem tagged each page with its position; the boxed
        // Integer tag equals the boxed position.
        View view = viewPager.findViewWithTag(position);
        if (view == null) {
            Log.v("PrayerTimesPagerAdapter", "view is null");
            return;
        }
        // Passes the pager's real page count, whereas instantiateItem passes 0, which hides both
        // buttons until a refresh. firstInitialization false keeps the fragment from being called
        // back.
        setupPage(view, position, viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount(), false);
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        ((ViewPager) container).removeView((View) object);
    }

    @SuppressLint({"RestrictedApi", "SetTextI18n"})
    public final void setupPage(View view, int position, int count, boolean firstInitialization) {
        // Also replaces the click listeners on this page's city, left and right views, pointing
        // them at this adapter.
        ButterKnife.bind(this, view);

        PrayerTimesWithCityName prayerTimesEntityWithCityName = prayerTimesList.get(position);
        PrayerTimeEntity prayerTimesEntity = prayerTimesEntityWithCityName.getTimes();
        city.setText(prayerTimesEntityWithCityName.getCityName());

        // The remaining time and progress are written only when there is a current prayer;
        // otherwise the page keeps its previous text and progress.
        if (prayerTimesEntity.currentPrayerTimeOrder() != null) {
            String duration = DateTimeUtils.formatDuration(view.getContext(), prayerTimesEntity.nextPrayerRemainingMinutes());
            timeLeft.setText(duration);
            // intValue truncates, so a ratio of 42.9 shows as 42.
            remainingProgress.setProgress(prayerTimesEntity.passedRatio().intValue());
        }

        updateTimeHighlight(position);
        updateNavigationButtons(position, count);

        // Runs only when the page is created, after this page is filled: the refresh rebinds the
        // shared fields to the current page. refreshCurrentPage passes false, so a refresh does
        // not call back into the fragment.
        if (firstInitialization) {
            fragment.refreshContent();

            Log.d("PrayerTimesPagerAdapter", "init");
        }
    }

    @Override
    public int getCount() {
        return prayerTimesList.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {
        // Uses the fragment's context, so the fragment must be attached when the pager asks for a
        // page.
        LayoutInflater inflater = (LayoutInflater) fragment.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.mym_pt_prayer_times_layout, null);
        // The tag is what refreshCurrentPage later uses to find this page.
        view.setTag(position);

        // Count 0 hides both navigation buttons on this first setup.
        setupPage(view, position, 0, true);

        ((ViewPager) container).addView(view, 0);

        return view;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @OnClick(R2.id.city)
    public void onCityClick() {
        if (fragment != null) fragment.openCities();
    }

    @OnClick(R2.id.left)
    public void onLeftClick() {
        if (fragment == null || ActivityUtils.isContextUnavailable(fragment.getContext())) return;

        ViewPager viewPager = fragment.viewPager;
        if (viewPager != null) {
            // Moves back only when not on the first page.
            if (viewPager.getCurrentItem() > 0) {
                viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
            }
        }
    }

    @OnClick(R2.id.right)
    public void onRightClick() {
        if (fragment == null || ActivityUtils.isContextUnavailable(fragment.getContext())) return;

        ViewPager viewPager = fragment.viewPager;
        // Moves forward only when a later page exists, for example from page 1 to 2 when there are
        // 3 pages.
        if (viewPager != null && viewPager.getAdapter() != null && viewPager.getCurrentItem() < viewPager.getAdapter().getCount() - 1) {
            viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
        }
    }

}
