/*
 * Simplest concrete section adapter: it fixes the config to one column with span size 0, so the
 * derived ad interval is 0 and no ad rows are built. initialize is a no-op. Any view type the base
 * class leaves unhandled (NATIVE_AD) gets the item layout inflated and passed to createViewHolder,
 * so this method never returns null.
 */
package app.recycler;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class BasicSectionAdapter<T, VH extends BindableViewHolder<T>>
        extends BaseSectionAdapter<T, VH, GridConfig<?>> {

    public BasicSectionAdapter(Activity activity, int layoutResId) {
        super(activity, layoutResId);
    }

    public BasicSectionAdapter(Activity activity, int layoutResId, List<T> items) {
        super(activity, layoutResId, items);
    }

    @Override
    public final GridConfig<?> createDefaultConfig() {
        return new GridConfig<>().withSpanSize(0);
    }

    @Override
    public final void initialize() { }

    @Override
    @NonNull
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = super.onCreateViewHolder(parent, viewType);
        if (null != viewHolder) {
            return viewHolder;
        }

        View view = LayoutInflater.from(parent.getContext())
                .inflate(layoutResId, parent, false);
        return createViewHolder(parent, viewType, view);
    }

}
