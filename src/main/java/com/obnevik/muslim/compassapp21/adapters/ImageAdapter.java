/*
 * Feeds a ViewPager with pages that each show an image from an int array, a caption from a
 * parallel String array and a position label. The page count comes from the image array, so the
 * caption array must hold at least as many entries. The total in the label is the separate
 * textNumber value, not either array's length. Each page is inflated per position, added to the
 * container and returned as its own key. destroyItem casts that key back to LinearLayout to remove
 * it, and isViewFromObject compares by identity.
 */
package com.obnevik.muslim.compassapp21.adapters;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.Objects;

public class ImageAdapter extends PagerAdapter {

    private Context mContext;
    private LayoutInflater mLayoutInflater;
    private int[] mImageIds;
    private String[] mText;
    private int mTextNumber;
    private Activity mActivity;

    public ImageAdapter(Context context, int[] imageIds, String[] text, int textNumber, Activity activity) {
        mContext = context;
        mActivity = activity;
        mImageIds = imageIds;
        mText = text;
        mTextNumber = textNumber;
        mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return mImageIds.length;
    }

    @SuppressLint("SetTextI18n")
    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View itemView = mLayoutInflater.inflate(2131558742, container, false);

        ImageView imageView = itemView.findViewById(2131362994);
        TextView text = itemView.findViewById(2131362996);
        TextView imagePageText = itemView.findViewById(2131362993);


        // mImageIds and mText are indexed by the same position, so entry i of each belongs to page
        // i.
        imageView.setImageResource(mImageIds[position]);
        text.setText(mText[position]);
        // With textNumber 5, the first page reads "1 / 5".
        imagePageText.setText((position + 1) + " / " + mTextNumber);

        Objects.requireNonNull(container).addView(itemView);

        return itemView;
    }


    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((LinearLayout) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == (LinearLayout) object;
    }

}
