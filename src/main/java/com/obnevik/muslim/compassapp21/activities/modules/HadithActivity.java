/*
 * Loads hadith entries from the remote API and pages through them one per page, with a banner in
 * secondLayout and interstitials on page changes. startWithAds passes the ad configuration under
 * the "ads" extra, and onCreate restores it before requesting the banner and enqueuing the network
 * call. The response is filtered to entries that have both content and source, then handed to the
 * shared HadithDuaAdapter. On an error or a failure, the title text shows a status code or a
 * message instead of pages. A subscription change to TRUE hides the banner container.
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
import app.ui.binding.LinearViewPagerBinding;

import com.obnevik.muslim.compassapp21.R;
import com.obnevik.muslim.compassapp21.adapters.HadithDuaAdapter;
import com.obnevik.muslim.compassapp21.data.api.GetDataService;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import subscription.SubscriptionListener;

public class HadithActivity extends AppCompatActivity implements SubscriptionListener {
    public HadithDuaAdapter pagerAdapter;
    public Context context;
    public Activity activity;
    public MainAdConfig adConfig;
    public LinearViewPagerBinding binding;

    /**
     * The config rides in the intent as a Serializable; if the activity is launched another way,
     * it has no ads.
     */
    public static void startWithAds(Activity activity, MainAdConfig adConfig) {
        Intent intent = new Intent(activity, HadithActivity.class);
        intent.putExtra("ads", adConfig);
        activity.startActivity(intent);
    }


    /**
     * Does nothing without a config; it is called on create and on every resume, so each return
     * re-requests the banner.
     */
    public final void loadBannerAd() {
        if (adConfig != null) {
            adConfig.showTopBanner(this, binding.secondLayout);
        }
    }

    public final void showInterstitial() {
        if (adConfig != null) {
            // The close callback is the empty onAdClosed, so nothing happens after the ad closes;
            // whether an ad actually shows is left to adConfig and its frequency.
            adConfig.show(HadithActivity::onAdClosed, adConfig.getFrequency(), "inters_main");
        }
    }
    public static void onAdClosed() {

    }
    /**
     * Static bridge so the anonymous page listener can reach the instance method through the
     * enclosing activity.
     */
    public static void showAdFromPager(HadithActivity activity) {
        activity.showInterstitial();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_hadith);
        context = getApplicationContext();
        activity = this;

        Intent intent = getIntent();
        // Defensive check; a missing "ads" extra still yields a null adConfig.
        if (intent != null) {
            adConfig = ExtrasCompat.getSerializableExtra(intent, "ads", MainAdConfig.class);
        }
        loadBannerAd();

        // The service comes from a client built for the base URL returned by NetworkUtils.
        GetDataService apiService = RetrofitClient.getClient(NetworkUtils.getBaseUrl(this)).create(GetDataService.class);
        Call<List<SourcedText>> call = apiService.getModelHadith();
        // The callbacks arrive on the main thread, which is what allows the direct setText and
        // setAdapter calls inside them.
        call.enqueue(new Callback<List<SourcedText>>() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onResponse(@NonNull Call<List<SourcedText>> call, @NonNull Response<List<SourcedText>> response) {
                if (response.isSuccessful()) {
                    List<SourcedText> mList = response.body();
                    // A null body from a successful call is treated as an empty list, giving a
                    // pager with no pages instead of an exception.
                    if (mList == null) {
                        mList = new ArrayList<>();
                    }

                    List<SourcedText> actualList = new ArrayList<>();
                    // Both checks must pass: content non-null and non-empty, then source non-null
                    // and non-empty. For example, an entry with content "x" and source "" is
                    // skipped.
                    for (int i = 0; i < mList.size(); i++) {
                        if (mList.get(i).getContent() != null && !(mList.get(i).getContent()).equals("")) {
                            if (mList.get(i).getSource() != null && !(mList.get(i).getSource()).equals("")) {
                                actualList.add(mList.get(i));
                            }
                        }
                    }

                    pagerAdapter = new HadithDuaAdapter(context, actualList, activity);
                    binding.pager.setAdapter(pagerAdapter);
                    // The listener is added once, when the adapter is set; each selected page
                    // requests an interstitial.
                    binding.pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                        @Override
                        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}
                        @Override
                        public void onPageSelected(int position) {
                            showAdFromPager(HadithActivity.this);
                        }
                        @Override
                        public void onPageScrollStateChanged(int state) {}
                    });
                } else {
                    // Non-2xx responses show only the numeric code, for example "Code: 404".
                    binding.secondTitle.setText("Code: " + response.code());
                }
            }

            @Override
            public void onFailure(@NonNull Call<List<SourcedText>> call, @NonNull Throwable t) {
                // A transport or parsing error puts the exception message where the title would
                // be.
                binding.secondTitle.setText(t.getMessage());
            }
        });
        binding.icon.setOnClickListener(this::onBackClick);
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
        // Only Boolean.TRUE hides the container; false or null change nothing.
        if (Boolean.TRUE.equals(isSubscribed)) {
            binding.secondLayout.setVisibility(View.GONE);
        }
    }
}
