/*
 * Shows category items in a grid, giving the base adapter the category row layout and one
 * CategoryViewHolder per row, which does all binding and click handling.
 */
package app.callscreen;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import app.recycler.BasicSectionAdapter;
import app.recycler.GridConfig;

import com.obnevik.muslim.compassapp21.colorcallscreen.R;

import network.CategoryItem;

public class CategoryAdapter extends BasicSectionAdapter<CategoryItem, CategoryViewHolder> {

    public CategoryAdapter(Activity context) {
        super(context, R.layout.mym_ccs_item_category);
    }

    @Override
    public GridConfig<?> createCustomConfig() {
        // Replaces the base adapter's default layout with a GridConfig of span count 2 and span
        // size 99.
        return new GridConfig<>()
                .withSpanCount(2)
                .withSpanSize(99);
    }

    @Override
    public CategoryViewHolder createViewHolder(ViewGroup parent, int viewType, View view) {
        return new CategoryViewHolder(view);
    }
}
