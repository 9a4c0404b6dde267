/*
 * Data binding mapper for a module that binds none of its own layouts. layoutIdsWithTags is empty,
 * so every layout lookup misses and both getDataBinder overloads return null. collectDependencies
 * hands the framework the base adapters mapper, so bindings defined there can still be found.
 */
package com.obnevik.muslim.compassapp21.base;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Created empty with capacity zero, so get returns 0 for any id, which the <= 0 checks read as
     * "not bound here".
     */
    public static final SparseIntArray layoutIdsWithTags = new SparseIntArray(0);

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
                                         int layoutId) {
        // For example, a layoutId of 123 gives 0 from the empty array, so null is returned before
        // the tag check runs.
        if (layoutIdsWithTags.get(layoutId) <= 0) {
            return null;
        }
        if (view.getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
                                         int layoutId) {
        // A null or empty array returns null before views[0] is read.
        if (views == null || views.length == 0) {
            return null;
        }
        if (layoutIdsWithTags.get(layoutId) <= 0) {
            return null;
        }
        if (views[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

  @Override
  public int getLayoutId(String tag) {
    // No layout of this module is bound.
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Id 0 is the data binding "_all" id used when all properties change; no other id has a name
    // here.
    return localId == 0 ? "_all" : null;
  }
}
