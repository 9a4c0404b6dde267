/*
 * Hosts the saved-cities screen. It sets up a toolbar whose up button closes the screen, and
 * applies the shared background from AppExecutors. It reads an AdModule from the "ads" extra and
 * places a CityFragment in the cityFragment container. The AppExecutors instance is needed for
 * both the background and the ads; without it the screen shows neither.
 */
package com.obnevik.muslim.compassapp21.prayertimes.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obnevik.muslim.compassapp21.prayertimes.R;
import com.obnevik.muslim.compassapp21.prayertimes.fragments.CityFragment;

import app.intent.ExtrasCompat;

import app.ads.ActivityUtils;

import core.AppExecutors;
import app.ads.AdModule;

public class CityActivity extends AppCompatActivity {

    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.rootLayout)
    public View rootLayout;

    @BindView(R.id.top_banner)
    public LinearLayout top_banner;

    @BindView(R.id.bottom_banner)
    public LinearLayout bottom_banner;

    public AdModule ads;

    @Override
    public boolean onSupportNavigateUp() {
        // Up navigation goes through onBackPressed, so it ends in finish like the back key does.
        onBackPressed();
        return true;
    }

    /**
     * Banners show only when an AdModule came in the "ads" extra. This runs in onCreate
     * and again in every onResume.
     */
    public final void refreshBanners() {

        if (ads != null) {
            ads.showTopBanner(this, top_banner);
            ads.showBottomBanner(this, bottom_banner);
        }
    }

    @Override
    public void onBackPressed() {
        // The activity finishes directly, so the fragment transaction added to the back stack is
        // never popped first: one back press closes the whole screen.
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.mym_pt_activity_city);
        // Binding has to come after setContentView so the toolbar, root and banner views already
        // exist when CityActivity_ViewBinding looks them up.
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);

        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true);
            ab.setHomeButtonEnabled(true);
            ab.setTitle(R.string.mym_pt_ic_menu_cities);
        }

        AppExecutors config = AppExecutors.getInstance();
        // When no AppExecutors instance exists, ads stays null and both refreshBanners calls do
        // nothing.
        if (config != null) {
            if (config.backgroundResId != 0) {
                rootLayout.setBackgroundResource(config.backgroundResId);
            }

            ads = ExtrasCompat.getSerializableExtra(getIntent(), "ads", AdModule.class);

            refreshBanners();
        }

        // The fragment is only added while ActivityUtils reports the activity as available.
        // Otherwise the container stays empty.
        if (!ActivityUtils.isActivityUnavailable(this)) {
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();

            CityFragment frag = new CityFragment();

            // Using replace instead of add keeps a single CityFragment in the container if this
            // transaction runs more than once.
            ft.replace(R.id.cityFragment, frag);

            ft.addToBackStack(null);
            ft.commit();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        refreshBanners();
    }
}
