// Data binding for layout/ws_fragment_womens_content.xml: the reader; variable viewModel.
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewpager2.widget.ViewPager2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import com.obnevik.muslim.compassapp21.womensection.data.model.WsContent;
import com.obnevik.muslim.compassapp21.womensection.view.WomenSectionViewModel;

import com.obnevik.muslim.compassapp21.womensection.R;

/**
 * Binds the reader screen: eight views fixed by id plus one variable, a WomenSectionViewModel,
 * whose content LiveData drives contentTitle's text. Setting the view model, or a change in that
 * LiveData, marks a dirty bit and requests a rebind. executeBindings then re-registers the
 * LiveData and copies the current title.
 */
public class WomensContentBinding extends ViewDataBinding {
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Slot 0 is the root; the ids below take slots 1 onward.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.btn_back_layout, 1);
    sViewsWithIds.put(R.id.btn_back_imageV, 2);
    sViewsWithIds.put(R.id.content_title, 3);
    sViewsWithIds.put(R.id.view_pager, 4);
    sViewsWithIds.put(R.id.btn_previous_layout, 5);
    sViewsWithIds.put(R.id.btn_previous_imageV, 6);
    sViewsWithIds.put(R.id.btn_next_layout, 7);
    sViewsWithIds.put(R.id.btn_next_imageView, 8);
  }

  @NonNull
  public final LinearLayout btnBackLayout;

  @NonNull
  public final ImageView btnBackImageV;

  @NonNull
  public final TextView contentTitle;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final LinearLayout btnPreviousLayout;

  @NonNull
  public final ImageView btnPreviousImageV;

  @NonNull
  public final LinearLayout btnNextLayout;

  @NonNull
  public final ImageView btnNextImageView;

  @Nullable
  private WomenSectionViewModel mViewModel;

  /**
   * Bit 0x1 marks a content LiveData change or a full invalidation, and bit 0x2 a new view model.
   * executeBindings clears both at once.
   */
  private long dirtyFlags = -1;

  public WomensContentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Nine slots: the root at 0 and the eight mapped ids at 1 to 8.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
  }

  private WomensContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Declares one observable local field, slot 0, which executeBindings fills with the view
    // model's content LiveData.
    super(bindingComponent, root, 1);
    this.btnBackLayout = (LinearLayout) bindings[1];
    this.btnBackImageV = (ImageView) bindings[2];
    this.contentTitle = (TextView) bindings[3];
    this.viewPager = (ViewPager2) bindings[4];
    this.btnPreviousLayout = (LinearLayout) bindings[5];
    this.btnPreviousImageV = (ImageView) bindings[6];
    this.btnNextLayout = (LinearLayout) bindings[7];
    this.btnNextImageView = (ImageView) bindings[8];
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
  public WomenSectionViewModel getViewModel() {
    return mViewModel;
  }

  public void setViewModel(@Nullable WomenSectionViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized (this) {
      // Setting the model sets bit 0x2, so hasPendingBindings turns true until the next pass reads
      // the new model.
      dirtyFlags |= 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // variableId is not checked. Any id with a null or WomenSectionViewModel value goes to
    // setViewModel and returns true; any other value type returns false with no change.
    if (variable == null || variable instanceof WomenSectionViewModel) {
      setViewModel((WomenSectionViewModel) variable);
      return true;
    }
    return false;
  }

  /** The title follows the view model's selected topic (local field 0). */
  @Override
  public void executeBindings() {
    synchronized (this) {
      // Flags are cleared before the model is read, so a change arriving during the pass sets a
      // bit again and leads to another pass.
      dirtyFlags = 0;
    }
    // A null model yields a null LiveData, which unregisters slot 0 and leaves the title null.
    LiveData<WsContent> content = mViewModel != null ? mViewModel.getContentLiveData() : null;
    // Registering slot 0 makes changes to this LiveData reach onFieldChange with localFieldId 0.
    // The LiveData is only observed once a lifecycle owner is set on the binding.
    updateLiveDataRegistration(0, content);
    WsContent value = content != null ? content.getValue() : null;
    // The title is null when the model, its LiveData or the current value is null, for example
    // before the LiveData first receives a value.
    contentTitle.setText(value != null ? value.getTitle() : null);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only slot 0 exists. Returning true tells the base class to schedule a rebind, which reruns
    // executeBindings and refreshes the title.
    if (localFieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
}
