// Data binding for layout/rt_item_day.xml: one day of the date strip; variable item.
package com.obnevik.muslim.compassapp21.ramadantracker.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.obnevik.muslim.compassapp21.ramadantracker.BR;
import com.obnevik.muslim.compassapp21.ramadantracker.R;
import java.text.SimpleDateFormat;
import java.util.Locale;
import com.obnevik.muslim.compassapp21.ramadantracker.data.model.DayItem;

/**
 * Shows one DayItem's weekday and day of month. checkMark is mapped and exposed but gets no value
 * here. No LiveData is watched, so only setItem or invalidateAll triggers a rebind.
 */
public class RtItemDayBinding extends ViewDataBinding {
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Slot 0 is the root; the ids below take slots 1 onward.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_day_name, 1);
    sViewsWithIds.put(R.id.tv_day_number, 2);
    sViewsWithIds.put(R.id.check_mark, 3);
  }

  @NonNull
  public final TextView tvDayName;

  @NonNull
  public final TextView tvDayNumber;

  @NonNull
  public final ImageView checkMark;

  @Nullable
  private DayItem mItem;

  /**
   * Every bit is set until the constructor's invalidateAll resets this to 1.
   */
  private long dirtyFlags = -1;

  public RtItemDayBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots: the root at 0 plus the three mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private RtItemDayBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local fields, because the item is a plain object that is not observed.
    super(bindingComponent, root, 0);
    this.tvDayName = (TextView) bindings[1];
    this.tvDayNumber = (TextView) bindings[2];
    this.checkMark = (ImageView) bindings[3];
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
  public DayItem getItem() {
    return mItem;
  }

  public void setItem(@Nullable DayItem item) {
    this.mItem = item;
    synchronized (this) {
      // Apart from invalidateAll, only this bit ever marks the binding dirty.
      dirtyFlags |= 0x80L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Only BR.item is accepted, and null clears the item. Anything else returns false and changes
    // nothing.
    if (variableId == BR.item && (variable == null || variable instanceof DayItem)) {
      setItem((DayItem) variable);
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      dirtyFlags = 0;
    }
    // A null item leaves both texts as they were, so a reused row keeps the previous day's labels.
    if (mItem == null) {
      return;
    }
    // EEE gives the short weekday name in the default locale, such as Mon in an English locale. d
    // gives the day of month without a leading zero, such as 5. New formatters are built on every
    // pass.
    tvDayName.setText(new SimpleDateFormat("EEE", Locale.getDefault()).format(mItem.getDate()));
    tvDayNumber.setText(new SimpleDateFormat("d", Locale.getDefault()).format(mItem.getDate()));
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // This always returns false: with no observed fields there is nothing to mark dirty.
    return false;
  }
}
