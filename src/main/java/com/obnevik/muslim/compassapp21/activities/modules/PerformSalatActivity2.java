/*
 * Shows a fixed 18-page image-and-caption walkthrough with a top banner and interstitials,
 * configured from the "ads" extra that startWithAds writes. The banner is requested on create and
 * on every resume, and each page selection goes through showAdAndNext to an interstitial request.
 * Back, next and previous controls close the screen or move the pager one page. The images and
 * captions are two parallel arrays built in onCreate, and page i pairs entry i of each.
 */
package com.obnevik.muslim.compassapp21.activities.modules;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.ViewPager;

import app.ads.MainAdConfig;
import app.intent.ExtrasCompat;
import app.ui.binding.ImageTextPagerBinding;

import com.obnevik.muslim.compassapp21.R;
import com.obnevik.muslim.compassapp21.adapters.ImageAdapter;

public class PerformSalatActivity2 extends AppCompatActivity {

    public Activity activity;
    public ImageTextPagerBinding binding;
    public MainAdConfig adConfig;

    /**
     * Without this entry point the "ads" extra is absent and every ad call below does nothing.
     */
    public static void startWithAds(Activity activity, MainAdConfig adConfig) {
        Intent intent = new Intent(activity, PerformSalatActivity2.class);
        intent.putExtra("ads", adConfig);
        activity.startActivity(intent);
    }

    /**
     * Requests the banner into containerLayout only when a config exists.
     */
    public final void loadBannerAd() {
        if (adConfig != null) {
            adConfig.showTopBanner(this, binding.containerLayout);
        }
    }

    public void setupClickListeners() {
        binding.iconOne.setOnClickListener(this::onBackClick);
        binding.iconTwo.setOnClickListener(this::onNextClick);
        binding.iconThree.setOnClickListener(this::onPreviousClick);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_perform_salat_2);
        activity = this;

        Intent intent = getIntent();
        if (intent != null) {
            adConfig = ExtrasCompat.getSerializableExtra(intent, "ads", MainAdConfig.class);
        }
        loadBannerAd();

        // Eighteen raw drawable resource ids; several repeat, so the same picture appears on more
        // than one page.
        int[] imageIdArray = new int[]{
                2131231953, 2131231957, 2131231958, 2131231954, 2131231953, 2131231964,
                2131231959, 2131231962, 2131231964, 2131231958, 2131231954, 2131231953,
                2131231964, 2131231961, 2131231960, 2131231963, 2131231955, 2131231956
        };

        // Captions are resolved once at creation and must stay index-aligned with imageIdArray,
        // also with 18 entries; several repeat as well.
        String[] textIdArray = new String[]{
                getString(2132018415),
                getString(2132018408),
                getString(2132018416),
                getString(2132018423),
                getString(2132018403),
                getString(2132018402),
                getString(2132018394),
                getString(2132018418),
                getString(2132018394),
                getString(2132018416),
                getString(2132018423),
                getString(2132018403),
                getString(2132018402),
                getString(2132018394),
                getString(2132018402),
                getString(2132018425),
                getString(2132018417),
                getString(2132018405)
        };

        // The page count is the literal 18, which must equal both array lengths; changing either
        // array means changing it too.
        ImageAdapter imageTextPagerAdapter = new ImageAdapter(this, imageIdArray, textIdArray, 18, activity);


        binding.pager.setAdapter(imageTextPagerAdapter);
        binding.pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

            @Override
            public void onPageSelected(int position) {
                // This also fires when the next and previous buttons change the page, so every
                // button press that moves the pager requests an interstitial.
                showAdAndNext(PerformSalatActivity2.this);
            }

            @Override
            public void onPageScrollStateChanged(int state) {}
        });

        setupClickListeners();
    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    private void onNextClick(View view) {
        // setCurrentItem clamps to the valid range, so next on page 17 stays on page 17.
        binding.pager.setCurrentItem(binding.pager.getCurrentItem() + 1, true);
    }

    private void onPreviousClick(View view) {
        binding.pager.setCurrentItem(binding.pager.getCurrentItem() - 1, true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-requests the banner each time the screen comes back to the foreground.
        loadBannerAd();
    }

    public final void showInterstitial() {
        if (adConfig != null) {
            // Without a config this does nothing; otherwise it hands adConfig the empty close
            // callback, the config's own frequency and the inters_main key.
            adConfig.show(PerformSalatActivity2::onAdClosed, adConfig.getFrequency(), "inters_main");
        }
    }
    public static void onAdClosed() {

    }
    /**
     * Despite its name, it only requests the interstitial; the page has already changed when it
     * runs.
     */
    public static void showAdAndNext(PerformSalatActivity2 activity) {
        activity.showInterstitial();
    }

}
