/*
 * Supplies a ViewPager with one page per SourcedText in the list given at construction. Each page
 * is inflated fresh in instantiateItem and filled with an "n / total" counter, the item's source
 * and its content, then added to the container. destroyItem removes that page again, and
 * isViewFromObject matches pages by identity because the view itself is returned as the page key.
 * getCount reads the list's size on every call, so the page count follows the list as it stands.
 */
package com.obnevik.muslim.compassapp21.adapters;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;
import java.util.Objects;

import app.model.SourcedText;

public class HadithDuaAdapter extends PagerAdapter {

    private List<SourcedText> mModels;
    private LayoutInflater mLayoutInflater;
    private Activity mActivity;
    private Context mContext;

    /**
     * The inflater is fetched once here from the context and reused for every page.
     */
    public HadithDuaAdapter(Context context, List<SourcedText> models, Activity activity) {
        mActivity = activity;
        mContext = context;
        mModels = models;
        mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return mModels.size();
    }

    @SuppressLint("SetTextI18n")
    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // attachToRoot is false, so the explicit addView below is the only place the page joins
        // the container.
        View itemView = mLayoutInflater.inflate(2131558743, container, false);

        TextView dua_page_number = itemView.findViewById(2131362993);
        TextView dua_translation_text = itemView.findViewById(2131362995);
        TextView dua_source = itemView.findViewById(2131362996);

        // Positions start at 0, so the third of eight items reads "3 / 8".
        dua_page_number.setText((position + 1) + " / " + mModels.size());

        dua_source.setText(mModels.get(position).getSource());
        dua_translation_text.setText(mModels.get(position).getContent());

        Objects.requireNonNull(container).addView(itemView);

        // The returned view is the key that isViewFromObject compares and destroyItem removes.
        return itemView;

    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((FrameLayout) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
