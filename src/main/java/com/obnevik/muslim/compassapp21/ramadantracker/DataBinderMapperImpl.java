/*
 * Resolves layout resource ids and layout tags to binding classes for eight Ramadan tracker
 * layouts. A static table turns each layout resource into a local constant from 1 to 8.
 * getDataBinder uses that constant to pick a binding, after checking that the root view's tag
 * names the same layout. getLayoutId does the reverse lookup from tag to resource id,
 * convertBrIdToString names binding variables by id, and collectDependencies lists two further
 * mappers.
 */
package com.obnevik.muslim.compassapp21.ramadantracker;

import com.obnevik.muslim.compassapp21.ramadantracker.databinding.RtActivityRamadanTrackerBinding;
import databinding.DialogMapsConfirmBinding;
import databinding.RtFragmentHomeBinding;
import com.obnevik.muslim.compassapp21.ramadantracker.databinding.RtFragmentQuranTrackerBinding;
import com.obnevik.muslim.compassapp21.ramadantracker.databinding.RtFragmentSalatFastTrackerBinding;
import com.obnevik.muslim.compassapp21.ramadantracker.databinding.RtItemDayBinding;
import databinding.ItemJuzBinding;
import databinding.LayoutTitleBinding;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because a SparseIntArray lookup returns 0 for a missing key, and
   * getDataBinder treats 0 as a layout it does not handle.
   */
  private static final int LAYOUT_ACTIVITYRAMADANTRACKER = 1;

  private static final int LAYOUT_DIALOGMAPSCONFIRM = 2;

  private static final int LAYOUT_FRAGMENTHOME = 3;

  private static final int LAYOUT_FRAGMENTQURANTRACKER = 4;

  private static final int LAYOUT_FRAGMENTSALATFASTTRACKER = 5;

  private static final int LAYOUT_ITEMDAY = 6;

  private static final int LAYOUT_ITEMJUZ = 7;

  private static final int LAYOUT_LAYOUTTITLE = 8;

  /**
   * Keys are resource ids and values are the LAYOUT_ constants. Adding a layout needs a new
   * constant, an entry here, a switch case, and a tag entry in InnerLayoutIdLookup.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(8);

  static {
    layoutIds.put(R.layout.rt_activity_ramadan_tracker, LAYOUT_ACTIVITYRAMADANTRACKER);
    layoutIds.put(R.layout.rt_dialog_maps_confirm, LAYOUT_DIALOGMAPSCONFIRM);
    layoutIds.put(R.layout.rt_fragment_home, LAYOUT_FRAGMENTHOME);
    layoutIds.put(R.layout.rt_fragment_quran_tracker, LAYOUT_FRAGMENTQURANTRACKER);
    layoutIds.put(R.layout.rt_fragment_salat_fast_tracker, LAYOUT_FRAGMENTSALATFASTTRACKER);
    layoutIds.put(R.layout.rt_item_day, LAYOUT_ITEMDAY);
    layoutIds.put(R.layout.rt_item_juz, LAYOUT_ITEMJUZ);
    layoutIds.put(R.layout.rt_layout_title, LAYOUT_LAYOUTTITLE);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Each call returns new instances of the two mappers this one depends on.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.obnevik.muslim.compassapp21.base.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = layoutIds.get(layoutId);
    // Unknown layout ids give 0 here, skip the tag check, and fall through to the final return
    // null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the tag "layout/<name>_0". For example, R.layout.rt_item_day maps
      // to 6, and a view tagged "layout/rt_item_day_0" yields an RtItemDayBinding. Any other tag
      // throws IllegalArgumentException naming the layout and the tag received.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYRAMADANTRACKER: {
          if ("layout/rt_activity_ramadan_tracker_0".equals(tag)) {
            return new RtActivityRamadanTrackerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for rt_activity_ramadan_tracker is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGMAPSCONFIRM: {
          if ("layout/rt_dialog_maps_confirm_0".equals(tag)) {
            return new DialogMapsConfirmBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for rt_dialog_maps_confirm is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/rt_fragment_home_0".equals(tag)) {
            return new RtFragmentHomeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for rt_fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTQURANTRACKER: {
          if ("layout/rt_fragment_quran_tracker_0".equals(tag)) {
            return new RtFragmentQuranTrackerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for rt_fragment_quran_tracker is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSALATFASTTRACKER: {
          if ("layout/rt_fragment_salat_fast_tracker_0".equals(tag)) {
            return new RtFragmentSalatFastTrackerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for rt_fragment_salat_fast_tracker is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDAY: {
          if ("layout/rt_item_day_0".equals(tag)) {
            return new RtItemDayBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for rt_item_day is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMJUZ: {
          if ("layout/rt_item_juz_0".equals(tag)) {
            return new ItemJuzBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for rt_item_juz is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTITLE: {
          if ("layout/rt_layout_title_0".equals(tag)) {
            return new LayoutTitleBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for rt_layout_title is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // Null or empty arrays return null before any lookup, and for known layouts only the first
    // view's tag is checked for presence.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and a tag missing from the table both give 0, so callers get 0 rather than an
    // exception.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id outside 0 to 2.
    return InnerBrLookup.sKeys.get(localId);
  }

  private static class InnerBrLookup {
    /**
     * Maps binding variable ids to their names. As a nested class, it builds this table the first
     * time it is used, not when the mapper loads.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "item");
      sKeys.put(2, "viewModel");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Inverse of layoutIds, keyed by tag. Each key must match the tag tested in the matching
     * getDataBinder case, or getLayoutId and getDataBinder will disagree.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(8);

    static {
      sKeys.put("layout/rt_activity_ramadan_tracker_0", R.layout.rt_activity_ramadan_tracker);
      sKeys.put("layout/rt_dialog_maps_confirm_0", R.layout.rt_dialog_maps_confirm);
      sKeys.put("layout/rt_fragment_home_0", R.layout.rt_fragment_home);
      sKeys.put("layout/rt_fragment_quran_tracker_0", R.layout.rt_fragment_quran_tracker);
      sKeys.put("layout/rt_fragment_salat_fast_tracker_0", R.layout.rt_fragment_salat_fast_tracker);
      sKeys.put("layout/rt_item_day_0", R.layout.rt_item_day);
      sKeys.put("layout/rt_item_juz_0", R.layout.rt_item_juz);
      sKeys.put("layout/rt_layout_title_0", R.layout.rt_layout_title);
    }
  }
}
