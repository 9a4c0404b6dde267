/*
 * Concrete binding for the history item layout. Five ids map to slots 1 to 5, and mapBindings
 * fills a six-slot array with the LinearLayout root in slot 0. The constructor passes the slots on
 * in the superclass's argument order. The dirty flag is the only state, and there is nothing to
 * bind.
 */
package app.quiz.ui;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obnevik.muslim.compassapp21.quiz.R;

public class HistoryItemBindingImpl extends HistoryItemBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // correct_layout sits at slot 4, between the two answer views, so the constructor reads
        // slot 4 second.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nth_question, 1);
        sViewsWithIds.put(R.id.question, 2);
        sViewsWithIds.put(R.id.selectedAnswer, 3);
        sViewsWithIds.put(R.id.correct_layout, 4);
        sViewsWithIds.put(R.id.correctAnswer, 5);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public HistoryItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: five ids plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public HistoryItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4, the view with id correct_layout, is passed as historyLayout. Slots 1, 2, 3 and 5
        // become the four TextViews.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag after mapping and records this binding on the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Requests a first rebind with the flag set to 1.
        invalidateAll();
    }

    /**
     * The -1 start keeps hasPendingBindings() true until executeBindings() clears it; invalidateAll() sets it back to 1 before calling requestRebind().
     */
    public long dirtyFlags = -1;

    @Override
    public void executeBindings() {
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
        // Any variable id is reported as set, and the value is ignored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change triggers a rebind.
        return false;
    }
}
