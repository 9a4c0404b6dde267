/*
 * Binds the layout with two titled sections, an icon and a ViewPager. The constructor maps the
 * tree into a seven-slot array, casts six slots into the parent's fields and registers itself on
 * the root. The layout has no variables or observed fields, so mDirtyFlags only tracks whether a
 * pass is pending, and every read or write of it happens under this object's lock.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

public class LinearViewPagerBindingImpl extends LinearViewPagerBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Slots 1 to 6 get one id each; slot 0 is the root, which is why the array below has seven
    // entries.
    sViewsWithIds.put(2131363463, 1);
    sViewsWithIds.put(2131363468, 2);
    sViewsWithIds.put(2131362498, 3);
    sViewsWithIds.put(2131363440, 4);
    sViewsWithIds.put(2131363574, 5);
    sViewsWithIds.put(2131362098, 6);
  }
  @NonNull
  public final LinearLayout rootLayout;

  public LinearViewPagerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the tree under root and fills 7 entries, the root plus the six ids
    // registered above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  public LinearViewPagerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are not in field order: firstLayout comes from slot 6, secondLayout from slot 1 and
    // pager from slot 5, so a change to the id table needs matching changes here.
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[6]
        , (TextView) bindings[3]
        , (TextView) bindings[4]
        , (LinearLayout) bindings[1]
        , (ImageView) bindings[2]
        , (ViewPager) bindings[5]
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
