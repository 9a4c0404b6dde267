// Data binding for layout/rt_activity_ramadan_tracker.xml: no variables; the host of the tracker's nav graph.
package com.obnevik.muslim.compassapp21.ramadantracker.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.obnevik.muslim.compassapp21.ramadantracker.R;

public class RtActivityRamadanTrackerBinding extends ViewDataBinding {
  /**
   * Empty: no child view has an id to bind, so only the root is mapped.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Slot 0 is the root; the ids below take slots 1 onward.
    sViewsWithIds = new SparseIntArray();
  }

  /**
   * 1 means a full rebind is pending and 0 means none; invalidateAll in the constructor sets it to
   * 1.
   */
  private long dirtyFlags = -1;

  public RtActivityRamadanTrackerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // One binding slot, holding just the root.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, sViewsWithIds));
  }

  private RtActivityRamadanTrackerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero observed local fields, which is why onFieldChange never requests a rebind.
    super(bindingComponent, root, 0);
    ((View) bindings[0]).setTag(null);
    // Tags the root with this binding so it can be found again from the view.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // The layout declares no variables, so every id is refused.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      // There is nothing to write into views, so executing only clears the pending flag.
      dirtyFlags = 0;
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
