/*
 * Shows background themes in a grid, each row built by RingingViewHolder as a preview of a ringing
 * call on that background.
 */
package app.callscreen;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import app.recycler.BasicSectionAdapter;
import app.recycler.GridConfig;

import com.obnevik.muslim.compassapp21.colorcallscreen.R;

import network.BackgroundItem;

public class RingingAdapter extends BasicSectionAdapter<BackgroundItem, RingingViewHolder> {

    public RingingAdapter(Activity context) {
        super(context, R.layout.ccs_item_ring_incoming);
    }

    @Override
    public GridConfig<?> createCustomConfig() {
        // Same grid settings as the category list: span count 2 and span size 99.
        return new GridConfig<>()
                .withSpanCount(2)
                .withSpanSize(99);
    }

    @Override
    public RingingViewHolder createViewHolder(ViewGroup parent, int viewType, View view) {
        return new RingingViewHolder(view);
    }
}
