// View binding for layout/prt_fragment_album_photos.xml, in the shape the view binding compiler generates.
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.obnevik.muslim.compassapp21.pregnancytracker.R;

/**
 * Typed access to an album's photo screen: the title, the add-photo button and the photo list,
 * found by bind and only held here.
 */
public final class PrtAlbumPhotosBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final Button addPhotoButton;

  /**
   * Only held; no adapter or layout manager is set on it here.
   */
  @NonNull
  public final RecyclerView photoList;

  private PrtAlbumPhotosBinding(@NonNull LinearLayout rootView, @NonNull TextView titleText, @NonNull Button addPhotoButton, @NonNull RecyclerView photoList) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.addPhotoButton = addPhotoButton;
    this.photoList = photoList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrtAlbumPhotosBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's layout_ attributes without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrtAlbumPhotosBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached and attached with addView, so the result is the layout root; a true flag
    // with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.prt_fragment_album_photos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrtAlbumPhotosBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Each lookup stores its id first, so a break leaves id on the first absent view, from
      // title_text to photo_list.
      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.add_photo_button;
      // The generic type follows the variable, so a view of another class under add_photo_button
      // throws ClassCastException here.
      Button addPhotoButton = ViewBindings.findChildViewById(rootView, id);
      if (addPhotoButton == null) {
        break missingId;
      }

      id = R.id.photo_list;
      RecyclerView photoList = ViewBindings.findChildViewById(rootView, id);
      if (photoList == null) {
        break missingId;
      }
      // A root that is not a LinearLayout throws ClassCastException here, after all three lookups
      // pass.
      return new PrtAlbumPhotosBinding((LinearLayout) rootView, titleText, addPhotoButton, photoList);
    }
    // The message gives the missing view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
