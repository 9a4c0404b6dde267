/*
 * Shows an 18-step illustrated salat guide in a ViewPager. Two parallel arrays pair each drawable
 * with a caption, and both go to ImageAdapter. An optional serialized ads object from the
 * launching intent gets its loadTop called with the top banner on create and again on every
 * resume. Each page change calls its show under the inters_main name. When onEntitlementIsActive
 * is called, the activity passes false to g5.e.s and hides the banner.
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
import com.obnevik.muslim.compassapp21.databinding.ActivityPerformSalat2Binding;

import p4.c_2;

public class PerformSalatActivity2 extends AppCompatActivity implements e.g_2 {

    public Activity activity;
    public ActivityPerformSalat2Binding binding;
    private c_2 ads;

    /**
     * Launch helper. The ads object travels as an extra under the key that onCreate reads back
     * with getSerializableExtra.
     */
    public static void start(Activity activity, c_2 ads) {
        Intent intent = new Intent(activity, PerformSalatActivity2.class);
        intent.putExtra("ads", ads);
        activity.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_perform_salat2);
        activity = this;

        Intent intent = getIntent();
        if (intent != null)
            ads = (c_2) intent.getSerializableExtra("ads");

        configureAds();

        // Array order is page order. Some drawables repeat: salat01 and salat09 each appear three
        // times.
        int[] data={
                R.drawable.salat01,
                R.drawable.salat02,
                R.drawable.salat03,
                R.drawable.salat04,
                R.drawable.salat01,
                R.drawable.salat09,
                R.drawable.salat05,
                R.drawable.salat07,
                R.drawable.salat09,
                R.drawable.salat03,
                R.drawable.salat04,
                R.drawable.salat01,
                R.drawable.salat09,
                R.drawable.salat06,
                R.drawable.salat08,
                R.drawable.salat10,
                R.drawable.salat11,
                R.drawable.salat12,
        };

        // Captions pair with data by index, so both arrays must keep the same length and order.
        // Some captions also repeat; salat7, for example, sits at indices 6, 8 and 13.
        String[] texts={
                getString(R.string.salat1),
                getString(R.string.salat2),
                getString(R.string.salat3),
                getString(R.string.salat4),
                getString(R.string.salat5),
                getString(R.string.salat6),
                getString(R.string.salat7),
                getString(R.string.salat8),
                getString(R.string.salat7),
                getString(R.string.salat3),
                getString(R.string.salat4),
                getString(R.string.salat5),
                getString(R.string.salat6),
                getString(R.string.salat7),
                getString(R.string.salat6),
                getString(R.string.salat16),
                getString(R.string.salat17),
                getString(R.string.salat18),
        };

        // The 18 here matches the length of both arrays.
        ImageAdapter adapter=new ImageAdapter(this,data,texts,18,activity);
        binding.viewPagerWudu.setAdapter(adapter);

        binding.viewPagerWudu.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Runs on every page change, including those made by the next and previous
                // buttons, so each step reaches showAds.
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
        binding.btnNext.setOnClickListener(view -> binding.viewPagerWudu.setCurrentItem(binding.viewPagerWudu.getCurrentItem()+1,true));

        binding.btnPrevious.setOnClickListener(view -> binding.viewPagerWudu.setCurrentItem(binding.viewPagerWudu.getCurrentItem()-1,true));
    }

    @Override
    public void onResume() {
        super.onResume();
        // The banner load runs on each return to the foreground. On first start it runs straight
        // after the call in onCreate.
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
        // Once the entitlement is active, g5.e.s gets false and the top banner is hidden for the
        // rest of this screen.
        g5.e.s(this,false);
        binding.top1Banner.setVisibility(View.GONE);
    }
}
