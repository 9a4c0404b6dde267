/*
 * Shows a 10-step illustrated wudu guide in a ViewPager. Two parallel arrays pair each drawable
 * with a caption, and both go to ImageAdapter. An optional serialized ads object from the
 * launching intent gets its loadTop called with the top banner on create and on every resume.
 * Every page change calls its show under the inters_main name. When onEntitlementIsActive is
 * called, the activity passes false to g5.e.s and hides the banner.
 */
package com.obnevik.muslim.compassapp21.activities;

import a6.e;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.ViewPager;

import com.obnevik.muslim.compassapp21.R;
import com.obnevik.muslim.compassapp21.adapters.ImageAdapter;
import com.obnevik.muslim.compassapp21.databinding.ActivityPerformWuduBinding;

import p4.c_2;

public class PerformWuduActivity extends AppCompatActivity implements e.g_2 {

    public Activity activity;
    public ActivityPerformWuduBinding binding;
    private c_2 ads;

    /**
     * Launch helper; the ads extra key must match the one onCreate reads with
     * getSerializableExtra.
     */
    public static void start(Activity activity, c_2 ads) {
        Intent intent = new Intent(activity, PerformWuduActivity.class);
        intent.putExtra("ads", ads);
        activity.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_perform_wudu);
        activity = this;

        Intent intent = getIntent();
        if (intent != null)
            ads = (c_2) intent.getSerializableExtra("ads");

        configureAds();

        // Array order is page order, and wudu1 fills the first two pages.
        int[] data={
                R.drawable.wudu1,
                R.drawable.wudu1,
                R.drawable.wudu2,
                R.drawable.wudu3,
                R.drawable.wudu4,
                R.drawable.wudu5,
                R.drawable.wudu6,
                R.drawable.wudu7,
                R.drawable.wudu8,
                R.drawable.wudu9,
        };

        // Captions pair with data by index, and their resource names are not in numeric order, so
        // reorder both arrays together.
        String[] texts={
                getString(R.string.wudu_text_1),
                getString(R.string.wudu_text_8),
                getString(R.string.wudu_text_3),
                getString(R.string.wudu_text_4),
                getString(R.string.wudu_text_6),
                getString(R.string.wudu_text_5),
                getString(R.string.wudu_text_text_2),
                getString(R.string.wudu_text_text_3),
                getString(R.string.wudu_text_text_1),
                getString(R.string.wudu_text_7),
        };
        // The 10 here matches the length of both arrays.
        ImageAdapter adapter=new ImageAdapter(this,data,texts,10,activity);
        binding.viewPagerWudu.setAdapter(adapter);

        binding.viewPagerWudu.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Runs on every page change, whether from the buttons or a swipe.
                showAds();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        itemClick();
    }

    public void itemClick(){
        binding.topBack.setOnClickListener(view -> onBackPressed());
        // The pager clamps the index, so next on the last page and previous on the first change
        // nothing.
        binding.btnNext.setOnClickListener(view -> binding.viewPagerWudu.setCurrentItem(binding.viewPagerWudu.getCurrentItem()+1,true));

        binding.btnPrevious.setOnClickListener(view -> binding.viewPagerWudu.setCurrentItem(binding.viewPagerWudu.getCurrentItem()-1,true));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the banner on each return to the foreground, including right after onCreate on
        // first start.
        configureAds();
    }

    private void configureAds() {
        if (ads != null)
            ads.loadTop(this, binding.top1Banner);
    }

    private void showAds() {
        if (ads != null)
            ads.show(null, null, "inters_main");
    }


    @Override
    public void onError(String error) {

    }

    @Override
    public void onEntitlementIsActive() {
        // g5.e.s gets false, and then the top banner is hidden for this screen.
        g5.e.s(this,false);
        binding.top1Banner.setVisibility(View.GONE);
    }
}
