/*
 * Connects the fragment's bound fields to views in an inflated layout, then releases them. The
 * constructor looks up each required view by id and type, stores it on the fragment, and hooks the
 * refresh view to onRefreshClicked through a debouncing listener. unbind nulls those fields,
 * detaches the listener and clears its own references.
 */
package com.obnevik.muslim.compassapp21.prayertimes.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnevik.muslim.compassapp21.prayertimes.R;

public class PrayerTimesMainFragment_ViewBinding implements Unbinder
{
    private PrayerTimesMainFragment target;

    private View refreshView;

    public PrayerTimesMainFragment_ViewBinding(final PrayerTimesMainFragment fragment, View source)
    {
        this.target = fragment;

        // findRequiredViewAsType throws if the id is absent or the view has another type, so the
        // layout must contain all six views.
        fragment.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        View view;
        view = Utils.findRequiredView(source, R.id.refresh, "field 'refresh' and method 'onRefreshClicked'");
        fragment.refresh = Utils.castView(view, R.id.refresh, "field 'refresh'", Button.class);
        // Kept so that unbind can remove the click listener afterwards.
        refreshView = view;
        // DebouncingOnClickListener ignores rapid repeated clicks, so one burst of taps calls
        // onRefreshClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                fragment.onRefreshClicked();
            }
        });
        fragment.refreshing = Utils.findRequiredViewAsType(source, R.id.refreshing, "field 'refreshing'", ProgressBar.class);
        fragment.notFound = Utils.findRequiredViewAsType(source, R.id.notFound, "field 'notFound'", LinearLayout.class);
        fragment.reminderLayout = Utils.findRequiredViewAsType(source, R.id.reminderLayout, "field 'reminderLayout'", LinearLayout.class);
        fragment.reminderStatus = Utils.findRequiredViewAsType(source, R.id.reminderStatus, "field 'reminderStatus'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind()
    {
        PrayerTimesMainFragment fragment = target;
        // A second unbind throws, since the first one set target to null.
        if (fragment == null)
            throw new IllegalStateException("Bindings already cleared.");
        target = null;

        fragment.viewPager = null;
        fragment.refresh = null;
        fragment.refreshing = null;
        fragment.notFound = null;
        fragment.reminderLayout = null;
        fragment.reminderStatus = null;

        refreshView.setOnClickListener(null);
        refreshView = null;
    }
}
