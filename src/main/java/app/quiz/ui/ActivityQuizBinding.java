/*
 * Abstract binding for the qm_activity_quiz layout. The constructor stores six views as final
 * fields, and the static inflate methods build an instance through
 * ViewDataBinding.inflateInternal, returning the root detached from any parent.
 */
package app.quiz.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obnevik.muslim.compassapp21.quiz.R;

public abstract class ActivityQuizBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final ImageView historyButton;

  @NonNull
  public final LinearLayout progressLayout;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final LinearLayout topLayout;

  /**
   * The views are stored exactly as passed, and _localFieldCount goes to ViewDataBinding
   * unchanged.
   */
  public ActivityQuizBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backButton, LinearLayout bottomLayout, ImageView historyButton,
      LinearLayout progressLayout, TextView titleView, LinearLayout topLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.bottomLayout = bottomLayout;
    this.historyButton = historyButton;
    this.progressLayout = progressLayout;
    this.titleView = titleView;
    this.topLayout = topLayout;
  }

  /**
   * Inflates with no parent and without attaching, and passes DataBindingUtil.getDefaultComponent() as the
   * component.
   */
  @NonNull
  public static ActivityQuizBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityQuizBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated root comes back unattached, so the
    // caller must place it in a window or view itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.qm_activity_quiz, null, false, component);
  }
}
