/*
 * Binds a PrayerTimesPagerAdapter's fields to the views of one page. It wires the city, left and
 * right views to the adapter's click methods through debounced listeners. It builds the four
 * six-element lists in fajr-to-isha order. Every lookup throws with the field name if the id is
 * missing or has the wrong type. unbind nulls the fields and removes the three click listeners,
 * and it can run only once.
 */
package com.obnevik.muslim.compassapp21.prayertimes.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnevik.muslim.compassapp21.prayertimes.R;

public class PrayerTimesPagerAdapter_ViewBinding implements Unbinder {
  private PrayerTimesPagerAdapter target;

  /**
   * Kept so unbind can remove the click listeners it set; the adapter's fields may already have
   * been rebound to another page by then.
   */
  private View cityClickView;
  private View leftClickView;
  private View rightClickView;

  public PrayerTimesPagerAdapter_ViewBinding(final PrayerTimesPagerAdapter target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click target; the message names both so a missing
    // id points to both uses.
    view = Utils.findRequiredView(source, R.id.city, "field 'city' and method 'onCityClick'");
    target.city = Utils.castView(view, R.id.city, "field 'city'", TextView.class);
    cityClickView = view;
    // DebouncingOnClickListener passes a click on to doClick but ignores further clicks until it
    // re-enables itself on the main thread, so a quick double tap triggers onCityClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCityClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.left, "field 'left' and method 'onLeftClick'");
    target.left = Utils.castView(view, R.id.left, "field 'left'", Button.class);
    leftClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLeftClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.right, "field 'right' and method 'onRightClick'");
    target.right = Utils.castView(view, R.id.right, "field 'right'", Button.class);
    rightClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRightClick();
      }
    });
    target.timeLeft = Utils.findRequiredViewAsType(source, R.id.timeLeft, "field 'timeLeft'", TextView.class);
    target.remainingProgress = Utils.findRequiredViewAsType(source, R.id.remainingProgress, "field 'remainingProgress'", ProgressBar.class);
    // findRequiredView throws instead of returning null, so each list always holds six views in
    // the order fajr, sunrise, dhuhr, asr, maghrib, isha.
    target.timeLayouts = Utils.listFilteringNull(
        Utils.findRequiredView(source, R.id.fajr, "field 'timeLayouts'"),
        Utils.findRequiredView(source, R.id.sunrise, "field 'timeLayouts'"),
        Utils.findRequiredView(source, R.id.dhuhr, "field 'timeLayouts'"),
        Utils.findRequiredView(source, R.id.asr, "field 'timeLayouts'"),
        Utils.findRequiredView(source, R.id.maghrib, "field 'timeLayouts'"),
        Utils.findRequiredView(source, R.id.isha, "field 'timeLayouts'"));
    target.times = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.fajrTime, "field 'times'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.sunriseTime, "field 'times'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.dhuhrTime, "field 'times'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.asrTime, "field 'times'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.maghribTime, "field 'times'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.ishaTime, "field 'times'", TextView.class));
    target.texts = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.fajrText, "field 'texts'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.sunriseText, "field 'texts'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.dhuhrText, "field 'texts'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.asrText, "field 'texts'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.maghribText, "field 'texts'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.ishaText, "field 'texts'", TextView.class));
    target.timeIconLayouts = Utils.listFilteringNull(
        Utils.findRequiredView(source, R.id.fajrIconLayout, "field 'timeIconLayouts'"),
        Utils.findRequiredView(source, R.id.sunriseIconLayout, "field 'timeIconLayouts'"),
        Utils.findRequiredView(source, R.id.dhuhrIconLayout, "field 'timeIconLayouts'"),
        Utils.findRequiredView(source, R.id.asrIconLayout, "field 'timeIconLayouts'"),
        Utils.findRequiredView(source, R.id.maghribIconLayout, "field 'timeIconLayouts'"),
        Utils.findRequiredView(source, R.id.ishaIconLayout, "field 'timeIconLayouts'"));
  }

  @Override
  @CallSuper
  public void unbind() {
    PrayerTimesPagerAdapter target = this.target;
    // A second unbind throws here, so each binding tears down once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.city = null;
    target.left = null;
    target.right = null;
    target.timeLeft = null;
    target.remainingProgress = null;
    target.timeLayouts = null;
    target.times = null;
    target.texts = null;
    target.timeIconLayouts = null;

    // Each listener is cleared before its reference is dropped, so the views no longer call into
    // the adapter after unbinding.
    cityClickView.setOnClickListener(null);
    cityClickView = null;
    leftClickView.setOnClickListener(null);
    leftClickView = null;
    rightClickView.setOnClickListener(null);
    rightClickView = null;
  }
}
