package com.obnevik.muslim.compassapp21.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.agrawalsuneet.dotsloader.loaders.LinearDotsLoader;
import com.obnevik.muslim.compassapp21.R;
import com.obnevik.muslim.compassapp21.adapters.InfoPagerAdapter;
import com.google.firebase.analytics.FirebaseAnalytics;

import h5.b_2;
import h5.c_2;
import h5.t_2;

import java.util.List;

import s4.a_2;

import u4.j_2;

public class InfoActivity extends AppCompatActivity {
    public InfoPagerAdapter pagerAdapter;
    private ViewPager2 viewPager;
    private LinearLayout btnNext, layoutButton;
    private TextView tvBtnNext, adMessage;
    private LinearDotsLoader dotsLoader;
    /**
     * Set to true in the helper's callback and never cleared here. The page callback and the
     * helper callback read it to decide whether the next button may appear after page 0.
     */
    private boolean navigationEnabled=false;
    private p4.b_2 ads;
    private b_2 adHelper;
    @Override
    public void onBackPressed() {
        if (viewPager.getCurrentItem() > 0) {
            viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
        } else
            super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info);

        FirebaseAnalytics.getInstance(this).logEvent("tutorial_start",null);

        viewPager = findViewById(R.id.view_pager);
        btnNext = findViewById(R.id.btn_next);
        tvBtnNext = findViewById(R.id.tv_btn_next);
        layoutButton = findViewById(R.id.layout_button);
        dotsLoader = findViewById(R.id.dots_loader);
        adMessage = findViewById(R.id.ad_message);

        Intent intent = getIntent();
        // The extra may be absent, which leaves ads null; initAds then skips the bottom banner.
        if (intent != null) ads = (p4.b_2) intent.getSerializableExtra("ads");

        // initAds runs before the click listener below is set, and that listener reads the
        // adHelper assigned there.
        initAds();
        initPager();

        btnNext.setOnClickListener((v) -> {
            // Last-page check: with three pages, getItemCount() - 1 is 2, so only position 2 ends
            // the tutorial; any other position advances by one.
            if (viewPager.getCurrentItem() == pagerAdapter.getItemCount() - 1) {
                if (adHelper != null)
                    adHelper.I();
                else {
                    FirebaseAnalytics.getInstance(this).logEvent("tutorial_finish",null);
                    startActivity(t_2.h(this, MainActivity.class));
                    finish();
                }
            } else
                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
        });
    }

    private void initAds(){
        if (ads != null)
            ads.loadBottom(this, (LinearLayout) findViewById(R.id.bottom_banner));

        adHelper = new c_2(this)
                .a(new a_2("ADMOST_TUT_INTERS_ENABLED")
                        .X("admost_app_id", "INTERS_TUT_ZONE_ID")
                        .O(15000))
                .d(new b_2.b_3() {
                    @Override
                    public void c(List<Boolean> list) {
                        super.c(list);
                        // After this fires, navigation stays enabled. If the user is already on
                        // the last page, the loader is swapped for the button at once, because
                        // onPageSelected does not run again for a page that is already shown.
                        navigationEnabled = true;
                        if (viewPager.getCurrentItem() == pagerAdapter.getItemCount() - 1) {
                            dotsLoader.setVisibility(View.GONE);
                            btnNext.setVisibility(View.VISIBLE);
                        }
                    }
                })
                .c((index, type, name, value) -> j_2.c(this, value))
                .e(t_2.h(this, MainActivity.class))
                .b()
                .H("inters_tut");
    }

    private void initPager(){
        pagerAdapter = new InfoPagerAdapter(getSupportFragmentManager(), getLifecycle());
        viewPager.setAdapter(pagerAdapter);
        // Swiping is off, so pages change only through the next button, onBackPressed or pageUp.
        viewPager.setUserInputEnabled(false);
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Page 0 shows the ad message, the unlock label and a visible button. Later pages
                // show the next label and hide the button until navigationEnabled; only page 1
                // shows the dots loader in its place.
                adMessage.setVisibility(position == 0?View.VISIBLE:View.INVISIBLE);
                dotsLoader.setVisibility(position==1&&!navigationEnabled?View.VISIBLE:View.GONE);
                btnNext.setVisibility(position==0||navigationEnabled?View.VISIBLE:View.GONE);
                tvBtnNext.setText(getString(position==0?R.string.unlock:R.string.next_exposure));
            }
        });
        // ViewPager2 keeps its pages in an inner RecyclerView as its first child, and turning off
        // overscroll there removes the edge glow. The instanceof check skips this when the child
        // is anything else.
        View childView = viewPager.getChildAt(0);
        if (childView instanceof RecyclerView) {
            childView.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
        }
    }

    /**
     * Public way to advance one page from outside the activity, with no check against the last
     * page.
     */
    public void pageUp(){
        viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
    }
}
