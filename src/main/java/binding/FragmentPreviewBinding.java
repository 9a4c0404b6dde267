/*
 * Holds typed references to the fragment_preview layout: a FrameLayout root, a progress bar, a
 * preview image, a Button and two ImageViews. inflate creates the layout, optionally adds it to a
 * parent, and passes it to bind, which may also be given a view inflated elsewhere. Lookups run in
 * a fixed order and stop at the first child not found, so a built instance has all five children
 * non-null.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnevik.muslim.compassapp21.special_wp.R;

public final class FragmentPreviewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final ImageView btnDownload;

  @NonNull
  public final Button btnSetWp;

  @NonNull
  public final ImageView btnShare;

  @NonNull
  public final ImageView previewImg;

  @NonNull
  public final ProgressBar previewProgress;

  /**
   * Stores the views as given without checking them; bind is the path that proves each one was
   * found.
   */
  public FragmentPreviewBinding(@NonNull FrameLayout rootView, @NonNull ImageView btnDownload,
      @NonNull Button btnSetWp, @NonNull ImageView btnShare, @NonNull ImageView previewImg,
      @NonNull ProgressBar previewProgress) {
    this.root = rootView;
    this.btnDownload = btnDownload;
    this.btnSetWp = btnSetWp;
    this.btnShare = btnShare;
    this.previewImg = previewImg;
    this.previewProgress = previewProgress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached; when attachToParent is true the view is added afterward, so
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPreviewBinding bind(@NonNull View rootView) {
    int id;
    // For example, if btnDownload and btnSetWp are found but btnShare is not, the break leaves id
    // equal to R.id.btnShare and the exception names that view.
    missingId: {
      id = R.id.btnDownload;
      ImageView btnDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnDownload == null) {
        break missingId;
      }

      id = R.id.btnSetWp;
      Button btnSetWp = ViewBindings.findChildViewById(rootView, id);
      if (btnSetWp == null) {
        break missingId;
      }

      id = R.id.btnShare;
      ImageView btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.previewImg;
      ImageView previewImg = ViewBindings.findChildViewById(rootView, id);
      if (previewImg == null) {
        break missingId;
      }

      id = R.id.previewProgress;
      ProgressBar previewProgress = ViewBindings.findChildViewById(rootView, id);
      if (previewProgress == null) {
        break missingId;
      }

      // The root must be a FrameLayout, otherwise the cast fails with ClassCastException rather
      // than the missing-view error.
      return new FragmentPreviewBinding((FrameLayout) rootView, btnDownload, btnSetWp, btnShare,
          previewImg, previewProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers never receive a partly built binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
