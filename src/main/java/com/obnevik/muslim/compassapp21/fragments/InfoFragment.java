/*
 * Displays a title, description and image supplied as resource ids, and keeps those ids across
 * recreation. The ids come from the three-argument constructor. onSaveInstanceState writes them to
 * the saved Bundle and onCreate reads them back before onViewCreated fills the views.
 */
package com.obnevik.muslim.compassapp21.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;

import com.obnevik.muslim.compassapp21.R;

public class InfoFragment extends Fragment {

    /**
     * Keys for the saved-state Bundle; onSaveInstanceState and onCreate must use the same three.
     */
    private static final String KEY_TITLE_RES_ID = "titleResId";
    private static final String KEY_DESCRIPTION_RES_ID = "descriptionResId";
    private static final String KEY_IMAGE_RES_ID = "imageResId";

    @StringRes public int titleResId = 0;
    @StringRes public int descriptionResId = 0;
    @DrawableRes public int imageResId = 0;

    /**
     * Leaves all three ids at 0, so without saved state every view keeps its layout default.
     */
    public InfoFragment() {
    }

    public InfoFragment(@StringRes int titleResId, @StringRes int descriptionResId, @DrawableRes int imageResId) {
        this.titleResId = titleResId;
        this.descriptionResId = descriptionResId;
        this.imageResId = imageResId;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // The current field value is the fallback, so a missing key keeps whatever the
            // constructor set.
            titleResId = savedInstanceState.getInt(KEY_TITLE_RES_ID, titleResId);
            descriptionResId = savedInstanceState.getInt(KEY_DESCRIPTION_RES_ID, descriptionResId);
            imageResId = savedInstanceState.getInt(KEY_IMAGE_RES_ID, imageResId);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // All three are written even when 0, so an unset id stays unset after recreation.
        outState.putInt(KEY_TITLE_RES_ID, titleResId);
        outState.putInt(KEY_DESCRIPTION_RES_ID, descriptionResId);
        outState.putInt(KEY_IMAGE_RES_ID, imageResId);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_info, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // An id of 0 means unset, and that view keeps its layout default. The fields are saved
        // with the instance state, so a recreated fragment gets them back in onCreate.
        if (titleResId > 0) {
            TextView titleTextView = view.findViewById(R.id.infoTitle);
            titleTextView.setText(getString(titleResId));
        }
        if (descriptionResId > 0) {
            TextView descriptionTextView = view.findViewById(R.id.infoDescription);
            descriptionTextView.setText(getString(descriptionResId));
        }
        if (imageResId > 0) {
            ImageView imageView = view.findViewById(R.id.imageView);
            imageView.setImageResource(imageResId);
        }
    }
}
