/*
 * Wraps the activity_special_live_wp layout in a typed holder whose root and two banner children
 * are all LinearLayouts. Both inflate overloads end in bind, and bind can also be called on a view
 * inflated elsewhere. bind looks up each child by ID and throws at the first one not found, so a
 * returned binding never holds a null view.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnevik.muslim.compassapp21.special_wp.R;

public final class ActivitySpecialLiveWpBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final LinearLayout bottomBanner;

  @NonNull
  public final LinearLayout topBanner;

  public ActivitySpecialLiveWpBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomBanner, @NonNull LinearLayout topBanner) {
    this.root = rootView;
    this.bottomBanner = bottomBanner;
    this.topBanner = topBanner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivitySpecialLiveWpBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpecialLiveWpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false here even when attaching, so the parent still supplies layout params, but the
    // view is only added by the explicit addView below.
    View root = inflater.inflate(R.layout.activity_special_live_wp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySpecialLiveWpBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves behind the ID of the child that was not
    // found for the error below.
    missingId: {
      id = R.id.bottomBanner;
      LinearLayout bottomBanner = ViewBindings.findChildViewById(rootView, id);
      if (bottomBanner == null) {
        break missingId;
      }

      id = R.id.topBanner;
      LinearLayout topBanner = ViewBindings.findChildViewById(rootView, id);
      if (topBanner == null) {
        break missingId;
      }

      // The layout root itself must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivitySpecialLiveWpBinding((LinearLayout) rootView, bottomBanner, topBanner);
    }
    // Reached only after a break; getResourceName turns the numeric ID into its readable resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
