/*
 * Wraps a dialog layout's view tree as a view binding: a ConstraintLayout root with title and
 * message text, top and close images, left and right buttons, and the layouts and background views
 * around them. inflate builds the tree from the dialog layout resource and passes it to bind. bind
 * resolves all eleven child views by id before it constructs the binding. If any lookup fails,
 * bind throws a NullPointerException naming that id instead of returning a partly filled binding.
 */
package dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnevik.muslim.compassapp21.base.R;

public final class DialogBaseBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View bgRoundBottomView;

  @NonNull
  public final ConstraintLayout bgRoundCenterView;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final ImageView closeImageview;

  @NonNull
  public final LinearLayout dialogLayout;

  @NonNull
  public final Button leftButton;

  @NonNull
  public final TextView messageTextview;

  @NonNull
  public final Button rightButton;

  @NonNull
  public final LinearLayout textLayout;

  @NonNull
  public final TextView titleTextview;

  @NonNull
  public final ImageView topImageview;

  public DialogBaseBinding(@NonNull ConstraintLayout rootView, @NonNull View bgRoundBottomView,
      @NonNull ConstraintLayout bgRoundCenterView, @NonNull LinearLayout buttonLayout,
      @NonNull ImageView closeImageview, @NonNull LinearLayout dialogLayout,
      @NonNull Button leftButton, @NonNull TextView messageTextview, @NonNull Button rightButton,
      @NonNull LinearLayout textLayout, @NonNull TextView titleTextview,
      @NonNull ImageView topImageview) {
    // Stores the views as given; only bind checks that none of them is null, so calling this
    // constructor directly skips that check.
    this.rootView = rootView;
    this.bgRoundBottomView = bgRoundBottomView;
    this.bgRoundCenterView = bgRoundCenterView;
    this.buttonLayout = buttonLayout;
    this.closeImageview = closeImageview;
    this.dialogLayout = dialogLayout;
    this.leftButton = leftButton;
    this.messageTextview = messageTextview;
    this.rightButton = rightButton;
    this.textLayout = textLayout;
    this.titleTextview = titleTextview;
    this.topImageview = topImageview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root with its ConstraintLayout type, as the ViewBinding contract requires a root
    // view.
    return rootView;
  }

  @NonNull
  public static DialogBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the inflated root itself is returned; when attachToParent is
    // true it is added to parent by hand, which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_base_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBaseBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in id-name order from bg_round_bottom_view to top_imageview, and on the
    // first null the block is left with id holding that view's id. For example, if both
    // left_button and title_textview are missing, the error names left_button, because it is
    // checked sixth and title_textview tenth.
    missingId: {
      id = R.id.bg_round_bottom_view;
      // bgRoundBottomView is typed as a plain View, so a view of any type with this id satisfies
      // the lookup.
      View bgRoundBottomView = ViewBindings.findChildViewById(rootView, id);
      if (bgRoundBottomView == null) {
        break missingId;
      }

      id = R.id.bg_round_center_view;
      // The other lookups infer a concrete type from the assignment; a view of a different type
      // would fail the cast rather than count as missing.
      ConstraintLayout bgRoundCenterView = ViewBindings.findChildViewById(rootView, id);
      if (bgRoundCenterView == null) {
        break missingId;
      }

      id = R.id.button_layout;
      LinearLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.close_imageview;
      ImageView closeImageview = ViewBindings.findChildViewById(rootView, id);
      if (closeImageview == null) {
        break missingId;
      }

      id = R.id.dialog_layout;
      LinearLayout dialogLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogLayout == null) {
        break missingId;
      }

      id = R.id.left_button;
      Button leftButton = ViewBindings.findChildViewById(rootView, id);
      if (leftButton == null) {
        break missingId;
      }

      id = R.id.message_textview;
      TextView messageTextview = ViewBindings.findChildViewById(rootView, id);
      if (messageTextview == null) {
        break missingId;
      }

      id = R.id.right_button;
      Button rightButton = ViewBindings.findChildViewById(rootView, id);
      if (rightButton == null) {
        break missingId;
      }

      id = R.id.text_layout;
      LinearLayout textLayout = ViewBindings.findChildViewById(rootView, id);
      if (textLayout == null) {
        break missingId;
      }

      id = R.id.title_textview;
      TextView titleTextview = ViewBindings.findChildViewById(rootView, id);
      if (titleTextview == null) {
        break missingId;
      }

      id = R.id.top_imageview;
      ImageView topImageview = ViewBindings.findChildViewById(rootView, id);
      if (topImageview == null) {
        break missingId;
      }

      // Reached only after all eleven lookups returned views; casting rootView to ConstraintLayout
      // throws if the layout root is another type.
      return new DialogBaseBinding((ConstraintLayout) rootView, bgRoundBottomView,
          bgRoundCenterView, buttonLayout, closeImageview, dialogLayout, leftButton, messageTextview,
          rightButton, textLayout, titleTextview, topImageview);
    }
    // Turns the failing numeric id into its resource name, so the message identifies which
    // required view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
