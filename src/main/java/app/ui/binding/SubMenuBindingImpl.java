/*
 * Binds the sub-menu layout together with fifteen button layouts included inside it. The
 * constructor maps the tree into a 40-slot array: the root at 0, fifteen FrameLayouts at 1 to 15,
 * the included button bindings at 16 to 30 and other views with ids at 31 to 39; it then registers
 * each included binding as a child. invalidateAll, hasPendingBindings and executeBindings each act
 * on this binding's mDirtyFlags first and then on all fifteen children, so a full pass gives every
 * button its icon and label and then runs that child's own pending bindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SubMenuBindingImpl extends SubMenuBinding {

  /**
   * Sized 40 to match the bindings array, so the include indices 16 to 30 and the id slots 31 to
   * 39 all fit.
   */
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(40);
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // Slot 1 gets one include named layout_main_button whose binding lands in slot 16, so the
    // FrameLayout in slot 1, menuItemEight, contains includedOne. The same rule pairs slot k with
    // slot k + 15, up to slot 15 with slot 30.
    sIncludes.setIncludes(1, new String[] {"layout_main_button"}, new int[] {16}, new int[] {2131558612});
    sIncludes.setIncludes(2, new String[] {"layout_main_button"}, new int[] {17}, new int[] {2131558612});
    sIncludes.setIncludes(3, new String[] {"layout_main_button"}, new int[] {18}, new int[] {2131558612});
    sIncludes.setIncludes(4, new String[] {"layout_main_button"}, new int[] {19}, new int[] {2131558612});
    sIncludes.setIncludes(5, new String[] {"layout_main_button"}, new int[] {20}, new int[] {2131558612});
    sIncludes.setIncludes(6, new String[] {"layout_main_button"}, new int[] {21}, new int[] {2131558612});
    sIncludes.setIncludes(7, new String[] {"layout_main_button"}, new int[] {22}, new int[] {2131558612});
    sIncludes.setIncludes(8, new String[] {"layout_main_button"}, new int[] {23}, new int[] {2131558612});
    sIncludes.setIncludes(9, new String[] {"layout_main_button"}, new int[] {24}, new int[] {2131558612});
    sIncludes.setIncludes(10, new String[] {"layout_main_button"}, new int[] {25}, new int[] {2131558612});
    sIncludes.setIncludes(11, new String[] {"layout_main_button"}, new int[] {26}, new int[] {2131558612});
    sIncludes.setIncludes(12, new String[] {"layout_main_button"}, new int[] {27}, new int[] {2131558612});
    sIncludes.setIncludes(13, new String[] {"layout_main_button"}, new int[] {28}, new int[] {2131558612});
    sIncludes.setIncludes(14, new String[] {"layout_main_button"}, new int[] {29}, new int[] {2131558612});
    sIncludes.setIncludes(15, new String[] {"layout_main_button"}, new int[] {30}, new int[] {2131558612});
    sViewsWithIds = new SparseIntArray();
    // Ids here fill slots 31 to 39, after the include slots, for the icons, title, buttons and
    // rows the constructor casts.
    sViewsWithIds.put(2131362116, 31);
    sViewsWithIds.put(2131362122, 32);
    sViewsWithIds.put(2131363531, 33);
    sViewsWithIds.put(2131362183, 34);
    sViewsWithIds.put(2131362184, 35);
    sViewsWithIds.put(2131362629, 36);
    sViewsWithIds.put(2131362628, 37);
    sViewsWithIds.put(2131362630, 38);
    sViewsWithIds.put(2131362626, 39);
  }
  /**
   * Child binding from slot 16, included in the frame at slot 1.
   */
  @Nullable
  public final MainButtonBinding includedOne;
  @Nullable
  public final MainButtonBinding includedEight;
  @Nullable
  public final MainButtonBinding includedNine;
  @Nullable
  public final MainButtonBinding includedTen;
  @Nullable
  public final MainButtonBinding includedEleven;
  @Nullable
  public final MainButtonBinding includedTwelve;
  @Nullable
  public final MainButtonBinding includedThirteen;
  @Nullable
  public final MainButtonBinding includedFourteen;
  @Nullable
  public final MainButtonBinding includedFifteen;
  @NonNull
  public final LinearLayout rootLayout;
  /**
   * Child binding from slot 25, included in the frame at slot 10, menuItemFour.
   */
  @Nullable
  public final MainButtonBinding includedTwo;
  @Nullable
  public final MainButtonBinding includedThree;
  @Nullable
  public final MainButtonBinding includedFour;
  @Nullable
  public final MainButtonBinding includedFive;
  @Nullable
  public final MainButtonBinding includedSix;
  @Nullable
  public final MainButtonBinding includedSeven;

  public SubMenuBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings uses both tables: it fills id slots with views and include slots with bindings
    // of the included layouts, all in one array of 40 entries.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds));
  }
  public SubMenuBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each argument is cast by its position in the parent constructor; the slot numbers do not
    // follow field order, for example menuItemFifteen comes from slot 2 and rowOne from slot 39.
    super(bindingComponent, root, 0
        , (ImageView) bindings[31]
        , (FrameLayout) bindings[4]
        , (FrameLayout) bindings[12]
        , (FrameLayout) bindings[15]
        , (ImageView) bindings[32]
        , (FrameLayout) bindings[10]
        , (FrameLayout) bindings[9]
        , (FrameLayout) bindings[3]
        , (FrameLayout) bindings[14]
        , (FrameLayout) bindings[1]
        , (FrameLayout) bindings[11]
        , (FrameLayout) bindings[8]
        , (FrameLayout) bindings[5]
        , (FrameLayout) bindings[7]
        , (FrameLayout) bindings[13]
        , (FrameLayout) bindings[6]
        , (FrameLayout) bindings[2]
        , (ImageButton) bindings[34]
        , (ImageButton) bindings[35]
        , (LinearLayout) bindings[39]
        , (LinearLayout) bindings[37]
        , (LinearLayout) bindings[36]
        , (LinearLayout) bindings[38]
        , (TextView) bindings[33]
        );
    // The fifteen frames carry tags that mapBindings reads to place them; these are cleared once
    // each frame has been picked up.
    this.menuItemOne.setTag(null);
    this.menuItemTwo.setTag(null);
    this.menuItemThree.setTag(null);
    this.menuItemFour.setTag(null);
    this.menuItemFive.setTag(null);
    this.menuItemSix.setTag(null);
    this.menuItemSeven.setTag(null);
    this.menuItemEight.setTag(null);
    this.menuItemNine.setTag(null);
    this.menuItemTen.setTag(null);
    this.menuItemEleven.setTag(null);
    this.menuItemTwelve.setTag(null);
    this.menuItemThirteen.setTag(null);
    this.menuItemFourteen.setTag(null);
    this.menuItemFifteen.setTag(null);
    this.rootLayout = (LinearLayout) bindings[0];
    // The root's tag is cleared for the same reason.
    this.rootLayout.setTag(null);
    // Included bindings are taken from slots 16 to 30 in a different order from their field names:
    // includedTwo to includedSeven come from slots 25 to 30, and includedEight to includedFifteen
    // from slots 17 to 24.
    this.includedOne = (MainButtonBinding) bindings[16];
    // Marks this binding as the container of the included one, so a rebind requested by the child
    // is routed through this binding.
    setContainedBinding(this.includedOne);
    this.includedTwo = (MainButtonBinding) bindings[25];
    setContainedBinding(this.includedTwo);
    this.includedThree = (MainButtonBinding) bindings[26];
    setContainedBinding(this.includedThree);
    this.includedFour = (MainButtonBinding) bindings[27];
    setContainedBinding(this.includedFour);
    this.includedFive = (MainButtonBinding) bindings[28];
    setContainedBinding(this.includedFive);
    this.includedSix = (MainButtonBinding) bindings[29];
    setContainedBinding(this.includedSix);
    this.includedSeven = (MainButtonBinding) bindings[30];
    setContainedBinding(this.includedSeven);
    this.includedEight = (MainButtonBinding) bindings[17];
    setContainedBinding(this.includedEight);
    this.includedNine = (MainButtonBinding) bindings[18];
    setContainedBinding(this.includedNine);
    this.includedTen = (MainButtonBinding) bindings[19];
    setContainedBinding(this.includedTen);
    this.includedEleven = (MainButtonBinding) bindings[20];
    setContainedBinding(this.includedEleven);
    this.includedTwelve = (MainButtonBinding) bindings[21];
    setContainedBinding(this.includedTwelve);
    this.includedThirteen = (MainButtonBinding) bindings[22];
    setContainedBinding(this.includedThirteen);
    this.includedFourteen = (MainButtonBinding) bindings[23];
    setContainedBinding(this.includedFourteen);
    this.includedFifteen = (MainButtonBinding) bindings[24];
    setContainedBinding(this.includedFifteen);
    // Stores this binding on the root view so the library can return it for that view later.
    setRootTag(root);
    // Runs after every child is set, because invalidateAll calls into each child and would fail on
    // a field still null.
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // The layout declares no variables.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * Sets bit 0 here and forwards the invalidation to all fifteen children before asking for a
   * rebind; it calls each child directly, so every included binding must be non-null.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    this.includedOne.invalidateAll();
    this.includedEight.invalidateAll();
    this.includedNine.invalidateAll();
    this.includedTen.invalidateAll();
    this.includedEleven.invalidateAll();
    this.includedTwelve.invalidateAll();
    this.includedThirteen.invalidateAll();
    this.includedFourteen.invalidateAll();
    this.includedFifteen.invalidateAll();
    this.includedTwo.invalidateAll();
    this.includedThree.invalidateAll();
    this.includedFour.invalidateAll();
    this.includedFive.invalidateAll();
    this.includedSix.invalidateAll();
    this.includedSeven.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Own flags are checked first under the lock; children are then checked outside it, one after
    // another, and the first child with pending work ends the search.
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (this.includedOne.hasPendingBindings()) {
        return true;
    }
    if (this.includedEight.hasPendingBindings()) {
        return true;
    }
    if (this.includedNine.hasPendingBindings()) {
        return true;
    }
    if (this.includedTen.hasPendingBindings()) {
        return true;
    }
    if (this.includedEleven.hasPendingBindings()) {
        return true;
    }
    if (this.includedTwelve.hasPendingBindings()) {
        return true;
    }
    if (this.includedThirteen.hasPendingBindings()) {
        return true;
    }
    if (this.includedFourteen.hasPendingBindings()) {
        return true;
    }
    if (this.includedFifteen.hasPendingBindings()) {
        return true;
    }
    if (this.includedTwo.hasPendingBindings()) {
        return true;
    }
    if (this.includedThree.hasPendingBindings()) {
        return true;
    }
    if (this.includedFour.hasPendingBindings()) {
        return true;
    }
    if (this.includedFive.hasPendingBindings()) {
        return true;
    }
    if (this.includedSix.hasPendingBindings()) {
        return true;
    }
    if (this.includedSeven.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing the flags under the lock means an invalidateAll that arrives during
      // this pass sets bit 0 again and requests another pass rather than being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // icons and labels of the included buttons are set once, on the first full binding
    if ((dirtyFlags & 0x1L) != 0) {
      // Bit 0 is set by the initial all-ones value and by every invalidateAll, so this block runs
      // after construction and again after any later invalidateAll. Each button gets a drawable
      // resolved through AppCompatResources with the root's context and a string from the root's
      // resources; a string id that does not exist makes getString throw
      // Resources.NotFoundException.
      this.includedOne.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), 2131231375));
      this.includedOne.setLabel(getRoot().getResources().getString(2132017603));
      this.includedTwo.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), 2131231285));
      this.includedTwo.setLabel(getRoot().getResources().getString(2132017589));
      this.includedThree.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), 2131231304));
      this.includedThree.setLabel(getRoot().getResources().getString(2132018485));
      this.includedFour.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), 2131231267));
      this.includedFour.setLabel(getRoot().getResources().getString(2132017586));
      this.includedFive.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), 2131231396));
      this.includedFive.setLabel(getRoot().getResources().getString(2132017605));
      this.includedSix.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), 2131231323));
      this.includedSix.setLabel(getRoot().getResources().getString(2132017596));
      this.includedSeven.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), 2131231273));
      this.includedSeven.setLabel(getRoot().getResources().getString(2132017599));
      this.includedEight.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), 2131231409));
      this.includedEight.setLabel(getRoot().getResources().getString(2132017608));
      this.includedNine.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), 2131231351));
      this.includedNine.setLabel(getRoot().getResources().getString(2132017597));
      this.includedTen.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), 2131231303));
      this.includedTen.setLabel(getRoot().getResources().getString(2132017584));
      this.includedEleven.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), 2131231374));
      this.includedEleven.setLabel(getRoot().getResources().getString(2132017602));
      this.includedTwelve.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), 2131231408));
      this.includedTwelve.setLabel(getRoot().getResources().getString(2132017607));
      this.includedThirteen.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), 2131231391));
      this.includedThirteen.setLabel(getRoot().getResources().getString(2132017604));
      this.includedFourteen.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), 2131231359));
      this.includedFourteen.setLabel(getRoot().getResources().getString(2132017601));
      this.includedFifteen.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), 2131231293));
      this.includedFifteen.setLabel(getRoot().getResources().getString(2132017591));
    }
    // Each child's pending bindings run after this binding has passed icons and labels to it, in
    // the same pass; the children run in field order, not slot order.
    executeBindingsOn(this.includedOne);
    executeBindingsOn(this.includedEight);
    executeBindingsOn(this.includedNine);
    executeBindingsOn(this.includedTen);
    executeBindingsOn(this.includedEleven);
    executeBindingsOn(this.includedTwelve);
    executeBindingsOn(this.includedThirteen);
    executeBindingsOn(this.includedFourteen);
    executeBindingsOn(this.includedFifteen);
    executeBindingsOn(this.includedTwo);
    executeBindingsOn(this.includedThree);
    executeBindingsOn(this.includedFour);
    executeBindingsOn(this.includedFive);
    executeBindingsOn(this.includedSix);
    executeBindingsOn(this.includedSeven);
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
