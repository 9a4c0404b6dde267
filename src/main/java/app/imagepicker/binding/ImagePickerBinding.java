/*
 * Binds the picker screen, whose root is a RelativeLayout holding a SnackBarView, a progress bar,
 * a RecyclerView and an empty-state text. Only bind is offered, with no inflate, so the root view
 * has to be created elsewhere before this is called. bind checks ef_snackbar, progress_bar,
 * recyclerView and tv_empty_images in turn and throws for the first id whose result is null.
 */
package app.imagepicker.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.esafirm.imagepicker.R;
import com.esafirm.imagepicker.view.SnackBarView;

import g3.a_2;
import g3.b_2;

public final class ImagePickerBinding implements a_2 {
  @NonNull public final RelativeLayout rootView;

  @NonNull public final SnackBarView snackbar;

  @NonNull public final ProgressBar progressBar;

  @NonNull public final RecyclerView recyclerView;

  @NonNull public final TextView emptyText;

  public ImagePickerBinding(@NonNull RelativeLayout rootView, @NonNull SnackBarView snackbar,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView,
      @NonNull TextView emptyText) {
    this.rootView = rootView;
    this.snackbar = snackbar;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.emptyText = emptyText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImagePickerBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported.
    int id;
    // Leaving this block early skips construction and goes to the throw, with id naming the first
    // view that was not found.
    missingId: {
      id = R.id.ef_snackbar;
      SnackBarView snackbar = b_2.a(rootView, id);
      if (snackbar == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = b_2.a(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = b_2.a(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_empty_images;
      TextView emptyText = b_2.a(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      // The cast to RelativeLayout happens only after all four checks pass, so a root of another
      // type passes the id checks and then fails here with a ClassCastException.
      return new ImagePickerBinding((RelativeLayout) rootView, snackbar, progressBar, recyclerView,
          emptyText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
