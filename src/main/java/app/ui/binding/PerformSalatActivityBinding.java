package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

/**
 * Holder for a step pager with back, previous and next buttons. It has no
 * inflate factory; instances come from PerformSalatActivityBindingImpl through DataBindingUtil.
 */
public abstract class PerformSalatActivityBinding extends ViewDataBinding {

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView nextButton;

  @NonNull
  public final ImageView previousButton;

  @NonNull
  public final ViewPager pager;

  public PerformSalatActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backButton, ImageView nextButton, ImageView previousButton, ViewPager pager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.nextButton = nextButton;
    this.previousButton = previousButton;
    this.pager = pager;
  }
}
