/*
 * Concrete binding for the two-container layout. mapBindings fills a 3-slot array: the
 * RelativeLayout root at index 0 and the two LinearLayout containers at indices 1 and 2. The
 * private constructor casts those slots into the parent's fields. With no variables, the dirty
 * flag only records whether a binding pass is still owed.
 */
package com.obnevik.muslim.compassapp21.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class AdsContentBindingImpl extends AdsContentBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Static registry from view id to array slot, filled once when the class loads.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * -1 sets every bit, so hasPendingBindings is true before the first binding pass.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final RelativeLayout mboundView0;

    public AdsContentBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // 3 slots: the root plus indices 1 and 2 from sViewsWithIds.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing to write into views, so a pass just clears the pending state.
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
        // Flags are set before the rebind request so the scheduled pass sees pending work.
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields were registered (count 0), so changes are always declined.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variable id without storing it.
        return true;
    }

    private AdsContentBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] views) {
        // Id 2131362009 maps to slot 2, which becomes bottomBanner; id 2131363170 maps to slot 1,
        // which becomes topBanner.
        super(dataBindingComponent, view, 0, (LinearLayout) views[2], (LinearLayout) views[1]);
        this.mboundView0 = (RelativeLayout) views[0];
        // Clears the root's plain tag before setRootTag attaches this binding to the root.
        this.mboundView0.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    // view resource ids mapped to their index in the bindings array
    static {
        // Slot numbers must stay below the count of 3 passed to mapBindings.
        sViewsWithIds.put(2131363170, 1);
        sViewsWithIds.put(2131362009, 2);
    }
}
