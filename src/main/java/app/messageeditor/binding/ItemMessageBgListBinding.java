/*
 * Wraps the background-list item layout so callers get its views as typed fields. inflate builds
 * the view tree from the layout resource, attaches it to the parent only when asked, and passes
 * the root to bind. bind finds the one required child image and creates a holder whose fields
 * never change. The root ConstraintLayout is exposed twice, as rootView and rootLayout, and both
 * refer to the same object.
 */
package app.messageeditor.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnevik.muslim.compassapp21.messageeditor.R;

public final class ItemMessageBgListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView bgImage;

  /**
   * This is the root view itself, cast in bind, not a separate child, so changes made through
   * either field reach the same layout.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  public ItemMessageBgListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bgImage,
      @NonNull ConstraintLayout rootLayout) {
    this.rootView = rootView;
    this.bgImage = bgImage;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageBgListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets it supply layout params without adding the
    // view. When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.mym_medit_item_message_bg_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageBgListBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      id = R.id.bgImage;
      ImageView bgImage = ViewBindings.findChildViewById(rootView, id);
      if (bgImage == null) {
        break missingId;
      }

      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      return new ItemMessageBgListBinding((ConstraintLayout) rootView, bgImage, rootLayout);
    }
    // getResourceName turns the numeric id into a "package:id/name" string for the message. A root
    // that is not a ConstraintLayout fails earlier, at the cast, with ClassCastException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
