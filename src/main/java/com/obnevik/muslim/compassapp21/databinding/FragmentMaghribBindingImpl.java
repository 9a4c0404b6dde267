/*
 * Locates the two Maghrib frames by id into a three-slot array, where slot 0 is the root
 * LinearLayout, and passes them to the base constructor. The only state is the dirty flag:
 * invalidateAll sets it and schedules a pass, and executeBindings clears it without binding
 * anything, since there are no variables, includes or observed fields.
 */
package com.obnevik.muslim.compassapp21.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obnevik.muslim.compassapp21.R;

public class FragmentMaghribBindingImpl extends FragmentMaghribBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // There are no includes, so the slots come only from the id table below.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // maghrib3_farz fills slot 1 and maghrib2_sunnah fills slot 2.
    sViewsWithIds.put(R.id.maghrib3_farz, 1);
    sViewsWithIds.put(R.id.maghrib2_sunnah, 2);
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;

  public FragmentMaghribBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The size 3 covers slot 0 for the root plus slots 1 and 2 for the frames.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private FragmentMaghribBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 2 is passed first because the base constructor takes maghrib2Sunnah before
    // maghrib3Farz.
    super(bindingComponent, root, 0
        , (FrameLayout) bindings[2]
        , (FrameLayout) bindings[1]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the tag that mapBindings used to find the root layout.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Schedules the first pass, which clears the dirty flag.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // No variable fields exist here, so true is returned for any id and nothing is stored.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // The pass only clears the flag, so hasPendingBindings reports false until the next
    // invalidateAll.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
