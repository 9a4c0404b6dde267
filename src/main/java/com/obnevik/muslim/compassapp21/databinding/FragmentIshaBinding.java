/*
 * Gives typed access to the four FrameLayouts of the fragment_isha layout, along with static
 * inflate and bind entry points for it. The shorter overloads add the default binding component
 * and forward to the deprecated ones, which call into ViewDataBinding with R.layout.fragment_isha.
 * A subclass finds the views and passes them to the constructor, after which the final fields stay
 * fixed.
 */
package com.obnevik.muslim.compassapp21.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obnevik.muslim.compassapp21.R;

public abstract class FragmentIshaBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout isha2Sunnah;

  @NonNull
  public final FrameLayout isha3Witr;

  @NonNull
  public final FrameLayout isha4Farz;

  @NonNull
  public final FrameLayout isha4Sunnah;

  /**
   * Fields are assigned by position, so a subclass must pass the four frames in exactly this
   * order.
   */
  public FragmentIshaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout isha2Sunnah, FrameLayout isha3Witr, FrameLayout isha4Farz,
      FrameLayout isha4Sunnah) {
    super(_bindingComponent, _root, _localFieldCount);
    this.isha2Sunnah = isha2Sunnah;
    this.isha3Witr = isha3Witr;
    this.isha4Farz = isha4Farz;
    this.isha4Sunnah = isha4Sunnah;
  }

  @NonNull
  public static FragmentIshaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the component that DataBindingUtil currently holds as its default.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentIshaBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root is left unattached and gets no parent layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentIshaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentIshaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here; attachToRoot only has an effect when root is non-null.
    return ViewDataBinding.<FragmentIshaBinding>inflateInternal(inflater, R.layout.fragment_isha, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentIshaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentIshaBinding>inflateInternal(inflater, R.layout.fragment_isha, null, false, component);
  }

  @Deprecated
  public static FragmentIshaBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the inherited bind returns the general ViewDataBinding type.
    return (FragmentIshaBinding)bind(component, view, R.layout.fragment_isha);
  }
}
