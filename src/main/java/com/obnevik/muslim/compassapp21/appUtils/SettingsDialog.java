/*
 * Small dialog fragment with two actions: opening SettingsActivity, or sharing the app_url string
 * through ShareUtils. A third button is wired to an empty static handler. onCreateDialog inflates
 * the layout, attaches each button's listener by method reference, and wraps the view in an
 * AlertDialog. Each action handler dismisses the dialog after starting its action.
 */
package com.obnevik.muslim.compassapp21.appUtils;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialogFragment;

import com.obnevik.muslim.compassapp21.R;
import com.obnevik.muslim.compassapp21.activities.SettingsActivity;

import helpers.ShareUtils;

public class SettingsDialog extends AppCompatDialogFragment {

    /**
     * requireContext throws if the fragment is no longer attached when the click arrives.
     */
    private void openSettings(View view) {
        Intent intent = new Intent(requireContext(), SettingsActivity.class);
        startActivity(intent);
        dismiss();
    }

    private void shareApp(View view) {
        ShareUtils.shareText(requireContext(), getString(R.string.app_url), true);
        dismiss();
    }

    /**
     * Static and empty, so clicks on the placeholder button do nothing and need no fragment
     * instance.
     */
    public static void onPlaceholderClick(View view) {}

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
        LayoutInflater inflater = requireActivity().getLayoutInflater();
        // Inflated with a null parent because the AlertDialog supplies the container through
        // setView below.
        View view = inflater.inflate(R.layout.dialog_more_settings, null);

        FrameLayout btnSettings = view.findViewById(R.id.btn_settings);
        FrameLayout btnShare = view.findViewById(R.id.btn_share_app);
        // Each id must exist in dialog_more_settings, otherwise findViewById returns null and the
        // following setOnClickListener call throws.
        FrameLayout btnAppInfo = view.findViewById(R.id.void_placeholder);

        btnSettings.setOnClickListener(this::openSettings);

        btnShare.setOnClickListener(this::shareApp);

        btnAppInfo.setOnClickListener(SettingsDialog::onPlaceholderClick);

        builder.setView(view);
        return builder.create();
    }
}
