/*
 * Hosts the main prayer-times fragment in a toolbar screen with optional ad banners and
 * background. start builds the intent with the ad provider under the "ads" key, which onCreate
 * reads back before showing the banners; onCreate then places PrayerTimesMainFragment in the
 * prayerTimesFragment container. The banners are shown again on each onResume, and back or up
 * navigation closes the whole activity.
 */
package com.obnevik.muslim.compassapp21.prayertimes.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obnevik.muslim.compassapp21.prayertimes.R;
import com.obnevik.muslim.compassapp21.prayertimes.R2;
import com.obnevik.muslim.compassapp21.prayertimes.fragments.PrayerTimesMainFragment;

import app.intent.ExtrasCompat;

import core.AppExecutors;
import app.ads.AdModule;

import app.ads.ActivityUtils;

public class PrayerTimesActivity extends AppCompatActivity {
    public AdModule ads;
    @BindView(R2.id.toolbar)
    public Toolbar toolbar;

    @BindView(R2.id.rootLayout)
    public View rootLayout;

    @BindView(R2.id.top_banner)
    public LinearLayout top_banner;
    @BindView(R2.id.bottom_banner)
    public LinearLayout bottom_banner;

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mym_pt_activity_prayer_times);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        if(getSupportActionBar() != null)
        {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setTitle(R.string.mym_pt_prayer_times);
        }

        AppExecutors applicationExecutors = AppExecutors.getInstance();
        if(applicationExecutors != null) {
            if(applicationExecutors.backgroundResId != 0)
                rootLayout.setBackgroundResource(applicationExecutors.backgroundResId);
            // Same "ads" key that start writes; when the extra is missing, ads stays null and no
            // banners appear.
            this.ads = ExtrasCompat.getSerializableExtra(getIntent(),"ads", AdModule.class);
            refreshBanners();
        }

        // The fragment is only added when ActivityUtils does not report this activity unavailable,
        // so no transaction is committed otherwise.
        if(!ActivityUtils.isActivityUnavailable(this)) {
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            PrayerTimesMainFragment prayerTimesMainFragment = new PrayerTimesMainFragment();
            ft.replace(R.id.prayerTimesFragment, prayerTimesMainFragment);
            // Although the transaction goes on the back stack, onBackPressed below finishes the
            // activity directly, so back never pops this fragment.
            ft.addToBackStack(null);
            ft.commit();
        }
    }
    public final void refreshBanners()
    {
        if(ads != null) {
            ads.showTopBanner(this,top_banner);
            ads.showBottomBanner(this,bottom_banner);
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        refreshBanners();
    }
    @Override
    public void onBackPressed() {
        finish();
    }

    public static void start(Context context, AdModule ads) {
        Intent starter = new Intent(context, PrayerTimesActivity.class);
        starter.putExtra("ads", ads);
        context.startActivity(starter);
    }
}
