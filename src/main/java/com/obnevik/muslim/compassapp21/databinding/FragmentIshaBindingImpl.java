/*
 * Locates the four Isha frames by id into a five-slot array, where slot 0 is the root
 * LinearLayout, and hands the frames to the base constructor. There are no variables, includes or
 * observed fields here, so the dirty flag is the only state. invalidateAll sets the flag and
 * schedules a pass, and executeBindings only clears it.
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

public class FragmentIshaBindingImpl extends FragmentIshaBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // There are no includes, so mapBindings fills the slots only from the id table below.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Each id maps to a slot; for example, isha4_sunnah goes to slot 1, which the constructor
    // passes as the isha4Sunnah argument.
    sViewsWithIds.put(R.id.isha4_sunnah, 1);
    sViewsWithIds.put(R.id.isha4_farz, 2);
    sViewsWithIds.put(R.id.isha2_sunnah, 3);
    sViewsWithIds.put(R.id.isha3_witr, 4);
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;

  public FragmentIshaBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The size 5 covers slot 0 for the root plus slots 1 to 4 for the frames.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private FragmentIshaBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The order follows the base parameters: slots 3, 4, 2 and 1 become isha2Sunnah, isha3Witr,
    // isha4Farz and isha4Sunnah.
    super(bindingComponent, root, 0
        , (FrameLayout) bindings[3]
        , (FrameLayout) bindings[4]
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
        // This is true only between an invalidation and the next executeBindings.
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
    // Nothing is bound here, so the pass only clears the flag, and hasPendingBindings stays false
    // until the next invalidateAll.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
