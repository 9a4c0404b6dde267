/*
 * Concrete binding for the history fragment layout. mapBindings fills two slots, the LinearLayout
 * root in slot 0 and R.id.questions in slot 1, and the constructor passes slot 1 up as
 * questionsList. Afterwards only the dirty flag changes: invalidateAll sets it and executeBindings
 * clears it.
 */
package app.quiz.ui;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obnevik.muslim.compassapp21.quiz.R;

public class FragmentHistoryBindingImpl extends FragmentHistoryBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The root needs no entry here, since the constructor reads it from slot 0.
        sViewsWithIds.put(R.id.questions, 1);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout listLayout;

    public FragmentHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 slots: the root and the list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public FragmentHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.listLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the root tag used by mapBindings, then registers this binding on the root with
        // setRootTag.
        this.listLayout.setTag(null);
        setRootTag(root);
        // Leaves the new binding with a rebind pending.
        invalidateAll();
    }

    /**
     * The -1 start keeps hasPendingBindings() true until executeBindings() clears it; invalidateAll() sets it back to 1 before calling requestRebind().
     */
    public long dirtyFlags = -1;

    @Override
    public void executeBindings() {
        // Checks and updates of the flag are synchronized on this binding, so executeBindings(), hasPendingBindings() and invalidateAll() see
        // each other's writes.
        synchronized(this) {
                dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every variable id is reported as set, and the value is dropped because the layout
        // declares none.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so no change asks for a rebind.
        return false;
    }
}
