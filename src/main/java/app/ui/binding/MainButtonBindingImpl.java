/*
 * Pushes an icon and a label into the ImageView and TextView of layout_main_button. Each setter
 * stores its value, sets one dirty bit and schedules a pass through requestRebind. executeBindings
 * takes and clears the bits under the lock, then updates only the views whose bits were set. The
 * constructor's invalidateAll sets the full-rebind bit, so the first pass writes both views, even
 * when the values are still null.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obnevik.muslim.compassapp21.R;

/**
 * Binds layout_main_button. Bit 0x1 marks the icon, 0x2 the label and 0x4 a full rebind.
 */
public class MainButtonBindingImpl extends MainButtonBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.main_button_icon, 1);
    sViewsWithIds.put(R.id.main_button_label, 2);
  }
  @NonNull
  public final LinearLayout rootLayout;

  public MainButtonBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  public MainButtonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        , (TextView) bindings[2]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  /**
   * Any variable id is reported as accepted and the value is dropped, so icon and label reach the
   * views only through setIcon and setLabel.
   */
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
        mDirtyFlags = 0x4L;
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
  public void setIcon(@Nullable Drawable icon) {
    this.mIcon = icon;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    requestRebind();
  }

  @Override
  public void setLabel(@Nullable String label) {
    this.mLabel = label;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Mask 0x5 is the icon bit or the full bit, and 0x6 the label bit or the full bit. After only
    // setLabel the flags are 0x2: 0x2 & 0x5 is 0, so the icon is left alone, while 0x2 & 0x6 is
    // 0x2, so the label is set. A null label shows empty text.
    if ((dirtyFlags & 0x5L) != 0) {
      this.buttonIcon.setImageDrawable(mIcon);
    }
    if ((dirtyFlags & 0x6L) != 0) {
      this.buttonLabel.setText(mLabel);
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
