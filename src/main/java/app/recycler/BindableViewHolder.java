/*
 * Holder contract for item rows: bind receives the activity, the item and its index in the
 * adapter's item list.
 */
package app.recycler;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BindableViewHolder<T> extends RecyclerView.ViewHolder {

    public BindableViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    public abstract void bind(Activity activity, T item, int index);

}
