/*
 * Holds typed references to every named view of the sub-menu layout, two ImageViews, fifteen
 * FrameLayouts, two ImageButtons, four LinearLayouts and a TextView, and inflates that layout
 * through the data binding library. The fields are final and set once by the constructor. In
 * SubMenuBindingImpl each of the fifteen frames contains an included button binding, which that
 * class keeps in its own fields rather than here.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class SubMenuBinding extends ViewDataBinding {
  @NonNull
  public final ImageView menuIcon;

  @NonNull
  public final FrameLayout menuItemOne;

  @NonNull
  public final FrameLayout menuItemTwo;

  @NonNull
  public final FrameLayout menuItemThree;

  @NonNull
  public final ImageView menuIconTwo;

  @NonNull
  public final FrameLayout menuItemFour;

  @NonNull
  public final FrameLayout menuItemFive;

  @NonNull
  public final FrameLayout menuItemSix;

  @NonNull
  public final FrameLayout menuItemSeven;

  @NonNull
  public final FrameLayout menuItemEight;

  @NonNull
  public final FrameLayout menuItemNine;

  @NonNull
  public final FrameLayout menuItemTen;

  @NonNull
  public final FrameLayout menuItemEleven;

  @NonNull
  public final FrameLayout menuItemTwelve;

  @NonNull
  public final FrameLayout menuItemThirteen;

  @NonNull
  public final FrameLayout menuItemFourteen;

  @NonNull
  public final FrameLayout menuItemFifteen;

  @NonNull
  public final ImageButton buttonOne;

  @NonNull
  public final ImageButton buttonTwo;

  @NonNull
  public final LinearLayout rowOne;

  @NonNull
  public final LinearLayout rowTwo;

  @NonNull
  public final LinearLayout rowThree;

  @NonNull
  public final LinearLayout rowFour;

  @NonNull
  public final TextView titleText;

  /**
   * Views are stored in parameter order; SubMenuBindingImpl fills the frames from slots 1 to 15 of
   * its bindings array in a shuffled order, so the field name does not give the slot. For example,
   * menuItemOne comes from slot 4 and menuItemEight from slot 1.
   */
  public SubMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView menuIcon, FrameLayout menuItemOne, FrameLayout menuItemTwo,
      FrameLayout menuItemThree, ImageView menuIconTwo, FrameLayout menuItemFour,
      FrameLayout menuItemFive, FrameLayout menuItemSix, FrameLayout menuItemSeven,
      FrameLayout menuItemEight, FrameLayout menuItemNine, FrameLayout menuItemTen,
      FrameLayout menuItemEleven, FrameLayout menuItemTwelve, FrameLayout menuItemThirteen,
      FrameLayout menuItemFourteen, FrameLayout menuItemFifteen, ImageButton buttonOne,
      ImageButton buttonTwo, LinearLayout rowOne, LinearLayout rowTwo, LinearLayout rowThree,
      LinearLayout rowFour, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.menuIcon = menuIcon;
    this.menuItemOne = menuItemOne;
    this.menuItemTwo = menuItemTwo;
    this.menuItemThree = menuItemThree;
    this.menuIconTwo = menuIconTwo;
    this.menuItemFour = menuItemFour;
    this.menuItemFive = menuItemFive;
    this.menuItemSix = menuItemSix;
    this.menuItemSeven = menuItemSeven;
    this.menuItemEight = menuItemEight;
    this.menuItemNine = menuItemNine;
    this.menuItemTen = menuItemTen;
    this.menuItemEleven = menuItemEleven;
    this.menuItemTwelve = menuItemTwelve;
    this.menuItemThirteen = menuItemThirteen;
    this.menuItemFourteen = menuItemFourteen;
    this.menuItemFifteen = menuItemFifteen;
    this.buttonOne = buttonOne;
    this.buttonTwo = buttonTwo;
    this.rowOne = rowOne;
    this.rowTwo = rowTwo;
    this.rowThree = rowThree;
    this.rowFour = rowFour;
    this.titleText = titleText;
  }

  @NonNull
  public static SubMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default component from DataBindingUtil, which is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SubMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout resource id is passed through unchanged; when attachToRoot is false the caller
    // must add the returned root to a parent itself.
    return inflateInternal(inflater, 2131558607, root, attachToRoot, component);
  }
}
