/*
 * Connects a CityFragment to its inflated layout. The constructor fills recyclerView and fab from
 * the source view and routes fab clicks to fabClick, and unbind undoes all of this. The lookups
 * throw if either view is missing or has the wrong type.
 */
package com.obnevik.muslim.compassapp21.prayertimes.fragments;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnevik.muslim.compassapp21.prayertimes.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class CityFragment_ViewBinding implements Unbinder {
  private CityFragment target;

  private View view3609;

  public CityFragment_ViewBinding(final CityFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.fab, "field 'fab' and method 'fabClick'");
    target.fab = Utils.castView(view, R.id.fab, "field 'fab'", FloatingActionButton.class);
    view3609 = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // opens the selector only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.fabClick(Utils.<FloatingActionButton>castParam(clicked, "doClick", 0, "fabClick", 0, FloatingActionButton.class));
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CityFragment target = this.target;
    // A second call to unbind throws, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.fab = null;

    // The fab view is kept only so that its click listener can be removed here.
    view3609.setOnClickListener(null);
    view3609 = null;
  }
}
