/*
 * Adapts a list of RevenueCat Package objects to a RecyclerView on top of BaseAdapter. setData
 * hands the list to the base class, keeps the same reference locally and redraws every row.
 * createViewHolder wraps each inflated row in a SubsViewHolder.
 */
package com.obnevik.muslim.compassapp21.purchase;

import android.app.Activity;
import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import com.obnevik.muslim.compassapp21.recyclerview.BaseAdapter;
import com.obnevik.muslim.compassapp21.recyclerview.BindableViewHolder;
import com.revenuecat.purchases.Package;

import java.util.ArrayList;
import java.util.List;

public class SubsAdapter extends BaseAdapter<Package, SubsAdapter.SubsViewHolder> {

    private List<Package> list = new ArrayList<>();

    public SubsAdapter(Activity activity, @LayoutRes int defaultLayout) {
        super(activity, defaultLayout);
    }

    @Override
    public void setData(List<Package> list) {
        super.setData(list);

        this.list.clear();
        // The field holds the caller's list itself, so later changes the caller makes to that list
        // show up here.
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public SubsViewHolder createViewHolder(View view) {
        return new SubsViewHolder(view);
    }

    public static class SubsViewHolder extends BindableViewHolder<Package> {

        public SubsViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        @Override
        public void bindTo(Activity activity, Package component, int position) {
        }
    }
}
