// View binding for layout/prt_fragment_create_album.xml, in the shape the view binding compiler generates.
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.obnevik.muslim.compassapp21.pregnancytracker.R;

/**
 * Holds the root LinearLayout and five child views found by id. Instances come only from bind,
 * reached directly or through either inflate overload, so every field is non-null once built.
 */
public final class PrtCreateAlbumBinding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot. bind casts the passed view to LinearLayout, so a root
   * of any other type throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText albumNameInput;

  @NonNull
  public final FrameLayout pickImageLayout;

  @NonNull
  public final ImageView imagePreview;

  @NonNull
  public final Button createButton;

  @NonNull
  public final FrameLayout cancelLayout;

  private PrtCreateAlbumBinding(@NonNull LinearLayout rootView, @NonNull EditText albumNameInput, @NonNull FrameLayout pickImageLayout, @NonNull ImageView imagePreview, @NonNull Button createButton, @NonNull FrameLayout cancelLayout) {
    this.rootView = rootView;
    this.albumNameInput = albumNameInput;
    this.pickImageLayout = pickImageLayout;
    this.imagePreview = imagePreview;
    this.createButton = createButton;
    this.cancelLayout = cancelLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrtCreateAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to a view
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrtCreateAlbumBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed so the root gets layout params from it, but attaching is always false
    // here and is done by addView below. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.prt_fragment_create_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrtCreateAlbumBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its id before searching. On the first null, the labelled break leaves id
    // naming that view, and the later lookups are skipped.
    missingId: {
      id = R.id.album_name_input;
      EditText albumNameInput = ViewBindings.findChildViewById(rootView, id);
      if (albumNameInput == null) {
        break missingId;
      }

      id = R.id.pick_image_layout;
      FrameLayout pickImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (pickImageLayout == null) {
        break missingId;
      }

      id = R.id.image_preview;
      ImageView imagePreview = ViewBindings.findChildViewById(rootView, id);
      if (imagePreview == null) {
        break missingId;
      }

      id = R.id.create_button;
      Button createButton = ViewBindings.findChildViewById(rootView, id);
      if (createButton == null) {
        break missingId;
      }

      id = R.id.cancel_layout;
      FrameLayout cancelLayout = ViewBindings.findChildViewById(rootView, id);
      if (cancelLayout == null) {
        break missingId;
      }
      return new PrtCreateAlbumBinding((LinearLayout) rootView, albumNameInput, pickImageLayout, imagePreview, createButton, cancelLayout);
    }
    // getResourceName gives the full "package:id/name" form. For example, if album_name_input and
    // pick_image_layout are found but image_preview is not, the message ends in
    // ":id/image_preview".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
