// View binding for layout/prt_fragment_kick_counter.xml, in the shape the view binding compiler generates.
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.obnevik.muslim.compassapp21.pregnancytracker.R;

/**
 * Exposes the seven views of the kick counter layout as fields; a binding is only made through
 * bind(), which fills every one.
 */
public final class PrtKickCounterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView clockText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView hintText;

  /**
   * A view with this id that is not a LinearLayout makes bind() throw ClassCastException rather
   * than report a missing id.
   */
  @NonNull
  public final LinearLayout startLayout;

  @NonNull
  public final Button kickButton;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Private, so every field is non-null once a binding exists.
   */
  private PrtKickCounterBinding(@NonNull LinearLayout rootView, @NonNull TextView clockText, @NonNull TextView timeText, @NonNull TextView countText, @NonNull TextView hintText, @NonNull LinearLayout startLayout, @NonNull Button kickButton, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.clockText = clockText;
    this.timeText = timeText;
    this.countText = countText;
    this.hintText = hintText;
    this.startLayout = startLayout;
    this.kickButton = kickButton;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrtKickCounterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrtKickCounterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attachment is always false here so that the root, not the parent, comes back; the parent
    // only lends layout params.
    View root = inflater.inflate(R.layout.prt_fragment_kick_counter, parent, false);
    // Needs a non-null parent when true, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrtKickCounterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in field order; the first one that returns null breaks out with id still set to
    // the missing view.
    missingId: {
      id = R.id.clock_text;
      TextView clockText = ViewBindings.findChildViewById(rootView, id);
      if (clockText == null) {
        break missingId;
      }

      id = R.id.time_text;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.count_text;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.hint_text;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.start_layout;
      LinearLayout startLayout = ViewBindings.findChildViewById(rootView, id);
      if (startLayout == null) {
        break missingId;
      }

      id = R.id.kick_button;
      Button kickButton = ViewBindings.findChildViewById(rootView, id);
      if (kickButton == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      // Like every lookup here, this searches below rootView only, so the root itself never
      // matches.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }
      // Only reached when all seven views were found; the root must be a LinearLayout or the cast
      // throws.
      return new PrtKickCounterBinding((LinearLayout) rootView, clockText, timeText, countText, hintText, startLayout, kickButton, recyclerView);
    }
    // Turns the id into its full resource name, such as package:id/kick_button when the button is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
