/*
 * Abstract binding for the qm_fragment_start layout. It keeps the correct and left counters with
 * their images, an inner LinearLayout and the start button, which is a TextView, as final fields.
 * The inflate methods forward the caller's parent and attach flag to
 * ViewDataBinding.inflateInternal.
 */
package app.quiz.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obnevik.muslim.compassapp21.quiz.R;

public abstract class FragmentStartBinding extends ViewDataBinding {
  @NonNull
  public final TextView correctCount;

  @NonNull
  public final ImageView correctImage;

  @NonNull
  public final ImageView leftImage;

  @NonNull
  public final TextView leftCount;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView startButton;

  /**
   * Arguments are stored in order. leftImage comes before leftCount while the correct pair has its
   * count first, so callers must keep this exact sequence.
   */
  public FragmentStartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView correctCount, ImageView correctImage, ImageView leftImage, TextView leftCount,
      LinearLayout linearLayout, TextView startButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.correctCount = correctCount;
    this.correctImage = correctImage;
    this.leftImage = leftImage;
    this.leftCount = leftCount;
    this.linearLayout = linearLayout;
    this.startButton = startButton;
  }

  /**
   * The caller's root and attachToRoot are passed through unchanged, with DataBindingUtil.getDefaultComponent() as
   * the component.
   */
  @NonNull
  public static FragmentStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the view is added to root at once. With false, root is used only for
    // layout parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.qm_fragment_start, root, attachToRoot, component
        );
  }
}
