// View binding for layout/prt_activity_pregnancy_tracker.xml, in the shape the view binding compiler generates.
package trackerbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.obnevik.muslim.compassapp21.pregnancytracker.R;

/**
 * Holds the pregnancy tracker screen's root LinearLayout, its app bar (a nested PrtAppBarBinding)
 * and its bottom navigation view. Instances come only from bind, either directly or through
 * inflate.
 */
public final class ActivityPregnancyTrackerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PrtAppBarBinding appBar;

  @NonNull
  public final BottomNavigationView bottomNavView;

  private ActivityPregnancyTrackerBinding(@NonNull LinearLayout rootView, @NonNull PrtAppBarBinding appBar, @NonNull BottomNavigationView bottomNavView) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.bottomNavView = bottomNavView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPregnancyTrackerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPregnancyTrackerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching, so that bind sees the layout's own root. Attaching, when asked
    // for, is done by hand afterwards, and then parent must not be null.
    View root = inflater.inflate(R.layout.prt_activity_pregnancy_tracker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPregnancyTrackerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each required view is looked up in turn. The first missing one leaves the block with id
    // still set to it, so the message below names that view.
    missingId: {
      id = R.id.app_bar;
      View appBarView = ViewBindings.findChildViewById(rootView, id);
      if (appBarView == null) {
        break missingId;
      }
      // The app bar is an included layout, so its own binding is bound on the found view and fails
      // the same way if its toolbar is missing.
      PrtAppBarBinding appBar = PrtAppBarBinding.bind(appBarView);

      id = R.id.bottom_nav_view;
      BottomNavigationView bottomNavView = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavView == null) {
        break missingId;
      }
      // The cast requires the layout's root to be a LinearLayout.
      return new ActivityPregnancyTrackerBinding((LinearLayout) rootView, appBar, bottomNavView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
