/*
 * Abstract binding for the qm_dialog_result layout, holding its background ImageView and result
 * TextView. The inflate methods create it detached from any parent through
 * ViewDataBinding.inflateInternal.
 */
package app.quiz.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obnevik.muslim.compassapp21.quiz.R;

public abstract class DialogResultBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final TextView resultText;

  /**
   * Stores both views unchanged and forwards _localFieldCount to ViewDataBinding.
   */
  public DialogResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backgroundImage, TextView resultText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundImage = backgroundImage;
    this.resultText = resultText;
  }

  /**
   * Inflates with no parent and without attaching, and passes DataBindingUtil.getDefaultComponent() as the
   * component.
   */
  @NonNull
  public static DialogResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the root's layout_ attributes are not turned into layout parameters, and
    // the caller attaches the view itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.qm_dialog_result, null, false, component);
  }
}
