/*
 * Fetches hadith entries through the Retrofit data service and shows those with both text fields
 * present, one per page, in viewPagerHadith. start passes the ad helper as an "ads" extra, and
 * onCreate reads it back and places the top banner. onResume places the banner again, and every
 * page selection requests the inters_main interstitial. Request failures and error statuses appear
 * as text in textViewResult.
 */
package com.obnevik.muslim.compassapp21.activities;

import a6.e;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.ViewPager;

import com.obnevik.muslim.compassapp21.R;
import com.obnevik.muslim.compassapp21.adapters.HadithDuaAdapter;
import com.obnevik.muslim.compassapp21.api.GetDataService;
import com.obnevik.muslim.compassapp21.databinding.ActivityHadithBinding;

import h5.l_2;
import h5.p_2;

import java.util.ArrayList;
import java.util.List;

import o5.a_2;

import p4.c_2;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HadithActivity extends AppCompatActivity implements e.g_2 {
    public ActivityHadithBinding binding;
    public HadithDuaAdapter adapter;
    public Context context;
    public Activity activity;
    /**
     * Null when the activity is launched without the "ads" extra; configureAds and showAds both
     * check for that before calling it.
     */
    private c_2 ads;

    private void configureAds() {
        p_2 ads = this.ads;
        if (ads != null) {
            ads.loadTop(this, binding.top1Banner);
        }
    }

    private void showAds() {
        p_2 ads = this.ads;
        if (ads != null) {
            ads.show(null, null, "inters_main");
        }
    }

    /**
     * Launch entry point: the extra key and the cast in onCreate both depend on the helper being
     * stored here as a c_2.
     */
    public static void start(Activity activity, c_2 ads) {
        Intent intent = new Intent(activity,HadithActivity.class);
        intent.putExtra("ads", ads);
        activity.startActivity(intent);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(HadithActivity.this, R.layout.activity_hadith);
        context = getApplicationContext();
        activity = this;

        Intent intent = getIntent();
        if (intent != null) {
            ads = (c_2) intent.getSerializableExtra("ads");
        }

        configureAds();

        // The value from l_2.e(this) is given to t4.a_2.a, whose Retrofit instance creates the
        // service; the call is queued asynchronously, and its callbacks update the binding.
        GetDataService getDataService = t4.a_2.a(l_2.e(this)).create(GetDataService.class);
        Call<List<a_2>> callModel = getDataService.getModelHadith();
        callModel.enqueue(new Callback<List<a_2>>() {
            @Override
            public void onResponse(Call<List<a_2>> call, Response<List<a_2>> response) {

                // On an error status only the code is shown, for example "Code: 500", and no
                // adapter is set.
                if (!response.isSuccessful()) {
                    binding.textViewResult.setText("Code: " + response.code());
                    return;
                }

                List<a_2> hadithModels = response.body();
                List<a_2> mode4 = new ArrayList<>();
                // An entry becomes a page only when neither a() nor b() is empty; with four
                // entries, one having an empty a(), the pager gets three pages.
                for (int i = 0; i < hadithModels.size(); i++) {
                    if (!hadithModels.get(i).a().equals("")) {
                            if (!hadithModels.get(i).b().equals("")) {
                                  mode4.add(hadithModels.get(i));
                            }
                    }
                }

                adapter = new HadithDuaAdapter(context, mode4, activity);
                binding.viewPagerHadith.setAdapter(adapter);
                binding.viewPagerHadith.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int i, float v, int i1) {

                    }

                    @Override
                    public void onPageSelected(int i) {
                        // Each selected page triggers the interstitial request, including swipes
                        // back to earlier pages.
                        showAds();
                    }

                    @Override
                    public void onPageScrollStateChanged(int i) {

                    }
                });

            }

            @Override
            public void onFailure(Call<List<a_2>> call, Throwable t) {

                // The throwable's message is shown, and the pager is left without an adapter.
                binding.textViewResult.setText(t.getMessage());
            }
        });

        binding.topBack.setOnClickListener(view -> onBackPressed());

    }

    @Override
    public void onEntitlementIsActive() {
        // Hides the banner container with GONE so it takes no layout space once the entitlement is
        // active.
        g5.e.s(this, false);
        binding.top1Banner.setVisibility(View.GONE);
    }

    @Override
    public void onError(String error) {

    }

    @Override
    public void onResume() {
        super.onResume();

        // This also runs right after onCreate's own call, so the first display loads the banner
        // twice; later calls reload it whenever the screen returns to the foreground.
        configureAds();
    }
}
