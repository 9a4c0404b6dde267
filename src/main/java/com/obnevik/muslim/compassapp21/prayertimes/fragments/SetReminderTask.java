/*
 * Main-thread step run after the reminder is saved. It shows the cancel menu item, sets the status
 * to on and confirms with a snackbar on the fragment's view.
 */
package com.obnevik.muslim.compassapp21.prayertimes.fragments;

import com.obnevik.muslim.compassapp21.prayertimes.R;
import com.google.android.material.snackbar.Snackbar;

public class SetReminderTask implements Runnable {
    private final ReminderFragment fragment;

    public SetReminderTask(ReminderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.menuItem.setVisible(true);
        fragment.reminderStatus.setText(R.string.mym_pt_on);
        Snackbar.make(fragment.getView(), R.string.mym_pt_reminder_set, 0).show();
    }
}
