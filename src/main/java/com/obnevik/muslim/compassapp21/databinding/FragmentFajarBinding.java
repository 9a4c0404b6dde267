/*
 * Exposes the two FrameLayouts of the fragment_fajar layout as typed fields, and offers static
 * factories that either inflate that layout or bind a view that is already inflated. Each overload
 * without a component passes DataBindingUtil's default one. All of them end in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the fragment_fajar id, and
 * FragmentFajarBindingImpl fills the fields.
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

public abstract class FragmentFajarBinding extends ViewDataBinding {

  @NonNull
  public final FrameLayout fajar2Farz;

  @NonNull
  public final FrameLayout fajar2Sunnah;

  /**
   * Receives views the subclass has already located; subclasses pass them by position, farz frame
   * first and sunnah frame second.
   */
  public FragmentFajarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout fajar2Farz, FrameLayout fajar2Sunnah) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fajar2Farz = fajar2Farz;
    this.fajar2Sunnah = fajar2Sunnah;
  }

  @NonNull
  public static FragmentFajarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFajarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFajarBinding>inflateInternal(inflater, R.layout.fragment_fajar, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFajarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFajarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to a
    // hierarchy itself.
    return ViewDataBinding.<FragmentFajarBinding>inflateInternal(inflater, R.layout.fragment_fajar, null, false, component);
  }

  public static FragmentFajarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFajarBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id passed here selects the binding class built for the view, so the cast expects
    // a view inflated from fragment_fajar.
    return (FragmentFajarBinding)bind(component, view, R.layout.fragment_fajar);
  }
}
