/*
 * Hosts the message editor: a toolbar with an up arrow, optional top and bottom ad banners, and a
 * MessageEditorFragment placed in its container. start() passes the AdModule as an intent extra,
 * and onCreate reads it back only when AdsConfig has an instance.
 */
package com.obnevik.muslim.compassapp21.messageeditor.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

import app.ads.ActivityUtils;
import app.ads.AdModule;
import app.intent.ExtrasCompat;

import adconfig.AdsConfig;

import com.obnevik.muslim.compassapp21.messageeditor.R;
import com.obnevik.muslim.compassapp21.messageeditor.fragments.MessageEditorFragment;

public class MessageEditorActivity extends AppCompatActivity {
    public AdModule ad;
    /**
     * The AdModule travels as an extra that onCreate reads back as Serializable, so it has to be
     * serializable.
     */
    public static void start(Context context, AdModule ads){
        Intent i = new Intent(context, MessageEditorActivity.class);
        i.putExtra("ads", ads);
        context.startActivity(i);
    }
    @Override
    public boolean onSupportNavigateUp(){
        onBackPressed();
        return true;
    }

    public final void applyBanners(){
        if(ad!=null){
            ad.showTopBanner(this, findViewById(R.id.top_banner));
            ad.showBottomBanner(this, findViewById(R.id.bottom_banner));
        }
    }

    @Override
    public void onBackPressed(){
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mym_medit_activity_message_editor);
        setSupportActionBar(findViewById(R.id.toolbar));

        if(getSupportActionBar()!=null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setTitle(R.string.mym_medit_message_editor);
        }
		if(AdsConfig.getInstance()!=null) {
            ad = ExtrasCompat.getSerializableExtra(getIntent(),
                    "ads", AdModule.class);
            applyBanners();
        }
        // Skips the fragment transaction when the activity is already unavailable.
        if(!ActivityUtils.isActivityUnavailable(this)) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            MessageEditorFragment messageEditorFragment = new MessageEditorFragment();
            transaction.replace(R.id.messageEditorFragment, messageEditorFragment);
            transaction.addToBackStack(null);
            transaction.commit();
        }
    }
}
