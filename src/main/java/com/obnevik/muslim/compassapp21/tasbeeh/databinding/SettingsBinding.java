/*
 * Holds typed references to the tasbeeh settings layout's root and its six required child views:
 * the counter name and target fields, three switches and the save button. Either inflate overload
 * inflates the layout and passes the root to bind, or a caller can call bind on a root it already
 * has. bind looks up each view by id and either builds the binding or throws, naming the first id
 * it could not find.
 */
package com.obnevik.muslim.compassapp21.tasbeeh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnevik.muslim.compassapp21.tasbeeh.R;

public final class SettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSaveSettings;

  @NonNull
  public final EditText etCounterName;

  @NonNull
  public final EditText etCounterTarget;

  @NonNull
  public final SwitchCompat switchContinue;

  @NonNull
  public final SwitchCompat switchLoudly;

  @NonNull
  public final SwitchCompat switchVibrate;

  /**
   * Private, so every instance comes from bind after all six views were found.
   */
  private SettingsBinding(@NonNull LinearLayout rootView, @NonNull Button btnSaveSettings, @NonNull EditText etCounterName, @NonNull EditText etCounterTarget, @NonNull SwitchCompat switchContinue, @NonNull SwitchCompat switchLoudly, @NonNull SwitchCompat switchVibrate) {
    this.rootView = rootView;
    this.btnSaveSettings = btnSaveSettings;
    this.etCounterName = etCounterName;
    this.etCounterTarget = etCounterTarget;
    this.switchContinue = switchContinue;
    this.switchLoudly = switchLoudly;
    this.switchVibrate = switchVibrate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false makes the inflater build layout params for that
    // parent but still return the layout's own root, which is what bind needs.
    View root = inflater.inflate(R.layout.mym_tasbeeh_settings, parent, false);
    // When attachToParent is true, parent has to be non-null, because the root is added to it
    // here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block while id still holds the missing view's id. Lookups
    // run in field order, so the first missing view is the one reported.
    missingId: {
      id = R.id.btnSaveSettings;
      Button btnSaveSettings = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveSettings == null) {
        break missingId;
      }

      id = R.id.etCounterName;
      EditText etCounterName = ViewBindings.findChildViewById(rootView, id);
      if (etCounterName == null) {
        break missingId;
      }

      id = R.id.etCounterTarget;
      EditText etCounterTarget = ViewBindings.findChildViewById(rootView, id);
      if (etCounterTarget == null) {
        break missingId;
      }

      id = R.id.switchContinue;
      SwitchCompat switchContinue = ViewBindings.findChildViewById(rootView, id);
      if (switchContinue == null) {
        break missingId;
      }

      id = R.id.switchLoudly;
      SwitchCompat switchLoudly = ViewBindings.findChildViewById(rootView, id);
      if (switchLoudly == null) {
        break missingId;
      }

      id = R.id.switchVibrate;
      SwitchCompat switchVibrate = ViewBindings.findChildViewById(rootView, id);
      if (switchVibrate == null) {
        break missingId;
      }
      // The layout's root has to be a LinearLayout, or this cast throws ClassCastException.
      return new SettingsBinding((LinearLayout) rootView, btnSaveSettings, etCounterName, etCounterTarget, switchContinue, switchLoudly, switchVibrate);
    }
    // getResourceName gives the full "package:type/entry" name. For example, the name ends in
    // "id/etCounterName" when that view is the first one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
