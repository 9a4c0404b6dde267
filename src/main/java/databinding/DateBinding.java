/*
 * Binds activity_date's header, date picker and Hijri date text. The inflate methods build the
 * tree and hand it to bind. bind finds the included header and wraps it in a nested HeaderBinding,
 * then finds the picker and the text view, and builds an instance only when all three are present.
 * The header field holds that nested binding rather than a raw view, so the back area and title
 * are reached through it.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnevik.muslim.compassapp21.R;

/**
 * View binding of activity_date: the included header, the date picker and the Hijri date text.
 */
public final class DateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeaderBinding header;

  @NonNull
  public final DatePicker datePicker;

  @NonNull
  public final TextView hijriDateText;

  private DateBinding(@NonNull LinearLayout rootView, @NonNull HeaderBinding header,
      @NonNull DatePicker datePicker, @NonNull TextView hijriDateText) {
    this.rootView = rootView;
    this.header = header;
    this.datePicker = datePicker;
    this.hijriDateText = hijriDateText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; addView attaches the tree, so a true flag with
    // a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.header;
      // The include is fetched as a plain View. HeaderBinding.bind then checks the include's own
      // children and throws its own NullPointerException if one is absent, before date_picker is
      // looked up.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      HeaderBinding binding_header = HeaderBinding.bind(header);

      id = R.id.date_picker;
      // The lookup's generic type follows the variable, so a view with this id but of another
      // class throws ClassCastException at the assignment.
      DatePicker datePicker = ViewBindings.findChildViewById(rootView, id);
      if (datePicker == null) {
        break missingId;
      }

      id = R.id.hijri_date_text;
      TextView hijriDateText = ViewBindings.findChildViewById(rootView, id);
      if (hijriDateText == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after all lookups have
      // passed.
      return new DateBinding((LinearLayout) rootView, binding_header, datePicker, hijriDateText);
    }
    // id still holds the last id tried, which is the first one found missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
