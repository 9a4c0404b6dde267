/*
 * Binds the tasbeeh home screen. inflate creates the layout's views, and bind looks up each of the
 * eleven required child views by id under the root. It wraps them, together with the LinearLayout
 * root, in one holder with final fields. Lookup stops at the first missing view and throws with
 * that view's resource name, so a layout lacking any of these ids yields no binding. The root must
 * be a LinearLayout, or the cast in bind fails.
 */
package com.obnevik.muslim.compassapp21.tasbeeh.databinding;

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

import com.obnevik.muslim.compassapp21.tasbeeh.R;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final Button btnChangeCounter;

  @NonNull
  public final Button btnPress;

  @NonNull
  public final Button btnReset;

  @NonNull
  public final Button btnSaveCounter;

  @NonNull
  public final Button btnSettings;

  @NonNull
  public final Button btnShowList;

  @NonNull
  public final ImageView imgCounter;

  @NonNull
  public final TextView txtCount;

  @NonNull
  public final TextView txtTarget;

  @NonNull
  public final TextView txtTitle;

  private FragmentHomeBinding(@NonNull LinearLayout rootView, @NonNull Button btnBack, @NonNull Button btnChangeCounter, @NonNull Button btnPress, @NonNull Button btnReset, @NonNull Button btnSaveCounter, @NonNull Button btnSettings, @NonNull Button btnShowList, @NonNull ImageView imgCounter, @NonNull TextView txtCount, @NonNull TextView txtTarget, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnChangeCounter = btnChangeCounter;
    this.btnPress = btnPress;
    this.btnReset = btnReset;
    this.btnSaveCounter = btnSaveCounter;
    this.btnSettings = btnSettings;
    this.btnShowList = btnShowList;
    this.imgCounter = imgCounter;
    this.txtCount = txtCount;
    this.txtTarget = txtTarget;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are resolved from it. Attaching is
    // done separately below.
    View root = inflater.inflate(R.layout.mym_tasbeeh_fragment_home, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    int id;
    // A labeled block: any missing view breaks out past the return, with id still holding the id
    // that was just looked up.
    missingId: {
      id = R.id.btnBack;
      // findChildViewById searches the views under rootView and returns null rather than throwing
      // when the id is absent.
      Button btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnChangeCounter;
      Button btnChangeCounter = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeCounter == null) {
        break missingId;
      }

      id = R.id.btnPress;
      Button btnPress = ViewBindings.findChildViewById(rootView, id);
      if (btnPress == null) {
        break missingId;
      }

      id = R.id.btnReset;
      Button btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.btnSaveCounter;
      Button btnSaveCounter = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveCounter == null) {
        break missingId;
      }

      id = R.id.btnSettings;
      Button btnSettings = ViewBindings.findChildViewById(rootView, id);
      if (btnSettings == null) {
        break missingId;
      }

      id = R.id.btnShowList;
      Button btnShowList = ViewBindings.findChildViewById(rootView, id);
      if (btnShowList == null) {
        break missingId;
      }

      id = R.id.imgCounter;
      ImageView imgCounter = ViewBindings.findChildViewById(rootView, id);
      if (imgCounter == null) {
        break missingId;
      }

      id = R.id.txtCount;
      TextView txtCount = ViewBindings.findChildViewById(rootView, id);
      if (txtCount == null) {
        break missingId;
      }

      id = R.id.txtTarget;
      TextView txtTarget = ViewBindings.findChildViewById(rootView, id);
      if (txtTarget == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }
      // Reached only when all eleven lookups succeeded. Here the root is cast to LinearLayout.
      return new FragmentHomeBinding((LinearLayout) rootView, btnBack, btnChangeCounter, btnPress, btnReset, btnSaveCounter, btnSettings, btnShowList, imgCounter, txtCount, txtTarget, txtTitle);
    }
    // This local string shares the label's name. Labels and variables live in separate namespaces,
    // so this compiles. For example, a layout lacking txtTarget reports that view's full resource
    // name here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
