// View binding for layout/prt_fragment_home.xml, in the shape the view binding compiler generates.
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.obnevik.muslim.compassapp21.pregnancytracker.R;

/**
 * Binds the home layout's four child views (two TextViews, a ProgressBar and a ViewPager2) under a
 * LinearLayout root. All four are required, so an instance exists only after bind finds each one.
 */
public final class PrtHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ViewPager2 weekPager;

  private PrtHomeBinding(@NonNull LinearLayout rootView, @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull ProgressBar progressBar, @NonNull ViewPager2 weekPager) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.progressBar = progressBar;
    this.weekPager = weekPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrtHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent, so the root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrtHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating against parent but with false keeps parent-derived layout params while letting the
    // next step decide attachment. A null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.prt_fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrtHomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in the order title, subtitle, progress bar, week pager. id always holds the id
    // just searched, so the break reports the first one absent.
    missingId: {
      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.week_pager;
      ViewPager2 weekPager = ViewBindings.findChildViewById(rootView, id);
      if (weekPager == null) {
        break missingId;
      }
      // Reached only when all four lookups returned views. The cast throws ClassCastException if
      // the root is not a LinearLayout.
      return new PrtHomeBinding((LinearLayout) rootView, titleText, subtitleText, progressBar, weekPager);
    }
    // For example, if only week_pager is missing, id still equals R.id.week_pager here and the
    // exception text ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
