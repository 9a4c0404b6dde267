// Data binding for layout/rt_item_juz.xml: one juz with its read mark; variable item.
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.obnevik.muslim.compassapp21.ramadantracker.data.model.RtJuzItem;
import com.obnevik.muslim.compassapp21.ramadantracker.BR;
import com.obnevik.muslim.compassapp21.ramadantracker.R;

/**
 * One juz row: setting item marks the binding dirty and schedules a rebind, and executeBindings
 * writes the number text, the read-state text and the root's selected state from it.
 */
public class ItemJuzBinding extends ViewDataBinding {
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Slot 0 is the root; the ids below take slots 1 onward.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_juz_number, 1);
    sViewsWithIds.put(R.id.tv_juz_state, 2);
  }

  @NonNull
  public final TextView tvJuzNumber;

  @NonNull
  public final TextView tvJuzState;

  /**
   * Null until setItem or setVariable supplies an item.
   */
  @Nullable
  private RtJuzItem mItem;

  /**
   * -1 keeps the binding pending until its first executeBindings.
   */
  private long dirtyFlags = -1;

  public ItemJuzBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 3 slots: the root at 0 and the two text views at 1 and 2, as mapped in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private ItemJuzBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.tvJuzNumber = (TextView) bindings[1];
    this.tvJuzState = (TextView) bindings[2];
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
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
  public RtJuzItem getItem() {
    return mItem;
  }

  public void setItem(@Nullable RtJuzItem item) {
    // Assigned before the lock is taken.
    this.mItem = item;
    synchronized (this) {
      // Any nonzero flag makes hasPendingBindings true; executeBindings does not test single bits
      // and rebinds everything from mItem.
      dirtyFlags |= 0x80L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Null is accepted and clears the item; another id or a non-RtJuzItem value returns false, so
    // the caller knows it was not taken.
    if (variableId == BR.item && (variable == null || variable instanceof RtJuzItem)) {
      setItem((RtJuzItem) variable);
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      dirtyFlags = 0;
    }
    // Flags are already cleared, so with no item the text views keep whatever they showed before.
    if (mItem == null) {
      return;
    }
    // getNumber() fills the format argument of rt_juz_s, for example number 5 gives that string
    // formatted with 5.
    tvJuzNumber.setText(getRoot().getContext().getString(R.string.rt_juz_s, mItem.getNumber()));
    tvJuzState.setText(mItem.isCompleted() ? R.string.rt_juz_read : R.string.rt_juz_unread);
    // Selected mirrors completion: a completed item shows rt_juz_read and selects the root, an
    // unread one shows rt_juz_unread and deselects it.
    getRoot().setSelected(mItem.isCompleted());
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
