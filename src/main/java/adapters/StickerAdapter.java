/*
 * Keeps two lists: packs holds everything from setData, and shown holds the packs matching the
 * current query; only shown is displayed. setData refills packs and reapplies the saved query, so
 * a search typed before the data arrives still applies. Each pack row is rebuilt on bind with one
 * ImageView per sticker, loaded through Glide, and a tap hands the Sticker to an optional
 * listener. While loading, one progress row replaces all rows.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.obnevik.muslim.compassapp21.wastickers.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import config.AppConfig;
import models.StickerPack;

/**
 * The sticker packs of a category: a row per pack with its name, its counts and its stickers,
 * each sticker tappable. filter keeps the packs whose name holds the query; while loading, a
 * single progress row shows instead.
 */
public class StickerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static class Sticker {
        public String name;
        public String url;
    }

    public interface OnStickerClickListener {
        void onStickerClick(Sticker sticker);
    }

    private static final int TYPE_LOADING = 0;
    private static final int TYPE_PACK = 1;

    private final Context context;
    private final AppConfig appConfig;
    private final List<StickerPack> packs = new ArrayList<>();
    private final List<StickerPack> shown = new ArrayList<>();
    private OnStickerClickListener listener;
    /**
     * Stored trimmed and lower-cased; the empty default matches every pack that has a name.
     */
    private String query = "";
    private boolean loading;

    public StickerAdapter(Context context, AppConfig appConfig) {
        this.context = context;
        this.appConfig = appConfig;
    }

    public void setOnStickerClickListener(OnStickerClickListener listener) {
        this.listener = listener;
    }

    public void setData(List<StickerPack> data) {
        packs.clear();
        packs.addAll(data);
        filter(query);
    }

    public void filter(String text) {
        // Lower-casing both sides with Locale.ROOT makes the match case-insensitive and
        // independent of the device language; null clears the filter. Example: " Eid " becomes
        // "eid" and keeps a pack named "Eid Mubarak".
        query = text == null ? "" : text.trim().toLowerCase(Locale.ROOT);
        shown.clear();
        for (StickerPack pack : packs) {
            // Packs with a null name are left out even for an empty query.
            if (pack.name != null && pack.name.toLowerCase(Locale.ROOT).contains(query)) {
                shown.add(pack);
            }
        }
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
        return loading ? TYPE_LOADING : TYPE_PACK;
    }

    @Override
    public int getItemCount() {
        return loading ? 1 : shown.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int layout = viewType == TYPE_LOADING ? R.layout.ws_item_loading : R.layout.ws_item_pack;
        View view = LayoutInflater.from(context).inflate(layout, parent, false);
        // A backgroundColor of 0 means none is set; otherwise it is a color resource id resolved
        // through ContextCompat, applied once when a pack view is created rather than on each
        // bind.
        if (viewType == TYPE_PACK && appConfig != null && appConfig.backgroundColor != 0) {
            view.setBackgroundColor(ContextCompat.getColor(context, appConfig.backgroundColor));
        }
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (loading) return;
        StickerPack pack = shown.get(position);
        List<Sticker> stickers = pack.stickers != null ? pack.stickers : new ArrayList<>();
        ((TextView) holder.itemView.findViewById(R.id.packName)).setText(pack.name);
        // The format gets the sticker count and the download count; the WhatsApp note is appended
        // only when packInfo says the pack was added.
        String info = context.getString(R.string.ws_pack_info, stickers.size(), pack.downloadCount);
        if (pack.packInfo != null && pack.packInfo.addedToWhatsApp) {
            info += " · " + context.getString(R.string.ws_added_to_whatsapp);
        }
        ((TextView) holder.itemView.findViewById(R.id.packInfo)).setText(info);

        LinearLayout row = holder.itemView.findViewById(R.id.stickerRow);
        // A recycled row still holds the previous pack's images, so they are removed before this
        // pack's are added.
        row.removeAllViews();
        int size = context.getResources().getDimensionPixelSize(R.dimen.ws_sticker_size);
        for (Sticker sticker : stickers) {
            ImageView image = new ImageView(context);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            // Each sticker is a square of ws_sticker_size pixels with an end margin of an eighth
            // of that, e.g. 64 px with an 8 px gap.
            params.setMarginEnd(size / 8);
            image.setLayoutParams(params);
            image.setId(R.id.ws_sticker);
            image.setContentDescription(sticker.name);
            Glide.with(context).load(sticker.url).into(image);
            image.setOnClickListener(v -> {
                if (listener != null) listener.onStickerClick(sticker);
            });
            row.addView(image);
        }
    }
}
