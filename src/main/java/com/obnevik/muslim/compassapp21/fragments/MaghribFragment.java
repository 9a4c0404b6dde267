/*
 * Shows the Maghrib prayer screen and launches PerformSalatActivity through the host DailyActivity
 * when either of its two frames is tapped. Listeners are wired in onActivityCreated, after
 * onCreateView has set binding. Each tap turns the tapped part, the host's gender and its sect
 * into a content key. That key goes under "bundleData" in the fragment's one Bundle, which is
 * handed with a shared Intent to startWithOptionalAd. The host must be a DailyActivity, or the
 * cast in each tap throws ClassCastException.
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

import app.ui.binding.TwoFrameBinding;

public class MaghribFragment extends Fragment {

    public TwoFrameBinding binding;
    /**
     * Reused by both frames; each tap overwrites the single "bundleData" entry.
     */
    public Bundle bundle = new Bundle();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = TwoFrameBinding.inflate(inflater, container, false);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setupClickListeners();
    }

    public final void setupClickListeners(){
        // Needs binding set; both lambdas capture this one Intent.
        Intent intent = new Intent(requireContext(), PerformSalatActivity.class);

        // frameTwo carries the 3-rakat farz and frameOne the 2-rakat sunnah, so the frame numbers
        // do not follow the prayer order.
        binding.frameTwo.setOnClickListener(v -> launchMaghrib3Farz(intent,v));
        binding.frameOne.setOnClickListener(v -> launchMaghrib2Sunnah(intent,v));
    }

    private void launchMaghrib3Farz(Intent intent, View v) {
        ((DailyActivity)requireContext()).startWithOptionalAd(intent, buildSalatBundle("maghrib3Farz"));
    }

    private void launchMaghrib2Sunnah(Intent intent,View v) {
        ((DailyActivity)requireContext()).startWithOptionalAd(intent, buildSalatBundle("maghrib2Sunnah"));
    }

    // Picks the prayer content key for the user's gender and school.
    public Bundle buildSalatBundle(String salatName) {
        // Compared with equals on the returned value, so a null gender or sect throws
        // NullPointerException.
        String gender = ((DailyActivity) requireContext()).getGender();
        String school = ((DailyActivity) requireContext()).getSect();

        // Exact matches only on "male" and "hanfi"; other values go to the female or shafi branch.
        // Example: "female", "hanfi" and "maghrib3Farz" give "hanfiFemaleMaghrib3Farz". A
        // salatName matching neither case writes nothing, and the earlier value stays.
        if (gender.equals("male")) {
            if (school.equals("hanfi")) {
                if (salatName.equals("maghrib3Farz")) {
                    bundle.putString("bundleData", "hanfiMaleMaghrib3Farz");
                } else if (salatName.equals("maghrib2Sunnah")) {
                    bundle.putString("bundleData", "hanfiMaleMaghrib2Sunnah");
                }
            } else {
                if (salatName.equals("maghrib3Farz")) {
                    bundle.putString("bundleData", "shafiMaleMaghrib3Farz");
                } else if (salatName.equals("maghrib2Sunnah")) {
                    bundle.putString("bundleData", "shafiMaleMaghrib2Sunnah");
                }
            }
        } else {
            if (school.equals("hanfi")) {
                if (salatName.equals("maghrib3Farz")) {
                    bundle.putString("bundleData", "hanfiFemaleMaghrib3Farz");
                } else if (salatName.equals("maghrib2Sunnah")) {
                    bundle.putString("bundleData", "hanfiFemaleMaghrib2Sunnah");
                }
            } else {
                if (salatName.equals("maghrib3Farz")) {
                    bundle.putString("bundleData", "shafiFemaleMaghrib3Farz");
                } else if (salatName.equals("maghrib2Sunnah")) {
                    bundle.putString("bundleData", "shafiFemaleMaghrib2Sunnah");
                }
            }
        }

        return bundle;
    }
}
