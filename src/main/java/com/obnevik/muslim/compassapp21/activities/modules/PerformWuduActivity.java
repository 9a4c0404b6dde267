/*
 * Presents ten steps as an image-and-caption pager, with a banner and interstitials driven by the
 * "ads" extra that startWithAds writes. The banner is requested on create and on every resume,
 * every page selection requests an interstitial, and a subscription callback hides the banner
 * container. Back, next and previous buttons close the screen or move the pager one page,
 * animated.
 */
package com.obnevik.muslim.compassapp21.activities.modules;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.ViewPager;

import app.ads.MainAdConfig;
import app.intent.ExtrasCompat;
import app.ui.binding.PerformWuduActivityBinding;

import com.obnevik.muslim.compassapp21.R;
import com.obnevik.muslim.compassapp21.adapters.ImageAdapter;

import subscription.SubscriptionListener;

public class PerformWuduActivity extends AppCompatActivity implements SubscriptionListener {
    public Activity activity;
    public PerformWuduActivityBinding binding;
    public MainAdConfig adConfig;

    /**
     * Serializes the config into the intent; if the activity is launched another way, adConfig
     * stays null and no ad calls happen.
     */
    public static void startWithAds(Activity activity, MainAdConfig adConfig) {
        Intent intent = new Intent(activity, PerformWuduActivity.class);
        intent.putExtra("ads", adConfig);
        activity.startActivity(intent);
    }

    public final void loadBannerAd() {
        if (adConfig != null) {
            // Requests the banner into adContainer, the same view that onSubscriptionChanged
            // hides.
            adConfig.showTopBanner(this, binding.adContainer);
        }
    }


    // --- UI Initialization ---
    public void setupClickListeners() {
        binding.backButton.setOnClickListener(this::onBackClick);
        binding.nextButton.setOnClickListener(this::onNextClick);
        binding.previousButton.setOnClickListener(this::onPreviousClick);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_perform_wudu);
        activity = this;

        // Ad config
        Intent intent = getIntent();
        if (intent != null) {
            adConfig = ExtrasCompat.getSerializableExtra(intent, "ads", MainAdConfig.class);
        }
        loadBannerAd();

        // Data
        int[] imageIdArray = new int[]{
                R.drawable.step1,
                R.drawable.step1,
                R.drawable.step2,
                R.drawable.step3,
                R.drawable.step4,
                R.drawable.step5,
                R.drawable.step6,
                R.drawable.step7,
                R.drawable.step8,
                R.drawable.step9
        };

        // Captions are not in the order of their resource names; they pair with images by position
        // only, so reordering either array changes which caption goes under which picture.
        String[] textArray = new String[]{
                getString(R.string.step_1),
                getString(R.string.step_8),
                getString(R.string.step_3),
                getString(R.string.step_4),
                getString(R.string.step_6),
                getString(R.string.step_5),
                getString(R.string.step_1_b),
                getString(R.string.step_2_b),
                getString(R.string.step_1_a),
                getString(R.string.step_7)
        };

        // The page count 10 must match the length of both arrays.
        ImageAdapter imageTextPagerAdapter = new ImageAdapter(this, imageIdArray, textArray, 10, activity);
        binding.pager.setAdapter(imageTextPagerAdapter);
        binding.pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}
            @Override
            public void onPageSelected(int position) {
                // Fires on every page change, including ones caused by the next and previous
                // buttons.
                showInterstitial();
            }
            @Override
            public void onPageScrollStateChanged(int state) {}
        });

        // Click listeners
        setupClickListeners();
    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    private void onNextClick(View view) {
        // ViewPager clamps the target index, so next on the last page has no effect.
        binding.pager.setCurrentItem(binding.pager.getCurrentItem() + 1, true);

    }

    private void onPreviousClick(View view) {
        // Likewise, previous on the first page stays on page 0.
        binding.pager.setCurrentItem(binding.pager.getCurrentItem() - 1, true);

    }

    @Override
    public void onResume() {
        super.onResume();
        loadBannerAd();
    }

    /**
     * Does nothing without a config; otherwise passes the empty onAdClosed callback, the config's
     * frequency and the inters_main key to adConfig.show.
     */
    public void showInterstitial() {
        if (adConfig != null) {
            adConfig.show(PerformWuduActivity::onAdClosed, adConfig.getFrequency(), "inters_main");
        }
    }

    public static void onAdClosed() {}
    @Override
    public void onSubscriptionChanged(@Nullable Boolean isSubscribed) {
        // False or null leave the container untouched; nothing here makes it visible again.
        if (Boolean.TRUE.equals(isSubscribed)) {
            binding.adContainer.setVisibility(View.GONE);
        }
    }
}
