/*
 * Shows items of type c_2 from x4 in the mym_ccs_item_category layout, creating a
 * CategoryViewHolder for each row view.
 */
package com.obnevik.muslim.compassapp21.colorcallscreen.adapter;

import android.app.Activity;
import android.view.View;

import b6.b_2;

import com.obnevik.muslim.compassapp21.colorcallscreen.R;
import com.obnevik.muslim.compassapp21.recyclerview.BaseAdapter;

import x4.c_2;

public class CategoryAdapter extends BaseAdapter<c_2, CategoryViewHolder> {

    public CategoryAdapter(Activity activity) {
        super(activity, R.layout.mym_ccs_item_category);
    }

    /**
     * This is the same e(2).a(99) chain as in CallScreenAdapter, so the two lists stay configured
     * alike only if both are edited together.
     */
    @Override
    public b_2<?> configure() {
        return new b_2<>()
                .e(2)
                .a(99);
    }

    @Override
    public CategoryViewHolder createViewHolder(View convertView) {
        return new CategoryViewHolder(convertView);
    }


}
