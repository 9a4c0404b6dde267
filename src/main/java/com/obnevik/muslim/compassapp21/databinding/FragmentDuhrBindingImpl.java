/*
 * Concrete binding for the three-container layout. mapBindings collects a 4-slot array, with the
 * LinearLayout root at 0 and the containers at 1 to 3. The private constructor casts the slots
 * into the parent's fields in reverse slot order. Having no variables, the dirty-flag methods only
 * track whether a binding pass is pending.
 */
package com.obnevik.muslim.compassapp21.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class FragmentDuhrBindingImpl extends FragmentDuhrBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * -1 sets every bit, so pending bindings are reported right after construction.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final LinearLayout mboundView0;

    public FragmentDuhrBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // 4 slots: the root plus three registered indices.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // No bound expressions, so the pass just clears the flags.
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        // The flag is raised first so the requested pass sees pending work.
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields (count 0), so every change report is declined.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any id without storing a value.
        return true;
    }

    private FragmentDuhrBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] views) {
        // Slot 3 (id 2131362251) becomes duhr2Sunnah, slot 2 (2131362252) becomes duhr4Farz, and
        // slot 1 (2131362253) becomes duhr4Sunnah. The parent's parameter order therefore runs
        // from slot 3 down to slot 1.
        super(dataBindingComponent, view, 0, (FrameLayout) views[3], (FrameLayout) views[2], (FrameLayout) views[1]);
        this.mboundView0 = (LinearLayout) views[0];
        // Clears the root's plain tag; setRootTag then attaches this binding to the root.
        this.mboundView0.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    // view resource ids mapped to their index in the bindings array
    static {
        // Slots must remain within 1 to 3 to fit the array of 4.
        sViewsWithIds.put(2131362253, 1);
        sViewsWithIds.put(2131362252, 2);
        sViewsWithIds.put(2131362251, 3);
    }
}
