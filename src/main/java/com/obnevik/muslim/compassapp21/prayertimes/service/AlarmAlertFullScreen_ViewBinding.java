/*
 * Connects the full-screen alarm activity's fields to the views in its layout and clears those
 * fields on unbind. The one-argument constructor uses the activity window's decor view as the
 * lookup root and hands off to the two-argument one, which does the lookups. Each of times, texts
 * and timeIcons is filled from six views in the fixed order fajr, sunrise, dhuhr, asr, maghrib,
 * isha. So index i refers to the same prayer in all three lists. unbind may run only once, because
 * a second call throws.
 */
package com.obnevik.muslim.compassapp21.prayertimes.service;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obnevik.muslim.compassapp21.prayertimes.R;
import com.google.android.material.internal.CheckableImageButton;

public class AlarmAlertFullScreen_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private AlarmAlertFullScreen target;

  public AlarmAlertFullScreen_ViewBinding(AlarmAlertFullScreen target) {
    this(target, target.getWindow().getDecorView());
  }

  public AlarmAlertFullScreen_ViewBinding(AlarmAlertFullScreen target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type; the quoted field name only goes into that error message.
    target.timeLeft = Utils.findRequiredViewAsType(source, R.id.timeLeft, "field 'timeLeft'", TextView.class);
    // Every element comes from a required lookup that throws rather than returning null, so the
    // filtered list always holds all six views in prayer order.
    target.times = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.fajrTime, "field 'times'", TextView.class), Utils.findRequiredViewAsType(source, R.id.sunriseTime, "field 'times'", TextView.class), Utils.findRequiredViewAsType(source, R.id.dhuhrTime, "field 'times'", TextView.class), Utils.findRequiredViewAsType(source, R.id.asrTime, "field 'times'", TextView.class), Utils.findRequiredViewAsType(source, R.id.maghribTime, "field 'times'", TextView.class), Utils.findRequiredViewAsType(source, R.id.ishaTime, "field 'times'", TextView.class));
    target.texts = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.fajrText, "field 'texts'", TextView.class), Utils.findRequiredViewAsType(source, R.id.sunriseText, "field 'texts'", TextView.class), Utils.findRequiredViewAsType(source, R.id.dhuhrText, "field 'texts'", TextView.class), Utils.findRequiredViewAsType(source, R.id.asrText, "field 'texts'", TextView.class), Utils.findRequiredViewAsType(source, R.id.maghribText, "field 'texts'", TextView.class), Utils.findRequiredViewAsType(source, R.id.ishaText, "field 'texts'", TextView.class));
    target.timeIcons = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.fajrIcon, "field 'timeIcons'", CheckableImageButton.class), Utils.findRequiredViewAsType(source, R.id.sunriseIcon, "field 'timeIcons'", CheckableImageButton.class), Utils.findRequiredViewAsType(source, R.id.dhuhrIcon, "field 'timeIcons'", CheckableImageButton.class), Utils.findRequiredViewAsType(source, R.id.asrIcon, "field 'timeIcons'", CheckableImageButton.class), Utils.findRequiredViewAsType(source, R.id.maghribIcon, "field 'timeIcons'", CheckableImageButton.class), Utils.findRequiredViewAsType(source, R.id.ishaIcon, "field 'timeIcons'", CheckableImageButton.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied and the field cleared before the views are released, so a later call
    // sees null and throws instead of clearing twice.
    AlarmAlertFullScreen target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.timeLeft = null;
    target.times = null;
    target.texts = null;
    target.timeIcons = null;
  }
}
