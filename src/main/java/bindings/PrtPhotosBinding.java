// View binding for layout/prt_fragment_photos.xml, in the shape the view binding compiler generates.
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.obnevik.muslim.compassapp21.pregnancytracker.R;

public final class PrtPhotosBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button createAlbumButton;

  private PrtPhotosBinding(@NonNull LinearLayout rootView, @NonNull Button createAlbumButton) {
    this.rootView = rootView;
    this.createAlbumButton = createAlbumButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrtPhotosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrtPhotosBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.prt_fragment_photos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrtPhotosBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.create_album_button;
      Button createAlbumButton = ViewBindings.findChildViewById(rootView, id);
      if (createAlbumButton == null) {
        break missingId;
      }
      return new PrtPhotosBinding((LinearLayout) rootView, createAlbumButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
