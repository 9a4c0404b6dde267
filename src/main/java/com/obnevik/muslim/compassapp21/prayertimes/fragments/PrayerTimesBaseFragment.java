/*
 * Shared base for the prayer-time fragments. Both lifecycle overrides only call super, and
 * @CallSuper requires subclasses that override onViewCreated to call it too.
 */
package com.obnevik.muslim.compassapp21.prayertimes.fragments;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.fragment.app.Fragment;

public abstract class PrayerTimesBaseFragment extends Fragment {

    @Override
    @CallSuper
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
