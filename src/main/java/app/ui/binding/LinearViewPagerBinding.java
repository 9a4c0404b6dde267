/*
 * Abstract holder for six views of one layout: two LinearLayouts, two TextViews, an ImageView and
 * a ViewPager, each kept in a final field. It defines no inflate factory;
 * LinearViewPagerBindingImpl builds instances by passing views taken from a mapped bindings array.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

public abstract class LinearViewPagerBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout firstLayout;

  @NonNull
  public final TextView firstTitle;

  @NonNull
  public final TextView secondTitle;

  @NonNull
  public final LinearLayout secondLayout;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ViewPager pager;

  /**
   * Views are stored in parameter order, which LinearViewPagerBindingImpl follows when it picks
   * slots out of its array.
   */
  public LinearViewPagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout firstLayout, TextView firstTitle, TextView secondTitle,
      LinearLayout secondLayout, ImageView icon, ViewPager pager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstLayout = firstLayout;
    this.firstTitle = firstTitle;
    this.secondTitle = secondTitle;
    this.secondLayout = secondLayout;
    this.icon = icon;
    this.pager = pager;
  }
}
