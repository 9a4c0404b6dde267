/*
 * Decides, each time an observed lifecycle reaches ON_START, whether to show an app-open ad over
 * the activity held in currentActivity, and shows it through the AdMost SDK if so. Its inputs are
 * public fields that other code must fill before the event arrives. onStart runs its checks in a
 * fixed order, stops at the first that fails, and logs each outcome under one debug tag.
 */
package com.obnevik.muslim.compassapp21.admost;

import admost.sdk.base.AdMost;

import android.app.Activity;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import java.util.List;

import helpers.AppOpenAd;

public class AdmostAppOpenHelper implements LifecycleObserver {

    public Activity currentActivity;
    public boolean interstitialShowable;
    public List<Class<?>> withoutAdActivities;
    public AppOpenAd appOpenAd;
    public String placement, adKey;
    public int adSize;


    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        log("App Open onStart");

        if (currentActivity == null) {
            log("App Open skipped - null currentActivity");
            return;
        }

        if (!interstitialShowable) {
            log("App Open skipped - on inters !showable");
            return;
        }

        if (isAdsActivity(currentActivity)) {
            log("App Open skipped - ads activity");
            return;
        }

        // The check is on the exact runtime class, so a subclass of a listed activity is not
        // excluded.
        if (withoutAdActivities.contains(currentActivity.getClass())) {
            log("App Open skipped - withoutAd activity");
            return;
        }

        if (appOpenAd == null) {
            log("App Open null ad");
            return;
        }

        log("App Open can show");
        // The SDK is given the activity that is in front right now, just before show is called.
        AdMost.getInstance().setLauncherActivity(currentActivity);
        appOpenAd.withPlacement(placement).show(adSize, adKey);
    }

    public final void log(String msg) {
        Log.d("MYM_Admost", msg);
    }

    /**
     * Matches on the fully qualified class name and is case-sensitive. For example, a class in
     * package "x.ads.y" returns true, as does any name containing "bytedance".
     */
    public final boolean isAdsActivity(Activity activity) {
        String activityName = activity.getClass().getName();
        // Activities opened by ad SDKs are skipped
        if (activityName.contains(".ads.")) return true;
        if (activityName.contains("bytedance")) return true;

        return false;
    }
}
