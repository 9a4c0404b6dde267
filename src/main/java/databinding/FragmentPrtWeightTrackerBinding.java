// View binding for layout/prt_fragment_weight_tracker.xml, in the shape the view binding compiler generates.
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.github.mikephil.charting.charts.LineChart;
import com.obnevik.muslim.compassapp21.pregnancytracker.R;

/**
 * Typed access to the weight tracker screen: input field, add button, chart and list, found by
 * bind and only held here.
 */
public final class FragmentPrtWeightTrackerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText weightInput;

  @NonNull
  public final Button addButton;

  /**
   * An MPAndroidChart LineChart; the layout must declare that class under id chart or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LineChart chart;

  /**
   * Only held; no adapter or layout manager is set on it here.
   */
  @NonNull
  public final RecyclerView recyclerView;

  private FragmentPrtWeightTrackerBinding(@NonNull LinearLayout rootView, @NonNull EditText weightInput, @NonNull Button addButton, @NonNull LineChart chart, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.weightInput = weightInput;
    this.addButton = addButton;
    this.chart = chart;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPrtWeightTrackerBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root's layout_ attributes no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPrtWeightTrackerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The tree is inflated detached and added with addView; a true flag with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.prt_fragment_weight_tracker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPrtWeightTrackerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Each lookup stores its id first, so a break leaves id on the first absent view, from
      // weight_input to recycler_view.
      id = R.id.weight_input;
      EditText weightInput = ViewBindings.findChildViewById(rootView, id);
      if (weightInput == null) {
        break missingId;
      }

      id = R.id.add_button;
      Button addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.chart;
      // The generic type follows the variable, so a view of another class under this id throws
      // ClassCastException here.
      LineChart chart = ViewBindings.findChildViewById(rootView, id);
      if (chart == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }
      // The root cast happens only after all four lookups pass, so a non-LinearLayout root shows
      // up only then.
      return new FragmentPrtWeightTrackerBinding((LinearLayout) rootView, weightInput, addButton, chart, recyclerView);
    }
    // getResourceName gives the missing id's full name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
