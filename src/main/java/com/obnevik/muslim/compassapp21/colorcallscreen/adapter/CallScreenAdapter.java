/*
 * Binds items of type b_2 from x4 into the ccs_item_ring_incoming layout through
 * CallScreenViewHolder, and supplies BaseAdapter with a b6.b_2 built by configure.
 */
package com.obnevik.muslim.compassapp21.colorcallscreen.adapter;

import android.app.Activity;
import android.view.View;

import com.obnevik.muslim.compassapp21.colorcallscreen.R;
import com.obnevik.muslim.compassapp21.recyclerview.BaseAdapter;

import x4.b_2;

public class CallScreenAdapter extends BaseAdapter<b_2, CallScreenViewHolder> {

    public CallScreenAdapter(Activity activity) {
        super(activity, R.layout.ccs_item_ring_incoming);
    }

    /**
     * The values 2 and 99 go to e and a as they stand; CategoryAdapter uses the same pair, so a
     * change meant for both lists must be made in each.
     */
    @Override
    public b6.b_2<?> configure() {
        return new b6.b_2<>()
                .e(2)
                .a(99);
    }

    @Override
    public CallScreenViewHolder createViewHolder(View convertView) {
        return new CallScreenViewHolder(convertView);
    }


}
