/*
 * Binds the layout for a single editor tab, a ConstraintLayout root with one image child. inflate
 * creates the views, and bind checks that the tab image exists before wrapping both views in the
 * holder.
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

public final class MessageEditorTabBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView tabIV;

  public MessageEditorTabBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView tabIV) {
    this.rootView = rootView;
    this.tabIV = tabIV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageEditorTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately so that bind always receives the inflated root. With
    // attachToParent true, a null parent throws at addView.
    View root = inflater.inflate(R.layout.mym_medit_message_editor_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageEditorTabBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    // With a single lookup, the only missing-view error this can report is tabIV. A root that is
    // not a ConstraintLayout fails afterwards at the cast with ClassCastException.
    missingId: {
      id = R.id.tabIV;
      ImageView tabIV = ViewBindings.findChildViewById(rootView, id);
      if (tabIV == null) {
        break missingId;
      }

      return new MessageEditorTabBinding((ConstraintLayout) rootView, tabIV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
