/*
 * Shows a toolbar screen titled with the current year and hosts a RamadanTimetableFragment. The
 * AdModule given to launch is put in the intent under "ads". onCreate reads it back only when
 * AppExecutors.getInstance() is non-null, and also applies that object's background resource when
 * it is nonzero. showBanners then fills the top and bottom banner containers, both in onCreate and
 * again on every onResume.
 */
package com.obnevik.muslim.compassapp21.prayertimes.activities;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obnevik.muslim.compassapp21.prayertimes.R;
import com.obnevik.muslim.compassapp21.prayertimes.fragments.RamadanTimetableFragment;

import app.ads.ActivityUtils;
import app.ads.AdModule;

import app.intent.ExtrasCompat;

import core.AppExecutors;

import ui.WindowUtils;

import java.util.Calendar;

@SuppressWarnings("deprecation")
public class RamadanTimetableActivity extends AppCompatActivity {

    public AdModule ads;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.rootLayout)
    public View rootLayout;
    @BindView(R.id.top_banner)
    public LinearLayout top_banner;
    @BindView(R.id.bottom_banner)
    public LinearLayout bottom_banner;

    /**
     * The module travels as an intent extra under "ads" and is read back with getSerializableExtra
     * in onCreate.
     */
    public static void launch(Context context, AdModule ads) {
        Intent launchIntent = new Intent(context, RamadanTimetableActivity.class);
        launchIntent.putExtra("ads", ads);
        context.startActivity(launchIntent);
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    /**
     * Does nothing when no module was read from the intent.
     */
    public final void showBanners() {
        AdModule adModule = ads;
        if (adModule != null) {
            adModule.showTopBanner(this, top_banner);
            adModule.showBottomBanner(this, bottom_banner);
        }
    }

    /**
     * Takes the year from a Calendar in the default time zone and locale, as a decimal string used
     * in the toolbar title.
     */
    public final String getCurrentYear() {
        return String.valueOf(Calendar.getInstance().get(Calendar.YEAR));
    }

    @Override
    public void onBackPressed() {
        // Finishing directly means the fragment added to the back stack is not popped first; the
        // whole screen closes on one back press.
        finish();
    }

    @SuppressLint("StringFormatInvalid")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mym_pt_activity_ramadan_timetable);
        ButterKnife.bind(this);
        WindowUtils.setStatusBarColor(this, R.color.ef_white, true);
        WindowUtils.setNavigationBarColor(this, R.color.ef_white, true);
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
            // The title string resource is formatted with the year string as its argument.
            getSupportActionBar().setTitle(getString(R.string.mym_pt_ramadan_timetable, getCurrentYear()));
        }
        final AppExecutors style = AppExecutors.getInstance();
        if (style != null) {
            final int backgoundResId = style.backgroundResId;
            // A resource id of 0 means no background is applied.
            if (backgoundResId != 0) {
                rootLayout.setBackgroundResource(backgoundResId);
            }
            this.ads = ExtrasCompat.getSerializableExtra(getIntent(), "ads", AdModule.class);
            showBanners();
        }
        // The fragment transaction is skipped when ActivityUtils.isActivityUnavailable returns true for this
        // activity.
        if (!ActivityUtils.isActivityUnavailable(this)) {
            final FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            final RamadanTimetableFragment ramadanTimetableFragment = new RamadanTimetableFragment();
            ft.replace(R.id.ramadanTimetableFragment, ramadanTimetableFragment);

            // The fragment is added to the back stack, but onBackPressed finishes the activity
            // instead of popping it.
            ft.addToBackStack(null);
            ft.commit();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Banners are shown again on each resume, as well as during onCreate.
        showBanners();
    }

}
