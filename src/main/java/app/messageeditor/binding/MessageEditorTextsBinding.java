/*
 * Binds the text-entry page of the editor: a FrameLayout root with an edit field, an add image, an
 * end LinearLayout and a RecyclerView of texts. inflate builds the tree from the layout resource
 * and passes the root to bind. bind looks up the four children in order and throws, naming the
 * first one absent, rather than return a partial binding. The holder keeps no state beyond these
 * final view references.
 */
package app.messageeditor.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnevik.muslim.compassapp21.messageeditor.R;

public final class MessageEditorTextsBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView addIV;

  @NonNull
  public final LinearLayout endLL;

  @NonNull
  public final EditText messageET;

  @NonNull
  public final RecyclerView textsRV;

  /**
   * Takes views that are already resolved and stores them unchanged. bind is the path that checks
   * each one exists first.
   */
  public MessageEditorTextsBinding(@NonNull FrameLayout rootView, @NonNull ImageView addIV,
      @NonNull LinearLayout endLL, @NonNull EditText messageET, @NonNull RecyclerView textsRV) {
    this.rootView = rootView;
    this.addIV = addIV;
    this.endLL = endLL;
    this.messageET = messageET;
    this.textsRV = textsRV;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageEditorTextsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but the view is attached afterwards and only if
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.mym_medit_fragment_message_editor_texts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageEditorTextsBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    // Order matters for the error only. With addIV present but endLL and messageET both missing,
    // the exception names endLL, because the block exits at the second check.
    missingId: {
      id = R.id.addIV;
      ImageView addIV = ViewBindings.findChildViewById(rootView, id);
      if (addIV == null) {
        break missingId;
      }

      id = R.id.endLL;
      LinearLayout endLL = ViewBindings.findChildViewById(rootView, id);
      if (endLL == null) {
        break missingId;
      }

      id = R.id.messageET;
      EditText messageET = ViewBindings.findChildViewById(rootView, id);
      if (messageET == null) {
        break missingId;
      }

      id = R.id.textsRV;
      RecyclerView textsRV = ViewBindings.findChildViewById(rootView, id);
      if (textsRV == null) {
        break missingId;
      }

      // The root must be a FrameLayout; any other root type fails here with ClassCastException
      // after all four children were found.
      return new MessageEditorTextsBinding((FrameLayout) rootView, addIV, endLL, messageET,
          textsRV);
    }
    // The message carries the resource name of the id that failed, taken from the last assignment
    // before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
