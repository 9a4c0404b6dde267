/*
 * Base fragment that redraws its content at one second past each minute while it is resumed and
 * visible. onAttach creates the Handler and onCreate creates the runnable. onResume starts the
 * chain, and each run calls refreshContent and schedules the next run. Either onPause or the
 * fragment becoming hidden ends the chain.
 */
package com.obnevik.muslim.compassapp21.prayertimes.fragments;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import androidx.annotation.Nullable;

public abstract class PrayerTimesFragment extends PrayerTimesBaseFragment {
    public Handler handler;
    public Runnable refreshRunnable;

    /**
     * Force refresh content
     */
    public abstract void refreshContent();

    /**
     * When the fragment is not visible, nothing is rescheduled and the chain stops until the next
     * onResume.
     */
    private void refreshIfVisible() {
        if (isVisible()) {
            refreshContent();
            scheduleRefresh();
        }
    }

    private void scheduleRefresh() {
        //Refresh at First second of Each minute immediately
        final long timeSpan = (long) 1000 * 60;
        //add extra second to skip previous minute
        final long minTimeSpan = timeSpan + 1000;
        synchronized (this) {
            if (handler != null) {
                // Removing the pending runnable first means no more than one refresh is ever
                // queued.
                handler.removeCallbacks(refreshRunnable);
                long time = System.currentTimeMillis();
                //Time after next minutes 0th second
                long millis = minTimeSpan - time % timeSpan;
                Log.d("PrayerTimesFragment", "page will refresh after: " + millis + " ms");
                handler.postDelayed(refreshRunnable, millis);
            }
        }
    }

    private void cancelRefresh() {
        if (handler != null) {
            handler.removeCallbacks(refreshRunnable);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Handler() binds to the looper of the thread that runs onAttach, so refreshes run on that
        // thread.
        handler = new Handler();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        refreshRunnable = this::refreshIfVisible;
    }

    @Override
    public void onPause() {
        super.onPause();
        cancelRefresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        scheduleRefresh();
    }
}
