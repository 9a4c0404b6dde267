/*
 * Binds a layout whose root LinearLayout holds two FrameLayouts, with no data variables.
 * mapBindings fills three slots: the root goes to container, and slots 2 and 1 go to the
 * FragmentFajarBinding constructor. Its dirty flag only tracks whether a bind pass is pending.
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

public class FrameContainerBinding extends FragmentFajarBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Only two ids are mapped, to slots 1 and 2; this must agree with the slot count of 3
        // passed to mapBindings.
        sViewsWithIds.put(2131362438, 1);
        sViewsWithIds.put(2131362437, 2);
    }

    @NonNull
    public final LinearLayout container;

    public FrameContainerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public FrameContainerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is passed before slot 1, so the argument order here, not the id order above,
        // decides which frame lands in which parent field.
        super(bindingComponent, root, 0, (FrameLayout) bindings[2]
                , (FrameLayout) bindings[1]);
        this.container = (LinearLayout) bindings[0];
        // Clears the tag that mapBindings used on the root.
        this.container.setTag(null);
        // Tags the root with this binding so it can be looked up from the view.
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
        // Nothing is observed, so no change asks for a rebind.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Marks one dirty bit under the lock, then schedules a pass.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True until executeBindings clears the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing to bind; the pass only resets the flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
