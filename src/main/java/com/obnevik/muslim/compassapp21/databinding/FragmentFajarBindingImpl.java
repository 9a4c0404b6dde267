/*
 * Concrete binding for fragment_fajar that finds the root LinearLayout and the two id-marked
 * FrameLayouts, then hands the frames to FragmentFajarBinding. The layout has no variables or
 * observed fields, so its whole rebind state is one dirty bit in mDirtyFlags, which invalidateAll
 * and executeBindings share under the instance lock.
 */
package com.obnevik.muslim.compassapp21.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obnevik.muslim.compassapp21.R;

public class FragmentFajarBindingImpl extends FragmentFajarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers index the array that mapBindings returns: slot 0 is the root, 1 the sunnah
        // frame and 2 the farz frame, which is why three slots are requested below.
        sViewsWithIds.put(R.id.fajar_2_sunnah, 1);
        sViewsWithIds.put(R.id.fajar_2_farz, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentFajarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentFajarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observed objects. bindings[2] fills fajar2Farz and
        // bindings[1] fills fajar2Sunnah, matching the parent constructor's parameter order.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags the root with this binding so that DataBindingUtil.getBinding on the root finds it.
        setRootTag(root);
        invalidateAll();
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With no expressions to apply, clearing the bit is the whole rebind; afterwards
            // hasPendingBindings reports false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
