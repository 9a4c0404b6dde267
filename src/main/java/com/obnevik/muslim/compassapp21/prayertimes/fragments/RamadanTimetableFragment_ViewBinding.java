/*
 * Assigns the six required views of the Ramadan timetable layout to the fragment's fields by id
 * and clears them again on unbind; unlike the main fragment's binding, it wires no click listener.
 */
package com.obnevik.muslim.compassapp21.prayertimes.fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obnevik.muslim.compassapp21.prayertimes.R;

public class RamadanTimetableFragment_ViewBinding implements Unbinder
{
    private RamadanTimetableFragment target;

    public RamadanTimetableFragment_ViewBinding(RamadanTimetableFragment target, View source)
    {
        this.target = target;

        // Each lookup throws if the id is missing from the layout or the view has another type.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.content_container, "field 'recyclerView'", RecyclerView.class);
        target.cardViewRamadanTimetable = Utils.findRequiredViewAsType(source, R.id.cardViewRamadanTimetable, "field 'cardViewRamadanTimetable'", CardView.class);
        target.layoutDayCountDown = Utils.findRequiredViewAsType(source, R.id.layoutDayCountDown, "field 'layoutDayCountDown'", LinearLayout.class);
        target.tvDays = Utils.findRequiredViewAsType(source, R.id.tvDays, "field 'tvDays'", TextView.class);
        target.btnOk = Utils.findRequiredViewAsType(source, R.id.btnOk, "field 'btnOk'", TextView.class);
        target.cityName = Utils.findRequiredViewAsType(source, R.id.city_name, "field 'cityName'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind()
    {
        RamadanTimetableFragment target = this.target;
        // Throws on a second call; RamadanTimetableFragment.onDestroyView calls unbind once and
        // then drops its Unbinder, so this is not reached from there.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.cardViewRamadanTimetable = null;
        target.layoutDayCountDown = null;
        target.tvDays = null;
        target.btnOk = null;
        target.cityName = null;
    }
}
