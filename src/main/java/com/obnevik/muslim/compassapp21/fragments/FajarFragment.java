/*
 * Shows the Fajar prayer screen and launches PerformSalatActivity through the host DailyActivity
 * when its sunnah or farz button is tapped. The binding is created in onCreateView and the
 * listeners in onActivityCreated, so the buttons already exist when they are wired. Each tap maps
 * the tapped part, the host's gender and its sect to one content key. It writes that key under
 * "bundleData" into the fragment's single Bundle and passes it with a shared Intent to
 * startWithOptionalAd. Every tap casts the context to DailyActivity, so another host throws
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

import app.ui.binding.FragmentFajarBinding;

public class FajarFragment extends Fragment {

    public FragmentFajarBinding binding;
    /**
     * Shared by both buttons; each tap overwrites the one "bundleData" entry.
     */
    public Bundle bundle = new Bundle();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentFajarBinding.inflate(inflater, container, false);
        // Uses the view lifecycle so binding observers stop with the view, not with the fragment.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setupClickListeners();
    }

    public final void setupClickListeners(){
        // Requires binding from onCreateView; both lambdas capture this one Intent.
        Intent intent = new Intent(requireContext(), PerformSalatActivity.class);

        binding.sunnahButton.setOnClickListener(v -> launchFajar2Sunnah(intent,v));
        binding.farzButton.setOnClickListener(v -> launchFajar2Farz(intent,v));
    }

    private void launchFajar2Sunnah(Intent intent, View v) {
        ((DailyActivity)requireContext()).startWithOptionalAd(intent, buildSalatBundle("fajar2Sunnah"));
    }

    private void launchFajar2Farz(Intent intent,View v) {
        ((DailyActivity)requireContext()).startWithOptionalAd(intent, buildSalatBundle("fajar2Farz"));
    }

    // Picks the prayer content key for the user's gender and school.
    public Bundle buildSalatBundle(String salatName) {
        // No null checks: a null gender or sect throws NullPointerException in the comparisons
        // below.
        String gender = ((DailyActivity) requireContext()).getGender();
        String school = ((DailyActivity) requireContext()).getSect();

        // Exact matches only on "male" and "hanfi"; other values take the female or shafi branch.
        // Example: "male", "hanfi" and "fajar2Sunnah" give "hanfiMaleFajar2Sunnah". An unmatched
        // salatName stores nothing and leaves the previous value in place.
        if (gender.equals("male")) {
            if (school.equals("hanfi")) {
                if (salatName.equals("fajar2Sunnah")) {
                    bundle.putString("bundleData", "hanfiMaleFajar2Sunnah");
                } else if (salatName.equals("fajar2Farz")) {
                    bundle.putString("bundleData", "hanfiMaleFajar2Farz");
                }
            } else {
                if (salatName.equals("fajar2Sunnah")) {
                    bundle.putString("bundleData", "shafiMaleFajar2Sunnah");
                } else if (salatName.equals("fajar2Farz")) {
                    bundle.putString("bundleData", "shafiMaleFajar2Farz");
                }
            }
        } else {
            if (school.equals("hanfi")) {
                if (salatName.equals("fajar2Sunnah")) {
                    bundle.putString("bundleData", "hanfiFemaleFajar2Sunnah");
                } else if (salatName.equals("fajar2Farz")) {
                    bundle.putString("bundleData", "hanfiFemaleFajar2Farz");
                }
            } else {
                if (salatName.equals("fajar2Sunnah")) {
                    bundle.putString("bundleData", "shafiFemaleFajar2Sunnah");
                } else if (salatName.equals("fajar2Farz")) {
                    bundle.putString("bundleData", "shafiFemaleFajar2Farz");
                }
            }
        }

        return bundle;
    }
}
