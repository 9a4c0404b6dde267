/*
 * Abstract binding for the qm_fragment_history layout, exposing its RecyclerView as questionsList.
 * The inflate methods forward the caller's parent and attach flag to
 * ViewDataBinding.inflateInternal.
 */
package app.quiz.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obnevik.muslim.compassapp21.quiz.R;

public abstract class FragmentHistoryBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView questionsList;

  /**
   * The list is stored as passed. No adapter or layout manager is set here.
   */
  public FragmentHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView questionsList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.questionsList = questionsList;
  }

  /**
   * The caller's root and attachToRoot are passed through unchanged, with DataBindingUtil.getDefaultComponent() as
   * the component.
   */
  @NonNull
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {

    // With attachToRoot true, the view is added to root at once. With false, root is used only for
    // layout parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.qm_fragment_history, root, attachToRoot, component
        );
  }
}
