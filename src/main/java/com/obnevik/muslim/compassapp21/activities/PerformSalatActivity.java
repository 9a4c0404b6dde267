/*
 * Binds the salat layout and wires its back, next and previous buttons to the layout's view pager.
 * Each tap moves one page with smooth scrolling. The launching intent must carry extras, because
 * bundleData is read from them without a null check.
 */
package com.obnevik.muslim.compassapp21.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.obnevik.muslim.compassapp21.R;
import com.obnevik.muslim.compassapp21.adapters.ImageAdapter;
import com.obnevik.muslim.compassapp21.databinding.ActivityPerformSalatBinding;

public class PerformSalatActivity extends AppCompatActivity {

    public ImageAdapter imageAdapter;
    public Activity activity;
    public ActivityPerformSalatBinding salatBinding;
    public String data;
    public Intent intent;
    public Bundle bundle;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.salatBinding = DataBindingUtil.setContentView(this, R.layout.activity_perform_salat);
        activity = this;
        intent = getIntent();
        bundle = intent.getExtras();
        data=bundle.getString("bundleData");
        itemClick();
    }

    private void itemClick() {
        salatBinding.topBack.setOnClickListener(view -> onBackPressed());
        // The buttons need no bounds check: the pager clamps the index, so next on the last page
        // and previous on the first leave the page unchanged.
        salatBinding.btnNext.setOnClickListener(view -> salatBinding.viewPagerSalat.setCurrentItem(salatBinding.viewPagerSalat.getCurrentItem()+1,true));

        salatBinding.btnPrevious.setOnClickListener(view -> salatBinding.viewPagerSalat.setCurrentItem(salatBinding.viewPagerSalat.getCurrentItem()-1,true));
    }
}
