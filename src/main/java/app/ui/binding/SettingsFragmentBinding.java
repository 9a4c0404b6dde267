/*
 * Wraps the settings screen's view tree as a view binding: typed references to a scroll view, a
 * text view, a content layout, a header image, an ad container, a pager and a tab layout under a
 * RelativeLayout root. inflate builds the tree and hands it to bind. bind looks up each required
 * child by id and either returns a complete binding or throws, naming the first id it could not
 * find. There is no rebind cycle or dirty state; the references are fixed once built.
 */
package app.ui.binding;

import admost.sdk.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.ogaclejapan.smarttablayout.SmartTabLayout;

public final class SettingsFragmentBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageView headerImage;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView settings;

  @NonNull
  public final SmartTabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  public SettingsFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull NestedScrollView scrollView, @NonNull TextView settings,
      @NonNull LinearLayout contentLayout, @NonNull ImageView headerImage,
      @NonNull FrameLayout adContainer, @NonNull ViewPager viewPager,
      @NonNull SmartTabLayout tabLayout) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.contentLayout = contentLayout;
    this.headerImage = headerImage;
    this.scrollView = scrollView;
    this.settings = settings;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the stored root with its concrete RelativeLayout type instead of a plain View.
    return rootView;
  }

  @NonNull
  public static SettingsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so no parent is available to supply layout
    // params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false in every case, so the returned view is the layout root and
    // not the parent; attaching is done by hand below, and that needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(2131558434, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsFragmentBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path while id still
    // holds the id that failed. The lookups run in a fixed order, so when several views are
    // missing, the first one checked is reported.
    missingId: {
      id = R.id.scroll_view;
      // findChildViewById searches the root's descendants for the id and yields null when no view
      // matches.
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.settings;
      TextView settings = ViewBindings.findChildViewById(rootView, id);
      if (settings == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.header_image;
      ImageView headerImage = ViewBindings.findChildViewById(rootView, id);
      if (headerImage == null) {
        break missingId;
      }

      id = R.id.ad_container;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      SmartTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; casting the root to RelativeLayout throws a
      // ClassCastException if the layout root is another type.
      return new SettingsFragmentBinding((RelativeLayout) rootView, scrollView, settings,
          contentLayout, headerImage, adContainer, viewPager, tabLayout);
    }
    // Turns the numeric id into its full resource name, so the exception message identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
