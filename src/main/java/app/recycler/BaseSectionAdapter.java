/*
 * Adapts a list of items to RecyclerView rows: one full-screen loading row, or the item rows with
 * optional native-ad placeholder rows between them, followed by a trailing page-loading row. The
 * constructor resolves the config (a custom one, else the default), calls initialize(), derives
 * the ad interval and builds rows. Each state change (refresh, showLoading, showLoadingPage,
 * setItems) rebuilds rows from the loading flags and items, then calls notifyDataSetChanged. View
 * types are RowType ordinals, and onBindViewHolder maps a row back to its item index. Subclasses
 * supply the default config, initialize and the item view holder.
 */
package app.recycler;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseSectionAdapter<T, VH extends BindableViewHolder<T>, CONF extends GridConfig<?>>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * While true, buildRows emits only a single LOADING row and ignores items; only refresh sets
     * it back to false.
     */
    public boolean loading = false;
    /**
     * Appends a trailing LOADING_PAGE row, and still shows that row even when items is empty.
     */
    public boolean loadingPage = false;
    /**
     * Adapter positions index this list, not items, so it must be rebuilt after any change to
     * items or the flags.
     */
    public List<Row> rows;
    public List<T> items;
    public int layoutResId;
    public final Activity activity;
    public CONF config;

    public ItemClickListener<T> clickListener;
    /**
     * Number of items between ad rows; 0 or less disables ad rows in buildRows.
     */
    public int nativeAdInterval;
    public boolean nativeAdsEnabled = false;

    public BaseSectionAdapter(Activity activity, int layoutResId) {
        this(activity, layoutResId, new ArrayList<T>());
    }

    public BaseSectionAdapter(Activity activity, int layoutResId, List<T> items) {
        this(activity, layoutResId, items, false);
    }

    public BaseSectionAdapter(Activity activity, int layoutResId, List<T> items, boolean nativeAdsEnabled) {
        this.activity = activity;
        this.items = items == null ? new ArrayList<T>() : items;
        this.layoutResId = layoutResId;
        this.nativeAdsEnabled = nativeAdsEnabled;
        // Configurations
        config = createCustomConfig();
        // Whether or not to provide default values
        if (null == config) {
            config = createDefaultConfig();
        }
        // Called after config is resolved but from the superclass constructor, so subclass field
        // initializers have not run yet.
        initialize();
        int colCount = config.getSpanCount();
        // Example: 2 columns, not staggered, withSpanSize(3) gives 2*3=6; without withSpanSize the
        // effective size is 1, giving 2. With 1 column or staggered, the raw spanSize is used
        // (default 3). A column count of 0 or less, not staggered, gives 0.
        if (colCount > 1 && !config.isStaggered()) {
            nativeAdInterval = colCount * config.getEffectiveSpanSize();
        } else if (colCount == 1 || config.isStaggered()) {
            nativeAdInterval = config.getSpanSize();
        } else {
            nativeAdInterval = 0;
        }

        rows = buildRows();
    }

    public CONF createCustomConfig() {
        return null;
    }

    public abstract CONF createDefaultConfig();

    public abstract void initialize();

    @Override
    public final int getItemCount() {
        return rows.size();
    }

    @Override
    public final int getItemViewType(int position) {
        // The enum ordinal doubles as the view type id, so onCreateViewHolder compares against
        // ordinals and reordering RowType changes those ids.
        return rows.get(position).type.ordinal();
    }

    public static class Row {
        public enum RowType {
            LOADING,
            LOADING_PAGE,
            LIST,
            NATIVE_AD;

            /**
             * Same order as the declaration, so each element's array index equals its ordinal.
             */
            public static RowType[] allTypes() {
                return new RowType[]{ LOADING, LOADING_PAGE, LIST, NATIVE_AD };
            }
        }

        public final RowType type;
        public final int index;

        public Row(int index) {
            this(index, RowType.LIST);
        }

        public Row(RowType type) {
            // Non-list rows get a sentinel index; it is never used to read items, because binding
            // reads index only for LIST rows.
            this(-999999, type);
        }

        public Row(int index, RowType type) {
            this.type = type;
            this.index = index;
        }
    }

    public final List<Row> buildRows() {
        List<Row> rows = new ArrayList<>();
        rows.clear();

        // Loading takes precedence over items and loadingPage.
        if (loading) {
            rows.add(new Row(Row.RowType.LOADING));
            return rows;
        }

        // A null or empty list yields no rows at all, or just the page spinner.
        if (null == items || items.size() == 0) {
            if (loadingPage) {
                rows.add(new Row(Row.RowType.LOADING_PAGE));
            }
            return rows;
        }

        int index = 0;
        while (index < items.size()) {
            // An ad row goes before each item whose index is a positive multiple of the interval,
            // never first or last. Example: 7 items with interval 3 give items 0-2, ad, 3-5, ad,
            // 6, for 9 rows.
            if (nativeAdInterval > 0 && nativeAdsEnabled && index > 0 && index % nativeAdInterval == 0) {
                rows.add(new Row(Row.RowType.NATIVE_AD));
            }

            rows.add(new Row(index));
            index += 1;
        }
        if (loadingPage) {
            rows.add(new Row(Row.RowType.LOADING_PAGE));
        }
        return rows;
    }

    @CallSuper
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int pos) {
        Row row = rows.get(pos);
        // Only LIST rows bind data; loading and ad rows are left as created.
        if (row.type.ordinal() == Row.RowType.LIST.ordinal()) {
            final int index = row.index;
            if (holder instanceof BindableViewHolder) {
                ((BindableViewHolder) holder).bind(activity, items.get(index), index);
                if (null != clickListener) {
                    // The listener and the item are looked up at click time, so they reflect the
                    // current field and list values.
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            clickListener.onItemClick(items.get(index), index);
                        }
                    });
                }
            }
        }
    }

    @CallSuper
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        Context context = parent.getContext();
        // Both spinner types share one construction: an 80x80 px spinner centred in a
        // RelativeLayout.
        if (viewType == Row.RowType.LOADING.ordinal() || viewType == Row.RowType.LOADING_PAGE.ordinal()) {
            ProgressBar spinner = new ProgressBar(context);
            spinner.setLayoutParams(new LinearLayout.LayoutParams(80, 80));

            RelativeLayout loadingLayout = new RelativeLayout(context);
            if (viewType == Row.RowType.LOADING.ordinal()) {
                DisplayMetrics dm = new DisplayMetrics();
                activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
                // The full-screen loading row is sized to the display's pixel width and height.
                loadingLayout.setLayoutParams(new RelativeLayout.LayoutParams(dm.widthPixels, dm.heightPixels));
            } else {
                loadingLayout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
            }

            RelativeLayout.LayoutParams relativeLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            relativeLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            loadingLayout.addView(spinner, relativeLayoutParams);

            viewHolder = new LoadingViewHolder(loadingLayout);
        } else if (viewType == Row.RowType.LIST.ordinal()) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(layoutResId, parent, false);
            viewHolder = createViewHolder(parent, viewType, view);
        }
        return viewHolder;
    }

    public final List<T> getItems() {
        return items;
    }

    public final int getSpanCount() {
        return config.getSpanCount();
    }

    public abstract VH createViewHolder(ViewGroup parent, int viewType, View view);

    /**
     * Clears both loading flags, so the list (or nothing) is shown again.
     */
    public final void refresh() {
        loading = false;
        loadingPage = false;
        rows = buildRows();
        this.notifyDataSetChanged();
    }

    public final void showLoadingPage() {
        loadingPage = true;
        rows = buildRows();
        this.notifyDataSetChanged();
    }

    public final void showLoading() {
        loading = true;
        rows = buildRows();
        this.notifyDataSetChanged();
    }

    @CallSuper
    public void setItems(List<T> items) {
        this.items = items;
        rows = buildRows();
        this.notifyDataSetChanged();
    }

    public void setClickListener(ItemClickListener<T> clickListener) {
        this.clickListener = clickListener;
    }

    public static class LoadingViewHolder extends RecyclerView.ViewHolder {

        public LoadingViewHolder(View itemView) {
            super(itemView);
        }
    }

}
