/*
 * Inflates or wraps the activity_ringtone_main layout and holds its root LinearLayout plus 18
 * required child views in final fields. Both inflate overloads end in bind. bind looks up each
 * child by id in a fixed order and creates the object only once every lookup has succeeded. If any
 * view is absent, bind throws a NullPointerException naming that id, so a layout missing a view
 * fails at binding time rather than when the field is first used. The root itself must be a
 * LinearLayout, because bind casts it.
 */
package ringtone.binding;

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

public final class ActivityRingtoneMainBinding implements ViewBinding {
  /**
   * The view bind received, cast to LinearLayout; getRoot returns it.
   */
  @NonNull public final LinearLayout rootView;

  /**
   * Bound from id banner_container; btnFavorites, btnRingtones, nativeBannerContainer and topBack
   * are likewise bound from snake_case ids, while the rest use ids spelled like the field.
   */
  @NonNull public final LinearLayout bannerContainer;

  @NonNull public final FrameLayout btnFavorites;

  @NonNull public final ImageView btnPlayerFav;

  @NonNull public final ImageView btnPlayerNext;

  @NonNull public final ImageView btnPlayerPlay;

  @NonNull public final ImageView btnPlayerPrev;

  @NonNull public final ImageView btnPlayerRepeat;

  @NonNull public final FrameLayout btnRingtones;

  /**
   * A LinearLayout on this screen, while the player screen's binding types its layoutPlayer as a
   * FrameLayout.
   */
  @NonNull public final LinearLayout layoutPlayer;

  @NonNull public final LinearLayout nativeBannerContainer;

  @NonNull public final ProgressBar progressBar;

  @NonNull public final RecyclerView recyclerView;

  @NonNull public final ImageView topBack;

  @NonNull public final TextView txtPlayerCurrSec;

  @NonNull public final TextView txtPlayerPlayingName;

  @NonNull public final TextView txtPlayerTotalSec;

  @NonNull public final TextView txtPlayingName;

  @NonNull public final TextView txtTitle;

  /**
   * Stores the views as given without checking them; only bind ensures each is non-null before
   * calling this.
   */
  public ActivityRingtoneMainBinding(@NonNull LinearLayout rootView,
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

  /**
   * With no parent, the root's XML layout params are not applied and the root is left unattached.
   */
  @NonNull
  public static ActivityRingtoneMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater only so the root's layout params are resolved against it,
   * always with attach false. When attachToParent is true the root is added with addView
   * afterwards, which needs a non-null parent.
   */
  @NonNull
  public static ActivityRingtoneMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_ringtone_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view already inflated from this layout, not only the ones inflate produces; each
   * lookup searches below rootView.
   */
  @NonNull
  public static ActivityRingtoneMainBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    // id always holds the id of the lookup being tried, so after a break it names the view that
    // was not found.
    missingId: {
      // Lookups run in this order, so if banner_container and txtTitle were both missing, only
      // banner_container would be reported.
      id = R.id.banner_container;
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

      // A missing list aborts binding like any other view; no field here is optional.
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

      // Reached only when all 18 lookups returned a view; the cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new ActivityRingtoneMainBinding((LinearLayout) rootView, bannerContainer, btnFavorites,
          btnPlayerFav, btnPlayerNext, btnPlayerPlay, btnPlayerPrev, btnPlayerRepeat, btnRingtones,
          layoutPlayer, nativeBannerContainer, progressBar, recyclerView, topBack, txtPlayerCurrSec,
          txtPlayerPlayingName, txtPlayerTotalSec, txtPlayingName, txtTitle);
    }
    // Runs only after a break, turning the numeric id into its full resource name so the message
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // The message names a single view even when several are missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
