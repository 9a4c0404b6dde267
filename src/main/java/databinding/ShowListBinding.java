/*
 * Gives typed access to a list screen's back button and counter RecyclerView inside a LinearLayout
 * root. Callers either inflate the layout through an inflate overload or pass an already inflated
 * root to bind. Both paths end in bind, which looks up each child by id and throws
 * NullPointerException naming the first id it cannot find. The resulting object only holds the
 * found views for other code to wire up.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnevik.muslim.compassapp21.tasbeeh.R;

public final class ShowListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final RecyclerView rvCounters;

  private ShowListBinding(@NonNull LinearLayout rootView, @NonNull Button btnBack, @NonNull RecyclerView rvCounters) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.rvCounters = rvCounters;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates mym_tasbeeh_show_list against parent only for layout params. Attachment happens
    // below when requested and needs a non-null parent.
    View root = inflater.inflate(R.layout.mym_tasbeeh_show_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowListBinding bind(@NonNull View rootView) {
    int id;
    // btnBack is searched before rvCounters, so if both are missing the exception names btnBack.
    missingId: {
      id = R.id.btnBack;
      Button btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.rvCounters;
      RecyclerView rvCounters = ViewBindings.findChildViewById(rootView, id);
      if (rvCounters == null) {
        break missingId;
      }
      return new ShowListBinding((LinearLayout) rootView, btnBack, rvCounters);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
