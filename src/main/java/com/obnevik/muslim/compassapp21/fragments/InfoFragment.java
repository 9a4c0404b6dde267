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

/**
 * Displays a title, description and image whose resource ids are set on the public fields before
 * the view is built.
 */
public class InfoFragment extends Fragment {

    @StringRes public int titleResId = 0;
    @StringRes public int descriptionResId = 0;
    @DrawableRes public int imageResId = 0;

    public InfoFragment() {
    }

    public InfoFragment(@StringRes int titleResId, @StringRes int descriptionResId, @DrawableRes int imageResId) {
        this.titleResId = titleResId;
        this.descriptionResId = descriptionResId;
        this.imageResId = imageResId;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_info, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // An id of 0 means unset, and that view keeps its layout default. The fields are plain
        // members rather than arguments, so a recreated fragment starts with all three at 0.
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
