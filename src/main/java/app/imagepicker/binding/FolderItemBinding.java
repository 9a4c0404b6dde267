/*
 * Holds the three child views of the folder item layout plus its root, as final fields set once by
 * the constructor. Instances come from inflate, which inflates R.layout.ef_imagepicker_item_folder
 * and passes the new view to bind, or from bind on a view that already exists. bind checks the
 * image, tv_name and tv_number ids in that order and stops at the first null result, so the error
 * names only that one id. The root must be a SquareFrameLayout, because bind casts it without
 * checking.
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

public final class FolderItemBinding implements a_2 {
  @NonNull public final SquareFrameLayout rootView;

  @NonNull public final ImageView image;

  @NonNull public final TextView name;

  @NonNull public final TextView number;

  public FolderItemBinding(@NonNull SquareFrameLayout rootView, @NonNull ImageView image,
      @NonNull TextView name, @NonNull TextView number) {
    this.rootView = rootView;
    this.image = image;
    this.name = name;
    this.number = number;
  }

  @Override
  @NonNull
  public SquareFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FolderItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported.
    int id;
    // Each failed check breaks out of this labeled block with id still holding the id that failed,
    // which leads to the throw below; only a full pass reaches the return.
    missingId: {
      id = R.id.image;
      ImageView image = b_2.a(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView name = b_2.a(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView number = b_2.a(rootView, id);
      if (number == null) {
        break missingId;
      }

      return new FolderItemBinding((SquareFrameLayout) rootView, image, name, number);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FolderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach set to false even when attaching, and the view is added
    // by hand, so bind always receives the layout's own root and not the parent.
    View root = inflater.inflate(R.layout.ef_imagepicker_item_folder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
