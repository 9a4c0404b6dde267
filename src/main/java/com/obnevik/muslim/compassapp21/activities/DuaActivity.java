/*
 * Loads dua entries from a Retrofit service, keeps those with both text fields filled and pages
 * through them in a ViewPager. The ad helper arrives as a serializable extra set by start.
 * configureAds places its top banner on create and again on each resume, and each page change asks
 * it for an interstitial. HTTP errors and network failures are written into textViewResult instead
 * of filling the pager.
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
import com.obnevik.muslim.compassapp21.databinding.ActivityDuaBinding;

import h5.l_2;
import h5.p_2;

import java.util.ArrayList;
import java.util.List;

import o5.a_2;

import p4.c_2;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DuaActivity extends AppCompatActivity implements e.g_2 {
    public ActivityDuaBinding binding;
    public HadithDuaAdapter adapter;
    public Context context;
    public Activity activity;
    /**
     * Read back in onCreate under the "ads" key; when the activity is opened without that extra it
     * stays null and both ad methods do nothing.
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
     * The extra key here must match the one onCreate reads, and the helper must be a c_2 for the
     * cast there to succeed.
     */
    public static void start(Activity activity,c_2 ads) {
        Intent intent = new Intent(activity, DuaActivity.class);
        intent.putExtra("ads", ads);
        activity.startActivity(intent);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(DuaActivity.this, R.layout.activity_dua);
        context = getApplicationContext();
        activity = this;

        Intent intent = getIntent();
        if (intent != null) {
            ads = (c_2) intent.getSerializableExtra("ads");
        }

        configureAds();

        // enqueue runs the request off the main thread, and Retrofit on Android delivers its
        // callbacks on the main thread, so they can update the binding directly.
        GetDataService getDataService = t4.a_2.a(l_2.e(this)).create(GetDataService.class);
        Call<List<a_2>> callModel = getDataService.getModelDua();
        callModel.enqueue(new Callback<List<a_2>>() {
            @Override
            public void onResponse(Call<List<a_2>> call, Response<List<a_2>> response) {

                // A non-2xx status shows just the code, for example "Code: 404", and leaves the
                // pager without an adapter.
                if (!response.isSuccessful()) {
                    binding.textViewResult.setText("Code: " + response.code());
                    return;
                }

                List<a_2> hadithModels = response.body();
                List<a_2> mode4 = new ArrayList<>();
                // Keeps only entries whose a() and b() are both non-empty: of three entries where
                // one has an empty b(), two become pages.
                for (int i = 0; i < hadithModels.size(); i++) {
                    if (!hadithModels.get(i).a().equals("")) {
                        if (!hadithModels.get(i).b().equals("")) {
                            mode4.add(hadithModels.get(i));
                        }
                    }
                }

                adapter = new HadithDuaAdapter(context, mode4, activity);
                binding.viewPagerDua.setAdapter(adapter);
                binding.viewPagerDua.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int i, float v, int i1) {

                    }

                    @Override
                    public void onPageSelected(int i) {
                        // Fires on every page change, so swiping through five pages requests an
                        // interstitial five times.
                        showAds();
                    }

                    @Override
                    public void onPageScrollStateChanged(int i) {

                    }
                });

            }

            @Override
            public void onFailure(Call<List<a_2>> call, Throwable t) {

                // The throwable's message is shown and the pager stays without an adapter.
                binding.textViewResult.setText(t.getMessage());
            }
        });

        binding.topBack.setOnClickListener(view -> onBackPressed());

    }

    @Override
    public void onEntitlementIsActive() {
        // Called through the e.g_2 interface; GONE removes the banner container from layout so no
        // empty gap remains.
        g5.e.s(this, false);
        binding.top1Banner.setVisibility(View.GONE);
    }

    @Override
    public void onError(String error) {

    }

    @Override
    public void onResume() {
        // onResume also follows onCreate, so the banner load runs twice when the screen is first
        // created.
        super.onResume();

        configureAds();
    }
}
