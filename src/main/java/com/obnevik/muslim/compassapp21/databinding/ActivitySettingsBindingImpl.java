/*
 * Concrete binding for the settings layout. The public constructor calls mapBindings to collect
 * the root plus the 13 id-bearing views into a 14-slot array. The private constructor then casts
 * each slot into the matching base-class field. No variables or observed fields exist, so the
 * dirty-flag methods only track whether executeBindings has run since the last invalidateAll.
 */
package com.obnevik.muslim.compassapp21.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class ActivitySettingsBindingImpl extends ActivitySettingsBinding {
    /**
     * A null value tells mapBindings to reserve no slots for included layouts.
     */
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Filled by the static block before any instance is created. Keys are view resource ids and
     * values are array indices.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starting at -1, with every bit set, makes a fresh instance report pending bindings even
     * before invalidateAll runs.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final LinearLayout mboundView0;

    public ActivitySettingsBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // The count of 14 covers the root at index 0 plus indices 1 to 13. An index of 14 or more
        // added to sViewsWithIds would not fit the array.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 14, sIncludes, sViewsWithIds));
    }

    @Override
    public void executeBindings() {
        // No expressions are bound, so running bindings only clears the flags. hasPendingBindings
        // then returns false until the next invalidateAll.
        synchronized (this) {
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
            // Any nonzero value marks work as pending. Setting the flag before requestRebind means
            // the scheduled pass finds it set.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldCount is 0, so no observed fields exist and every change report is declined.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Stores nothing and reports success for any variable id.
        return true;
    }

    private ActivitySettingsBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] views) {
        // Each index comes from sViewsWithIds. For example, id 2131362021 is mapped to 10, so
        // views[10] becomes btnAdSettings, and id 2131363169 maps to 1, giving topBack. The order
        // must match the parent constructor's parameters.
        super(dataBindingComponent, view, 0, (LinearLayout) views[10], (LinearLayout) views[8], (LinearLayout) views[6], (LinearLayout) views[9], (LinearLayout) views[11], (ImageView) views[7], (LinearLayout) views[12], (LinearLayout) views[13], (Switch) views[5], (ImageView) views[1], (ImageView) views[4], (ImageView) views[3], (ImageView) views[2]);
        this.mboundView0 = (LinearLayout) views[0];
        // Clears the plain tag that mapBindings read from the root, then setRootTag attaches this
        // binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(view);
        // Marks the new binding dirty and requests a first binding pass.
        invalidateAll();
    }

    // view resource ids mapped to their index in the bindings array
    static {
        // Indices 1 through 13 must each appear once. Two ids sharing an index would leave one
        // view unreachable and one slot null.
        sViewsWithIds.put(2131363169, 1);
        sViewsWithIds.put(2131363174, 2);
        sViewsWithIds.put(2131363173, 3);
        sViewsWithIds.put(2131363172, 4);
        sViewsWithIds.put(2131363094, 5);
        sViewsWithIds.put(2131362058, 6);
        sViewsWithIds.put(2131362452, 7);
        sViewsWithIds.put(2131362057, 8);
        sViewsWithIds.put(2131362067, 9);
        sViewsWithIds.put(2131362021, 10);
        sViewsWithIds.put(2131362316, 11);
        sViewsWithIds.put(2131362960, 12);
        sViewsWithIds.put(2131362973, 13);
    }
}
