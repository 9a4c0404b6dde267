/*
 * Fills a CityListAdapter.ItemViewHolder's row, text and drag-handle fields from a row view by id
 * and type, failing with the field name when one is missing. unbind clears them once.
 */
package com.obnevik.muslim.compassapp21.prayertimes.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obnevik.muslim.compassapp21.prayertimes.R;

public class CityListAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private CityListAdapter.ItemViewHolder target;

  public CityListAdapter$ItemViewHolder_ViewBinding(CityListAdapter.ItemViewHolder target,
      View source) {
    // Kept so unbind can clear the holder's fields; it becomes null after the first unbind.
    this.target = target;

    target.item = Utils.findRequiredViewAsType(source, R.id.item, "field 'item'", LinearLayout.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.text, "field 'textView'", TextView.class);
    target.handleView = Utils.findRequiredViewAsType(source, R.id.handle, "field 'handleView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CityListAdapter.ItemViewHolder target = this.target;
    // A second unbind throws here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item = null;
    target.textView = null;
    target.handleView = null;
  }
}
