/*
 * Binds the text-list item layout: a LinearLayout root that holds a delete image and a message
 * text. inflate builds the tree from its layout resource, attaches it to the parent only on
 * request, and hands it to bind. bind resolves both children by id and throws, naming the first
 * one that is absent. Callers read the public final fields instead of calling findViewById
 * themselves.
 */
package app.messageeditor.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnevik.muslim.compassapp21.messageeditor.R;

public final class ItemMessageEditorTextsListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView deleteIV;

  @NonNull
  public final TextView messageTV;

  public ItemMessageEditorTextsListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView deleteIV, @NonNull TextView messageTV) {
    this.rootView = rootView;
    this.deleteIV = deleteIV;
    this.messageTV = messageTV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageEditorTextsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here; the view is added by the next step when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.mym_medit_item_message_editor_texts_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageEditorTextsListBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    // Lookups run in field order, deleteIV before messageTV. If both are missing, only deleteIV is
    // named in the exception, because the block exits at the first null.
    missingId: {
      id = R.id.deleteIV;
      ImageView deleteIV = ViewBindings.findChildViewById(rootView, id);
      if (deleteIV == null) {
        break missingId;
      }

      id = R.id.messageTV;
      TextView messageTV = ViewBindings.findChildViewById(rootView, id);
      if (messageTV == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout. Any other root type fails here
      // with ClassCastException rather than the missing-view exception.
      return new ItemMessageEditorTextsListBinding((LinearLayout) rootView, deleteIV, messageTV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
