/*
 * Main-thread step run after the stored reminder is deleted. It hides the cancel menu item, shows
 * the off status and announces the cancellation in a snackbar on the fragment's view.
 */
package com.obnevik.muslim.compassapp21.prayertimes.fragments;

import com.obnevik.muslim.compassapp21.prayertimes.R;
import com.google.android.material.snackbar.Snackbar;

public class CancelReminderTask implements Runnable {
    private final ReminderFragment fragment;

    public CancelReminderTask(ReminderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.menuItem.setVisible(false);
        fragment.reminderStatus.setText(R.string.mym_pt_off);
        Snackbar.make(fragment.getView(), R.string.mym_pt_reminder_cancelled, 0).show();
    }
}
