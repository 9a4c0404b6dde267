package com.obnevik.muslim.compassapp21.activities.modules;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import app.ui.binding.PerformSalatActivityBinding;

import com.obnevik.muslim.compassapp21.R;

/**
 * Requires the starting intent to carry extras. getExtras returns null when none were put.
 */
public class PerformSalatActivity extends AppCompatActivity {

    public Bundle extras;
    public String data;
    public Activity activity;
    public Intent intent;
    public PerformSalatActivityBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.perform_salat_activity);
        activity = this;

        intent = getIntent();
        extras = intent.getExtras();
        // Null when the caller did not put "bundleData".
        data = extras.getString("bundleData");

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
        // ViewPager clamps the index, so "next" on the last page stays put.
        binding.pager.setCurrentItem(binding.pager.getCurrentItem() + 1, true);
    }

    private void onPreviousClick(View view) {
        // Clamped to 0, so "previous" on the first page does nothing.
        binding.pager.setCurrentItem(binding.pager.getCurrentItem() - 1, true);
    }
}
