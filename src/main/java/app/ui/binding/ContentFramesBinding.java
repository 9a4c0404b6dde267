/*
 * Binds a layout with four frames inside a LinearLayout and no data variables. The constructor
 * maps a six-slot array and hands the slots to FrameGroupBinding. It then tags the root and
 * requests a bind pass, which does nothing except clear the dirty flag.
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

public class ContentFramesBinding extends FrameGroupBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Maps five view ids to slots 1 to 5; slot 0 stays reserved for the root view.
        sViewsWithIds.put(2131362476, 1);
        sViewsWithIds.put(2131362475, 2);
        sViewsWithIds.put(2131362501, 3);
        sViewsWithIds.put(2131363248, 4);
        sViewsWithIds.put(2131362361, 5);
    }

    @NonNull
    public final LinearLayout rootLayout;

    public ContentFramesBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public ContentFramesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots do not follow the frame names: container is slot 5, frameOne is slot 2 and
        // frameTwo is slot 1, while frameThree and frameFour take slots 3 and 4.
        super(bindingComponent, root, 0, (LinearLayout) bindings[5]
                , (FrameLayout) bindings[2], (FrameLayout) bindings[1], (FrameLayout) bindings[3]
                , (FrameLayout) bindings[4]);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's tag that mapBindings used, then the next line tags the root with this
        // binding.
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
        // Nothing observable is tracked, so field changes never trigger a rebind.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the only dirty bit under the lock, then schedules one bind pass.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reports pending work until executeBindings has cleared the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // No expressions exist, so a pass only resets the flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
