/*
 * Shows the Duhr prayer screen with three buttons, each launching PerformSalatActivity through the
 * host DailyActivity with a content key. The binding is inflated in onCreateView, and the
 * listeners are wired in onActivityCreated, which runs afterwards, so binding is set when they are
 * attached. Each tap writes the key for the tapped part, the host's gender and its sect into the
 * same Bundle under "bundleData". That Bundle goes with a shared Intent to startWithOptionalAd.
 * The host must be a DailyActivity, since each tap casts the context to it.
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

import com.obnevik.muslim.compassapp21.databinding.FragmentDuhrBinding;

public class DuhrFragment extends Fragment {

    public FragmentDuhrBinding binding;
    /**
     * A single Bundle is reused across taps; each call replaces its one "bundleData" value.
     */
    public Bundle bundle = new Bundle();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentDuhrBinding.inflate(inflater, container, false);
        // Binds data updates to the view lifecycle, so they stop when the view is destroyed even
        // if the fragment lives on.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setupClickListeners();
    }

    public final void setupClickListeners(){
        // Needs binding already inflated; this one Intent is captured by all three lambdas.
        Intent intent = new Intent(requireContext(), PerformSalatActivity.class);

        binding.duhr4Sunnah.setOnClickListener(v -> launchDuhr4Sunnah(intent,v));
        binding.duhr4Farz.setOnClickListener(v -> launchDuhr4Farz(intent,v));
        binding.duhr2Sunnah.setOnClickListener(v -> launchDuhr2Sunnah(intent,v));
    }

    private void launchDuhr4Sunnah(Intent intent, View v) {
        ((DailyActivity)requireContext()).startWithOptionalAd(intent, buildSalatBundle("duhr4Sunnah"));
    }

    private void launchDuhr4Farz(Intent intent,View v) {
        ((DailyActivity)requireContext()).startWithOptionalAd(intent, buildSalatBundle("duhr4Farz"));
    }

    private void launchDuhr2Sunnah(Intent intent,View v) {
        ((DailyActivity)requireContext()).startWithOptionalAd(intent, buildSalatBundle("duhr2Sunnah"));
    }

    // Picks the prayer content key for the user's gender and school.
    public Bundle buildSalatBundle(String salatName) {
        // Both values are compared with equals on the returned string, so neither may be null.
        String gender = ((DailyActivity) requireContext()).getGender();
        String school = ((DailyActivity) requireContext()).getSect();

        // Only "male" and "hanfi" are matched exactly; anything else falls to the female or shafi
        // branch.
        if (gender.equals("male")) {
            if (school.equals("hanfi")) {
                if (salatName.equals("duhr4Sunnah")) {
                    bundle.putString("bundleData", "hanfiMaleDuhr4Sunnah");
                } else if (salatName.equals("duhr4Farz")) {
                    bundle.putString("bundleData", "hanfiMaleDuhr4Farz");
                } else {
                    // Unlike the first two cases, this is a catch-all: any salatName other than
                    // the two 4-rakat names ends here, not just "duhr2Sunnah". Example: "male",
                    // "hanfi" and "unknown" give "hanfiMaleDuhr2Sunnah".
                    bundle.putString("bundleData", "hanfiMaleDuhr2Sunnah");
                }
            } else {
                if (salatName.equals("duhr4Sunnah")) {
                    bundle.putString("bundleData", "shafiMaleDuhr4Sunnah");
                } else if (salatName.equals("duhr4Farz")) {
                    bundle.putString("bundleData", "shafiMaleDuhr4Farz");
                } else {
                    bundle.putString("bundleData", "shafiMaleDuhr2Sunnah");
                }
            }
        } else {
            if (school.equals("hanfi")) {
                if (salatName.equals("duhr4Sunnah")) {
                    bundle.putString("bundleData", "hanfiFemaleDuhr4Sunnah");
                } else if (salatName.equals("duhr4Farz")) {
                    bundle.putString("bundleData", "hanfiFemaleDuhr4Farz");
                } else {
                    bundle.putString("bundleData", "hanfiFemaleDuhr2Sunnah");
                }
            } else {
                if (salatName.equals("duhr4Sunnah")) {
                    // Example: gender "female", a sect other than "hanfi" and "duhr4Farz" reach
                    // the next case and store "shafiFemaleDuhr4Farz".
                    bundle.putString("bundleData", "shafiFemaleDuhr4Sunnah");
                } else if (salatName.equals("duhr4Farz")) {
                    bundle.putString("bundleData", "shafiFemaleDuhr4Farz");
                } else {
                    bundle.putString("bundleData", "shafiFemaleDuhr2Sunnah");
                }
            }
        }

        return bundle;
    }
}
