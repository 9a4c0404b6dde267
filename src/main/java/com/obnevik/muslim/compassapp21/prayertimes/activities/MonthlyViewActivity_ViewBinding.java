/*
 * Wires MonthlyViewActivity's annotated view fields to the views in its layout and clears them
 * again on unbind. The one-argument constructor searches the window's decor view, the two-argument
 * one a given root, and each lookup fails with an error naming the field if its id is not found.
 */
package com.obnevik.muslim.compassapp21.prayertimes.activities;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bin.david.form.core.SmartTable;
import com.obnevik.muslim.compassapp21.prayertimes.R;

public class MonthlyViewActivity_ViewBinding implements Unbinder {
  private MonthlyViewActivity target;

  public MonthlyViewActivity_ViewBinding(MonthlyViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MonthlyViewActivity_ViewBinding(MonthlyViewActivity target, View source) {
    this.target = target;

    // Views are assigned straight into the activity's fields, so those fields cannot be private.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.drawer_layout = Utils.findRequiredView(source, R.id.drawer_layout, "field 'drawer_layout'");
    target.tableView = Utils.findRequiredViewAsType(source, R.id.content_container, "field 'tableView'", SmartTable.class);
    target.top_banner = Utils.findRequiredViewAsType(source, R.id.top_banner, "field 'top_banner'", LinearLayout.class);
    target.bottom_banner = Utils.findRequiredViewAsType(source, R.id.bottom_banner, "field 'bottom_banner'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MonthlyViewActivity target = this.target;
    // A second unbind finds the target already cleared and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.drawer_layout = null;
    target.tableView = null;
    target.top_banner = null;
    target.bottom_banner = null;
  }
}
