/*
 * Exposes the home screen layout, fragment_home, as eighteen typed views: fourteen FrameLayouts,
 * each wrapping an included button layout, and four ImageViews. Static factories either inflate
 * that layout or bind an existing view. Each overload without a component passes DataBindingUtil's
 * default one, and all of them end in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * the fragment_home id. FragmentHomeBindingImpl supplies the views.
 */
package com.obnevik.muslim.compassapp21.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obnevik.muslim.compassapp21.R;

public abstract class FragmentHomeBinding extends ViewDataBinding {

  /**
   * Every FrameLayout field is non-null after construction and contains one included button whose
   * icon and label FragmentHomeBindingImpl sets.
   */
  @NonNull
  public final FrameLayout homeCallScreen;

  @NonNull
  public final FrameLayout homeCameraCompass;

  @NonNull
  public final FrameLayout homeDuas;

  @NonNull
  public final FrameLayout homeHadith;

  @NonNull
  public final FrameLayout homeLiveStream;

  @NonNull
  public final FrameLayout homeMessageEditor;

  @NonNull
  public final FrameLayout homePrayerTimes;

  @NonNull
  public final FrameLayout homeQiblaCompass;

  @NonNull
  public final FrameLayout homeQuran;

  @NonNull
  public final FrameLayout homeRingtones;

  @NonNull
  public final FrameLayout homeSalat;

  @NonNull
  public final FrameLayout homeTasbeehCounter;

  @NonNull
  public final FrameLayout homeWallpaper;

  @NonNull
  public final FrameLayout homeWudu;

  /**
   * The four ImageViews are found by view id, and this binding gives them no values.
   */
  @NonNull
  public final ImageView topMonthlyTimes;

  @NonNull
  public final ImageView topRamadanTimes;

  @NonNull
  public final ImageView topReminder;

  @NonNull
  public final ImageView topSettings;

  /**
   * Subclasses pass all eighteen views by position in exactly this order, fourteen frames and then
   * four images. Neighbouring parameters share a type, so reordering them swaps fields without a
   * compile error unless every caller changes too.
   */
  public FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout homeCallScreen, FrameLayout homeCameraCompass, FrameLayout homeDuas,
      FrameLayout homeHadith, FrameLayout homeLiveStream, FrameLayout homeMessageEditor,
      FrameLayout homePrayerTimes, FrameLayout homeQiblaCompass, FrameLayout homeQuran,
      FrameLayout homeRingtones, FrameLayout homeSalat, FrameLayout homeTasbeehCounter,
      FrameLayout homeWallpaper, FrameLayout homeWudu, ImageView topMonthlyTimes,
      ImageView topRamadanTimes, ImageView topReminder, ImageView topSettings) {
    // FragmentHomeBindingImpl passes zero observed fields here.
    super(_bindingComponent, _root, _localFieldCount);
    this.homeCallScreen = homeCallScreen;
    this.homeCameraCompass = homeCameraCompass;
    this.homeDuas = homeDuas;
    this.homeHadith = homeHadith;
    this.homeLiveStream = homeLiveStream;
    this.homeMessageEditor = homeMessageEditor;
    this.homePrayerTimes = homePrayerTimes;
    this.homeQiblaCompass = homeQiblaCompass;
    this.homeQuran = homeQuran;
    this.homeRingtones = homeRingtones;
    this.homeSalat = homeSalat;
    this.homeTasbeehCounter = homeTasbeehCounter;
    this.homeWallpaper = homeWallpaper;
    this.homeWudu = homeWudu;
    this.topMonthlyTimes = topMonthlyTimes;
    this.topRamadanTimes = topRamadanTimes;
    this.topReminder = topReminder;
    this.topSettings = topSettings;
  }

  /**
   * With a non-null root and attachToRoot false, layout parameters come from root but the view is
   * not added to it.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A null parent with attach false gives no parent layout parameters; the caller adds getRoot()
   * itself.
   */
  @Deprecated
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, null, false, component);
  }

  public static FragmentHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * For a view inflated elsewhere; the cast expects that view to come from fragment_home.
   */
  @Deprecated
  public static FragmentHomeBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentHomeBinding)bind(component, view, R.layout.fragment_home);
  }
}
