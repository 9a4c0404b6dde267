/*
 * Holds the views of the compass select layout, found once by id so callers reach them as fields.
 * inflate() builds the layout and hands its root to bind(). bind() looks up each required view in
 * turn and either returns a binding holding all of them or throws a NullPointerException naming
 * the first id it could not find. The layout has four numbered frame layouts, each paired with a
 * background image of the same number.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.obnevik.muslim.compassapp21.compass.R;

/**
 * View binding of layout cp_fragment_compass_select (the compass style picker), in the form the
 * view binding compiler writes.
 */
public final class CompassSelectBinding implements ViewBinding {
  /**
   * Returned by getRoot(); bind() casts the view it is given to this type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView backButton;

  @NonNull
  public final ImageView compass1Background;

  @NonNull
  public final ImageView compass2Background;

  @NonNull
  public final ImageView compass3Background;

  @NonNull
  public final ImageView compass4Background;

  @NonNull
  public final FrameLayout compass1Layout;

  @NonNull
  public final FrameLayout compass2Layout;

  @NonNull
  public final FrameLayout compass3Layout;

  @NonNull
  public final FrameLayout compass4Layout;

  @NonNull
  public final TextView titleText;

  /**
   * Private, so a binding exists only once bind() has found every view.
   */
  private CompassSelectBinding(@NonNull LinearLayout rootView, @NonNull TextView backButton,
      @NonNull ImageView compass1Background, @NonNull ImageView compass2Background, @NonNull
      ImageView compass3Background, @NonNull ImageView compass4Background, @NonNull FrameLayout
      compass1Layout, @NonNull FrameLayout compass2Layout, @NonNull FrameLayout compass3Layout,
      @NonNull FrameLayout compass4Layout, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.compass1Background = compass1Background;
    this.compass2Background = compass2Background;
    this.compass3Background = compass3Background;
    this.compass4Background = compass4Background;
    this.compass1Layout = compass1Layout;
    this.compass2Layout = compass2Layout;
    this.compass3Layout = compass3Layout;
    this.compass4Layout = compass4Layout;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CompassSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CompassSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches here, so the returned view is the layout root rather than the parent, which
    // only supplies layout params. Attaching is done by hand below, and passing true with a null
    // parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.cp_fragment_compass_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CompassSelectBinding bind(@NonNull View rootView) {
    // Holds the id looked up last, so after a break it names the view that was missing.
    int id;
    missingId: {
      id = R.id.back_button;
      // Searches the children of rootView, not rootView itself; a null result ends the block.
      TextView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.compass1_background;
      ImageView compass1Background = ViewBindings.findChildViewById(rootView, id);
      if (compass1Background == null) {
        break missingId;
      }

      id = R.id.compass2_background;
      ImageView compass2Background = ViewBindings.findChildViewById(rootView, id);
      if (compass2Background == null) {
        break missingId;
      }

      id = R.id.compass3_background;
      ImageView compass3Background = ViewBindings.findChildViewById(rootView, id);
      if (compass3Background == null) {
        break missingId;
      }

      id = R.id.compass4_background;
      ImageView compass4Background = ViewBindings.findChildViewById(rootView, id);
      if (compass4Background == null) {
        break missingId;
      }

      id = R.id.compass1_layout;
      FrameLayout compass1Layout = ViewBindings.findChildViewById(rootView, id);
      if (compass1Layout == null) {
        break missingId;
      }

      id = R.id.compass2_layout;
      FrameLayout compass2Layout = ViewBindings.findChildViewById(rootView, id);
      if (compass2Layout == null) {
        break missingId;
      }

      id = R.id.compass3_layout;
      FrameLayout compass3Layout = ViewBindings.findChildViewById(rootView, id);
      if (compass3Layout == null) {
        break missingId;
      }

      id = R.id.compass4_layout;
      FrameLayout compass4Layout = ViewBindings.findChildViewById(rootView, id);
      if (compass4Layout == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new CompassSelectBinding((LinearLayout) rootView, backButton, compass1Background,
          compass2Background, compass3Background, compass4Background, compass1Layout,
          compass2Layout, compass3Layout, compass4Layout, titleText);
    }
    // Gives the full resource name in the form package:id/entry, so a layout without title_text
    // yields a message ending in id/title_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
