/*
 * Connects PrayerTimesActivity's annotated fields to its toolbar, root layout and two banner
 * containers, looked up by id under the given root or, by default, the window's decor view, and
 * sets them back to null on unbind.
 */
package com.obnevik.muslim.compassapp21.prayertimes.activities;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obnevik.muslim.compassapp21.prayertimes.R;

public class PrayerTimesActivity_ViewBinding implements Unbinder {
  private PrayerTimesActivity target;

  public PrayerTimesActivity_ViewBinding(PrayerTimesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PrayerTimesActivity_ViewBinding(PrayerTimesActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // rootLayout is looked up as a plain View, since the activity only sets its background.
    target.rootLayout = Utils.findRequiredView(source, R.id.rootLayout, "field 'rootLayout'");
    target.top_banner = Utils.findRequiredViewAsType(source, R.id.top_banner, "field 'top_banner'", LinearLayout.class);
    target.bottom_banner = Utils.findRequiredViewAsType(source, R.id.bottom_banner, "field 'bottom_banner'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrayerTimesActivity target = this.target;
    // Unbinding twice throws, because the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.rootLayout = null;
    target.top_banner = null;
    target.bottom_banner = null;
  }
}
