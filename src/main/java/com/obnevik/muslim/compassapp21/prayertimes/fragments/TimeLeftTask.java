/*
 * Main-thread step that writes the minutes until the next prayer into the fragment's time-left
 * label. ReminderFragment builds it on the disk IO thread from a non-empty prayer-time list, and
 * only the first entry is read.
 */
package com.obnevik.muslim.compassapp21.prayertimes.fragments;

import com.obnevik.muslim.compassapp21.prayertimes.R;
import com.obnevik.muslim.compassapp21.prayertimes.entity.PrayerTimeEntity;
import com.obnevik.muslim.compassapp21.prayertimes.entity.pojo.PrayerTimesWithCityName;

import java.util.List;

import app.prayer.DateTimeUtils;

public class TimeLeftTask implements Runnable {
    private final ReminderFragment fragment;
    private final List prayerTimes;

    public TimeLeftTask(ReminderFragment fragment, List prayerTimes){
        this.fragment = fragment;
        this.prayerTimes = prayerTimes;
    }

    @Override
    public void run() {
        // The untyped list's first element is cast; callers post this task only when the list has
        // at least one item.
        PrayerTimeEntity item = ((PrayerTimesWithCityName)prayerTimes.get(0)).getTimes();
        String daysString = "";
        if (fragment.getContext() != null) {
            daysString = fragment.getContext().getString(R.string.mym_pt_time_left);
        }
        // With no context, the suffix stays blank and only the formatted duration is shown.
        String timeLeftText = DateTimeUtils.formatDuration(fragment.getContext(), item.nextPrayerRemainingMinutes()) + " " + daysString;
        fragment.timeLeft.setText(timeLeftText);
    }
}
