/*
 * A generic RecyclerView adapter base that pins the configuration hooks of ABaseAdapter and builds
 * view holders. onCreateViewHolder takes the holder from the parent class when it returns one.
 * Otherwise it inflates layoutRes and passes the view to the subclass's createViewHolder.
 */
package com.obnevik.muslim.compassapp21.recyclerview;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import b6.b_2;

import java.util.List;

public abstract class BaseAdapter<T, VH extends BindableViewHolder<T>> extends ABaseAdapter<T, VH, b_2<?>> {

    private static final String TAG = "BaseAdapter";

    public BaseAdapter(final Activity activity, @LayoutRes final int defaultLayout) {
        super(activity, defaultLayout);
    }

    public BaseAdapter(Activity activity, @LayoutRes int defaultLayout, List<T> list) {
        super(activity, defaultLayout, list);
    }

    @Override
    public final b_2<?> createDefaultConfiguration() {
        // Marked final, so every subclass gets this same default configuration.
        return new b_2<>().a(0);
    }

    @Override
    public final void fillDefaultTypeOfConfiguration() {
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        final RecyclerView.ViewHolder superViewHolder = super.onCreateViewHolder(parent, viewType);
        if (superViewHolder != null) {
            return superViewHolder;
        }
        // The parent is passed so the layout's LayoutParams apply, and attachToRoot is false
        // because RecyclerView attaches rows itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false);
        return createViewHolder(view);
    }
}
