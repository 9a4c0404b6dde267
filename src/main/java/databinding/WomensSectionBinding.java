// Data binding for layout/ws_fragment_womens_section.xml: the topics menu.
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obnevik.muslim.compassapp21.womensection.R;

/**
 * Binds the topics menu: a back button layout and image, a LinearLayout entry with its next icon,
 * and a RecyclerView. It declares no variables, and its binding pass only clears the dirty flag.
 */
public class WomensSectionBinding extends ViewDataBinding {
  /**
   * Slot numbers here must match the indexes the private constructor reads. The static block fills
   * the map once, when the class loads.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Slot 0 is the root; the ids below take slots 1 onward.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.btn_back_layout, 1);
    sViewsWithIds.put(R.id.btn_back_imageV, 2);
    sViewsWithIds.put(R.id.btn_only_for_women, 3);
    sViewsWithIds.put(R.id.next_icon_imageV, 4);
    sViewsWithIds.put(R.id.recycler_view, 5);
  }

  @NonNull
  public final LinearLayout btnBackLayout;

  @NonNull
  public final ImageView btnBackImageV;

  @NonNull
  public final LinearLayout btnOnlyForWomen;

  @NonNull
  public final ImageView nextIconImageV;

  @NonNull
  public final RecyclerView recyclerView;

  private long dirtyFlags = -1;

  public WomensSectionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Six slots: the root at 0 and the mapped views at 1 to 5.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }

  private WomensSectionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // No observed fields, which matches the constant false from onFieldChange.
    super(bindingComponent, root, 0);
    this.btnBackLayout = (LinearLayout) bindings[1];
    this.btnBackImageV = (ImageView) bindings[2];
    this.btnOnlyForWomen = (LinearLayout) bindings[3];
    this.nextIconImageV = (ImageView) bindings[4];
    this.recyclerView = (RecyclerView) bindings[5];
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    // Leaves dirtyFlags at 1 and requests a rebind, so hasPendingBindings is true until the first
    // pass runs.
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
    // Returns false for every id and value, leaving the binding unchanged.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      // Nothing is bound to views; the pass only records that no bindings are pending.
      dirtyFlags = 0;
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
