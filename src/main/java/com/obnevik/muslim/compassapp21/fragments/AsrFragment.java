/*
 * Shows the Asr prayer screen and turns taps on its two buttons into a launch of
 * PerformSalatActivity through the host DailyActivity. onCreateView inflates the binding, and
 * onActivityCreated, which runs after it, wires the listeners, so the buttons exist before they
 * are used. Each tap builds a content key from the tapped prayer part and the host's gender and
 * sect. It stores that key under "bundleData" in one shared Bundle and hands the intent and bundle
 * to startWithOptionalAd. The host must be a DailyActivity, or each cast throws
 * ClassCastException.
 */
package com.obnevik.muslim.compassapp21.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.obnevik.muslim.compassapp21.activities.modules.DailyActivity;
import com.obnevik.muslim.compassapp21.activities.modules.PerformSalatActivity;

import com.obnevik.muslim.compassapp21.databinding.FragmentAsrBinding;

public class AsrFragment extends Fragment {

    public FragmentAsrBinding binding;
    /**
     * Reused for every tap; each build overwrites the single "bundleData" entry instead of making
     * a new Bundle.
     */
    public Bundle bundle = new Bundle();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentAsrBinding.inflate(inflater, container, false);
        // Ties data-binding updates to the view's lifecycle, which ends before the fragment's own
        // when the view is destroyed.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setupClickListeners();
    }

    public final void setupClickListeners(){
        // One Intent instance is captured by both listeners; only the bundle contents differ
        // between taps.
        Intent intent = new Intent(requireContext(), PerformSalatActivity.class);

        binding.asr4Sunnah.setOnClickListener(v -> launchAsrSunnah(intent,v));
        binding.asr4Farz.setOnClickListener(v -> launchAsrFarz(intent,v));
    }

    private void launchAsrSunnah(Intent intent, View v) {
        ((DailyActivity)requireContext()).startWithOptionalAd(intent, buildSalatBundle("asr4Sunnah"));
    }

    private void launchAsrFarz(Intent intent,View v) {
        ((DailyActivity)requireContext()).startWithOptionalAd(intent, buildSalatBundle("asr4Farz"));
    }

    // Picks the prayer content key for the user's gender and school.
    public Bundle buildSalatBundle(String salatName) {
        // Neither value is null-checked, so a null gender or sect throws NullPointerException at
        // the equals calls below.
        String gender = ((DailyActivity) requireContext()).getGender();
        String school = ((DailyActivity) requireContext()).getSect();

        // Only "male" and "hanfi" are matched exactly; any other gender or sect takes the female
        // or shafi branch. Example: "female", "shafi" and "asr4Farz" give "shafiFemaleAsr4Farz". A
        // salatName matching neither part leaves "bundleData" as the previous tap set it, or
        // absent on the first call.
        if (gender.equals("male")) {
            if (school.equals("hanfi")) {
                if (salatName.equals("asr4Sunnah")) {
                    bundle.putString("bundleData", "hanfiMaleAsr4Sunnah");
                } else if (salatName.equals("asr4Farz")) {
                    bundle.putString("bundleData", "hanfiMaleAsr4Farz");
                }
            } else {
                if (salatName.equals("asr4Sunnah")) {
                    bundle.putString("bundleData", "shafiMaleAsr4Sunnah");
                } else if (salatName.equals("asr4Farz")) {
                    bundle.putString("bundleData", "shafiMaleAsr4Farz");
                }
            }
        } else {
            if (school.equals("hanfi")) {
                if (salatName.equals("asr4Sunnah")) {
                    bundle.putString("bundleData", "hanfiFemaleAsr4Sunnah");
                } else if (salatName.equals("asr4Farz")) {
                    bundle.putString("bundleData", "hanfiFemaleAsr4Farz");
                }
            } else {
                if (salatName.equals("asr4Sunnah")) {
                    bundle.putString("bundleData", "shafiFemaleAsr4Sunnah");
                } else if (salatName.equals("asr4Farz")) {
                    bundle.putString("bundleData", "shafiFemaleAsr4Farz");
                }
            }
        }

        return bundle;
    }
}
