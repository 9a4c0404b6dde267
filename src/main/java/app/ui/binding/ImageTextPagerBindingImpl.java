/*
 * Connects the ads_image_text_view_pager tree to the ImageTextPagerBinding fields. mapBindings
 * walks the tree into a seven-slot array; the constructor hands slots 1 to 6 to the superclass and
 * keeps slot 0 as the root. The constructor ends with invalidateAll, which sets the flag and
 * schedules a pass. That pass only clears the flag, so hasPendingBindings is true until it runs.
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

import com.obnevik.muslim.compassapp21.R;

/**
 * Binds ads_image_text_view_pager: iconOne is the back button, iconTwo next, iconThree previous,
 * labelText the title and containerLayout the banner area.
 */
public class ImageTextPagerBindingImpl extends ImageTextPagerBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Each id is paired with its slot in the bindings array. The slot numbers must match the
    // indices the constructor reads, and the count 7 passed to mapBindings must stay one above the
    // highest slot.
    sViewsWithIds.put(R.id.step_back, 1);
    sViewsWithIds.put(R.id.step_next, 2);
    sViewsWithIds.put(R.id.step_title, 3);
    sViewsWithIds.put(R.id.step_ad_container, 4);
    sViewsWithIds.put(R.id.step_previous, 5);
    sViewsWithIds.put(R.id.step_pager, 6);
  }
  @NonNull
  public final LinearLayout rootLayout;

  public ImageTextPagerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  public ImageTextPagerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts follow the slot order step_back, step_next, step_title, step_ad_container,
    // step_previous, step_pager; a view of another class under one of these ids throws
    // ClassCastException here.
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        , (ImageView) bindings[2]
        , (TextView) bindings[3]
        , (LinearLayout) bindings[4]
        , (ImageView) bindings[5]
        , (ViewPager) bindings[6]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    // Clears the tag that marked the layout root, then setRootTag records this binding on the root
    // view.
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
