/*
 * Binds four views of a ReminderActivity to its fields by id and later clears them. The
 * one-argument constructor searches under the window's decor view, and the two-argument one
 * assigns each field. Each lookup fails with an exception naming the field when the id is missing
 * or the view has the wrong type. unbind nulls the fields, and it works only once per binding.
 */
package com.obnevik.muslim.compassapp21.prayertimes.activities;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obnevik.muslim.compassapp21.prayertimes.R;

public class ReminderActivity_ViewBinding implements Unbinder {
    /**
     * Held only so unbind can reach the activity's fields; unbind sets it to null, which marks the
     * binding as spent.
     */
    private ReminderActivity target;

    public ReminderActivity_ViewBinding(ReminderActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ReminderActivity_ViewBinding(ReminderActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.rootLayout = Utils.findRequiredView(source, R.id.rootLayout, "field 'rootLayout'");
        target.top_banner = Utils.findRequiredViewAsType(source, R.id.top_banner, "field 'top_banner'", LinearLayout.class);
        target.bottom_banner = Utils.findRequiredViewAsType(source, R.id.bottom_banner, "field 'bottom_banner'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ReminderActivity target = this.target;
        // Reading target into a local and then nulling the field makes a second unbind hit this
        // check and throw, rather than clearing fields that may belong to a newer binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.rootLayout = null;
        target.top_banner = null;
        target.bottom_banner = null;
    }
}
