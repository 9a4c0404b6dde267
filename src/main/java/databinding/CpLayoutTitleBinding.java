/*
 * Gives typed access to the four children of the cp_layout_title layout. Either inflate method
 * builds the view tree and passes it to bind, which looks up each required child by id and throws
 * on the first one absent. Only after every lookup succeeds is an instance built, holding the
 * found views and the root. Callers reach the views through the public final fields and the root
 * through getRoot.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.obnevik.muslim.compassapp21.compass.R;

/**
 * View binding of layout cp_layout_title (the compass title bar), in the form the view binding
 * compiler writes.
 */
public final class CpLayoutTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout backLayout;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final LinearLayout selectLayout;

  @NonNull
  public final TextView titleText;

  /**
   * Private, so instances come only from bind, after every argument has been found non-null.
   */
  private CpLayoutTitleBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout backLayout,
      @NonNull LinearLayout infoLayout, @NonNull LinearLayout selectLayout, @NonNull TextView
      titleText) {
    this.rootView = rootView;
    this.backLayout = backLayout;
    this.infoLayout = infoLayout;
    this.selectLayout = selectLayout;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CpLayoutTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout_ attributes have no parent to build layout params
    // from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CpLayoutTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the returned view is the layout's
    // own root and the parent only supplies layout params. addView then attaches it, and a true
    // flag with a null parent throws NullPointerException at parent.addView.
    View root = inflater.inflate(R.layout.cp_layout_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CpLayoutTitleBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, so a break leaves id holding the first absent child,
    // checked from back_layout through title_text.
    missingId: {
      id = R.id.back_layout;
      LinearLayout backLayout = ViewBindings.findChildViewById(rootView, id);
      if (backLayout == null) {
        break missingId;
      }

      id = R.id.info_layout;
      LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.select_layout;
      LinearLayout selectLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectLayout == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, so a root of another class throws
      // ClassCastException even when all four children exist.
      return new CpLayoutTitleBinding((LinearLayout) rootView, backLayout, infoLayout, selectLayout,
          titleText);
    }
    // getResourceName turns the numeric id into its full package:type/name form, so the message
    // names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
