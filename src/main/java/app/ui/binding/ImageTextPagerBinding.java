/*
 * Abstract holder for six views of one layout, three ImageViews, a TextView, a LinearLayout and a
 * ViewPager, each kept in a final field. It has no inflate factory, so instances come only from a
 * subclass that passes the found views to the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

public abstract class ImageTextPagerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconOne;

  @NonNull
  public final ImageView iconTwo;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final ImageView iconThree;

  @NonNull
  public final ViewPager pager;

  /**
   * After the base class records the root and the local field count, the views are stored in
   * parameter order.
   */
  public ImageTextPagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconOne, ImageView iconTwo, TextView labelText, LinearLayout containerLayout,
      ImageView iconThree, ViewPager pager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.labelText = labelText;
    this.containerLayout = containerLayout;
    this.iconThree = iconThree;
    this.pager = pager;
  }
}
