/*
 * Assigns CitySelectorActivity's seven bound view fields from a view tree and attaches the save
 * and auto click handlers. unbind clears the fields and detaches the listeners. Fields must be
 * bound before any handler or lifecycle method touches them.
 */
package com.obnevik.muslim.compassapp21.prayertimes.activities;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnevik.muslim.compassapp21.prayertimes.R;

public class CitySelectorActivity_ViewBinding implements Unbinder {
  private CitySelectorActivity target;

  /**
   * The clickable views are kept here so unbind can remove their listeners after the activity's
   * fields are cleared.
   */
  private View saveView;

  private View autoView;

  public CitySelectorActivity_ViewBinding(CitySelectorActivity target) {
    // Without an explicit root, the lookup searches the whole window from the decor view.
    this(target, target.getWindow().getDecorView());
  }

  public CitySelectorActivity_ViewBinding(final CitySelectorActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.drawer_layout = Utils.findRequiredView(source, R.id.drawer_layout, "field 'drawer_layout'");
    target.autoCompleteTextView = Utils.findRequiredViewAsType(source, R.id.autoCompleteTextView, "field 'autoCompleteTextView'", AutoCompleteTextView.class);
    // The description names both the field and the method, so a missing id produces an error that
    // mentions both.
    view = Utils.findRequiredView(source, R.id.save, "field 'save' and method 'onSaveClick'");
    target.save = Utils.castView(view, R.id.save, "field 'save'", Button.class);
    saveView = view;
    // DebouncingOnClickListener ignores further clicks until the first one has been handled, so a
    // quick double tap calls onSaveClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onSaveClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.auto, "field 'auto' and method 'onAutoClick'");
    target.auto = Utils.castView(view, R.id.auto, "field 'auto'", Button.class);
    autoView = view;
    // Same debouncing applies here, so a double tap does not start two location requests in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onAutoClick();
      }
    });
    target.locationProgress = Utils.findRequiredViewAsType(source, R.id.location_progress, "field 'locationProgress'", ProgressBar.class);
    target.top_banner = Utils.findRequiredViewAsType(source, R.id.top_banner, "field 'top_banner'", LinearLayout.class);
    target.bottom_banner = Utils.findRequiredViewAsType(source, R.id.bottom_banner, "field 'bottom_banner'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CitySelectorActivity target = this.target;
    // Calling unbind a second time throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.drawer_layout = null;
    target.autoCompleteTextView = null;
    target.save = null;
    target.auto = null;
    target.locationProgress = null;
    target.top_banner = null;
    target.bottom_banner = null;

    // The anonymous listeners capture the activity, so they are detached to drop the views'
    // reference to it.
    saveView.setOnClickListener(null);
    saveView = null;
    autoView.setOnClickListener(null);
    autoView = null;
  }
}
