/*
 * Turns an inflated women-section layout into its data-binding class. getDataBinder maps the
 * platform layout id to a local constant, checks the root's tag against "layout/<name>_0" and
 * constructs the matching binding. getLayoutId does the reverse lookup from a tag to a layout id,
 * and convertBrIdToString names the binding variables. Layouts this mapper does not know give null
 * or 0, so lookup can move on to the dependency mappers from collectDependencies.
 */
package com.obnevik.muslim.compassapp21.womensection;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import databinding.WsActivityWomenSectionBinding;
import databinding.WsFragmentOnlyForWomenBinding;
import databinding.WomensContentBinding;
import databinding.WomensItemBinding;
import databinding.WomensSectionBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps the women section's five data-binding layouts to their binding classes; each layout's root
 * carries the tag "layout/<name>_0".
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_WSACTIVITYWOMENSECTION = 1;

  private static final int LAYOUT_WSFRAGMENTONLYFORWOMEN = 2;

  private static final int LAYOUT_WSFRAGMENTWOMENSCONTENT = 3;

  private static final int LAYOUT_WSFRAGMENTWOMENSSECTION = 4;

  private static final int LAYOUT_WSITEMWOMENSECTIONMENU = 5;

  /**
   * Maps the resource layout ids to the local constants 1 to 5 for the switch below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ws_activity_women_section, LAYOUT_WSACTIVITYWOMENSECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ws_fragment_only_for_women, LAYOUT_WSFRAGMENTONLYFORWOMEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ws_fragment_womens_content, LAYOUT_WSFRAGMENTWOMENSCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ws_fragment_womens_section, LAYOUT_WSFRAGMENTWOMENSSECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ws_item_women_section_menu, LAYOUT_WSITEMWOMENSECTIONMENU);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Adds the library's base adapters mapper so bindings can use its adapters as well.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a missing key, so the check below treats any layout outside
    // these five as not handled here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The tag identifies which layout the view came from. A view without a tag cannot be
      // checked, so this throws.
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch (localizedLayoutId) {
        case LAYOUT_WSACTIVITYWOMENSECTION:
          checkTag(tag, "ws_activity_women_section");
          return new WsActivityWomenSectionBinding(component, view);
        case LAYOUT_WSFRAGMENTONLYFORWOMEN:
          checkTag(tag, "ws_fragment_only_for_women");
          return new WsFragmentOnlyForWomenBinding(component, view);
        case LAYOUT_WSFRAGMENTWOMENSCONTENT:
          checkTag(tag, "ws_fragment_womens_content");
          return new WomensContentBinding(component, view);
        case LAYOUT_WSFRAGMENTWOMENSSECTION:
          checkTag(tag, "ws_fragment_womens_section");
          return new WomensSectionBinding(component, view);
        case LAYOUT_WSITEMWOMENSECTIONMENU:
          checkTag(tag, "ws_item_women_section_menu");
          return new WomensItemBinding(component, view);
      }
    }
    return null;
  }

  private static void checkTag(Object tag, String layoutName) {
    // The tag must match exactly. For example, ws_item_women_section_menu requires
    // "layout/ws_item_women_section_menu_0", and any other value throws.
    if (!("layout/" + layoutName + "_0").equals(tag)) {
      throw new IllegalArgumentException("The tag for " + layoutName + " is invalid. Received: " + tag);
    }
  }

  /**
   * Always returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // No layout here has several roots.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Returns 0 for a null or unknown tag, the same "no layout" value that getDataBinder's lookup
    // uses.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns "_all" for 0 and "viewModel" for 1. SparseArray.get gives null for any other id.
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * A nested holder, so its table is filled the first time it is used rather than when the mapper
   * loads.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "viewModel");
    }
  }

  /**
   * Does the reverse of checkTag: each "layout/<name>_0" tag maps back to its layout id.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

    static {
      sKeys.put("layout/ws_activity_women_section_0", R.layout.ws_activity_women_section);
      sKeys.put("layout/ws_fragment_only_for_women_0", R.layout.ws_fragment_only_for_women);
      sKeys.put("layout/ws_fragment_womens_content_0", R.layout.ws_fragment_womens_content);
      sKeys.put("layout/ws_fragment_womens_section_0", R.layout.ws_fragment_womens_section);
      sKeys.put("layout/ws_item_women_section_menu_0", R.layout.ws_item_women_section_menu);
    }
  }
}
