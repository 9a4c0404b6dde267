/*
 * Shows the Isha prayer screen with four frames, each launching PerformSalatActivity through the
 * host DailyActivity with a content key. onCreateView inflates the binding, and onActivityCreated,
 * which comes after it, attaches the listeners. A tap maps the tapped part, the host's gender and
 * its sect to one key. That key is stored under "bundleData" in a single Bundle kept on the
 * fragment and passed with a shared Intent to startWithOptionalAd. Each tap casts the context to
 * DailyActivity, so the fragment only works inside that activity.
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

import app.ui.binding.FourFrameBinding;

public class IshaFragment extends Fragment {

    public FourFrameBinding binding;
    /**
     * One Bundle for all four frames; each tap replaces its "bundleData" value.
     */
    public Bundle bundle = new Bundle();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FourFrameBinding.inflate(inflater, container, false);
        // Observes through the view lifecycle so binding updates end when the view is destroyed.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setupClickListeners();
    }

    public final void setupClickListeners(){
        // Requires the inflated binding; all four lambdas capture this one Intent.
        Intent intent = new Intent(requireContext(), PerformSalatActivity.class);

        // Frames map to prayer parts out of numeric order: frameFour is the 4-rakat sunnah,
        // frameThree the farz, frameOne the 2-rakat sunnah and frameTwo the witr.
        binding.frameFour.setOnClickListener(v -> launchIsha4Sunnah(intent,v));
        binding.frameThree.setOnClickListener(v -> launchIsha4Farz(intent,v));
        binding.frameOne.setOnClickListener(v -> launchIsha2Sunnah(intent,v));
        binding.frameTwo.setOnClickListener(v -> launchIsha3Witr(intent,v));
    }

    private void launchIsha4Sunnah(Intent intent, View v) {
        ((DailyActivity)requireContext()).startWithOptionalAd(intent, buildSalatBundle("isha4Sunnah"));
    }

    private void launchIsha4Farz(Intent intent,View v) {
        ((DailyActivity)requireContext()).startWithOptionalAd(intent, buildSalatBundle("isha4Farz"));
    }

    private void launchIsha2Sunnah(Intent intent,View v) {
        ((DailyActivity)requireContext()).startWithOptionalAd(intent, buildSalatBundle("isha2Sunnah"));
    }

    private void launchIsha3Witr(Intent intent,View v) {
        ((DailyActivity)requireContext()).startWithOptionalAd(intent, buildSalatBundle("isha3Witr"));
    }

    // Picks the prayer content key for the user's gender and school.
    public Bundle buildSalatBundle(String salatName) {
        // Neither value is null-checked; a null gender or sect throws NullPointerException at
        // equals.
        String gender = ((DailyActivity) requireContext()).getGender();
        String school = ((DailyActivity) requireContext()).getSect();

        // Only "male" and "hanfi" are matched exactly; any other value selects the female or shafi
        // branch.
        if (gender.equals("male")) {
            if (school.equals("hanfi")) {
                if (salatName.equals("isha4Sunnah")) {
                    bundle.putString("bundleData", "hanfiMaleIsha4Sunnah");
                } else if (salatName.equals("isha4Farz")) {
                    bundle.putString("bundleData", "hanfiMaleIsha4Farz");
                } else if (salatName.equals("isha2Sunnah")) {
                    bundle.putString("bundleData", "hanfiMaleIsha2Sunnah");
                } else  {
                    // The last else is a catch-all, so any name other than the first three gets
                    // the witr key, not only "isha3Witr".
                    bundle.putString("bundleData", "hanfiMaleIsha3Witr");
                }
            } else {
                if (salatName.equals("isha4Sunnah")) {
                    bundle.putString("bundleData", "shafiMaleIsha4Sunnah");
                } else if (salatName.equals("isha4Farz")) {
                    bundle.putString("bundleData", "shafiMaleIsha4Farz");
                } else if (salatName.equals("isha2Sunnah")) {
                    bundle.putString("bundleData", "shafiMaleIsha2Sunnah");
                } else  {
                    bundle.putString("bundleData", "shafiMaleIsha3Witr");
                }
            }
        } else {
            if (school.equals("hanfi")) {
                if (salatName.equals("isha4Sunnah")) {
                    bundle.putString("bundleData", "hanfiFemaleIsha4Sunnah");
                } else if (salatName.equals("isha4Farz")) {
                    bundle.putString("bundleData", "hanfiFemaleIsha4Farz");
                } else if (salatName.equals("isha2Sunnah")) {
                    bundle.putString("bundleData", "hanfiFemaleIsha2Sunnah");
                } else {
                    // Example: "female", "hanfi" and "isha3Witr" fail the three equals checks and
                    // store "hanfiFemaleIsha3Witr".
                    bundle.putString("bundleData", "hanfiFemaleIsha3Witr");
                }
            } else {
                if (salatName.equals("isha4Sunnah")) {
                    bundle.putString("bundleData", "shafiFemaleIsha4Sunnah");
                } else if (salatName.equals("isha4Farz")) {
                    bundle.putString("bundleData", "shafiFemaleIsha4Farz");
                } else if (salatName.equals("isha2Sunnah")) {
                    bundle.putString("bundleData", "shafiFemaleIsha2Sunnah");
                } else {
                    bundle.putString("bundleData", "shafiFemaleIsha3Witr");
                }
            }
        }

        return bundle;
    }
}
