/*
 * Holds typed references to the tasbeeh home layout's root and its ten required children: the
 * title, counter and target texts, the tap area and its feedback text, a ViewPager2 and four
 * buttons. The inflate overloads inflate the layout and forward the root to bind. bind finds every
 * child by id before building the binding, so a binding never exists with a view missing. When a
 * lookup fails, bind stops and throws a NullPointerException that carries the resource name of
 * that view.
 */
package com.obnevik.muslim.compassapp21.tasbeeh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.obnevik.muslim.compassapp21.tasbeeh.R;

public final class TasbeehHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button backButton;

  @NonNull
  public final TextView counterText;

  @NonNull
  public final Button resetButton;

  @NonNull
  public final Button settingsButton;

  /**
   * Typed as a plain View, so the layout can use any widget under this id; bind only checks that
   * the id is present.
   */
  @NonNull
  public final View tapArea;

  @NonNull
  public final TextView tapFeedback;

  @NonNull
  public final TextView targetText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final Button zikrListButton;

  /**
   * Only bind calls this, once all ten lookups have succeeded.
   */
  private TasbeehHomeBinding(@NonNull LinearLayout rootView, @NonNull Button backButton, @NonNull TextView counterText, @NonNull Button resetButton, @NonNull Button settingsButton, @NonNull View tapArea, @NonNull TextView tapFeedback, @NonNull TextView targetText, @NonNull TextView titleText, @NonNull ViewPager2 viewPager, @NonNull Button zikrListButton) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.counterText = counterText;
    this.resetButton = resetButton;
    this.settingsButton = settingsButton;
    this.tapArea = tapArea;
    this.tapFeedback = tapFeedback;
    this.targetText = targetText;
    this.titleText = titleText;
    this.viewPager = viewPager;
    this.zikrListButton = zikrListButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TasbeehHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TasbeehHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. The root is not
    // attached here, so the returned view is always the layout root and not the parent.
    View root = inflater.inflate(R.layout.mym_tasbeeh_home, parent, false);
    // This needs a non-null parent; a null one would throw here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TasbeehHomeBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup jumps past the return to the throw below, with id left on the failed view.
    // Because the checks follow field order, if both backButton and viewPager were absent only
    // backButton would be named.
    missingId: {
      id = R.id.backButton;
      Button backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.counterText;
      TextView counterText = ViewBindings.findChildViewById(rootView, id);
      if (counterText == null) {
        break missingId;
      }

      id = R.id.resetButton;
      Button resetButton = ViewBindings.findChildViewById(rootView, id);
      if (resetButton == null) {
        break missingId;
      }

      id = R.id.settingsButton;
      Button settingsButton = ViewBindings.findChildViewById(rootView, id);
      if (settingsButton == null) {
        break missingId;
      }

      id = R.id.tapArea;
      View tapArea = ViewBindings.findChildViewById(rootView, id);
      if (tapArea == null) {
        break missingId;
      }

      id = R.id.tapFeedback;
      TextView tapFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tapFeedback == null) {
        break missingId;
      }

      id = R.id.targetText;
      TextView targetText = ViewBindings.findChildViewById(rootView, id);
      if (targetText == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.zikrListButton;
      Button zikrListButton = ViewBindings.findChildViewById(rootView, id);
      if (zikrListButton == null) {
        break missingId;
      }
      // The root passed in has to be a LinearLayout, or this cast throws ClassCastException.
      return new TasbeehHomeBinding((LinearLayout) rootView, backButton, counterText, resetButton, settingsButton, tapArea, tapFeedback, targetText, titleText, viewPager, zikrListButton);
    }
    // The message carries the resource's full name, for example one ending in "id/tapArea",
    // instead of the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
