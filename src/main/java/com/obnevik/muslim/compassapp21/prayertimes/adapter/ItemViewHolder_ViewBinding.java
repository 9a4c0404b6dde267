/*
 * Checks that the source view contains a view with id date_container, throwing when it does not.
 * It keeps the holder only so that unbind can detect a second call.
 */
package com.obnevik.muslim.compassapp21.prayertimes.adapter;

import android.view.View;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obnevik.muslim.compassapp21.prayertimes.R;

public class ItemViewHolder_ViewBinding implements Unbinder {
  private ItemViewHolder target;

  public ItemViewHolder_ViewBinding(ItemViewHolder target,
      View source) {
    Utils.findRequiredView(source, R.id.date_container, "field 'date_container'");
    // ItemViewHolder has no date_container field to assign the view to
    this.target = target;
  }

  @Override
  @CallSuper
  public void unbind() {
    ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target is the binding's only state change, since no holder fields were set.
    this.target = null;
  }
}
