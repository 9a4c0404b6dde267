// View binding for layout/prt_fragment_contraction_timer.xml, in the shape the view binding compiler generates.
package databinding;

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
 * Typed access to the contraction timer screen: the time text, the record button and the list,
 * found by bind and only held here.
 */
public final class PrtContractionTimerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only held; this class does not update the time shown.
   */
  @NonNull
  public final TextView timeText;

  @NonNull
  public final Button recordButton;

  /**
   * Only held; no adapter or layout manager is set on it here.
   */
  @NonNull
  public final RecyclerView contractionList;

  private PrtContractionTimerBinding(@NonNull LinearLayout rootView, @NonNull TextView timeText, @NonNull Button recordButton, @NonNull RecyclerView contractionList) {
    this.rootView = rootView;
    this.timeText = timeText;
    this.recordButton = recordButton;
    this.contractionList = contractionList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrtContractionTimerBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root's layout_ attributes no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrtContractionTimerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so the layout root is returned; addView attaches it, and a true
    // flag with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.prt_fragment_contraction_timer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrtContractionTimerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Each lookup stores its id first, so a break leaves id on the first absent view, from
      // time_text to contraction_list.
      id = R.id.time_text;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.record_button;
      // The generic type follows the variable, so a view of another class under record_button
      // throws ClassCastException here.
      Button recordButton = ViewBindings.findChildViewById(rootView, id);
      if (recordButton == null) {
        break missingId;
      }

      id = R.id.contraction_list;
      RecyclerView contractionList = ViewBindings.findChildViewById(rootView, id);
      if (contractionList == null) {
        break missingId;
      }
      // A root that is not a LinearLayout throws ClassCastException here, after all three lookups
      // pass.
      return new PrtContractionTimerBinding((LinearLayout) rootView, timeText, recordButton, contractionList);
    }
    // The exception names the first missing view by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
