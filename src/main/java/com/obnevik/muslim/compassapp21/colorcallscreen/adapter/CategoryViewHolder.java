/*
 * Fills one category row. The item's field a becomes the title. Its field c is passed into the
 * glide chain along with a placeholder drawable, and the chain ends with the image view as
 * argument. A tap on the row root opens the category details screen. The glide object is obtained
 * once per holder from its item view and reused on every bind.
 */
package com.obnevik.muslim.compassapp21.colorcallscreen.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.b_2;
import com.bumptech.glide.h_2;
import com.bumptech.glide.i_2;
import com.obnevik.muslim.compassapp21.colorcallscreen.R;
import com.obnevik.muslim.compassapp21.colorcallscreen.activities.ColorCallScreenActivity;
import com.obnevik.muslim.compassapp21.recyclerview.BindableViewHolder;

import x4.c_2;

public class CategoryViewHolder extends BindableViewHolder<c_2> {
    private i_2 glide;
    private TextView title;
    private ImageView image;
    private View root;

    public CategoryViewHolder(@NonNull View itemView) {
        super(itemView);
        glide = b_2.v(itemView);
        title = itemView.findViewById(R.id.title);
        image = itemView.findViewById(R.id.image);
        root = itemView.findViewById(R.id.root);
    }

    @Override
    public void bindTo(Activity activity, c_2 item, int position) {
        title.setText(item.a);
        ((h_2) glide.u(item.c)
                .Z(R.drawable.mym_ccs_cat_placeholder))
                .B0(image);
        // A new listener replaces the old one on each bind, so a recycled row always navigates
        // with the item it currently shows.
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Outside ColorCallScreenActivity the tap does nothing, because navController and
                // showAds are reached through that activity type.
                if (activity instanceof ColorCallScreenActivity) {
                    Bundle b = new Bundle();
                    // The details screen receives the title string a under the key "category", so
                    // the receiving fragment must read that same key.
                    b.putString("category", item.a);
                    ((ColorCallScreenActivity) activity).navController.navigate(R.id.categoryDetailsFragment, b);
                    ((ColorCallScreenActivity) activity).showAds();
                }
            }
        });

    }
}
