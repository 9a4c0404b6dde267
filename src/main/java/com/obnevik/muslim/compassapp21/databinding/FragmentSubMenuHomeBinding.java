/*
 * Holds typed references to the views of the fragment_sub_menu_home layout: a toolbar with back,
 * compass, settings and ad buttons and a title, five sub-menu panels, and the FrameLayout buttons
 * inside them. Callers get an instance through the static inflate and bind methods. The overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent() to the deprecated
 * overloads, which hand R.layout.fragment_sub_menu_home to ViewDataBinding's bind or
 * inflateInternal. A concrete subclass finds each view and passes it into the constructor, which
 * stores it in a public final field.
 */
package com.obnevik.muslim.compassapp21.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obnevik.muslim.compassapp21.R;

public abstract class FragmentSubMenuHomeBinding extends ViewDataBinding {
  /**
   * Each view field is assigned once in the constructor and never reassigned, so a caller can hold
   * a field across the binding's life without it changing.
   */
  @NonNull
  public final FrameLayout btnAssistant;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final FrameLayout btnCallScreen;

  @NonNull
  public final FrameLayout btnCameraCompass;

  @NonNull
  public final FrameLayout btnCompass;

  @NonNull
  public final ImageView btnCompassToolbar;

  @NonNull
  public final FrameLayout btnDuas;

  @NonNull
  public final FrameLayout btnHadith;

  @NonNull
  public final FrameLayout btnHowToSalat;

  @NonNull
  public final FrameLayout btnLifestyle;

  @NonNull
  public final FrameLayout btnMessageEditor;

  @NonNull
  public final FrameLayout btnPrayer;

  @NonNull
  public final FrameLayout btnPrayerTimes;

  @NonNull
  public final FrameLayout btnQuran;

  @NonNull
  public final FrameLayout btnResources;

  @NonNull
  public final FrameLayout btnRingtones;

  @NonNull
  public final ImageView btnSettings;

  @NonNull
  public final FrameLayout btnSticker;

  @NonNull
  public final FrameLayout btnTasbeeh;

  @NonNull
  public final FrameLayout btnWallpaper;

  @NonNull
  public final FrameLayout btnWudu;

  @NonNull
  public final LinearLayout layoutSubMenuAssistant;

  @NonNull
  public final LinearLayout layoutSubMenuHome;

  @NonNull
  public final LinearLayout layoutSubMenuLifestyle;

  @NonNull
  public final LinearLayout layoutSubMenuPrayer;

  @NonNull
  public final LinearLayout layoutSubMenuResources;

  @NonNull
  public final ImageView topRemoveAds;

  @NonNull
  public final TextView tvToolbarTitle;

  /**
   * The subclass passes the views in positional order. Most of these parameters are FrameLayout,
   * so two swapped arguments still compile but wire a field to the wrong button; the order here
   * must match the subclass's call exactly. _localFieldCount goes to ViewDataBinding and sets how
   * many observable fields it tracks.
   */
  public FragmentSubMenuHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout btnAssistant, ImageView btnBack, FrameLayout btnCallScreen,
      FrameLayout btnCameraCompass, FrameLayout btnCompass, ImageView btnCompassToolbar,
      FrameLayout btnDuas, FrameLayout btnHadith, FrameLayout btnHowToSalat,
      FrameLayout btnLifestyle, FrameLayout btnMessageEditor, FrameLayout btnPrayer,
      FrameLayout btnPrayerTimes, FrameLayout btnQuran, FrameLayout btnResources,
      FrameLayout btnRingtones, ImageView btnSettings, FrameLayout btnSticker,
      FrameLayout btnTasbeeh, FrameLayout btnWallpaper, FrameLayout btnWudu,
      LinearLayout layoutSubMenuAssistant, LinearLayout layoutSubMenuHome,
      LinearLayout layoutSubMenuLifestyle, LinearLayout layoutSubMenuPrayer,
      LinearLayout layoutSubMenuResources, ImageView topRemoveAds, TextView tvToolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAssistant = btnAssistant;
    this.btnBack = btnBack;
    this.btnCallScreen = btnCallScreen;
    this.btnCameraCompass = btnCameraCompass;
    this.btnCompass = btnCompass;
    this.btnCompassToolbar = btnCompassToolbar;
    this.btnDuas = btnDuas;
    this.btnHadith = btnHadith;
    this.btnHowToSalat = btnHowToSalat;
    this.btnLifestyle = btnLifestyle;
    this.btnMessageEditor = btnMessageEditor;
    this.btnPrayer = btnPrayer;
    this.btnPrayerTimes = btnPrayerTimes;
    this.btnQuran = btnQuran;
    this.btnResources = btnResources;
    this.btnRingtones = btnRingtones;
    this.btnSettings = btnSettings;
    this.btnSticker = btnSticker;
    this.btnTasbeeh = btnTasbeeh;
    this.btnWallpaper = btnWallpaper;
    this.btnWudu = btnWudu;
    this.layoutSubMenuAssistant = layoutSubMenuAssistant;
    this.layoutSubMenuHome = layoutSubMenuHome;
    this.layoutSubMenuLifestyle = layoutSubMenuLifestyle;
    this.layoutSubMenuPrayer = layoutSubMenuPrayer;
    this.layoutSubMenuResources = layoutSubMenuResources;
    this.topRemoveAds = topRemoveAds;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  /**
   * Binds to a view that already holds this layout rather than inflating a new one, using the
   * process-wide default binding component.
   */
  public static FragmentSubMenuHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Uses the default component. root and attachToRoot behave as they do for
   * LayoutInflater.inflate: with attachToRoot false, the root only supplies layout parameters.
   */
  @NonNull
  public static FragmentSubMenuHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSubMenuHomeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind returns the base type, so the cast depends on the view having been
    // inflated from fragment_sub_menu_home.
    return (FragmentSubMenuHomeBinding)bind(component, view, R.layout.fragment_sub_menu_home);
  }

  @Deprecated
  @NonNull
  public static FragmentSubMenuHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout id and returns the binding created for the new root.
    return ViewDataBinding.<FragmentSubMenuHomeBinding>inflateInternal(inflater, R.layout.fragment_sub_menu_home, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSubMenuHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument inflate with no parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSubMenuHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the new root is not attached anywhere and its layout parameters are
    // not resolved against a container; the caller must add it to a hierarchy itself.
    return ViewDataBinding.<FragmentSubMenuHomeBinding>inflateInternal(inflater, R.layout.fragment_sub_menu_home, null, false, component);
  }
}
