/*
 * Gives typed access to the two FrameLayouts of the fragment_maghrib layout and static ways to
 * inflate or bind it. The shorter overloads add the default binding component and forward to
 * deprecated forms that call ViewDataBinding with R.layout.fragment_maghrib. A subclass locates
 * both frames and passes them to the constructor, and the final fields keep them from then on.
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

public abstract class FragmentMaghribBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout maghrib2Sunnah;

  @NonNull
  public final FrameLayout maghrib3Farz;

  /**
   * Fields are assigned by position, so maghrib2Sunnah must come first and maghrib3Farz second.
   */
  public FragmentMaghribBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout maghrib2Sunnah, FrameLayout maghrib3Farz) {
    super(_bindingComponent, _root, _localFieldCount);
    this.maghrib2Sunnah = maghrib2Sunnah;
    this.maghrib3Farz = maghrib3Farz;
  }

  @NonNull
  public static FragmentMaghribBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMaghribBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root is left unattached and gets no parent layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentMaghribBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMaghribBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here; attachToRoot only has an effect when root is non-null.
    return ViewDataBinding.<FragmentMaghribBinding>inflateInternal(inflater, R.layout.fragment_maghrib, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentMaghribBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMaghribBinding>inflateInternal(inflater, R.layout.fragment_maghrib, null, false, component);
  }

  @Deprecated
  public static FragmentMaghribBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the inherited bind returns the general ViewDataBinding type.
    return (FragmentMaghribBinding)bind(component, view, R.layout.fragment_maghrib);
  }
}
