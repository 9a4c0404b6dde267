/*
 * Binds the two-frame layout. The constructor maps the tree into a three-slot array, passes both
 * frames to the parent and registers itself on the root view. The layout has no variables or
 * observed fields, so mDirtyFlags only says whether a pass is pending: invalidateAll sets it to 1,
 * executeBindings resets it to 0, and hasPendingBindings tests it, all under this object's lock.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class TwoFrameBindingImpl extends TwoFrameBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Two ids fill slots 1 and 2; slot 0 is the root, so the array below has three entries.
    sViewsWithIds.put(2131362681, 1);
    sViewsWithIds.put(2131362680, 2);
  }
  @NonNull
  public final LinearLayout rootLayout;

  public TwoFrameBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  public TwoFrameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Order is reversed: frameOne comes from slot 2 and frameTwo from slot 1, as the id table
    // registers them.
    super(bindingComponent, root, 0
        , (FrameLayout) bindings[2]
        , (FrameLayout) bindings[1]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    // Clears the tag that mapBindings used to find the root.
    this.rootLayout.setTag(null);
    // Stores this binding on the root view so the library can return it for that view later.
    setRootTag(root);
    // Sets bit 0 and requests a rebind, so a pass is pending right after construction.
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // The layout declares no variables.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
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
  public void executeBindings() {
    synchronized(this) {
      // With no expressions to evaluate, the pass only clears the pending state.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
