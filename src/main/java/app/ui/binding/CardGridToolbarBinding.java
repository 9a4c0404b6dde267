/*
 * Binds a card-grid layout that declares no data variables. The constructor maps the inflated view
 * tree into a nine-slot array, passes slots to the CardGridBinding fields, tags the root and
 * requests a first bind. Its dirty flag only records whether a bind pass is still due, since there
 * is nothing to bind.
 */
package app.ui.binding;

import admost.sdk.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class CardGridToolbarBinding extends CardGridBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Each entry maps a view id to its slot in the array that mapBindings fills; slot 0 is the
        // root, so the ids start at slot 1.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(2131362183, 2);
        sViewsWithIds.put(2131362184, 3);
        sViewsWithIds.put(2131362212, 4);
        sViewsWithIds.put(2131362211, 5);
        sViewsWithIds.put(2131362214, 6);
        sViewsWithIds.put(2131362210, 7);
        sViewsWithIds.put(2131362213, 8);
    }

    @NonNull
    public final RelativeLayout rootLayout;

    public CardGridToolbarBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    public CardGridToolbarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from field order: cardOne takes slot 7, cardTwo slot 5 and
        // cardsLayout slot 1. Changing sViewsWithIds means changing these indexes as well.
        super(bindingComponent, root, 0, (ImageButton) bindings[2]
                , (ImageButton) bindings[3], (CardView) bindings[7], (CardView) bindings[5]
                , (CardView) bindings[4], (CardView) bindings[8], (CardView) bindings[6]
                , (LinearLayout) bindings[1]);
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the tag that mapBindings used to find the root view.
        this.rootLayout.setTag(null);
        // Stores this binding on the root, so DataBindingUtil can return it for that view later.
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
        // No observable fields are tracked, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the single dirty bit under the same lock that executeBindings takes, then
            // schedules a bind pass.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from invalidateAll until executeBindings has cleared the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // The layout binds nothing, so a bind pass only resets the flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
