/*
 * Binds a tab-pager layout that declares no data variables. The constructor maps a seven-slot
 * array, passes six slots to TabPagerBinding and keeps slot 0 as the root LinearLayout. It then
 * tags the root and requests a bind pass, which only clears the dirty flag since nothing is bound.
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

public class TabPagerFragmentBinding extends TabPagerBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Maps six view ids to slots 1 to 6; slot 0 is left for the root, which is why seven slots
        // are requested below.
        sViewsWithIds.put(2131363463, 1);
        sViewsWithIds.put(2131363468, 2);
        sViewsWithIds.put(2131362379, 3);
        sViewsWithIds.put(2131363440, 4);
        sViewsWithIds.put(2131363573, 5);
        sViewsWithIds.put(2131362098, 6);
    }

    @NonNull
    public final LinearLayout rootLayout;

    public TabPagerFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public TabPagerFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order is not field order: headerLayout is slot 6, contentLayout is slot 1,
        // iconImage is slot 2, titleText is slot 3, subtitleText is slot 4 and pager is slot 5.
        super(bindingComponent, root, 0, (LinearLayout) bindings[6]
                , (TextView) bindings[3], (TextView) bindings[4], (LinearLayout) bindings[1]
                , (ImageView) bindings[2], (ViewPager) bindings[5]);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag that mapBindings used on the root before this binding tags it.
        this.rootLayout.setTag(null);
        // Stores this binding on the root view for later lookup through DataBindingUtil.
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
        // Nothing observable is tracked, so no field change causes a rebind.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the one dirty bit under the lock, then schedules a bind pass.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from invalidateAll until executeBindings resets the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // No expressions to evaluate; the pass only clears the flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
