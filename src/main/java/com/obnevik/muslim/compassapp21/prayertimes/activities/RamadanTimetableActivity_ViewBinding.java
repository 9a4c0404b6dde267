/*
 * Binds the toolbar, root layout and two banner containers of a RamadanTimetableActivity by view
 * id into its public fields, and clears them again in unbind. The one-argument constructor
 * searches from the window's decor view, and each lookup fails if its view is absent.
 */
package com.obnevik.muslim.compassapp21.prayertimes.activities;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obnevik.muslim.compassapp21.prayertimes.R;

/**
 * Holds the target until unbind, so a second unbind throws.
 */
public class RamadanTimetableActivity_ViewBinding implements Unbinder {
  private RamadanTimetableActivity target;

  public RamadanTimetableActivity_ViewBinding(RamadanTimetableActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RamadanTimetableActivity_ViewBinding(RamadanTimetableActivity target, View source) {
    this.target = target;

    // Each lookup takes the field name that is used in the error message when the id is missing or
    // has the wrong type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rootLayout = Utils.findRequiredView(source, R.id.rootLayout, "field 'rootLayout'");
    target.top_banner = Utils.findRequiredViewAsType(source, R.id.top_banner, "field 'top_banner'", LinearLayout.class);
    target.bottom_banner = Utils.findRequiredViewAsType(source, R.id.bottom_banner, "field 'bottom_banner'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RamadanTimetableActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields are, so any later unbind call hits the guard above.
    this.target = null;

    target.toolbar = null;
    target.rootLayout = null;
    target.top_banner = null;
    target.bottom_banner = null;
  }
}
