/*
 * Binds the views of the activity_ringtone_player layout to typed fields. The inflate methods
 * build the tree and hand its root to bind. bind looks up eighteen child ids in a fixed order,
 * stops at the first one that is absent and throws an exception with that id's name. Only when all
 * are found does it call the private constructor, so every public field of a returned binding
 * refers to a view inside getRoot().
 */
package com.obnevik.muslim.compassapp21.ringtones.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnevik.muslim.compassapp21.ringtones.R;

public final class ActivityRingtonePlayerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bannerContainer;

  /**
   * Typed as a LinearLayout rather than a Button, so the view under btnAlarm must be a
   * LinearLayout. The same holds for btnContact, btnNotification and btnRingtone.
   */
  @NonNull
  public final LinearLayout btnAlarm;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final LinearLayout btnContact;

  @NonNull
  public final ImageView btnFav;

  @NonNull
  public final ImageView btnNext;

  @NonNull
  public final LinearLayout btnNotification;

  @NonNull
  public final ImageView btnPlay;

  @NonNull
  public final ImageView btnPrev;

  @NonNull
  public final LinearLayout btnRingtone;

  @NonNull
  public final ImageView btnShare;

  /**
   * A FrameLayout in this layout, while the main layout binds the same id name as a LinearLayout.
   * Each class's fields follow its own layout's view types.
   */
  @NonNull
  public final FrameLayout layoutPlayer;

  @NonNull
  public final LinearLayout nativeBannerContainer;

  @NonNull
  public final ProgressBar progressBarBig;

  @NonNull
  public final TextView txtCurrSec;

  @NonNull
  public final TextView txtPlayingName;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtTotalSec;

  /**
   * Private, so bind is the only caller, and it passes nothing it has not already checked for
   * null.
   */
  private ActivityRingtonePlayerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bannerContainer, @NonNull LinearLayout btnAlarm,
      @NonNull ImageView btnBack, @NonNull LinearLayout btnContact, @NonNull ImageView btnFav,
      @NonNull ImageView btnNext, @NonNull LinearLayout btnNotification, @NonNull ImageView btnPlay,
      @NonNull ImageView btnPrev, @NonNull LinearLayout btnRingtone, @NonNull ImageView btnShare,
      @NonNull FrameLayout layoutPlayer, @NonNull LinearLayout nativeBannerContainer,
      @NonNull ProgressBar progressBarBig, @NonNull TextView txtCurrSec,
      @NonNull TextView txtPlayingName, @NonNull TextView txtTitle, @NonNull TextView txtTotalSec) {
    this.rootView = rootView;
    this.bannerContainer = bannerContainer;
    this.btnAlarm = btnAlarm;
    this.btnBack = btnBack;
    this.btnContact = btnContact;
    this.btnFav = btnFav;
    this.btnNext = btnNext;
    this.btnNotification = btnNotification;
    this.btnPlay = btnPlay;
    this.btnPrev = btnPrev;
    this.btnRingtone = btnRingtone;
    this.btnShare = btnShare;
    this.layoutPlayer = layoutPlayer;
    this.nativeBannerContainer = nativeBannerContainer;
    this.progressBarBig = progressBarBig;
    this.txtCurrSec = txtCurrSec;
    this.txtPlayingName = txtPlayingName;
    this.txtTitle = txtTitle;
    this.txtTotalSec = txtTotalSec;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRingtonePlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching, so the root gets no layout
    // parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRingtonePlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only lets the inflater build the root's layout parameters. Attaching happens
    // through addView, and the root goes to bind either way.
    View root = inflater.inflate(R.layout.activity_ringtone_player, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRingtonePlayerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The id is set before each lookup, so after a break it names the first missing view in this
    // order, not necessarily the only one.
    missingId: {
      id = R.id.banner_container;
      // findChildViewById searches under rootView and returns null for an absent id. The value is
      // taken as the declared type, so a view of another class under the id throws a
      // ClassCastException.
      LinearLayout bannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainer == null) {
        break missingId;
      }

      id = R.id.btnAlarm;
      LinearLayout btnAlarm = ViewBindings.findChildViewById(rootView, id);
      if (btnAlarm == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnContact;
      LinearLayout btnContact = ViewBindings.findChildViewById(rootView, id);
      if (btnContact == null) {
        break missingId;
      }

      id = R.id.btnFav;
      ImageView btnFav = ViewBindings.findChildViewById(rootView, id);
      if (btnFav == null) {
        break missingId;
      }

      id = R.id.btnNext;
      ImageView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btnNotification;
      LinearLayout btnNotification = ViewBindings.findChildViewById(rootView, id);
      if (btnNotification == null) {
        break missingId;
      }

      id = R.id.btnPlay;
      ImageView btnPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.btnPrev;
      ImageView btnPrev = ViewBindings.findChildViewById(rootView, id);
      if (btnPrev == null) {
        break missingId;
      }

      id = R.id.btnRingtone;
      LinearLayout btnRingtone = ViewBindings.findChildViewById(rootView, id);
      if (btnRingtone == null) {
        break missingId;
      }

      id = R.id.btnShare;
      ImageView btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.layoutPlayer;
      FrameLayout layoutPlayer = ViewBindings.findChildViewById(rootView, id);
      if (layoutPlayer == null) {
        break missingId;
      }

      id = R.id.native_banner_container;
      LinearLayout nativeBannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (nativeBannerContainer == null) {
        break missingId;
      }

      id = R.id.progressBarBig;
      ProgressBar progressBarBig = ViewBindings.findChildViewById(rootView, id);
      if (progressBarBig == null) {
        break missingId;
      }

      id = R.id.txtCurrSec;
      TextView txtCurrSec = ViewBindings.findChildViewById(rootView, id);
      if (txtCurrSec == null) {
        break missingId;
      }

      id = R.id.txtPlayingName;
      TextView txtPlayingName = ViewBindings.findChildViewById(rootView, id);
      if (txtPlayingName == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txtTotalSec;
      TextView txtTotalSec = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalSec == null) {
        break missingId;
      }

      // The root cast happens last, after every child was found. A root that is not a LinearLayout
      // throws a ClassCastException here.
      return new ActivityRingtonePlayerBinding((LinearLayout) rootView, bannerContainer, btnAlarm,
          btnBack, btnContact, btnFav, btnNext, btnNotification, btnPlay, btnPrev, btnRingtone,
          btnShare, layoutPlayer, nativeBannerContainer, progressBarBig, txtCurrSec, txtPlayingName,
          txtTitle, txtTotalSec);
    }
    // For example, with only txtTotalSec absent, id is R.id.txtTotalSec and the message ends with
    // its package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
