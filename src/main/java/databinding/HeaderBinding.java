/*
 * Wraps an already inflated header view: bind finds the back area and the title under the given
 * root and keeps them with the root. Instances come only from bind on an existing view, as
 * DateBinding does with its included header.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnevik.muslim.compassapp21.R;

/**
 * View binding of the screen header layout_header: a back area and a title.
 */
public final class HeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout backLayout;

  @NonNull
  public final TextView titleText;

  private HeaderBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout backLayout,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.backLayout = backLayout;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup so a break reports the first absent child, back_layout before
      // title_text.
      id = R.id.back_layout;
      LinearLayout backLayout = ViewBindings.findChildViewById(rootView, id);
      if (backLayout == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast means the header's root must be a LinearLayout, including when DateBinding passes
      // its include.
      return new HeaderBinding((LinearLayout) rootView, backLayout, titleText);
    }
    // The exception names the missing view by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
