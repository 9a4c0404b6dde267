/*
 * Shows a reorderable, swipe-removable list of CityEntity rows in a RecyclerView. updateCities
 * replaces the data with a sorted copy. Touch-helper callbacks edit that same list in place:
 * onItemMove swaps entries and onItemDismiss removes one. Each holder starts a drag through
 * DragStartListener when its handle is pressed. When a drag or swipe ends, onItemClear hands the
 * whole current list to OrderChangeListener.
 */
package com.obnevik.muslim.compassapp21.prayertimes.adapter;

import android.annotation.SuppressLint;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obnevik.muslim.compassapp21.prayertimes.R;
import com.obnevik.muslim.compassapp21.prayertimes.R2;
import com.obnevik.muslim.compassapp21.prayertimes.entity.CityEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements touch.ItemTouchAdapter so a touch helper can call onItemMove and onItemDismiss; both
 * mutate cities, the list the adapter shows.
 */
public class CityListAdapter extends RecyclerView.Adapter<CityListAdapter.ItemViewHolder> implements touch.ItemTouchAdapter {

    public final DragStartListener dragStartListener;
    public final OrderChangeListener orderChangeListener;
    /**
     * Starts empty, so getItemCount is 0 until updateCities runs; it is replaced rather than
     * mutated by updateCities.
     */
    public List<CityEntity> cities = new ArrayList<>();

    public CityListAdapter(DragStartListener dragStartListener, OrderChangeListener orderChangeListener) {
        this.dragStartListener = dragStartListener;
        this.orderChangeListener = orderChangeListener;
    }

    @Override
    public void onItemDismiss(int position, RecyclerView.ViewHolder viewHolder) {
        Log.v("Adapter", "onItemDismiss");

        // The list removal and notifyItemRemoved must use the same position, otherwise the
        // RecyclerView's positions drift from cities.
        final CityEntity city = this.cities.remove(position);

        notifyItemRemoved(position);
    }

    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        Log.v("Adapter", "onItemMove");

        // Swap exchanges only the two entries: for positions 1 and 3 of [A,B,C,D] the list becomes
        // [A,D,C,B]. It matches notifyItemMoved only when the positions are neighbours, as in
        // one-step drag moves.
        Collections.swap(cities, fromPosition, toPosition);
        notifyItemMoved(fromPosition, toPosition);
    }

    @Override
    public int getItemCount() {
        return cities.size();
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        holder.bind(cities.get(position));
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.mym_pt_item_city, parent, false);
        return new ItemViewHolder(v);
    }

    public void updateCities(List<CityEntity> cities) {
        // Copies the given list, so later swaps and removals here do not change the caller's list.
        this.cities = new ArrayList<>(cities);
        // Orders by CityEntity's natural ordering, so any order the caller passed in is discarded.
        Collections.sort(this.cities);
        notifyDataSetChanged();
    }

    public interface DragStartListener {

        void onStartDrag(RecyclerView.ViewHolder viewHolder);
    }

    public interface OrderChangeListener {
        void onOrderChanged(List<CityEntity> cities);
    }

    /**
     * Inner (non-static) class so its callbacks can reach the adapter's listeners and cities list.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder implements touch.ItemTouchViewHolder {

        @BindView(R2.id.text)
        TextView textView;
        @BindView(R2.id.item)
        LinearLayout item;
        @BindView(R2.id.handle)
        ImageView handleView;

        public ItemViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields from itemView through the generated
            // CityListAdapter$ItemViewHolder_ViewBinding.
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onItemSelected() {
            // Outlined background marks the row the touch helper has picked up; onItemClear
            // restores the plain one.
            item.setBackgroundResource(R.drawable.mym_pt_bg_rounded_outlined);
        }

        @Override
        public void onItemClear() {
            Log.v("Adapter", "onItemClear");

            item.setBackgroundResource(R.drawable.mym_pt_bg_rounded);

            // Passes the adapter's live list, not a copy, so the listener sees every swap made
            // during the drag.
            CityListAdapter.this.orderChangeListener.onOrderChanged(CityListAdapter.this.cities);
        }

        @SuppressLint("ClickableViewAccessibility")
        public void bind(CityEntity city) {
            textView.setText(city.getName());

            // Set on each bind, so a recycled holder's handle always reports this holder.
            // Returning false leaves the touch event unconsumed, so normal handling still runs
            // after the drag has been requested on finger down.
            handleView.setOnTouchListener((v, event) -> {
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    CityListAdapter.this.dragStartListener.onStartDrag(ItemViewHolder.this);
                }
                return false;
            });
        }
    }

}
