/*
 * Looks up the four views that CityActivity declares with BindView, then assigns them to its
 * fields. unbind clears those fields again.
 */
package com.obnevik.muslim.compassapp21.prayertimes.activities;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obnevik.muslim.compassapp21.prayertimes.R;

public class CityActivity_ViewBinding implements Unbinder {
  private CityActivity target;

  public CityActivity_ViewBinding(CityActivity target) {
    // With no root given, the lookup starts from the window's decor view, so the whole activity
    // layout is searched.
    this(target, target.getWindow().getDecorView());
  }

  public CityActivity_ViewBinding(CityActivity target, View source) {
    this.target = target;

    // A findRequired call fails with an error that quotes the description string when the id is
    // missing or has the wrong type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rootLayout = Utils.findRequiredView(source, R.id.rootLayout, "field 'rootLayout'");
    target.top_banner = Utils.findRequiredViewAsType(source, R.id.top_banner, "field 'top_banner'", LinearLayout.class);
    target.bottom_banner = Utils.findRequiredViewAsType(source, R.id.bottom_banner, "field 'bottom_banner'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CityActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.rootLayout = null;
    target.top_banner = null;
    target.bottom_banner = null;
  }
}
