/*
 * Binds the tasbeeh layout: its root LinearLayout and the two ad containers, top and bottom.
 * inflate always inflates unattached and, when asked, adds the root to the parent itself before
 * calling bind. bind looks up the children and throws, naming the id, when one is missing.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnevik.muslim.compassapp21.tasbeeh.R;

public final class ActivityTasbeehBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout adContainerBottom;

  @NonNull
  public final LinearLayout adContainerTop;

  /**
   * The same object as rootView, because the root layout itself serves as the background layout.
   */
  @NonNull
  public final LinearLayout layoutBackground;

  private ActivityTasbeehBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout adContainerBottom, @NonNull LinearLayout adContainerTop, @NonNull LinearLayout layoutBackground) {
    this.rootView = rootView;
    this.adContainerBottom = adContainerBottom;
    this.adContainerTop = adContainerTop;
    this.layoutBackground = layoutBackground;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTasbeehBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTasbeehBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mym_tasbeeh_activity_tasbeeh, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, or this line throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTasbeehBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id still holding the missing view's id, which the message
    // below then names.
    missingId: {
      id = R.id.adContainerBottom;
      LinearLayout adContainerBottom = ViewBindings.findChildViewById(rootView, id);
      if (adContainerBottom == null) {
        break missingId;
      }

      id = R.id.adContainerTop;
      LinearLayout adContainerTop = ViewBindings.findChildViewById(rootView, id);
      if (adContainerTop == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so bind needs a LinearLayout root or it throws
      // ClassCastException.
      LinearLayout layoutBackground = (LinearLayout) rootView;
      return new ActivityTasbeehBinding((LinearLayout) rootView, adContainerBottom, adContainerTop, layoutBackground);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
