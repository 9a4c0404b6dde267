/*
 * Lists Category names in a RecyclerView and hands the tapped Category itself, not its position,
 * to an optional listener. A loading flag turns the whole adapter into one progress row: the count
 * becomes 1 and every position reports the loading view type, whatever the category list holds.
 * setData copies the given list into the adapter's own list, so later changes to the caller's list
 * do not show.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obnevik.muslim.compassapp21.wastickers.R;

import java.util.ArrayList;
import java.util.List;

import models.Category;

/**
 * The sticker categories, one row each; while loading, a single progress row instead.
 */
public class CategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OnCategoryClickListener {
        void onCategoryClick(Category category);
    }

    /**
     * getItemViewType and onCreateViewHolder must agree on these ids to pick the progress or
     * category layout.
     */
    private static final int TYPE_LOADING = 0;
    private static final int TYPE_CATEGORY = 1;

    private final LayoutInflater inflater;
    private final List<Category> categories = new ArrayList<>();
    private OnCategoryClickListener listener;
    private boolean loading;

    public CategoryAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    public void setOnCategoryClickListener(OnCategoryClickListener listener) {
        this.listener = listener;
    }

    public void setData(List<Category> data) {
        categories.clear();
        categories.addAll(data);
        notifyDataSetChanged();
    }

    public void showLoading() {
        loading = true;
        notifyDataSetChanged();
    }

    public void hideLoading() {
        loading = false;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return loading ? TYPE_LOADING : TYPE_CATEGORY;
    }

    @Override
    public int getItemCount() {
        // While loading, the categories are kept but hidden; hideLoading shows them again without
        // another setData.
        return loading ? 1 : categories.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int layout = viewType == TYPE_LOADING ? R.layout.ws_item_loading : R.layout.ws_item_category;
        // ViewHolder is abstract, hence the empty anonymous subclass; the name view is looked up
        // by id on each bind.
        return new RecyclerView.ViewHolder(inflater.inflate(layout, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (loading) return;
        Category category = categories.get(position);
        ((TextView) holder.itemView.findViewById(R.id.categoryName)).setText(category.name);
        holder.itemView.setOnClickListener(v -> {
            // The listener is read at tap time, so one set after binding still gets the click;
            // with none the tap is ignored.
            if (listener != null) listener.onCategoryClick(category);
        });
    }
}
