/*
 * Shows the steps of one prayer unit as swipeable image-and-caption pages, picking the unit by the
 * string passed under the bundleData extra. PerformData supplies the steps, and they are split
 * into two parallel arrays for ImageAdapter. Back closes the screen; next and previous move the
 * pager one page, animated.
 */
package com.obnevik.muslim.compassapp21.activities.modules;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import app.ui.binding.PerformSalatActivityBinding;

import com.obnevik.muslim.compassapp21.R;
import com.obnevik.muslim.compassapp21.adapters.ImageAdapter;
import com.obnevik.muslim.compassapp21.data.models.Perform;
import com.obnevik.muslim.compassapp21.data.models.PerformData;

import java.util.List;

public class PerformSalatActivity extends AppCompatActivity {

    public Bundle extras;
    public String data;
    public Activity activity;
    public Intent intent;
    public PerformSalatActivityBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_perform_salat);
        activity = this;

        intent = getIntent();
        extras = intent.getExtras();
        // Precondition: the launching intent carries a bundle containing bundleData.
        data = extras.getString("bundleData");

        // One page per step of the chosen unit, pictures and captions side by side.
        List<Perform> steps = PerformData.INSTANCE.getUnitData(data);
        // Parallel arrays indexed by step: index i holds step i's image resource and its resolved
        // caption, and steps.size() is passed as the page count so all three agree.
        int[] imageIdArray = new int[steps.size()];
        String[] textArray = new String[steps.size()];
        for (int i = 0; i < steps.size(); i++) {
            imageIdArray[i] = steps.get(i).getImageRes();
            textArray[i] = getString(steps.get(i).getTextRes());
        }
        binding.pager.setAdapter(new ImageAdapter(this, imageIdArray, textArray, steps.size(), activity));

        setupClickListeners();
    }

    public final void setupClickListeners() {
        binding.backButton.setOnClickListener(this::onBackClick);
        binding.nextButton.setOnClickListener(this::onNextClick);
        binding.previousButton.setOnClickListener(this::onPreviousClick);
    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    private void onNextClick(View view) {
        // ViewPager clamps the index, so next on the last page or previous on the first leaves the
        // page unchanged.
        binding.pager.setCurrentItem(binding.pager.getCurrentItem() + 1, true);
    }

    private void onPreviousClick(View view) {
        binding.pager.setCurrentItem(binding.pager.getCurrentItem() - 1, true);
    }
}
