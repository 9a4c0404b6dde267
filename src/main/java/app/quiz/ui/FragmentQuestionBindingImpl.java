package app.quiz.ui;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obnevik.muslim.compassapp21.quiz.R;

public class FragmentQuestionBindingImpl extends FragmentQuestionBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 5 follow this table. Slot 0 is the root LinearLayout, so the ids start at 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.progress, 1);
        sViewsWithIds.put(R.id.current_question, 2);
        sViewsWithIds.put(R.id.total_question, 3);
        sViewsWithIds.put(R.id.question, 4);
        sViewsWithIds.put(R.id.answers, 5);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public FragmentQuestionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the root plus the five ids above, so a change to the id table needs a matching
        // change to this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public FragmentQuestionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are passed in parameter order, not slot order; answersList, for example, comes
        // from slot 5.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.SeekBar) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        S(root);
        J();
    }

    /**
     * The -1 start keeps H() true until A() clears it; J() sets it back to 1 before calling P().
     */
    public long dirtyFlags = -1;

    @Override
    public void A() {
        synchronized(this) {
                dirtyFlags = 0;
        }
    }

    @Override
    public boolean H() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void J() {
        synchronized(this) {
            dirtyFlags = 1;
        }
        P();
    }
}
