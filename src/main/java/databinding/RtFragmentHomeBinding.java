// Data binding for layout/rt_fragment_home.xml: the tracker's home: today's times, the countdown and the four entries.
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.obnevik.muslim.compassapp21.ramadantracker.R;
import databinding.LayoutTitleBinding;

/**
 * A data binding with no variables. It exposes views from eleven slots, and its binding pass only
 * clears the dirty flag, writing nothing to the views.
 */
public class RtFragmentHomeBinding extends ViewDataBinding {
  /**
   * Maps each view id to its slot in the array that mapBindings fills. Slot numbers must match the
   * indexes read in the private constructor.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Slot 0 is the root; the ids below take slots 1 onward.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.times_layout, 2);
    sViewsWithIds.put(R.id.tv_times, 3);
    sViewsWithIds.put(R.id.tv_time_left, 4);
    sViewsWithIds.put(R.id.tv_remaining_time, 5);
    sViewsWithIds.put(R.id.tv_countdown, 6);
    sViewsWithIds.put(R.id.btn_salat_fast_tracker, 7);
    sViewsWithIds.put(R.id.btn_ramadan_timetable, 8);
    sViewsWithIds.put(R.id.btn_quran_tracker, 9);
    sViewsWithIds.put(R.id.btn_halal_restaurant, 10);
  }

  /**
   * Wraps the view in slot 1 as a nested binding rather than exposing the raw view.
   */
  @NonNull
  public final LayoutTitleBinding toolbar;

  @NonNull
  public final LinearLayout timesLayout;

  @NonNull
  public final TextView tvTimes;

  @NonNull
  public final TextView tvTimeLeft;

  @NonNull
  public final TextView tvRemainingTime;

  @NonNull
  public final TextView tvCountdown;

  @NonNull
  public final TextView btnSalatFastTracker;

  @NonNull
  public final TextView btnRamadanTimetable;

  @NonNull
  public final TextView btnQuranTracker;

  @NonNull
  public final TextView btnHalalRestaurant;

  /**
   * Starts with all bits set. invalidateAll then sets it to 1 and executeBindings sets it to 0;
   * hasPendingBindings reports whether it is nonzero.
   */
  private long dirtyFlags = -1;

  public RtFragmentHomeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 11 slots are the root slot 0 plus slots 1 to 10 from sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
  }

  private RtFragmentHomeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The last argument 0 tells the base class this binding observes no fields, which matches
    // onFieldChange always returning false.
    super(bindingComponent, root, 0);
    this.toolbar = new LayoutTitleBinding(bindingComponent, (View) bindings[1]);
    this.timesLayout = (LinearLayout) bindings[2];
    this.tvTimes = (TextView) bindings[3];
    this.tvTimeLeft = (TextView) bindings[4];
    this.tvRemainingTime = (TextView) bindings[5];
    this.tvCountdown = (TextView) bindings[6];
    this.btnSalatFastTracker = (TextView) bindings[7];
    this.btnRamadanTimetable = (TextView) bindings[8];
    this.btnQuranTracker = (TextView) bindings[9];
    this.btnHalalRestaurant = (TextView) bindings[10];
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    // Marks everything dirty and asks for a rebind, so a first binding pass is scheduled right
    // after construction.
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

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // No variable is accepted, whatever the id or value.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      dirtyFlags = 0;
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
