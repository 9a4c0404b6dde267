// View binding for layout/prt_fragment_tracker.xml, in the shape the view binding compiler generates.
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.obnevik.muslim.compassapp21.pregnancytracker.R;

/**
 * Binds a LinearLayout root holding three CardViews: weightTrackerCard, kickCounterCard and
 * contractionCard. It only finds and holds them and sets no listeners.
 */
public final class TrackerLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView weightTrackerCard;

  @NonNull
  public final CardView kickCounterCard;

  @NonNull
  public final CardView contractionCard;

  private TrackerLayoutBinding(@NonNull LinearLayout rootView, @NonNull CardView weightTrackerCard, @NonNull CardView kickCounterCard, @NonNull CardView contractionCard) {
    this.rootView = rootView;
    this.weightTrackerCard = weightTrackerCard;
    this.kickCounterCard = kickCounterCard;
    this.contractionCard = contractionCard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrackerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrackerLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates with the parent only to supply layout params. addView below attaches when asked,
    // and a null parent then throws.
    View root = inflater.inflate(R.layout.prt_fragment_tracker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrackerLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Cards are searched in the order weight tracker, kick counter, contraction. Each stores its
    // id first so the error path can name the one missing.
    missingId: {
      id = R.id.weight_tracker_card;
      CardView weightTrackerCard = ViewBindings.findChildViewById(rootView, id);
      if (weightTrackerCard == null) {
        break missingId;
      }

      id = R.id.kick_counter_card;
      CardView kickCounterCard = ViewBindings.findChildViewById(rootView, id);
      if (kickCounterCard == null) {
        break missingId;
      }

      id = R.id.contraction_card;
      CardView contractionCard = ViewBindings.findChildViewById(rootView, id);
      if (contractionCard == null) {
        break missingId;
      }
      // All three cards were found. The root cast requires the inflated root to be a LinearLayout.
      return new TrackerLayoutBinding((LinearLayout) rootView, weightTrackerCard, kickCounterCard, contractionCard);
    }
    // For example, a layout lacking contraction_card passes the first two lookups and throws with
    // contraction_card's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
