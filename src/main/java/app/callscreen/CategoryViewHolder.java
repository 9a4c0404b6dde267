/*
 * Binds one category row: it shows the category name and loads its image with Glide. On tap it
 * opens the category details screen with the name as the "category" argument, then asks the host
 * activity to show ads. The tap does nothing unless the row is hosted by a
 * ColorCallScreenActivity.
 */
package app.callscreen;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.recycler.BindableViewHolder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.obnevik.muslim.compassapp21.colorcallscreen.R;
import com.obnevik.muslim.compassapp21.colorcallscreen.activities.ColorCallScreenActivity;

import network.CategoryItem;

public class CategoryViewHolder extends BindableViewHolder<CategoryItem> {

    public View rootView;
    public ImageView imageView;
    public TextView titleText;
    public RequestManager imageLoader;

    public CategoryViewHolder(@NonNull View itemView) {
        super(itemView);
        // Glide.with(view) ties the image requests to the lifecycle of the view's host, so loads
        // stop when that screen goes away.
        imageLoader = Glide.with(itemView);
        titleText = itemView.findViewById(R.id.title);
        imageView = itemView.findViewById(R.id.image);
        rootView = itemView.findViewById(R.id.root);
    }

    @Override
    public void bind(final Activity activity, final CategoryItem item, int i) {
        titleText.setText(item.name);
        imageLoader
                .load(item.imageUrl)
                .placeholder(R.drawable.mym_ccs_cat_placeholder)
                .into(imageView);

        // The listener is set again on every bind so a recycled row opens the category it now
        // shows.
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (activity instanceof ColorCallScreenActivity) {

                    Bundle args = new Bundle();
                    args.putString("category", item.name);

                    ((ColorCallScreenActivity) activity)
                            .navController
                            .navigate(R.id.categoryDetailsFragment, args);

                    ((ColorCallScreenActivity) activity).showAdsOnStart();
                }
            }
        });
    }
}
