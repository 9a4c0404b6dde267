/*
 * Binds the views of the activity_ringtone_permission layout to typed fields. Either inflate
 * method builds the tree and passes its root to bind. bind treats the root itself as
 * activityPermissions, then looks up five child ids in order. The constructor runs only once all
 * five are found, and a missing one ends with an exception naming it.
 */
package com.obnevik.muslim.compassapp21.ringtones.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnevik.muslim.compassapp21.ringtones.R;

public final class ActivityRingtonePermissionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is always the same object as rootView, because bind takes it from the cast root rather
   * than from a child lookup.
   */
  @NonNull
  public final LinearLayout activityPermissions;

  @NonNull
  public final LinearLayout admobBannerContainer;

  @NonNull
  public final LinearLayout admobThinNativeContainer;

  @NonNull
  public final ImageView policyImage;

  @NonNull
  public final Button policyImageButton;

  @NonNull
  public final TextView policyText;

  private ActivityRingtonePermissionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityPermissions, @NonNull LinearLayout admobBannerContainer,
      @NonNull LinearLayout admobThinNativeContainer, @NonNull ImageView policyImage,
      @NonNull Button policyImageButton, @NonNull TextView policyText) {
    this.rootView = rootView;
    this.activityPermissions = activityPermissions;
    this.admobBannerContainer = admobBannerContainer;
    this.admobThinNativeContainer = admobThinNativeContainer;
    this.policyImage = policyImage;
    this.policyImageButton = policyImageButton;
    this.policyText = policyText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRingtonePermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRingtonePermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below, not by the inflater. Passing attachToParent true with a
    // null parent throws a NullPointerException there.
    View root = inflater.inflate(R.layout.activity_ringtone_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRingtonePermissionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The cast comes before any lookup. A root that is not a LinearLayout therefore fails with a
      // ClassCastException before any missing child can be reported.
      LinearLayout activityPermissions = (LinearLayout) rootView;

      id = R.id.admob_banner_container;
      LinearLayout admobBannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (admobBannerContainer == null) {
        break missingId;
      }

      id = R.id.admob_thin_native_container;
      LinearLayout admobThinNativeContainer = ViewBindings.findChildViewById(rootView, id);
      if (admobThinNativeContainer == null) {
        break missingId;
      }

      id = R.id.policy_image;
      ImageView policyImage = ViewBindings.findChildViewById(rootView, id);
      if (policyImage == null) {
        break missingId;
      }

      id = R.id.policy_image_button;
      // The view under policy_image_button must be a Button. A different view class under that id
      // fails on assignment rather than reaching the null check.
      Button policyImageButton = ViewBindings.findChildViewById(rootView, id);
      if (policyImageButton == null) {
        break missingId;
      }

      id = R.id.policy_text;
      TextView policyText = ViewBindings.findChildViewById(rootView, id);
      if (policyText == null) {
        break missingId;
      }

      return new ActivityRingtonePermissionBinding((LinearLayout) rootView, activityPermissions,
          admobBannerContainer, admobThinNativeContainer, policyImage, policyImageButton,
          policyText);
    }
    // For example, if every view but policy_text is present, id still holds R.id.policy_text and
    // getResourceName gives its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
