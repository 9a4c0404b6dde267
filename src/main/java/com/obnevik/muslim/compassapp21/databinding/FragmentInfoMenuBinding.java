/*
 * Exposes the views of the fragment_info_menu layout as typed public fields and offers static ways
 * to get them. The inflate overloads build a new view tree from that layout, and the bind
 * overloads attach to a tree that already exists. The shorter overloads add the default binding
 * component and forward to their deprecated counterparts, which do the work through
 * ViewDataBinding. A subclass locates each view and passes it to the constructor, so every field
 * is set once and then stays fixed.
 */
package com.obnevik.muslim.compassapp21.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obnevik.muslim.compassapp21.R;

public abstract class FragmentInfoMenuBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout btnAssistant;

  @NonNull
  public final FrameLayout btnCameraCompass;

  @NonNull
  public final FrameLayout btnCompass;

  @NonNull
  public final FrameLayout btnLifestyle;

  @NonNull
  public final FrameLayout btnMessageEditor;

  @NonNull
  public final FrameLayout btnPrayer;

  @NonNull
  public final FrameLayout btnResources;

  @NonNull
  public final FrameLayout btnTasbeeh;

  @NonNull
  public final LinearLayout layoutSubMenuAssistant;

  @NonNull
  public final LinearLayout layoutSubMenuHome;

  @NonNull
  public final TextView tvToolbarTitle;

  /**
   * Fields are assigned purely by position, so a subclass must pass the views in exactly this
   * parameter order; _localFieldCount goes to the superclass unchanged.
   */
  public FragmentInfoMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout btnAssistant, FrameLayout btnCameraCompass, FrameLayout btnCompass,
      FrameLayout btnLifestyle, FrameLayout btnMessageEditor, FrameLayout btnPrayer,
      FrameLayout btnResources, FrameLayout btnTasbeeh, LinearLayout layoutSubMenuAssistant,
      LinearLayout layoutSubMenuHome, TextView tvToolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAssistant = btnAssistant;
    this.btnCameraCompass = btnCameraCompass;
    this.btnCompass = btnCompass;
    this.btnLifestyle = btnLifestyle;
    this.btnMessageEditor = btnMessageEditor;
    this.btnPrayer = btnPrayer;
    this.btnResources = btnResources;
    this.btnTasbeeh = btnTasbeeh;
    this.layoutSubMenuAssistant = layoutSubMenuAssistant;
    this.layoutSubMenuHome = layoutSubMenuHome;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  @NonNull
  public static FragmentInfoMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with whatever component DataBindingUtil currently holds as its default.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentInfoMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is left unattached and gets no parent layout parameters, so the
    // caller must add it to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentInfoMenuBinding bind(@NonNull View view) {
    // The view is expected to hold a tree built from fragment_info_menu.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentInfoMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here, and the layout id decides which concrete binding comes back.
    return ViewDataBinding.<FragmentInfoMenuBinding>inflateInternal(inflater, R.layout.fragment_info_menu, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentInfoMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentInfoMenuBinding>inflateInternal(inflater, R.layout.fragment_info_menu, null, false, component);
  }

  @Deprecated
  public static FragmentInfoMenuBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the inherited bind returns the general ViewDataBinding type.
    return (FragmentInfoMenuBinding)bind(component, view, R.layout.fragment_info_menu);
  }
}
