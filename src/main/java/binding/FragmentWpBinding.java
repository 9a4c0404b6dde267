/*
 * Binds the fragment_wp layout, a FrameLayout root holding a ProgressBar and a RecyclerView, to
 * typed fields. inflate builds the layout and hands it to bind, which finds both children by ID
 * and throws at the first one absent.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnevik.muslim.compassapp21.special_wp.R;

public final class FragmentWpBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final ProgressBar mProgress;

  @NonNull
  public final RecyclerView rvWp;

  public FragmentWpBinding(@NonNull FrameLayout rootView, @NonNull ProgressBar mProgress,
      @NonNull RecyclerView rvWp) {
    this.root = rootView;
    this.mProgress = mProgress;
    this.rvWp = rvWp;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentWpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added only when attachToParent is true, so parent must be non-null
    // in that case.
    View root = inflater.inflate(R.layout.fragment_wp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWpBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.mProgress;
      // mProgress is checked first, so if both children are absent the message names mProgress.
      ProgressBar mProgress = ViewBindings.findChildViewById(rootView, id);
      if (mProgress == null) {
        break missingId;
      }

      id = R.id.rvWp;
      RecyclerView rvWp = ViewBindings.findChildViewById(rootView, id);
      if (rvWp == null) {
        break missingId;
      }

      // Requires the layout root itself to be a FrameLayout.
      return new FragmentWpBinding((FrameLayout) rootView, mProgress, rvWp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
