/*
 * Concrete binding for the quiz activity layout. A static table maps six view ids to slots 1 to 6.
 * mapBindings fills a seven-slot array with those views and puts the root in slot 0, and the
 * constructor passes the slots on to ActivityQuizBinding. The layout binds no variables or
 * observables, so the dirty flag is the only state and executeBindings just clears it.
 */
package app.quiz.ui;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obnevik.muslim.compassapp21.quiz.R;

public class ActivityQuizBindingImpl extends ActivityQuizBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot numbers index the bindings array. Slot 0 is kept for the root, so the ids start at
        // 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top, 1);
        sViewsWithIds.put(R.id.back, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.history, 4);
        sViewsWithIds.put(R.id.progress_layout, 5);
        sViewsWithIds.put(R.id.bottom, 6);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public ActivityQuizBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the slot count: six mapped ids plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public ActivityQuizBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields. The casts follow the table: slot 2 (R.id.back) becomes
        // backButton and slot 1 (R.id.top) becomes topLayout.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag once mapBindings has used it, then setRootTag links this binding
        // to the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the dirty flag to 1 and schedules a rebind.
        invalidateAll();
    }

    /**
     * The field starts at -1, so hasPendingBindings() reports pending work until executeBindings() clears it.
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
        // Reports every variable id as set and ignores the value, since the layout declares no
        // variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
