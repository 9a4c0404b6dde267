// View binding for layout/prt_fragment_todo.xml, in the shape the view binding compiler generates.
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.obnevik.muslim.compassapp21.pregnancytracker.R;

/**
 * Binds a ScrollView-rooted layout made of five sections: first, second and third trimester,
 * shopping and new born. Each section has a LinearLayout, an ImageView arrow and a RecyclerView
 * list, fifteen child views in all, and bind must find every one before an instance exists.
 */
public final class TodoFragmentBinding implements ViewBinding {
  /**
   * Unlike the LinearLayout roots of the other view bindings here, this root is a ScrollView. bind
   * casts to it, so the layout's root element must stay a ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Each section contributes three fields in the same order: layout, arrow, list. This class sets
   * no listeners, so any link between a section's layout, arrow and list is made by other code.
   */
  @NonNull
  public final LinearLayout firstTrimesterLayout;

  @NonNull
  public final ImageView firstTrimesterArrow;

  @NonNull
  public final RecyclerView firstTrimesterList;

  @NonNull
  public final LinearLayout secondTrimesterLayout;

  @NonNull
  public final ImageView secondTrimesterArrow;

  @NonNull
  public final RecyclerView secondTrimesterList;

  @NonNull
  public final LinearLayout thirdTrimesterLayout;

  @NonNull
  public final ImageView thirdTrimesterArrow;

  @NonNull
  public final RecyclerView thirdTrimesterList;

  @NonNull
  public final LinearLayout shoppingLayout;

  @NonNull
  public final ImageView shoppingArrow;

  @NonNull
  public final RecyclerView shoppingList;

  @NonNull
  public final LinearLayout newBornLayout;

  @NonNull
  public final ImageView newBornArrow;

  @NonNull
  public final RecyclerView newBornList;

  /**
   * Parameters follow the section order used in bind. Because many share a type, swapping two of
   * the same type in the call would compile but bind the wrong views.
   */
  private TodoFragmentBinding(@NonNull ScrollView rootView, @NonNull LinearLayout firstTrimesterLayout, @NonNull ImageView firstTrimesterArrow, @NonNull RecyclerView firstTrimesterList, @NonNull LinearLayout secondTrimesterLayout, @NonNull ImageView secondTrimesterArrow, @NonNull RecyclerView secondTrimesterList, @NonNull LinearLayout thirdTrimesterLayout, @NonNull ImageView thirdTrimesterArrow, @NonNull RecyclerView thirdTrimesterList, @NonNull LinearLayout shoppingLayout, @NonNull ImageView shoppingArrow, @NonNull RecyclerView shoppingList, @NonNull LinearLayout newBornLayout, @NonNull ImageView newBornArrow, @NonNull RecyclerView newBornList) {
    this.rootView = rootView;
    this.firstTrimesterLayout = firstTrimesterLayout;
    this.firstTrimesterArrow = firstTrimesterArrow;
    this.firstTrimesterList = firstTrimesterList;
    this.secondTrimesterLayout = secondTrimesterLayout;
    this.secondTrimesterArrow = secondTrimesterArrow;
    this.secondTrimesterList = secondTrimesterList;
    this.thirdTrimesterLayout = thirdTrimesterLayout;
    this.thirdTrimesterArrow = thirdTrimesterArrow;
    this.thirdTrimesterList = thirdTrimesterList;
    this.shoppingLayout = shoppingLayout;
    this.shoppingArrow = shoppingArrow;
    this.shoppingList = shoppingList;
    this.newBornLayout = newBornLayout;
    this.newBornArrow = newBornArrow;
    this.newBornList = newBornList;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static TodoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no layout params come from a container, and the caller attaches getRoot()
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TodoFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    View root = inflater.inflate(R.layout.prt_fragment_todo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TodoFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Fifteen lookups run in section order. The first null jumps to the error path with id still
    // set to that view's id, and later views are never searched.
    missingId: {
      // First trimester section: layout, arrow, then list.
      id = R.id.first_trimester_layout;
      LinearLayout firstTrimesterLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstTrimesterLayout == null) {
        break missingId;
      }

      id = R.id.first_trimester_arrow;
      ImageView firstTrimesterArrow = ViewBindings.findChildViewById(rootView, id);
      if (firstTrimesterArrow == null) {
        break missingId;
      }

      id = R.id.first_trimester_list;
      RecyclerView firstTrimesterList = ViewBindings.findChildViewById(rootView, id);
      if (firstTrimesterList == null) {
        break missingId;
      }

      // Second trimester section, with the same three lookups.
      id = R.id.second_trimester_layout;
      LinearLayout secondTrimesterLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondTrimesterLayout == null) {
        break missingId;
      }

      id = R.id.second_trimester_arrow;
      ImageView secondTrimesterArrow = ViewBindings.findChildViewById(rootView, id);
      if (secondTrimesterArrow == null) {
        break missingId;
      }

      id = R.id.second_trimester_list;
      RecyclerView secondTrimesterList = ViewBindings.findChildViewById(rootView, id);
      if (secondTrimesterList == null) {
        break missingId;
      }

      // Third trimester section.
      id = R.id.third_trimester_layout;
      LinearLayout thirdTrimesterLayout = ViewBindings.findChildViewById(rootView, id);
      if (thirdTrimesterLayout == null) {
        break missingId;
      }

      id = R.id.third_trimester_arrow;
      ImageView thirdTrimesterArrow = ViewBindings.findChildViewById(rootView, id);
      if (thirdTrimesterArrow == null) {
        break missingId;
      }

      id = R.id.third_trimester_list;
      RecyclerView thirdTrimesterList = ViewBindings.findChildViewById(rootView, id);
      if (thirdTrimesterList == null) {
        break missingId;
      }

      // Shopping section.
      id = R.id.shopping_layout;
      LinearLayout shoppingLayout = ViewBindings.findChildViewById(rootView, id);
      if (shoppingLayout == null) {
        break missingId;
      }

      id = R.id.shopping_arrow;
      ImageView shoppingArrow = ViewBindings.findChildViewById(rootView, id);
      if (shoppingArrow == null) {
        break missingId;
      }

      id = R.id.shopping_list;
      RecyclerView shoppingList = ViewBindings.findChildViewById(rootView, id);
      if (shoppingList == null) {
        break missingId;
      }

      // New born section, the last three lookups before construction.
      id = R.id.new_born_layout;
      LinearLayout newBornLayout = ViewBindings.findChildViewById(rootView, id);
      if (newBornLayout == null) {
        break missingId;
      }

      id = R.id.new_born_arrow;
      ImageView newBornArrow = ViewBindings.findChildViewById(rootView, id);
      if (newBornArrow == null) {
        break missingId;
      }

      id = R.id.new_born_list;
      RecyclerView newBornList = ViewBindings.findChildViewById(rootView, id);
      if (newBornList == null) {
        break missingId;
      }
      // Only reached when all fifteen views were found, so every field is non-null.
      return new TodoFragmentBinding((ScrollView) rootView, firstTrimesterLayout, firstTrimesterArrow, firstTrimesterList, secondTrimesterLayout, secondTrimesterArrow, secondTrimesterList, thirdTrimesterLayout, thirdTrimesterArrow, thirdTrimesterList, shoppingLayout, shoppingArrow, shoppingList, newBornLayout, newBornArrow, newBornList);
    }
    // Example: if second_trimester_arrow is absent, the three first trimester views and
    // second_trimester_layout were found. id then equals R.id.second_trimester_arrow, and the
    // message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
