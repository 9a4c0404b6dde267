/*
 * Shows PrayerTimeEntity rows in the Ramadan timetable item layout, with one
 * RamadanTimetableViewHolder per row view.
 */
package com.obnevik.muslim.compassapp21.prayertimes.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.obnevik.muslim.compassapp21.prayertimes.R;
import com.obnevik.muslim.compassapp21.prayertimes.entity.PrayerTimeEntity;

import app.recycler.BasicSectionAdapter;

public class RamadanTimetableAdapter extends BasicSectionAdapter<PrayerTimeEntity, RamadanTimetableViewHolder> {

	public RamadanTimetableAdapter(Activity activity) {
		// The row layout is fixed here and handed to the base adapter, so subclasses and callers
		// only supply the activity.
		super(activity, R.layout.mym_pt_item_ramadan_timetable, null);
	}

	@Override
	public RamadanTimetableViewHolder createViewHolder(ViewGroup parent, int viewType, View view) {
		return new RamadanTimetableViewHolder(view);
	}
}
