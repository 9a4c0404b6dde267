/*
 * Inflates or wraps the activity_ringtone_player layout and collects its root LinearLayout and 18
 * required child views into final fields. The inflate overloads inflate the layout and pass the
 * root to bind. bind searches for each child by id in a fixed sequence and builds the binding only
 * after every search succeeds. A missing view stops binding with a NullPointerException that
 * carries that view's resource name. The root must be a LinearLayout, since bind casts it.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnevik.muslim.compassapp21.ringtones.R;

public final class ActivityRingtonePlayerBinding implements ViewBinding {
  /**
   * Whatever view bind was given, cast to LinearLayout; getRoot hands it back.
   */
  @NonNull public final LinearLayout rootView;

  @NonNull public final LinearLayout bannerContainer;

  /**
   * The alarm, contact, notification and ringtone buttons are LinearLayout containers, while back,
   * fav, next, play, prev and share are ImageViews.
   */
  @NonNull public final LinearLayout btnAlarm;

  @NonNull public final ImageView btnBack;

  @NonNull public final LinearLayout btnContact;

  @NonNull public final ImageView btnFav;

  @NonNull public final ImageView btnNext;

  @NonNull public final LinearLayout btnNotification;

  @NonNull public final ImageView btnPlay;

  @NonNull public final ImageView btnPrev;

  @NonNull public final LinearLayout btnRingtone;

  @NonNull public final ImageView btnShare;

  /**
   * Typed as FrameLayout here, unlike the LinearLayout of the same name in the main screen's
   * binding.
   */
  @NonNull public final FrameLayout layoutPlayer;

  /**
   * Bound from id native_banner_container; only this and bannerContainer come from snake_case ids.
   */
  @NonNull public final LinearLayout nativeBannerContainer;

  @NonNull public final ProgressBar progressBarBig;

  @NonNull public final TextView txtCurrSec;

  @NonNull public final TextView txtPlayingName;

  @NonNull public final TextView txtTitle;

  @NonNull public final TextView txtTotalSec;

  /**
   * Keeps the views exactly as passed without null checks; bind only calls this after confirming
   * each one exists.
   */
  public ActivityRingtonePlayerBinding(@NonNull LinearLayout rootView,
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

  /**
   * No parent is given, so the root's XML layout params are dropped and the view stays unattached.
   */
  @NonNull
  public static ActivityRingtonePlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater always gets attach false, and the parent is used only to resolve the root's
   * layout params. The root is added to parent by addView afterwards when attachToParent is true,
   * so parent must then be non-null.
   */
  @NonNull
  public static ActivityRingtonePlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_ringtone_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view already inflated from this layout, whether or not it came from inflate;
   * lookups search below rootView.
   */
  @NonNull
  public static ActivityRingtonePlayerBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    // Each step assigns id before searching, so when the block is left early id is the id that
    // could not be found.
    missingId: {
      // Searches follow this sequence, so with both btnAlarm and txtTotalSec missing, only
      // btnAlarm appears in the error.
      id = R.id.banner_container;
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

      // The four LinearLayout buttons are checked just as strictly as the ImageViews; each absent
      // one ends binding here.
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

      // Only reached once all 18 searches found a view; casting rootView throws ClassCastException
      // if the root is not a LinearLayout.
      return new ActivityRingtonePlayerBinding((LinearLayout) rootView, bannerContainer, btnAlarm,
          btnBack, btnContact, btnFav, btnNext, btnNotification, btnPlay, btnPrev, btnRingtone,
          btnShare, layoutPlayer, nativeBannerContainer, progressBarBig, txtCurrSec, txtPlayingName,
          txtTitle, txtTotalSec);
    }
    // Runs only after a break, and looks up the readable resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view in the sequence is reported, even if later ones are missing as
    // well.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
