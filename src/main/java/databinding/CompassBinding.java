/*
 * Holds typed references to the compass screen's views, from the needle, background and degree
 * text to the camera preview and the rug overlay. inflate builds the view tree unattached and then
 * calls bind. bind finds every required child by id in a fixed order and stops at the first one
 * absent, throwing a NullPointerException that names it. The title area is kept as a nested
 * CpLayoutTitleBinding built from the view found under title_layout.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.obnevik.muslim.compassapp21.compass.R;

/**
 * View binding of layout cp_fragment_compass (the compass screen), in the form the view binding
 * compiler writes. CompassFragment shows it; CompassActivityNew builds one for its own sensor,
 * location and camera code.
 */
public final class CompassBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to FrameLayout; getRoot returns it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView alignedIndicator;

  @NonNull
  public final FrameLayout cameraLayout;

  @NonNull
  public final TextView cityName;

  @NonNull
  public final ImageView compassBg;

  @NonNull
  public final ImageView compassNeedle;

  @NonNull
  public final TextView degreeText;

  @NonNull
  public final ImageView leftArrow;

  @NonNull
  public final ImageView locationIcon;

  @NonNull
  public final PreviewView previewView;

  @NonNull
  public final LinearLayout qiblaLayout;

  @NonNull
  public final ImageView rightArrow;

  @NonNull
  public final FrameLayout rugContainer;

  @NonNull
  public final ImageView rugImage;

  /**
   * A binding of its own for the title area, not a plain view.
   */
  @NonNull
  public final CpLayoutTitleBinding titleLayout;

  /**
   * Private, so instances come only from bind, after every view has been found, and no field is
   * left null.
   */
  private CompassBinding(@NonNull FrameLayout rootView, @NonNull TextView alignedIndicator, @NonNull
      FrameLayout cameraLayout, @NonNull TextView cityName, @NonNull ImageView compassBg, @NonNull
      ImageView compassNeedle, @NonNull TextView degreeText, @NonNull ImageView leftArrow, @NonNull
      ImageView locationIcon, @NonNull PreviewView previewView, @NonNull LinearLayout qiblaLayout,
      @NonNull ImageView rightArrow, @NonNull FrameLayout rugContainer, @NonNull ImageView rugImage,
      @NonNull CpLayoutTitleBinding titleLayout) {
    this.rootView = rootView;
    this.alignedIndicator = alignedIndicator;
    this.cameraLayout = cameraLayout;
    this.cityName = cityName;
    this.compassBg = compassBg;
    this.compassNeedle = compassNeedle;
    this.degreeText = degreeText;
    this.leftArrow = leftArrow;
    this.locationIcon = locationIcon;
    this.previewView = previewView;
    this.qiblaLayout = qiblaLayout;
    this.rightArrow = rightArrow;
    this.rugContainer = rugContainer;
    this.rugImage = rugImage;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CompassBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters are not taken from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CompassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false even when attaching, so that bind gets the inflated root and not
    // the parent that inflate would otherwise return. addView then attaches the root.
    View root = inflater.inflate(R.layout.cp_fragment_compass, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CompassBinding bind(@NonNull View rootView) {
    // Holds the id of the view being looked up, so after a break it names the missing one.
    int id;
    // Any lookup that finds nothing jumps to the throw below. The binding is returned only when
    // all 14 views are found.
    missingId: {
      id = R.id.aligned_indicator;
      // findChildViewById searches the root's descendants. The assignment fixes the type, so a
      // view of another type under this id throws ClassCastException.
      TextView alignedIndicator = ViewBindings.findChildViewById(rootView, id);
      if (alignedIndicator == null) {
        break missingId;
      }

      id = R.id.camera_layout;
      FrameLayout cameraLayout = ViewBindings.findChildViewById(rootView, id);
      if (cameraLayout == null) {
        break missingId;
      }

      id = R.id.city_name;
      TextView cityName = ViewBindings.findChildViewById(rootView, id);
      if (cityName == null) {
        break missingId;
      }

      id = R.id.compass_bg;
      ImageView compassBg = ViewBindings.findChildViewById(rootView, id);
      if (compassBg == null) {
        break missingId;
      }

      id = R.id.compass_needle;
      ImageView compassNeedle = ViewBindings.findChildViewById(rootView, id);
      if (compassNeedle == null) {
        break missingId;
      }

      id = R.id.degree_text;
      TextView degreeText = ViewBindings.findChildViewById(rootView, id);
      if (degreeText == null) {
        break missingId;
      }

      id = R.id.left_arrow;
      ImageView leftArrow = ViewBindings.findChildViewById(rootView, id);
      if (leftArrow == null) {
        break missingId;
      }

      id = R.id.location_icon;
      ImageView locationIcon = ViewBindings.findChildViewById(rootView, id);
      if (locationIcon == null) {
        break missingId;
      }

      id = R.id.preview_view;
      PreviewView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      id = R.id.qibla_layout;
      LinearLayout qiblaLayout = ViewBindings.findChildViewById(rootView, id);
      if (qiblaLayout == null) {
        break missingId;
      }

      id = R.id.right_arrow;
      ImageView rightArrow = ViewBindings.findChildViewById(rootView, id);
      if (rightArrow == null) {
        break missingId;
      }

      id = R.id.rug_container;
      FrameLayout rugContainer = ViewBindings.findChildViewById(rootView, id);
      if (rugContainer == null) {
        break missingId;
      }

      id = R.id.rug_image;
      ImageView rugImage = ViewBindings.findChildViewById(rootView, id);
      if (rugImage == null) {
        break missingId;
      }

      id = R.id.title_layout;
      // Kept as a plain View here; its children are reached through the nested binding made next.
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      // The title view is handed to CpLayoutTitleBinding, and that binding is stored in place of
      // the view.
      CpLayoutTitleBinding binding_titleLayout = CpLayoutTitleBinding.bind(titleLayout);

      // The root is cast, not looked up, so bind needs a FrameLayout root.
      return new CompassBinding((FrameLayout) rootView, alignedIndicator, cameraLayout, cityName,
          compassBg, compassNeedle, degreeText, leftArrow, locationIcon, previewView, qiblaLayout,
          rightArrow, rugContainer, rugImage, binding_titleLayout);
    }
    // getResourceName gives the id in package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
