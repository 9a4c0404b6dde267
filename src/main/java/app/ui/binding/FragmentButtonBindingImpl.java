/*
 * Binds the layout that holds a fragment container, a button and a linear container. The
 * constructor maps the tree into a four-slot array, casts each slot to its view type and registers
 * itself on the root. The class has no variables and observes nothing, so mDirtyFlags only records
 * whether a pass is pending: invalidateAll sets it to 1, executeBindings resets it to 0, and
 * hasPendingBindings tests it, all under this object's lock.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

public class FragmentButtonBindingImpl extends FragmentButtonBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Slot 1 holds the FragmentContainerView, slot 2 the Button and slot 3 the LinearLayout, as
    // the casts below show; slot 0 is the root.
    sViewsWithIds.put(2131362972, 1);
    sViewsWithIds.put(2131363243, 2);
    sViewsWithIds.put(2131362523, 3);
  }
  @NonNull
  public final LinearLayout rootLayout;

  public FragmentButtonBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The array size 4 covers the root plus the three id slots; a slot holding a view of another
    // type makes the cast below throw ClassCastException.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  public FragmentButtonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[3]
        , (FragmentContainerView) bindings[1]
        , (Button) bindings[2]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    // Clears the tag that mapBindings used to find the root.
    this.rootLayout.setTag(null);
    // Stores this binding on the root view so the library can return it for that view later.
    setRootTag(root);
    // Leaves bit 0 set and requests a rebind, so a pass is pending right after construction.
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
      // Nothing is bound from expressions, so the pass only marks the binding as up to date.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
