/*
 * Abstract binding for the qm_fragment_question layout. The constructor keeps the answers list,
 * the current and total question counters, the SeekBar progress bar and the question text as final
 * fields. The inflate methods build it through ViewDataBinding.inflateInternal with the caller's
 * parent and attach flag.
 */
package app.quiz.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obnevik.muslim.compassapp21.quiz.R;

public abstract class FragmentQuestionBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView answersList;

  @NonNull
  public final TextView currentQuestion;

  @NonNull
  public final SeekBar progressBar;

  @NonNull
  public final TextView questionText;

  @NonNull
  public final TextView totalQuestion;

  /**
   * Views are stored in argument order. Callers must keep this order, because three arguments are
   * TextViews and swapping them would still compile.
   */
  public FragmentQuestionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView answersList, TextView currentQuestion, SeekBar progressBar,
      TextView questionText, TextView totalQuestion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.answersList = answersList;
    this.currentQuestion = currentQuestion;
    this.progressBar = progressBar;
    this.questionText = questionText;
    this.totalQuestion = totalQuestion;
  }

  /**
   * The caller's root and attachToRoot are passed through unchanged, with DataBindingUtil.getDefaultComponent() as
   * the component.
   */
  @NonNull
  public static FragmentQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {

    // With attachToRoot true, the view is added to root. With false, root only lends its layout
    // parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.qm_fragment_question, root, attachToRoot, component
        );
  }
}
