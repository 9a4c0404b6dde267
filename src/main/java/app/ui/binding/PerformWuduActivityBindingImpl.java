/*
 * Connects perform_wudu_activity to the PerformWuduActivityBinding fields. mapBindings fills a
 * six-slot array: slot 1 is the banner container, slots 2 to 4 the back, next and previous
 * buttons, slot 5 the pager, and slot 0 the root kept here. No expression is bound, so the flag
 * methods only track whether a scheduled pass is still due.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.obnevik.muslim.compassapp21.R;

/**
 * Binds perform_wudu_activity: the root in slot 0, then the banner container, the three buttons
 * and the pager in slots 1 to 5.
 */
public class PerformWuduActivityBindingImpl extends PerformWuduActivityBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.step_ad_container, 1);
    sViewsWithIds.put(R.id.step_back, 2);
    sViewsWithIds.put(R.id.step_next, 3);
    sViewsWithIds.put(R.id.step_previous, 4);
    sViewsWithIds.put(R.id.step_pager, 5);
  }
  @NonNull
  public final LinearLayout rootLayout;

  public PerformWuduActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The count 6 is the highest slot, 5, plus one. The ids' slots, this count and the casts in
    // the next constructor must change together.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  public PerformWuduActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[1]
        , (ImageView) bindings[2]
        , (ImageView) bindings[3]
        , (ImageView) bindings[4]
        , (ViewPager) bindings[5]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    // Removes the root's layout tag once the root has been mapped, and setRootTag then records
    // this binding on the root view.
    this.rootLayout.setTag(null);
    setRootTag(root);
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

  /**
   * Only resets the flag, under the same lock that invalidateAll and hasPendingBindings use; the
   * views keep whatever the layout gave them.
   */
  @Override
  public void executeBindings() {
    synchronized(this) {
      // Nothing is bound by expression; a pass only clears the pending state.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
