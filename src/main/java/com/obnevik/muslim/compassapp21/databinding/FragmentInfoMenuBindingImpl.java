/*
 * Builds the info menu binding by sorting the layout's views into a 20-slot array. Slots 1 to 8
 * hold the eight menu button frames, slots 9 to 16 hold the layout_main_button bindings included
 * inside them, and slots 17 to 19 hold views found by id. The constructor copies those slots into
 * fields, and its call to invalidateAll sets the single dirty bit and schedules a pass. When
 * executeBindings runs, it gives each included button its icon and label, then runs each included
 * binding's own pending work. Lifecycle owner, invalidation and pending checks are all passed on
 * to the eight included bindings.
 */
package com.obnevik.muslim.compassapp21.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obnevik.muslim.compassapp21.R;

public class FragmentInfoMenuBindingImpl extends FragmentInfoMenuBinding {

  /**
   * Records, for each parent slot, which layout is included there and the slot its binding lands
   * in; for example, slot 1 holds an include of layout_main_button whose binding is stored in slot
   * 9.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Views that are found by id rather than by tag; the three ids put here fill slots 17, 18 and
   * 19.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // The size matches the 20 passed to mapBindings, so every slot index used below is in range.
    sIncludes = new ViewDataBinding.IncludedLayouts(20);
    sIncludes.setIncludes(1, 
            new String[] {"layout_main_button"},
            new int[] {9},
            new int[] {R.layout.layout_main_button});
    sIncludes.setIncludes(2, 
            new String[] {"layout_main_button"},
            new int[] {10},
            new int[] {R.layout.layout_main_button});
    sIncludes.setIncludes(3, 
            new String[] {"layout_main_button"},
            new int[] {11},
            new int[] {R.layout.layout_main_button});
    sIncludes.setIncludes(4, 
            new String[] {"layout_main_button"},
            new int[] {12},
            new int[] {R.layout.layout_main_button});
    sIncludes.setIncludes(5, 
            new String[] {"layout_main_button"},
            new int[] {13},
            new int[] {R.layout.layout_main_button});
    sIncludes.setIncludes(6, 
            new String[] {"layout_main_button"},
            new int[] {14},
            new int[] {R.layout.layout_main_button});
    sIncludes.setIncludes(7, 
            new String[] {"layout_main_button"},
            new int[] {15},
            new int[] {R.layout.layout_main_button});
    sIncludes.setIncludes(8, 
            new String[] {"layout_main_button"},
            new int[] {16},
            new int[] {R.layout.layout_main_button});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131363460, 17);
    sViewsWithIds.put(2131362483, 18);
    sViewsWithIds.put(2131362482, 19);
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;
  /**
   * Binding of the button included in slot 1, the btnPrayer frame, stored in slot 9; mboundView2
   * to mboundView8 follow the same pattern, with slots 2 to 8 mapped to slots 10 to 16.
   */
  @Nullable
  private final LayoutMainButtonBinding mboundView1;
  @Nullable
  private final LayoutMainButtonBinding mboundView2;
  @Nullable
  private final LayoutMainButtonBinding mboundView3;
  @Nullable
  private final LayoutMainButtonBinding mboundView4;
  @Nullable
  private final LayoutMainButtonBinding mboundView5;
  @Nullable
  private final LayoutMainButtonBinding mboundView6;
  @Nullable
  private final LayoutMainButtonBinding mboundView7;
  @Nullable
  private final LayoutMainButtonBinding mboundView8;

