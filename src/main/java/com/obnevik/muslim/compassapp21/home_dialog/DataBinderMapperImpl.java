/*
 * Supplies a data-binding mapper for this module that binds none of its own layouts and lists
 * three other mappers as dependencies. Its layout lookup table is created empty, so each layout id
 * falls through to a null binding.
 */
package com.obnevik.muslim.compassapp21.home_dialog;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    public static final SparseIntArray layoutIdLookup = new SparseIntArray(0);

    @Override // androidx.databinding.DataBinderMapper
    public List<DataBinderMapper> collectDependencies() {
        ArrayList arrayList = new ArrayList(3);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        arrayList.add(new com.obnevik.muslim.compassapp21.adapty.DataBinderMapperImpl());
        arrayList.add(new com.obnevik.muslim.compassapp21.base.DataBinderMapperImpl());
        return arrayList;
    }

    @Override // androidx.databinding.DataBinderMapper
    public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View view, int i) {
        // SparseIntArray.get returns 0 for a missing key, so while the lookup stays empty this
        // test fails for every id and null is returned; the tag check only matters once entries
        // are put into the public array.
        if (layoutIdLookup.get(i) > 0) {
            if (view.getTag() != null) {
                return null;
            }
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override // androidx.databinding.DataBinderMapper
    public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View[] viewArr, int i) {
        // A null or empty array returns null before the lookup; otherwise only the first view's
        // tag is checked.
        if (viewArr != null && viewArr.length != 0 && layoutIdLookup.get(i) > 0) {
            if (viewArr[0].getTag() != null) {
                return null;
            }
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
    // Id 0 maps to the name "_all"; any other id yields null, as this mapper knows no other names.
    return localId == 0 ? "_all" : null;
  }
}
