/*
 * Holds typed references to a LinearLayout, a FragmentContainerView and a Button from one layout,
 * and inflates that layout through the data binding library. The factories pass no parent, so the
 * inflated root is never attached, and the caller decides where it goes.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

public abstract class FragmentButtonBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout homeNativeContainer;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final Button alarmPermissionBanner;

  /**
   * Parameter names differ from the fields: container is stored as homeNativeContainer and
   * fragmentButton as alarmPermissionBanner.
   */
  public FragmentButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, FragmentContainerView fragmentContainer, Button fragmentButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.homeNativeContainer = container;
    this.fragmentContainer = fragmentContainer;
    this.alarmPermissionBanner = fragmentButton;
  }

  @NonNull
  public static FragmentButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Falls back to the default component from DataBindingUtil, which is null unless one was set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, LayoutInflater creates no layout params for the
    // root, so the caller must supply them when adding it.
    return inflateInternal(inflater, 2131558439, null, false, component);
  }
}
