/*
 * Shows the info screen's menu and passes every button click on it to the hosting InfoActivity,
 * which moves up a page. onCreateView inflates the binding, then onViewCreated attaches the same
 * listener to eight buttons and may swap which sub-menu is visible. onClick turns any of those
 * clicks into a single pageUp call.
 */
package com.obnevik.muslim.compassapp21.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.obnevik.muslim.compassapp21.activities.InfoActivity;
import com.obnevik.muslim.compassapp21.databinding.FragmentInfoMenuBinding;

import g5.e;

import h5.t_2;

public class InfoMenuFragment extends Fragment implements View.OnClickListener {

    public FragmentInfoMenuBinding binding;

    public InfoMenuFragment() {
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = FragmentInfoMenuBinding.inflate(inflater, container, false);
        // Ties data binding to the view's lifecycle rather than the fragment's, so binding
        // observers stop when the view is destroyed.
        binding.setLifecycleOwner(getViewLifecycleOwner());

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.btnPrayer.setOnClickListener(this);
        binding.btnLifestyle.setOnClickListener(this);
        binding.btnResources.setOnClickListener(this);
        binding.btnAssistant.setOnClickListener(this);
        binding.btnCompass.setOnClickListener(this);
        binding.btnMessageEditor.setOnClickListener(this);
        binding.btnTasbeeh.setOnClickListener(this);
        binding.btnCameraCompass.setOnClickListener(this);

        // When e.h().a returns true for this key, the assistant sub-menu is shown in place of the
        // home one.
        if (e.h().a("SHOW_ASSISTANT_PAGE_IN_TUTORIAL")) {
            binding.layoutSubMenuHome.setVisibility(View.GONE);
            binding.layoutSubMenuAssistant.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {

        // The clicked view's id is never read, so all eight buttons do the same thing. The host
        // must be an InfoActivity for this cast to succeed.
        InfoActivity activity = (InfoActivity) getActivity();

        if (t_2.j(activity)){
            return;
        }

        activity.pageUp();
    }

}
