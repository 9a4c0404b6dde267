/*
 * Fetches dua entries from the remote API and shows them one per page, with a banner and
 * interstitials driven by an ad configuration that arrives in the launching intent. startWithAds
 * writes that configuration under the "ads" extra, and onCreate reads it back and shows the
 * banner. It then enqueues the request. When the response arrives, entries without content or
 * source are dropped, the pager adapter is built, and every page change asks the ad config for an
 * interstitial. A subscription callback hides the banner container.
 */
package com.obnevik.muslim.compassapp21.activities.modules;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.ViewPager;

import app.ads.NetworkUtils;
import app.ads.MainAdConfig;
import app.intent.ExtrasCompat;
import app.model.SourcedText;
import app.network.RetrofitClient;
import app.ui.binding.TabPagerBinding;

import com.obnevik.muslim.compassapp21.R;
import com.obnevik.muslim.compassapp21.adapters.HadithDuaAdapter;
import com.obnevik.muslim.compassapp21.data.api.GetDataService;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import subscription.SubscriptionListener;

public class DuaActivity extends AppCompatActivity implements SubscriptionListener {
    public HadithDuaAdapter pagerAdapter;
    public Context context;
    public Activity activity;
    public MainAdConfig adConfig;
    public TabPagerBinding binding;

    /**
     * Without this extra, adConfig stays null, and both loadBannerAd and showInterstitial then do
     * nothing.
     */
    public static void startWithAds(Activity activity, MainAdConfig adConfig) {
        Intent intent = new Intent(activity, DuaActivity.class);
        intent.putExtra("ads", adConfig);
        activity.startActivity(intent);
    }


    /**
     * Runs from onCreate and again on each onResume, so the banner is requested every time the
     * screen returns.
     */
    public final void loadBannerAd() {
        if (adConfig != null) {
            adConfig.showTopBanner(this, binding.contentLayout);
        }
    }

    public final void showInterstitial() {
        if (adConfig != null) {
            // onAdClosed has an empty body, so nothing follows the ad's close; the frequency and
            // the inters_main key are passed through for adConfig to apply.
            adConfig.show(DuaActivity::onAdClosed, adConfig.getFrequency(), "inters_main");
        }
    }
    public static void onAdClosed() {

    }
    public static void showAdFromPager(DuaActivity activity) {
        activity.showInterstitial();
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_dua);
        context = getApplicationContext();
        activity = this;

        Intent intent = getIntent();
        // Even with an intent present the extra may be missing, which leaves adConfig null.
        if (intent != null) {
            adConfig = ExtrasCompat.getSerializableExtra(intent, "ads", MainAdConfig.class);
        }
        loadBannerAd();

        // The base URL is resolved through NetworkUtils for this context, not hard-coded here.
        GetDataService apiService = RetrofitClient.getClient(NetworkUtils.getBaseUrl(this)).create(GetDataService.class);
        Call<List<SourcedText>> call = apiService.getModelDua();
        // enqueue runs the request off the main thread, and Retrofit on Android delivers these
        // callbacks on the main thread, so they may touch views directly.
        call.enqueue(new Callback<List<SourcedText>>() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onResponse(@NonNull Call<List<SourcedText>> call, @NonNull Response<List<SourcedText>> response) {
                if (response.isSuccessful()) {
                    List<SourcedText> mList = response.body();
                    // A successful response can still carry a null body; treating it as empty
                    // gives an adapter with no pages.
                    if (mList == null) {
                        mList = new ArrayList<>();
                    }

                    // An entry is kept only when both content and source are non-null and
                    // non-empty. Example: (content "a", source "b"), (content "", source "b"),
                    // (content "c", source null) keeps only the first.
                    List<SourcedText> actualList = new ArrayList<>();
                    for (int i = 0; i < mList.size(); i++) {
                        if (mList.get(i).getContent() != null && !(mList.get(i).getContent()).equals("")) {
                            if (mList.get(i).getSource() != null && !(mList.get(i).getSource()).equals("")) {
                                actualList.add(mList.get(i));
                            }
                        }
                    }

                    pagerAdapter = new HadithDuaAdapter(context, actualList, activity);
                    binding.pager.setAdapter(pagerAdapter);
                    // onPageSelected fires for swipes and for programmatic page changes alike, so
                    // every page change leads to an interstitial request.
                    binding.pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                        @Override
                        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}
                        @Override
                        public void onPageSelected(int position) {
                            showAdFromPager(DuaActivity.this);
                        }
                        @Override
                        public void onPageScrollStateChanged(int state) {}
                    });
                } else {
                    // On an HTTP error status no adapter is set; the status code replaces the
                    // subtitle.
                    binding.subtitleText.setText("Code: " + response.code());
                }
            }

            @Override
            public void onFailure(@NonNull Call<List<SourcedText>> call, @NonNull Throwable t) {
                // Network or conversion failures show the throwable's message in the subtitle
                // instead of pages.
                binding.subtitleText.setText(t.getMessage());
            }
        });
        binding.iconImage.setOnClickListener(this::onBackClick);
    }


    @Override
    public void onResume() {
        super.onResume();
        loadBannerAd();
    }

    private void onBackClick(View view) {
        onBackPressed();
    }
    @Override
    public void onSubscriptionChanged(@Nullable Boolean isSubscribed) {
        if (Boolean.TRUE.equals(isSubscribed)) {
            binding.contentLayout.setVisibility(View.GONE);
        }
    }
}
