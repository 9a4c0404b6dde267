/*
 * Binds the background-selection screen. Its RelativeLayout root holds a RecyclerView of
 * backgrounds, a bottom LinearLayout and a gallery-picker image. inflate turns the layout resource
 * into views and forwards the root to bind. bind resolves the three children in a fixed order and
 * builds the holder only when all of them exist. Every field is final and set once, so a binding
 * reflects the one view tree it was built from; inflating again gives a separate tree and a new
 * binding.
 */
package app.messageeditor.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnevik.muslim.compassapp21.messageeditor.R;

public final class MessageEditorBgSelectionBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RecyclerView bgSelectionRV;

  @NonNull
  public final LinearLayout bottomLL;

  @NonNull
  public final ImageView selectFromGalleryIV;

  public MessageEditorBgSelectionBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView bgSelectionRV, @NonNull LinearLayout bottomLL,
      @NonNull ImageView selectFromGalleryIV) {
    this.rootView = rootView;
    this.bgSelectionRV = bgSelectionRV;
    this.bottomLL = bottomLL;
    this.selectFromGalleryIV = selectFromGalleryIV;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageEditorBgSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is not attached here even when requested, so that bind only ever sees the inflated
    // root. Attaching happens afterwards, and only if attachToParent is true.
    View root = inflater.inflate(R.layout.mym_medit_fragment_message_editor_bg_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageEditorBgSelectionBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    // The label lets each failed lookup jump past the constructor straight to the error path, with
    // id still holding the value that failed. For example, a layout missing only
    // selectFromGalleryIV passes the first two checks and reports that third name.
    missingId: {
      id = R.id.bgSelectionRV;
      RecyclerView bgSelectionRV = ViewBindings.findChildViewById(rootView, id);
      if (bgSelectionRV == null) {
        break missingId;
      }

      id = R.id.bottomLL;
      LinearLayout bottomLL = ViewBindings.findChildViewById(rootView, id);
      if (bottomLL == null) {
        break missingId;
      }

      id = R.id.selectFromGalleryIV;
      ImageView selectFromGalleryIV = ViewBindings.findChildViewById(rootView, id);
      if (selectFromGalleryIV == null) {
        break missingId;
      }

      return new MessageEditorBgSelectionBinding((RelativeLayout) rootView, bgSelectionRV, bottomLL,
          selectFromGalleryIV);
    }
    // The id is resolved to its resource name so that the exception text identifies the missing
    // view readably instead of as a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
