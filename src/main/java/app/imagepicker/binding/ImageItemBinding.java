/*
 * Holds the file type indicator, image view and alpha overlay of the image item layout together
 * with its SquareFrameLayout root. inflate inflates R.layout.ef_imagepicker_item_image and hands
 * the view to bind, which checks ef_item_file_type_indicator, image_view and view_alpha in that
 * order. viewAlpha is typed as a plain View, so any view type with that id passes the check.
 */
package app.imagepicker.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.esafirm.imagepicker.R;
import com.esafirm.imagepicker.view.SquareFrameLayout;

import g3.a_2;
import g3.b_2;

public final class ImageItemBinding implements a_2 {
  @NonNull public final SquareFrameLayout rootView;

  @NonNull public final TextView fileTypeIndicator;

  @NonNull public final ImageView imageView;

  @NonNull public final View viewAlpha;

  public ImageItemBinding(@NonNull SquareFrameLayout rootView,
      @NonNull TextView fileTypeIndicator, @NonNull ImageView imageView,
      @NonNull View viewAlpha) {
    this.rootView = rootView;
    this.fileTypeIndicator = fileTypeIndicator;
    this.imageView = imageView;
    this.viewAlpha = viewAlpha;
  }

  @Override
  @NonNull
  public SquareFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported.
    int id;
    // A null result for any id breaks out of this block, leaving id set to that id for the error
    // message; the constructor runs only when all three checks pass.
    missingId: {
      id = R.id.ef_item_file_type_indicator;
      TextView fileTypeIndicator = b_2.a(rootView, id);
      if (fileTypeIndicator == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = b_2.a(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.view_alpha;
      View viewAlpha = b_2.a(rootView, id);
      if (viewAlpha == null) {
        break missingId;
      }

      return new ImageItemBinding((SquareFrameLayout) rootView, fileTypeIndicator, imageView,
          viewAlpha);
    }
    // getResourceName turns the numeric id into its resource name for the message, and the failure
    // is thrown as a NullPointerException rather than returned as null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView means bind gets the item root itself,
    // which it then casts to SquareFrameLayout.
    View root = inflater.inflate(R.layout.ef_imagepicker_item_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
