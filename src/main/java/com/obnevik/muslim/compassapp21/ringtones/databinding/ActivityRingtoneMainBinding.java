/*
 * Binds the views of the activity_ringtone_main layout to typed fields, so callers reach them
 * without their own lookups. Either inflate method builds the view tree and hands its root to
 * bind. bind looks up eighteen child ids in a fixed order and calls the private constructor only
 * when every one was found. A missing id ends the lookup at once with an exception naming that id,
 * so a returned instance never carries a null field.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnevik.muslim.compassapp21.ringtones.R;

/**
 * Instances come only from bind, since the constructor is private. The public fields are final and
 * set once, so they keep pointing at the same views for the life of the binding.
 */
public final class ActivityRingtoneMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bannerContainer;

  @NonNull
  public final FrameLayout btnFavorites;

  @NonNull
  public final ImageView btnPlayerFav;

  @NonNull
  public final ImageView btnPlayerNext;

  @NonNull
  public final ImageView btnPlayerPlay;

  @NonNull
  public final ImageView btnPlayerPrev;

  @NonNull
  public final ImageView btnPlayerRepeat;

  @NonNull
  public final FrameLayout btnRingtones;

  @NonNull
  public final LinearLayout layoutPlayer;

  @NonNull
  public final LinearLayout nativeBannerContainer;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView topBack;

  @NonNull
  public final TextView txtPlayerCurrSec;

  @NonNull
  public final TextView txtPlayerPlayingName;

  @NonNull
  public final TextView txtPlayerTotalSec;

  @NonNull
  public final TextView txtPlayingName;

  @NonNull
  public final TextView txtTitle;

  /**
   * Only stores references. All checking happens in bind before this runs, so each argument is
   * already known to be non-null.
   */
  private ActivityRingtoneMainBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bannerContainer, @NonNull FrameLayout btnFavorites,
      @NonNull ImageView btnPlayerFav, @NonNull ImageView btnPlayerNext,
      @NonNull ImageView btnPlayerPlay, @NonNull ImageView btnPlayerPrev,
      @NonNull ImageView btnPlayerRepeat, @NonNull FrameLayout btnRingtones,
      @NonNull LinearLayout layoutPlayer, @NonNull LinearLayout nativeBannerContainer,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView,
      @NonNull ImageView topBack, @NonNull TextView txtPlayerCurrSec,
      @NonNull TextView txtPlayerPlayingName, @NonNull TextView txtPlayerTotalSec,
      @NonNull TextView txtPlayingName, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.bannerContainer = bannerContainer;
    this.btnFavorites = btnFavorites;
    this.btnPlayerFav = btnPlayerFav;
    this.btnPlayerNext = btnPlayerNext;
    this.btnPlayerPlay = btnPlayerPlay;
    this.btnPlayerPrev = btnPlayerPrev;
    this.btnPlayerRepeat = btnPlayerRepeat;
    this.btnRingtones = btnRingtones;
    this.layoutPlayer = layoutPlayer;
    this.nativeBannerContainer = nativeBannerContainer;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.topBack = topBack;
    this.txtPlayerCurrSec = txtPlayerCurrSec;
    this.txtPlayerPlayingName = txtPlayerPlayingName;
    this.txtPlayerTotalSec = txtPlayerTotalSec;
    this.txtPlayingName = txtPlayingName;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRingtoneMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout parameters are not resolved against any
    // container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRingtoneMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root.
    // Attaching is always left false here and done by hand below.
    View root = inflater.inflate(R.layout.activity_ringtone_main, parent, false);
    // With attachToParent true, parent must not be null, because addView is called on it directly.
    // For example, inflate(inflater, null, true) fails with a NullPointerException before bind
    // runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRingtoneMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step stores the id before the lookup, so on a break id still names the view that was
    // not found. When several views are missing, the order of the steps decides which id is
    // reported.
    missingId: {
      id = R.id.banner_container;
      // findChildViewById searches below rootView and returns null when no view carries the id.
      // The result is taken as the declared type, so a view of another class under this id throws
      // a ClassCastException instead of giving a null.
      LinearLayout bannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainer == null) {
        break missingId;
      }

      id = R.id.btn_favorites;
      FrameLayout btnFavorites = ViewBindings.findChildViewById(rootView, id);
      if (btnFavorites == null) {
        break missingId;
      }

      id = R.id.btnPlayerFav;
      ImageView btnPlayerFav = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayerFav == null) {
        break missingId;
      }

      id = R.id.btnPlayerNext;
      ImageView btnPlayerNext = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayerNext == null) {
        break missingId;
      }

      id = R.id.btnPlayerPlay;
      ImageView btnPlayerPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayerPlay == null) {
        break missingId;
      }

      id = R.id.btnPlayerPrev;
      ImageView btnPlayerPrev = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayerPrev == null) {
        break missingId;
      }

      id = R.id.btnPlayerRepeat;
      ImageView btnPlayerRepeat = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayerRepeat == null) {
        break missingId;
      }

      id = R.id.btn_ringtones;
      FrameLayout btnRingtones = ViewBindings.findChildViewById(rootView, id);
      if (btnRingtones == null) {
        break missingId;
      }

      // Here layoutPlayer must be a LinearLayout, while the player layout binds the same id name
      // as a FrameLayout. Each class follows its own layout.
      id = R.id.layoutPlayer;
      LinearLayout layoutPlayer = ViewBindings.findChildViewById(rootView, id);
      if (layoutPlayer == null) {
        break missingId;
      }

      id = R.id.native_banner_container;
      LinearLayout nativeBannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (nativeBannerContainer == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.top_back;
      ImageView topBack = ViewBindings.findChildViewById(rootView, id);
      if (topBack == null) {
        break missingId;
      }

      id = R.id.txtPlayerCurrSec;
      TextView txtPlayerCurrSec = ViewBindings.findChildViewById(rootView, id);
      if (txtPlayerCurrSec == null) {
        break missingId;
      }

      id = R.id.txtPlayerPlayingName;
      TextView txtPlayerPlayingName = ViewBindings.findChildViewById(rootView, id);
      if (txtPlayerPlayingName == null) {
        break missingId;
      }

      id = R.id.txtPlayerTotalSec;
      TextView txtPlayerTotalSec = ViewBindings.findChildViewById(rootView, id);
      if (txtPlayerTotalSec == null) {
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

      // Reached only after all eighteen lookups succeed. The cast requires the layout's root to be
      // a LinearLayout, otherwise a ClassCastException is thrown instead of a binding being
      // returned.
      return new ActivityRingtoneMainBinding((LinearLayout) rootView, bannerContainer, btnFavorites,
          btnPlayerFav, btnPlayerNext, btnPlayerPlay, btnPlayerPrev, btnPlayerRepeat, btnRingtones,
          layoutPlayer, nativeBannerContainer, progressBar, recyclerView, topBack, txtPlayerCurrSec,
          txtPlayerPlayingName, txtPlayerTotalSec, txtPlayingName, txtTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry form. For example, if
    // banner_container is present but btn_favorites is not, id holds R.id.btn_favorites and the
    // message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
