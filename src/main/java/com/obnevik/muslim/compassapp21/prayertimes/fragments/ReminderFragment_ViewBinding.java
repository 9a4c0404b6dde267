/*
 * Binds the reminder screen's views to fields of a ReminderFragment and routes their clicks to its
 * handlers. The constructor looks up each view by id in the given root and stores it in the
 * fragment. It attaches click listeners so that several views share one handler each: the offset
 * views call onClickRemindMin, the snooze views onClickRepeatAfter, and the ringtone views
 * onClickRingtone. Views that only carry a listener are kept in this object's own fields so that
 * unbind can detach them. unbind must be called once, after the constructor, to release the views
 * and listeners.
 */
package com.obnevik.muslim.compassapp21.prayertimes.fragments;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.CallSuper;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnevik.muslim.compassapp21.prayertimes.R;

public class ReminderFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; it is set to null by unbind, which is how a second unbind call is
   * detected.
   */
  private ReminderFragment target;

  /**
   * Kept only so unbind can remove its click listener; the same view is also stored in the
   * fragment's offsetValue field.
   */
  private View offsetValueView;

  private View offsetTextView;

  private View snoozeValueView;

  private View ringtoneValueView;

  /**
   * The postfix, icon and text views from here down are not stored in the fragment at all; this
   * object holds their only binding reference so unbind can clear their listeners.
   */
  private View offsetValuePostfixView;

  private View offsetValueIconView;

  private View snoozeTextView;

  private View snoozeValuePostfixView;

  private View snoozeValueIconView;

  private View ringtoneTextView;

  public ReminderFragment_ViewBinding(final ReminderFragment target, View source) {
    this.target = target;

    View view;
    // ButterKnife's findRequiredViewAsType throws if the id is missing from source or the view has
    // another type, so the layout must contain every id looked up here.
    target.vibrateValue = Utils.findRequiredViewAsType(source, R.id.vibrate_value, "field 'vibrateValue'", SwitchCompat.class);
    target.soundValue = Utils.findRequiredViewAsType(source, R.id.sound_value, "field 'soundValue'", SeekBar.class);
    // A view that is both a field and a click target is fetched once and then cast, so one lookup
    // serves both bindings; the description string names both for the error message.
    view = Utils.findRequiredView(source, R.id.offset_value, "field 'offsetValue' and method 'onClickRemindMin'");
    target.offsetValue = Utils.castView(view, R.id.offset_value, "field 'offsetValue'", TextView.class);
    offsetValueView = view;
    // DebouncingOnClickListener drops rapid repeat clicks so that one tap does not run the handler
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickRemindMin();
      }
    });
    // The label and the value both open the same reminder-offset handler, so tapping anywhere on
    // the row has the same effect.
    view = Utils.findRequiredView(source, R.id.offset_text, "field 'offsetText' and method 'onClickRemindMin'");
    target.offsetText = Utils.castView(view, R.id.offset_text, "field 'offsetText'", TextView.class);
    offsetTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickRemindMin();
      }
    });
    view = Utils.findRequiredView(source, R.id.snooze_value, "field 'snoozeValue' and method 'onClickRepeatAfter'");
    target.snoozeValue = Utils.castView(view, R.id.snooze_value, "field 'snoozeValue'", TextView.class);
    snoozeValueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickRepeatAfter();
      }
    });
    view = Utils.findRequiredView(source, R.id.ringtone_value, "field 'ringtoneValue' and method 'onClickRingtone'");
    target.ringtoneValue = Utils.castView(view, R.id.ringtone_value, "field 'ringtoneValue'", TextView.class);
    ringtoneValueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickRingtone();
      }
    });
    target.reminderStatus = Utils.findRequiredViewAsType(source, R.id.reminderStatus, "field 'reminderStatus'", TextView.class);
    target.timeLeft = Utils.findRequiredViewAsType(source, R.id.timeLeft, "field 'timeLeft'", TextView.class);
    // Postfix and icon views take no field, only the shared offset handler.
    view = Utils.findRequiredView(source, R.id.offset_value_postfix, "method 'onClickRemindMin'");
    offsetValuePostfixView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickRemindMin();
      }
    });
    view = Utils.findRequiredView(source, R.id.offset_value_icon, "method 'onClickRemindMin'");
    offsetValueIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickRemindMin();
      }
    });
    // The snooze label, postfix and icon below all go to onClickRepeatAfter, like snoozeValue
    // above.
    view = Utils.findRequiredView(source, R.id.snooze_text, "method 'onClickRepeatAfter'");
    snoozeTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickRepeatAfter();
      }
    });
    view = Utils.findRequiredView(source, R.id.snooze_value_postfix, "method 'onClickRepeatAfter'");
    snoozeValuePostfixView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickRepeatAfter();
      }
    });
    view = Utils.findRequiredView(source, R.id.snooze_value_icon, "method 'onClickRepeatAfter'");
    snoozeValueIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickRepeatAfter();
      }
    });
    view = Utils.findRequiredView(source, R.id.ringtone_text, "method 'onClickRingtone'");
    ringtoneTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickRingtone();
      }
    });
    // Builds the list in the fixed order Monday through Sunday, so index 0 is Monday and index 6
    // is Sunday. Each lookup is required and throws if its view is missing, so the null filtering
    // never shortens the list and it always holds seven toggles.
    target.days = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.monday, "field 'days'", ToggleButton.class), Utils.findRequiredViewAsType(source, R.id.tuesday, "field 'days'", ToggleButton.class), Utils.findRequiredViewAsType(source, R.id.wednesday, "field 'days'", ToggleButton.class), Utils.findRequiredViewAsType(source, R.id.thursday, "field 'days'", ToggleButton.class), Utils.findRequiredViewAsType(source, R.id.friday, "field 'days'", ToggleButton.class), Utils.findRequiredViewAsType(source, R.id.saturday, "field 'days'", ToggleButton.class), Utils.findRequiredViewAsType(source, R.id.sunday, "field 'days'", ToggleButton.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    ReminderFragment target = this.target;
    // Clearing target first makes any later call fail here instead of touching views that have
    // already been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every fragment field set in the constructor, so the fragment no longer holds views
    // after its layout is gone.
    target.vibrateValue = null;
    target.soundValue = null;
    target.offsetValue = null;
    target.offsetText = null;
    target.snoozeValue = null;
    target.ringtoneValue = null;
    target.reminderStatus = null;
    target.timeLeft = null;
    target.days = null;

    // Each listener is removed before the reference is dropped; the anonymous listeners capture
    // the fragment, so a view left alive would otherwise keep it reachable.
    offsetValueView.setOnClickListener(null);
    offsetValueView = null;
    offsetTextView.setOnClickListener(null);
    offsetTextView = null;
    snoozeValueView.setOnClickListener(null);
    snoozeValueView = null;
    ringtoneValueView.setOnClickListener(null);
    ringtoneValueView = null;
    offsetValuePostfixView.setOnClickListener(null);
    offsetValuePostfixView = null;
    offsetValueIconView.setOnClickListener(null);
    offsetValueIconView = null;
    snoozeTextView.setOnClickListener(null);
    snoozeTextView = null;
    snoozeValuePostfixView.setOnClickListener(null);
    snoozeValuePostfixView = null;
    snoozeValueIconView.setOnClickListener(null);
    snoozeValueIconView = null;
    ringtoneTextView.setOnClickListener(null);
    ringtoneTextView = null;
  }
}
