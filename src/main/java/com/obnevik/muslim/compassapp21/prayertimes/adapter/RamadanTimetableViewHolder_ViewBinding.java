/*
 * Looks up the holder's fifteen views by resource id, assigns each one to its matching field, and
 * clears them all again in unbind(). findRequiredViewAsType throws while binding if a view is
 * missing or has the wrong class, and its error message names the field. An instance keeps its
 * target until unbind(), which may succeed only once.
 */
package com.obnevik.muslim.compassapp21.prayertimes.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obnevik.muslim.compassapp21.prayertimes.R;

public class RamadanTimetableViewHolder_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind(). Null afterwards marks the bindings as cleared.
     */
    private RamadanTimetableViewHolder target;

    /**
     * Annotated to run on the UI thread, since it reads the view hierarchy of the source view.
     */
    @UiThread
    public RamadanTimetableViewHolder_ViewBinding(RamadanTimetableViewHolder target, View source) {
        this.target = target;

        // The quoted string is used only in the error message when the id is absent or the view
        // has another class.
        target.hijriLayout = Utils.findRequiredViewAsType(source, R.id.hijriLayout, "field 'hijriLayout'", LinearLayout.class);
        target.hijri = Utils.findRequiredViewAsType(source, R.id.hijri, "field 'hijri'", TextView.class);
        target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
        target.fajrTitle = Utils.findRequiredViewAsType(source, R.id.fajrTitle, "field 'fajrTitle'", TextView.class);
        target.fajr = Utils.findRequiredViewAsType(source, R.id.fajr, "field 'fajr'", TextView.class);
        target.sunriseTitle = Utils.findRequiredViewAsType(source, R.id.sunriseTitle, "field 'sunriseTitle'", TextView.class);
        target.sunrise = Utils.findRequiredViewAsType(source, R.id.sunrise, "field 'sunrise'", TextView.class);
        target.dhuhrTitle = Utils.findRequiredViewAsType(source, R.id.dhuhrTitle, "field 'dhuhrTitle'", TextView.class);
        target.dhuhr = Utils.findRequiredViewAsType(source, R.id.dhuhr, "field 'dhuhr'", TextView.class);
        target.asrTitle = Utils.findRequiredViewAsType(source, R.id.asrTitle, "field 'asrTitle'", TextView.class);
        target.asr = Utils.findRequiredViewAsType(source, R.id.asr, "field 'asr'", TextView.class);
        target.ishaTitle = Utils.findRequiredViewAsType(source, R.id.ishaTitle, "field 'ishaTitle'", TextView.class);
        target.isha = Utils.findRequiredViewAsType(source, R.id.isha, "field 'isha'", TextView.class);
        target.maghribTitle = Utils.findRequiredViewAsType(source, R.id.maghribTitle, "field 'maghribTitle'", TextView.class);
        target.maghrib = Utils.findRequiredViewAsType(source, R.id.maghrib, "field 'maghrib'", TextView.class);
    }

    /**
     * Subclasses that override this must call super, so the fields here are still cleared.
     */
    @CallSuper
    @Override
    public void unbind() {
        RamadanTimetableViewHolder target = this.target;
        // A second call throws instead of quietly doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target reference is dropped before the fields are cleared, so this object no longer
        // points to the holder.
        this.target = null;

        // Nulling every view field removes the holder's references to the row's views. The
        // holder's views cannot be used after this.
        target.hijriLayout = null;
        target.hijri = null;
        target.date = null;
        target.fajrTitle = null;
        target.fajr = null;
        target.sunriseTitle = null;
        target.sunrise = null;
        target.dhuhrTitle = null;
        target.dhuhr = null;
        target.asrTitle = null;
        target.asr = null;
        target.ishaTitle = null;
        target.isha = null;
        target.maghribTitle = null;
        target.maghrib = null;
    }
}
