// View binding for layout/prt_fragment_settings.xml, in the shape the view binding compiler generates.
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.obnevik.muslim.compassapp21.pregnancytracker.R;

/**
 * Holds typed references to the settings layout's root and its four child views, so callers need
 * no findViewById lookups; bind resolves them all at once.
 */
public final class PrtSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout birthTypeRow;

  @NonNull
  public final LinearLayout changeBirthdayRow;

  @NonNull
  public final LinearLayout notificationRow;

  @NonNull
  public final ImageView switchImage;

  private PrtSettingsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout birthTypeRow, @NonNull LinearLayout changeBirthdayRow, @NonNull LinearLayout notificationRow, @NonNull ImageView switchImage) {
    this.rootView = rootView;
    this.birthTypeRow = birthTypeRow;
    this.changeBirthdayRow = changeBirthdayRow;
    this.notificationRow = notificationRow;
    this.switchImage = switchImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrtSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so no layout params from a parent are applied to
    // the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrtSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater is always told not to attach, and the view is added by hand afterwards; passing
    // parent still lets the inflater build layout params from it.
    View root = inflater.inflate(R.layout.prt_fragment_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrtSettingsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its id before searching, so when a view is missing the break leaves id
    // naming the first absent one, and the code after the block reports it.
    missingId: {
      id = R.id.birth_type_row;
      LinearLayout birthTypeRow = ViewBindings.findChildViewById(rootView, id);
      if (birthTypeRow == null) {
        break missingId;
      }

      id = R.id.change_birthday_row;
      LinearLayout changeBirthdayRow = ViewBindings.findChildViewById(rootView, id);
      if (changeBirthdayRow == null) {
        break missingId;
      }

      id = R.id.notification_row;
      LinearLayout notificationRow = ViewBindings.findChildViewById(rootView, id);
      if (notificationRow == null) {
        break missingId;
      }

      id = R.id.switch_image;
      ImageView switchImage = ViewBindings.findChildViewById(rootView, id);
      if (switchImage == null) {
        break missingId;
      }
      // The cast relies on the layout's top element being a LinearLayout; any other root type
      // throws ClassCastException here.
      return new PrtSettingsBinding((LinearLayout) rootView, birthTypeRow, changeBirthdayRow, notificationRow, switchImage);
    }
    // getResourceName turns the numeric id into its readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
