/*
 * Abstract binding for the qm_history_item layout. It keeps the question number, question,
 * selected answer and correct answer TextViews plus a LinearLayout. Its inflate methods forward
 * the caller's parent and attach flag to ViewDataBinding.inflateInternal.
 */
package app.quiz.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obnevik.muslim.compassapp21.quiz.R;

public abstract class HistoryItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView nthQuestionText;

  @NonNull
  public final LinearLayout historyLayout;

  @NonNull
  public final TextView questionText;

  @NonNull
  public final TextView selectedAnswerText;

  @NonNull
  public final TextView correctAnswerText;

  /**
   * Four of the five arguments are TextViews, so their order matters: a swapped pair would still
   * compile but show text in the wrong view.
   */
  public HistoryItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView nthQuestionText, LinearLayout historyLayout, TextView questionText,
      TextView selectedAnswerText, TextView correctAnswerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nthQuestionText = nthQuestionText;
    this.historyLayout = historyLayout;
    this.questionText = questionText;
    this.selectedAnswerText = selectedAnswerText;
    this.correctAnswerText = correctAnswerText;
  }

  /**
   * The caller's root and attachToRoot are passed through unchanged, with DataBindingUtil.getDefaultComponent() as
   * the component.
   */
  @NonNull
  public static HistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {

    // With attachToRoot true, the view is added to root. With false, root is used only to build
    // layout parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.qm_history_item, root, attachToRoot, component
        );
  }
}