  public FragmentInfoMenuBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the tree once and returns the filled slot array, which the private
    // constructor only reads.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
  }
  private FragmentInfoMenuBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Casts by slot, for example slot 1 becomes btnPrayer and slot 4 becomes btnAssistant, so the
    // argument order must line up with the superclass parameters.
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[4]
        , (android.widget.FrameLayout) bindings[5]
        , (android.widget.FrameLayout) bindings[8]
        , (android.widget.FrameLayout) bindings[2]
        , (android.widget.FrameLayout) bindings[7]
        , (android.widget.FrameLayout) bindings[1]
        , (android.widget.FrameLayout) bindings[3]
        , (android.widget.FrameLayout) bindings[6]
        , (android.widget.LinearLayout) bindings[19]
        , (android.widget.LinearLayout) bindings[18]
        , (android.widget.TextView) bindings[17]
        );
    // Clears the tags that mapBindings used to find these frames, now that they are held in
    // fields.
    this.btnAssistant.setTag(null);
    this.btnCameraCompass.setTag(null);
    this.btnCompass.setTag(null);
    this.btnLifestyle.setTag(null);
    this.btnMessageEditor.setTag(null);
    this.btnPrayer.setTag(null);
    this.btnResources.setTag(null);
    this.btnTasbeeh.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (com.obnevik.muslim.compassapp21.databinding.LayoutMainButtonBinding) bindings[9];
    // Links each included binding to this one, so its pending work is run from this binding's
    // executeBindings through executeBindingsOn.
    setContainedBinding(this.mboundView1);
    this.mboundView2 = (com.obnevik.muslim.compassapp21.databinding.LayoutMainButtonBinding) bindings[10];
    setContainedBinding(this.mboundView2);
    this.mboundView3 = (com.obnevik.muslim.compassapp21.databinding.LayoutMainButtonBinding) bindings[11];
    setContainedBinding(this.mboundView3);
    this.mboundView4 = (com.obnevik.muslim.compassapp21.databinding.LayoutMainButtonBinding) bindings[12];
    setContainedBinding(this.mboundView4);
    this.mboundView5 = (com.obnevik.muslim.compassapp21.databinding.LayoutMainButtonBinding) bindings[13];
    setContainedBinding(this.mboundView5);
    this.mboundView6 = (com.obnevik.muslim.compassapp21.databinding.LayoutMainButtonBinding) bindings[14];
    setContainedBinding(this.mboundView6);
    this.mboundView7 = (com.obnevik.muslim.compassapp21.databinding.LayoutMainButtonBinding) bindings[15];
    setContainedBinding(this.mboundView7);
    this.mboundView8 = (com.obnevik.muslim.compassapp21.databinding.LayoutMainButtonBinding) bindings[16];
    setContainedBinding(this.mboundView8);
    setRootTag(root);
    // Sets the dirty bit and schedules the first binding pass; without this call no pass is
    // scheduled and the buttons never receive their drawable and text.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only bit 0x1 is used, because every value bound here is fixed and all of them are set
        // together.
        mDirtyFlags = 0x1L;
    }
    // The children are invalidated too, so their own views are refreshed in the same rebind.
    mboundView1.invalidateAll();
    mboundView2.invalidateAll();
    mboundView3.invalidateAll();
    mboundView4.invalidateAll();
    mboundView5.invalidateAll();
    mboundView6.invalidateAll();
    mboundView7.invalidateAll();
    mboundView8.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Returns at the first pending source it finds: first its own dirty bit, then each
        // included binding in order from 1 to 8.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (mboundView1.hasPendingBindings()) {
        return true;
    }
    if (mboundView2.hasPendingBindings()) {
        return true;
    }
    if (mboundView3.hasPendingBindings()) {
        return true;
    }
    if (mboundView4.hasPendingBindings()) {
        return true;
    }
    if (mboundView5.hasPendingBindings()) {
        return true;
    }
    if (mboundView6.hasPendingBindings()) {
        return true;
    }
    if (mboundView7.hasPendingBindings()) {
        return true;
    }
    if (mboundView8.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // No variable fields exist here, so nothing is stored and true is returned for every id.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    // Passes the owner down so that the included bindings use the same lifecycle as this one.
    super.setLifecycleOwner(lifecycleOwner);
    mboundView1.setLifecycleOwner(lifecycleOwner);
    mboundView2.setLifecycleOwner(lifecycleOwner);
    mboundView3.setLifecycleOwner(lifecycleOwner);
    mboundView4.setLifecycleOwner(lifecycleOwner);
    mboundView5.setLifecycleOwner(lifecycleOwner);
    mboundView6.setLifecycleOwner(lifecycleOwner);
    mboundView7.setLifecycleOwner(lifecycleOwner);
    mboundView8.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked, so a change report never causes a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Copies and clears the flags under the lock, so an invalidation that arrives during the pass
    // sets a fresh bit and leads to another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Example: after the constructor's invalidateAll, dirtyFlags is 0x1, so the test passes and
    // all eight buttons get their drawable and string; a later pass with flags of 0 skips straight
    // to the children.
    if ((dirtyFlags & 0x1L) != 0) {
        // Each drawable is loaded through AppCompatResources with the root view's context, and
        // each label comes from the root view's resources.
        this.mboundView1.setButtonSrc(AppCompatResources.getDrawable(getRoot().getContext(), 2131231140));
        this.mboundView1.setButtonText(getRoot().getResources().getString(2131952731));
        this.mboundView2.setButtonSrc(AppCompatResources.getDrawable(getRoot().getContext(), 2131231049));
        this.mboundView2.setButtonText(getRoot().getResources().getString(2131952730));
        this.mboundView3.setButtonSrc(AppCompatResources.getDrawable(getRoot().getContext(), 2131231056));
        this.mboundView3.setButtonText(getRoot().getResources().getString(2131952732));
        this.mboundView4.setButtonSrc(AppCompatResources.getDrawable(getRoot().getContext(), 2131231036));
        this.mboundView4.setButtonText(getRoot().getResources().getString(2131952729));
        this.mboundView5.setButtonSrc(AppCompatResources.getDrawable(getRoot().getContext(), 2131231030));
        this.mboundView5.setButtonText(getRoot().getResources().getString(2131951917));
        this.mboundView6.setButtonSrc(AppCompatResources.getDrawable(getRoot().getContext(), 2131231160));
        this.mboundView6.setButtonText(getRoot().getResources().getString(2131951934));
        this.mboundView7.setButtonSrc(AppCompatResources.getDrawable(getRoot().getContext(), 2131231085));
        this.mboundView7.setButtonText(getRoot().getResources().getString(2131951927));
        // The drawable id here is the same one given to mboundView4, so those two buttons show the
        // same icon.
        this.mboundView8.setButtonSrc(AppCompatResources.getDrawable(getRoot().getContext(), 2131231036));
        this.mboundView8.setButtonText(getRoot().getResources().getString(2131951929));
    }
    // batch finished
    executeBindingsOn(mboundView1);
    // This call and the others around it run each included binding's pending work, whether or not
    // this binding's own bit was set.
    executeBindingsOn(mboundView2);
    executeBindingsOn(mboundView3);
    executeBindingsOn(mboundView4);
    executeBindingsOn(mboundView5);
    executeBindingsOn(mboundView6);
    executeBindingsOn(mboundView7);
    executeBindingsOn(mboundView8);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
