/*
 * Gives typed access to the two frames of R.layout.fragment_fajar. Both static inflate methods
 * build the tree through ViewDataBinding.inflateInternal, which returns the concrete binding for
 * that layout as this type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obnevik.muslim.compassapp21.R;

/**
 * Typed holder for the Fajar page: the Sunnah and the Farz frame. FrameContainerBinding maps them
 * out of the inflated tree.
 */
public abstract class FragmentFajarBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout farzButton;

  @NonNull
  public final FrameLayout sunnahButton;

  /**
   * Subclasses pass in the two frames found in the inflated tree; each is stored once and never
   * reassigned.
   */
  public FragmentFajarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout farzButton, FrameLayout sunnahButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.farzButton = farzButton;
    this.sunnahButton = sunnahButton;
  }

  @NonNull
  public static FragmentFajarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component set through DataBindingUtil.setDefaultComponent, which is null when none
    // has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFajarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new tree is added to root; otherwise root, if given, only
    // supplies layout parameters.
    return inflateInternal(inflater, R.layout.fragment_fajar, root, attachToRoot, component);
  }
}
