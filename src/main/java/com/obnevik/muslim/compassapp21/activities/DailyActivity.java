/*
 * Shows the five daily prayer fragments as swipeable tabs and reads the gender and sect choices
 * saved by the selection screen. onCreate binds the layout, builds a pager adapter from a titled
 * fragment list, links the adapter to the tab strip, wires the back button and hands the top
 * banner container to the inherited ad helper. showDialog puts a one-time dialog in front of the
 * first launch it handles.
 */
package com.obnevik.muslim.compassapp21.activities;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.ViewPager;

import com.obnevik.muslim.compassapp21.R;
import com.obnevik.muslim.compassapp21.databinding.ActivityDailyBinding;
import com.obnevik.muslim.compassapp21.fragments.AsrFragment;
import com.obnevik.muslim.compassapp21.fragments.DuhrFragment;
import com.obnevik.muslim.compassapp21.fragments.FajarFragment;
import com.obnevik.muslim.compassapp21.fragments.IshaFragment;
import com.obnevik.muslim.compassapp21.fragments.MaghribFragment;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;

import ta.b_2;

public class DailyActivity extends BaseActivity {
    /**
     * Static, so the dialog in showDialog appears at most once per process across all instances;
     * nothing sets it back to true.
     */
    private static boolean control = true;
    public ActivityDailyBinding dailyBinding;
    public String gender, sect;

    /**
     * Reads the same "sharedPrefs" file and key that GenderSelectionActivity writes, returns an
     * empty string when nothing was saved, and also stores the value in the field.
     */
    public String getGender() {
        SharedPreferences sharedPreferences = getSharedPreferences("sharedPrefs", Context.MODE_PRIVATE);
        gender = sharedPreferences.getString("gender_selection", "");
        return gender;
    }

    /**
     * Same lookup as getGender for sect_selection; the empty string is again the result when no
     * sect was saved.
     */
    public String getSect() {
        SharedPreferences sharedPreferences = getSharedPreferences("sharedPrefs", Context.MODE_PRIVATE);
        sect = sharedPreferences.getString("sect_selection", "");
        return sect;
    }


    public void itemClick() {
        dailyBinding.topBack.setOnClickListener(view -> onBackPressed());
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dailyBinding = DataBindingUtil.setContentView(DailyActivity.this, R.layout.activity_daily);

        // Tab order follows the a calls: fajar, duhr, asr, maqrib, isha, each titled from its
        // string resource.
        FragmentPagerItemAdapter adapter = new FragmentPagerItemAdapter(
                getSupportFragmentManager(),
                b_2.c(this)
                        .a(R.string.fajar, FajarFragment.class)
                        .a(R.string.duhr, DuhrFragment.class)
                        .a(R.string.asr, AsrFragment.class)
                        .a(R.string.maqrib, MaghribFragment.class)
                        .a(R.string.isha, IshaFragment.class)
                        .c()
        );
        ViewPager viewPager = findViewById(R.id.viewpager);

        viewPager.setAdapter(adapter);

        SmartTabLayout viewPagerTab = findViewById(R.id.viewpagertab);
        viewPagerTab.setViewPager(viewPager);

        itemClick();

        // Runs after super.onCreate, so it goes through BaseActivity's top helper and does nothing
        // while that helper is unset.
        applyTopAds(this,dailyBinding.top1Banner);
    }


    /**
     * On the first call, the intent starts only when the user taps the from frame, which also
     * dismisses the dialog; closing the dialog any other way leaves it unstarted. Later calls
     * attach the bundle and start it straight away.
     */
    public void showDialog(Intent intent, Bundle bundle) {
        if (control) {
            control = false;
            LayoutInflater layoutInflater = getLayoutInflater();
            @SuppressLint("InflateParams") View view = layoutInflater.inflate(R.layout.activity_daily_dialog, null);
            FrameLayout from = view.findViewById(R.id.from);
            final AlertDialog dialog = new AlertDialog.Builder(this)
                    .setView(view)
                    .create();
            from.setOnClickListener(view1 -> {
                dialog.dismiss();
                intent.putExtras(bundle);
                startActivity(intent);
            });

            // A transparent background leaves only the inflated layout visible over the window.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            dialog.show();
        } else {
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }
}
