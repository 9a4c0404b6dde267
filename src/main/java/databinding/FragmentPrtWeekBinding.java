// View binding for layout/prt_fragment_week.xml, in the shape the view binding compiler generates.
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.obnevik.muslim.compassapp21.pregnancytracker.R;

/**
 * Typed handle on the week screen's views: bind looks up twelve children by id and takes the
 * thirteenth public field, scrollView, from the root itself.
 */
public final class FragmentPrtWeekBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * The same object as rootView and getRoot(); it is not looked up by id.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView weekNumberText;

  @NonNull
  public final ImageView weekImage;

  @NonNull
  public final Button previousButton;

  @NonNull
  public final Button nextButton;

  /**
   * The three tabs are only held here: this class attaches no listeners and does not switch the
   * content panes.
   */
  @NonNull
  public final TextView babyTab;

  @NonNull
  public final TextView motherTab;

  @NonNull
  public final TextView adviceTab;

  /**
   * Typed as plain View, so any view class under baby_content passes the lookup; callers cast to
   * reach subclass methods.
   */
  @NonNull
  public final View babyContent;

  @NonNull
  public final View motherContent;

  @NonNull
  public final View adviceContent;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final Button readMoreButton;

  /**
   * Private; only bind calls it, after every lookup has succeeded.
   */
  private FragmentPrtWeekBinding(@NonNull ScrollView rootView, @NonNull ScrollView scrollView, @NonNull TextView weekNumberText, @NonNull ImageView weekImage, @NonNull Button previousButton, @NonNull Button nextButton, @NonNull TextView babyTab, @NonNull TextView motherTab, @NonNull TextView adviceTab, @NonNull View babyContent, @NonNull View motherContent, @NonNull View adviceContent, @NonNull TextView infoText, @NonNull Button readMoreButton) {
    this.rootView = rootView;
    this.scrollView = scrollView;
    this.weekNumberText = weekNumberText;
    this.weekImage = weekImage;
    this.previousButton = previousButton;
    this.nextButton = nextButton;
    this.babyTab = babyTab;
    this.motherTab = motherTab;
    this.adviceTab = adviceTab;
    this.babyContent = babyContent;
    this.motherContent = motherContent;
    this.adviceContent = adviceContent;
    this.infoText = infoText;
    this.readMoreButton = readMoreButton;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPrtWeekBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes get no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPrtWeekBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so the result is the layout's root; addView attaches it, and a true
    // flag with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.prt_fragment_week, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPrtWeekBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a ScrollView throws
      // ClassCastException before any id is checked.
      ScrollView scrollView = (ScrollView) rootView;

      // Each lookup stores its id first; a break leaves id on the first absent view, checked from
      // week_number_text to read_more_button.
      id = R.id.week_number_text;
      // The generic type follows the variable, so a view with this id but another class throws
      // ClassCastException at this assignment.
      TextView weekNumberText = ViewBindings.findChildViewById(rootView, id);
      if (weekNumberText == null) {
        break missingId;
      }

      id = R.id.week_image;
      ImageView weekImage = ViewBindings.findChildViewById(rootView, id);
      if (weekImage == null) {
        break missingId;
      }

      id = R.id.previous_button;
      Button previousButton = ViewBindings.findChildViewById(rootView, id);
      if (previousButton == null) {
        break missingId;
      }

      id = R.id.next_button;
      Button nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.baby_tab;
      TextView babyTab = ViewBindings.findChildViewById(rootView, id);
      if (babyTab == null) {
        break missingId;
      }

      id = R.id.mother_tab;
      TextView motherTab = ViewBindings.findChildViewById(rootView, id);
      if (motherTab == null) {
        break missingId;
      }

      id = R.id.advice_tab;
      TextView adviceTab = ViewBindings.findChildViewById(rootView, id);
      if (adviceTab == null) {
        break missingId;
      }

      id = R.id.baby_content;
      // These three panes are assigned to View, so their lookups never fail on class.
      View babyContent = ViewBindings.findChildViewById(rootView, id);
      if (babyContent == null) {
        break missingId;
      }

      id = R.id.mother_content;
      View motherContent = ViewBindings.findChildViewById(rootView, id);
      if (motherContent == null) {
        break missingId;
      }

      id = R.id.advice_content;
      View adviceContent = ViewBindings.findChildViewById(rootView, id);
      if (adviceContent == null) {
        break missingId;
      }

      id = R.id.info_text;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.read_more_button;
      Button readMoreButton = ViewBindings.findChildViewById(rootView, id);
      if (readMoreButton == null) {
        break missingId;
      }
      // rootView already passed the cast above, so the first two arguments are the same view.
      return new FragmentPrtWeekBinding((ScrollView) rootView, scrollView, weekNumberText, weekImage, previousButton, nextButton, babyTab, motherTab, adviceTab, babyContent, motherContent, adviceContent, infoText, readMoreButton);
    }
    // The message carries the full resource name of the first missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
