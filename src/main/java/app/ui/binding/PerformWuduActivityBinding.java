package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

/**
 * Holder for a step pager with back, previous and next buttons and a banner container. It has no
 * inflate factory; instances come from PerformWuduActivityBindingImpl through DataBindingUtil.
 */
public abstract class PerformWuduActivityBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout adContainer;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView nextButton;

  @NonNull
  public final ImageView previousButton;

  @NonNull
  public final ViewPager pager;

  public PerformWuduActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout adContainer, ImageView backButton, ImageView nextButton,
      ImageView previousButton, ViewPager pager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.backButton = backButton;
    this.nextButton = nextButton;
    this.previousButton = previousButton;
    this.pager = pager;
  }
}
