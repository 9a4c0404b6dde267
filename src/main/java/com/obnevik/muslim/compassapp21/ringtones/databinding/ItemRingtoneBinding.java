/*
 * Binds the views of the item_ringtone layout to typed fields. inflate builds the tree and passes
 * its root to bind. bind checks five child ids in order and creates the binding only when all are
 * present; the first missing id is reported by name in an exception.
 */
package com.obnevik.muslim.compassapp21.ringtones.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnevik.muslim.compassapp21.ringtones.R;

public final class ItemRingtoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnHam;

  /**
   * Bound as a LinearLayout, so the view under btn_play must be a LinearLayout, not a Button.
   */
  @NonNull
  public final LinearLayout btnPlay;

  /**
   * Declared as a plain View, so any view class under hammennu_placeholder satisfies bind; only
   * its presence is checked.
   */
  @NonNull
  public final View hammennuPlaceholder;

  @NonNull
  public final TextView txtDuration;

  @NonNull
  public final TextView txtName;

  private ItemRingtoneBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnHam,
      @NonNull LinearLayout btnPlay, @NonNull View hammennuPlaceholder,
      @NonNull TextView txtDuration, @NonNull TextView txtName) {
    this.rootView = rootView;
    this.btnHam = btnHam;
    this.btnPlay = btnPlay;
    this.hammennuPlaceholder = hammennuPlaceholder;
    this.txtDuration = txtDuration;
    this.txtName = txtName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRingtoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRingtoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only shapes the root's layout parameters, and the inflater never attaches.
    // With attachToParent true, the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_ringtone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRingtoneBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is set before each lookup, so a break leaves it naming the first missing view. For
    // example, if only txtDuration is absent, the message names the resource entry of
    // R.id.txtDuration.
    missingId: {
      id = R.id.btn_ham;
      ImageView btnHam = ViewBindings.findChildViewById(rootView, id);
      if (btnHam == null) {
        break missingId;
      }

      id = R.id.btn_play;
      LinearLayout btnPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.hammennu_placeholder;
      View hammennuPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (hammennuPlaceholder == null) {
        break missingId;
      }

      id = R.id.txtDuration;
      TextView txtDuration = ViewBindings.findChildViewById(rootView, id);
      if (txtDuration == null) {
        break missingId;
      }

      id = R.id.txtName;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      // The cast needs the layout root to be a LinearLayout, and it runs only after all five
      // children were found.
      return new ItemRingtoneBinding((LinearLayout) rootView, btnHam, btnPlay, hammennuPlaceholder,
          txtDuration, txtName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
