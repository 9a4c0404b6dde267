/*
 * Maps the app module's data-binding layouts to their generated binding classes and back again.
 * getDataBinder turns a layout resource id into a small case number through layoutIndex, checks
 * the root view's tag against the expected "layout/<name>_0" string, and builds the matching
 * binding. getLayoutId goes the other way, turning such a tag into the layout resource id through
 * InnerLayoutIdLookup. collectDependencies lists the mappers of the data binding library and of
 * other app packages; they serve the layouts for which this class returns null. All tables are
 * filled once in static initializers and then only read, so adding a layout means an entry in
 * layoutIndex, a case in getDataBinder and a key in sKeys.
 */
package com.obnevik.muslim.compassapp21;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.obnevik.muslim.compassapp21.databinding.AdsContentBindingImpl;
import app.ui.binding.CardGridToolbarBinding;
import app.ui.binding.ContentFramesBinding;
import com.obnevik.muslim.compassapp21.databinding.DialogSettingsBindingImpl;
import app.ui.binding.FourFrameBindingImpl;
import com.obnevik.muslim.compassapp21.databinding.FragmentAsrBindingImpl;
import app.ui.binding.FragmentButtonBindingImpl;
import com.obnevik.muslim.compassapp21.databinding.FragmentDuhrBindingImpl;
import app.ui.binding.FrameContainerBinding;
import app.ui.binding.MainButtonBindingImpl;
import app.ui.binding.LinearViewPagerBindingImpl;
import app.ui.binding.MainMenuBinding;
import app.ui.binding.SubMenuBindingImpl;
import app.ui.binding.ImageTextPagerBindingImpl;
import app.ui.binding.PerformSalatActivityBindingImpl;
import app.ui.binding.PerformWuduActivityBindingImpl;
import com.obnevik.muslim.compassapp21.databinding.ActivitySettingsBindingImpl;
import binding.SliderBinding;
import binding.SliderHadithDuaBinding;
import app.ui.binding.TabPagerFragmentBinding;
import app.ui.binding.TwoFrameBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {

    // Maps each bound layout resource to its case index in getDataBinder.
    public static final SparseIntArray layoutIndex = new SparseIntArray(21);

  static {
    // Indices start at 1 because SparseIntArray.get returns 0 for a missing key. getDataBinder
    // reads 0 as "not a layout of this module".
    layoutIndex.put(R.layout.activity_dua, 1);

    layoutIndex.put(R.layout.activity_gender_selection, 2);

    layoutIndex.put(R.layout.activity_hadith, 3);

    layoutIndex.put(R.layout.activity_main, 4);

    layoutIndex.put(R.layout.activity_perform_salat, 5);

    layoutIndex.put(R.layout.activity_perform_salat_2, 6);

    layoutIndex.put(R.layout.activity_perform_wudu, 7);

    layoutIndex.put(R.layout.activity_settings, 8);

    layoutIndex.put(R.layout.ads_content, 9);

    layoutIndex.put(R.layout.dialog_settings, 10);

    layoutIndex.put(R.layout.fragment_asr, 11);

    layoutIndex.put(R.layout.fragment_duhr, 12);

    layoutIndex.put(R.layout.fragment_fajar, 13);

    layoutIndex.put(R.layout.fragment_home, 14);

    layoutIndex.put(R.layout.fragment_info_menu, 15);

    layoutIndex.put(R.layout.fragment_isha, 16);

    layoutIndex.put(R.layout.fragment_maghrib, 17);

    layoutIndex.put(R.layout.fragment_sub_menu_home, 18);

    layoutIndex.put(R.layout.layout_main_button, 19);

    layoutIndex.put(R.layout.slider, 20);

    layoutIndex.put(R.layout.slider_hadith_dua, 21);

    // Index 22 comes last instead of in name order. Only the number must match its case in
    // getDataBinder; its position in this block does not matter.
    layoutIndex.put(R.layout.activity_settings_2, 22);
  }

  @Override
    public List<DataBinderMapper> collectDependencies() {
        // The capacity of 5 matches the five mappers added below.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
        // Each call builds a new list of new mapper instances. The first is the data binding
        // library's base adapters mapper, and the rest come from other packages of the app.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.obnevik.muslim.compassapp21.base.DataBinderMapperImpl());
        result.add(new com.obnevik.muslim.compassapp21.purchase.DataBinderMapperImpl());
        result.add(new com.obnevik.muslim.compassapp21.quiz.DataBinderMapperImpl());
        result.add(new com.obnevik.muslim.compassapp21.womensection.DataBinderMapperImpl());
        result.add(new com.obnevik.muslim.compassapp21.ramadantracker.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.activity_main gives 4, so case 4 expects the tag
    // "layout/activity_main_0" and builds a FragmentButtonBindingImpl. A layout id absent from
    // layoutIndex gives 0, skips the whole block and returns null.
    int localizedLayoutId = layoutIndex.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is the only proof of which layout the view was inflated from. For a known layout,
      // a missing tag is therefore an error, not a null result.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          // Calling equals on the literal accepts a tag of any type: a non-String tag just fails
          // the match and reaches the throw below.
          if ("layout/activity_dua_0".equals(tag)) {
            // Binding class names do not follow the layout names (activity_dua builds
            // TabPagerFragmentBinding), so this switch is the only place where a layout is paired
            // with its class.
            return new TabPagerFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_dua is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/activity_gender_selection_0".equals(tag)) {
            return new ContentFramesBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_gender_selection is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/activity_hadith_0".equals(tag)) {
            return new LinearViewPagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_hadith is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/activity_main_0".equals(tag)) {
            return new FragmentButtonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/activity_perform_salat_0".equals(tag)) {
            return new PerformSalatActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_perform_salat is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/activity_perform_salat_2_0".equals(tag)) {
            return new ImageTextPagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_perform_salat_2 is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/activity_perform_wudu_0".equals(tag)) {
            return new PerformWuduActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_perform_wudu is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/activity_settings_0".equals(tag)) {
            return new ActivitySettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_settings is invalid. Received: " + tag);
        }
        case  9: {
          if ("layout/ads_content_0".equals(tag)) {
            return new AdsContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ads_content is invalid. Received: " + tag);
        }
        case  10: {
          if ("layout/dialog_settings_0".equals(tag)) {
            return new DialogSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_settings is invalid. Received: " + tag);
        }
        case  11: {
          if ("layout/fragment_asr_0".equals(tag)) {
            return new FragmentAsrBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_asr is invalid. Received: " + tag);
        }
        case  12: {
          if ("layout/fragment_duhr_0".equals(tag)) {
            return new FragmentDuhrBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_duhr is invalid. Received: " + tag);
        }
        case  13: {
          if ("layout/fragment_fajar_0".equals(tag)) {
            return new FrameContainerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_fajar is invalid. Received: " + tag);
        }
        case  14: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new CardGridToolbarBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  15: {
          if ("layout/fragment_info_menu_0".equals(tag)) {
            return new MainMenuBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_info_menu is invalid. Received: " + tag);
        }
        case  16: {
          if ("layout/fragment_isha_0".equals(tag)) {
            return new FourFrameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_isha is invalid. Received: " + tag);
        }
        case  17: {
          if ("layout/fragment_maghrib_0".equals(tag)) {
            return new TwoFrameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_maghrib is invalid. Received: " + tag);
        }
        case  18: {
          if ("layout/fragment_sub_menu_home_0".equals(tag)) {
            return new SubMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sub_menu_home is invalid. Received: " + tag);
        }
        case  19: {
          if ("layout/layout_main_button_0".equals(tag)) {
            return new MainButtonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_main_button is invalid. Received: " + tag);
        }
        case  20: {
          if ("layout/slider_0".equals(tag)) {
            return new SliderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for slider is invalid. Received: " + tag);
        }
        case  21: {
          if ("layout/slider_hadith_dua_0".equals(tag)) {
            return new SliderHadithDuaBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for slider_hadith_dua is invalid. Received: " + tag);
        }
        case  22: {
          if ("layout/activity_settings_2_0".equals(tag)) {
            // This class is named by its full name from the databinding package. activity_settings
            // in case 8 builds ActivitySettingsBindingImpl instead.
            return new databinding.ActivitySettingsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_settings_2 is invalid. Received: " + tag);
        }
      }
    }
    // A null result means this mapper has no binding for the layout, which leaves a caller that
    // merges mappers free to ask those from collectDependencies.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before the table lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIndex.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. For a known layout a missing tag throws; otherwise
      // the method still ends in null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // No layout here has a multi-view binding.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same value as an unknown tag, so callers see a single "not found"
    // result.
    if (tag == null) {
      return 0;
    }
    // By Java's class initialization rules, the first access here runs InnerLayoutIdLookup's
    // static block, so the map is built on the first getLayoutId call and not when this class
    // loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing a null Integer would throw a NullPointerException, so an unknown tag is mapped to 0
    // explicitly.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // The only BR id of this module is _all.
    return localId == 0 ? "_all" : null;
  }

  private static class InnerLayoutIdLookup {
    /**
     * Keys are the same tag strings that getDataBinder compares against, and values are the
     * matching R.layout ids; for example, "layout/fragment_home_0" maps to R.layout.fragment_home.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(21);

    static {
      sKeys.put("layout/activity_dua_0", R.layout.activity_dua);
      sKeys.put("layout/activity_gender_selection_0", R.layout.activity_gender_selection);
      sKeys.put("layout/activity_hadith_0", R.layout.activity_hadith);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_perform_salat_0", R.layout.activity_perform_salat);
      sKeys.put("layout/activity_perform_salat_2_0", R.layout.activity_perform_salat_2);
      sKeys.put("layout/activity_perform_wudu_0", R.layout.activity_perform_wudu);
      sKeys.put("layout/activity_settings_0", R.layout.activity_settings);
      sKeys.put("layout/ads_content_0", R.layout.ads_content);
      sKeys.put("layout/dialog_settings_0", R.layout.dialog_settings);
      sKeys.put("layout/fragment_asr_0", R.layout.fragment_asr);
      sKeys.put("layout/fragment_duhr_0", R.layout.fragment_duhr);
      sKeys.put("layout/fragment_fajar_0", R.layout.fragment_fajar);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_info_menu_0", R.layout.fragment_info_menu);
      sKeys.put("layout/fragment_isha_0", R.layout.fragment_isha);
      sKeys.put("layout/fragment_maghrib_0", R.layout.fragment_maghrib);
      sKeys.put("layout/fragment_sub_menu_home_0", R.layout.fragment_sub_menu_home);
      sKeys.put("layout/layout_main_button_0", R.layout.layout_main_button);
      sKeys.put("layout/slider_0", R.layout.slider);
      sKeys.put("layout/slider_hadith_dua_0", R.layout.slider_hadith_dua);
      sKeys.put("layout/activity_settings_2_0", R.layout.activity_settings_2);
    }
  }

}
