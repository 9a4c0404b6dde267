/*
 * A view holder base whose subclasses implement bindTo, which receives the activity, the item and
 * its position to fill a row.
 */
package com.obnevik.muslim.compassapp21.recyclerview;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BindableViewHolder<T> extends RecyclerView.ViewHolder {

    public BindableViewHolder(@NonNull final View itemView) {
        super(itemView);
    }

    public abstract void bindTo(Activity activity, T component, int position);
}
