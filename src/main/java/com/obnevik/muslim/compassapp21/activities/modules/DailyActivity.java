/*
 * Hosts a tabbed pager with five prayer fragments, one tab each, in the order Fajar, Duhr, Asar,
 * Maghrib, Isha, and makes the header image act as back. The gender and sect getters read the same
 * shared preferences file and keys that GenderSelectionActivity writes. startWithOptionalAd
 * launches a given intent with a bundle, and puts a confirmation dialog in front of only the first
 * such launch in the process.
 */
package com.obnevik.muslim.compassapp21.activities.modules;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import app.ui.binding.SettingsFragmentBinding;

import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

import com.obnevik.muslim.compassapp21.R;
import com.obnevik.muslim.compassapp21.fragments.AsrFragment;
import com.obnevik.muslim.compassapp21.fragments.DuhrFragment;
import com.obnevik.muslim.compassapp21.fragments.FajarFragment;
import com.obnevik.muslim.compassapp21.fragments.IshaFragment;
import com.obnevik.muslim.compassapp21.fragments.MaghribFragment;

public class DailyActivity extends AppCompatActivity {
    public SettingsFragmentBinding binding;
    public String gender, sect;
    /**
     * Static, so every instance shares it and it survives recreation of the activity; only a
     * process restart sets it back to true. The first startWithOptionalAd call clears it.
     */
    public static boolean firstLaunch = true;


    /**
     * Rereads the preference on every call and caches it in the field; returns an empty string
     * when nothing was saved.
     */
    public String getGender() {
        gender = getSharedPreferences("sharedPrefs", MODE_PRIVATE).getString("gender_selection", "");
        return gender;
    }

    /**
     * Same pattern as getGender but for sect_selection, with the same empty-string default.
     */
    public String getSect() {
        sect = getSharedPreferences("sharedPrefs", MODE_PRIVATE).getString("sect_selection", "");
        return sect;
    }

    public void setupClickListeners() {
        binding.headerImage.setOnClickListener(this::onBackClick);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = SettingsFragmentBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Tabs follow the order of the add calls; each string resource labels a tab and the
        // adapter instantiates the matching fragment class.
        FragmentPagerItemAdapter myAdapter = new FragmentPagerItemAdapter(getSupportFragmentManager(),
                FragmentPagerItems.with(this)
                        .add(R.string.fajar, FajarFragment.class)
                        .add(R.string.duhr, DuhrFragment.class)
                        .add(R.string.asar, AsrFragment.class)
                        .add(R.string.maghrib, MaghribFragment.class)
                        .add(R.string.isha, IshaFragment.class)
                        .create());

        binding.viewPager.setAdapter(myAdapter);
        // The tab strip is bound after the pager gets its adapter, because it builds its tabs from
        // that adapter's pages.
        binding.tabLayout.setViewPager(binding.viewPager);

        setupClickListeners();
    }

    public void startWithOptionalAd(Intent targetIntent, Bundle bundleToPass) {
        // The flag is cleared before the dialog opens, so if the dialog is dismissed without OK,
        // later calls still take the direct branch.
        if (firstLaunch) {
            firstLaunch = false;
            LayoutInflater inflater = getLayoutInflater();
            View dialogLayout = inflater.inflate(R.layout.alert_view_layout, null);
            FrameLayout okBtn = dialogLayout.findViewById(R.id.okbtn);

            AlertDialog alert = new AlertDialog.Builder(this)
                    .setView(dialogLayout)
                    .create();

            // Extras are attached and the activity started only from OK; closing the dialog any
            // other way starts nothing.
            okBtn.setOnClickListener(v -> {
                alert.dismiss();
                targetIntent.putExtras(bundleToPass);
                startActivity(targetIntent);
            });

            // A transparent window background lets the custom layout's own shape show instead of
            // the default dialog frame.
            alert.getWindow().setBackgroundDrawable(
                    new android.graphics.drawable.ColorDrawable(Color.TRANSPARENT));
            alert.show();

        } else {
            targetIntent.putExtras(bundleToPass);
            startActivity(targetIntent);
        }
    }

    private void onBackClick(View view) {
        onBackPressed();
    }
}
