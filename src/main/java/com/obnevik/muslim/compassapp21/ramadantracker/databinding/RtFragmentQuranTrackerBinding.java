// Data binding for layout/rt_fragment_quran_tracker.xml: the Quran tracker; variable viewModel.
package com.obnevik.muslim.compassapp21.ramadantracker.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import com.obnevik.muslim.compassapp21.ramadantracker.view.quran.QuranTrackerViewModel;
import androidx.recyclerview.widget.RecyclerView;
import com.obnevik.muslim.compassapp21.ramadantracker.BR;
import com.obnevik.muslim.compassapp21.ramadantracker.R;
import com.obnevik.muslim.compassapp21.ramadantracker.data.model.RtJuzItem;
import databinding.LayoutTitleBinding;
import java.util.List;

/**
 * Holds one view model and redraws the read count from its juz list. The toolbar, list and count
 * views get no value from executeBindings and are only exposed as fields. Pending work is a bit
 * set in dirtyFlags: bit 0 for the juz list and 0x80 for a new view model.
 */
public class RtFragmentQuranTrackerBinding extends ViewDataBinding {
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Slot 0 is the root; the ids below take slots 1 onward.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.tv_read_count, 2);
    sViewsWithIds.put(R.id.recycler_view, 3);
  }

  @NonNull
  public final LayoutTitleBinding toolbar;

  @NonNull
  public final TextView tvReadCount;

  @NonNull
  public final RecyclerView recyclerView;

  @Nullable
  private QuranTrackerViewModel mViewModel;

  /**
   * Every bit starts set. The constructor's invalidateAll narrows this to 1 before any rebind.
   */
  private long dirtyFlags = -1;

  public RtFragmentQuranTrackerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots: the root at 0 plus the three mapped ids. The resulting array is indexed by those
    // slots.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private RtFragmentQuranTrackerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local field, the juz list LiveData watched at index 0.
    super(bindingComponent, root, 1);
    // The toolbar slot is an included layout, so it gets its own binding over that view instead of
    // a cast.
    this.toolbar = new LayoutTitleBinding(bindingComponent, (View) bindings[1]);
    this.tvReadCount = (TextView) bindings[2];
    this.recyclerView = (RecyclerView) bindings[3];
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    // Marks the binding dirty so the first rebind fills the count.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return dirtyFlags != 0;
    }
  }

  @Nullable
  public QuranTrackerViewModel getViewModel() {
    return mViewModel;
  }

  public void setViewModel(@Nullable QuranTrackerViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized (this) {
      // executeBindings rereads every value whatever bits are set, so this bit mainly makes
      // hasPendingBindings true and prompts a rebind.
      dirtyFlags |= 0x80L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Null passes the check and clears the view model. Any other type or variable id returns false
    // and leaves the binding unchanged.
    if (variableId == BR.viewModel && (variable == null || variable instanceof QuranTrackerViewModel)) {
      setViewModel((QuranTrackerViewModel) variable);
      return true;
    }
    return false;
  }

  /** The count line follows the juz list (local field 0). */
  @Override
  public void executeBindings() {
    synchronized (this) {
      // The flags are cleared before the values are read, so a change that arrives during the read
      // sets its bit again and is bound on the next pass.
      dirtyFlags = 0;
    }
    LiveData<List<RtJuzItem>> juzList = mViewModel != null ? mViewModel.getJuzList() : null;
    // Registering on each pass makes the observer follow whichever list the current view model
    // returns; null stops watching slot 0.
    updateLiveDataRegistration(0, juzList);
    List<RtJuzItem> list = juzList != null ? juzList.getValue() : null;
    // Without a list, the count keeps its previous text, for example before the view model's first
    // disk load has posted.
    if (list == null) {
      return;
    }
    int read = 0;
    for (RtJuzItem juz : list) {
      if (juz.isCompleted()) {
        read++;
      }
    }
    // For example, 30 items with juz 1 to 4 completed format as (4, 30); an empty list gives (0,
    // 0).
    tvReadCount.setText(getRoot().getContext().getString(R.string.rt_juz_read_count, read, list.size()));
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only field 0 exists here. A juz list change sets bit 1L << 0 = 1, and returning true lets
    // the base class schedule a rebind.
    if (localFieldId < 1) {
      synchronized (this) {
        dirtyFlags |= 1L << localFieldId;
      }
      return true;
    }
    return false;
  }
}
