/*
 * Screen that asks for a runtime permission and then for the system write-settings permission. A
 * button click disables the button and calls PermissionRequester. On a grant, requestWriteSettings
 * opens the write-settings page on API 23 and above. onActivityResult closes the screen once
 * writing is allowed and otherwise re-enables the button for another try.
 * onRequestPermissionsResult handles request code 10 the same way: it moves on to write settings
 * or re-enables the button.
 */
package com.obnevik.muslim.compassapp21.ringtones;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import app.util.PermissionRequester;

import app.ads.ActivityUtils;

public class ActivityPermission extends AppCompatActivity {


    private static final int WRITE_SETTINGS_PERMISSION_REQUEST_CODE = 5969;
    public Button policyImageButton;

    public static boolean hasWriteSettings(Context context) {
        // Below API 23 there is no separate grant, so true is returned without asking the system.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M ||
                Settings.System.canWrite(context);
    }

    private void onPolicyButtonClick(View _view) {
        // Disabled so repeated taps cannot start overlapping requests. The result handlers below
        // are what turn it back on.
        policyImageButton.setEnabled(!true);
        requestPermissionIfNeeded();
    }

    public final void closeActivity() {
        finish();
    }

    public void requestWriteSettings() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            // If writing is already allowed, no settings page is opened.
            if (!Settings.System.canWrite(ActivityPermission.this)) {
                Intent settingsIntent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, Uri.parse("package:" + getPackageName()));
                startActivityForResult(settingsIntent, WRITE_SETTINGS_PERMISSION_REQUEST_CODE);
            }

        } else {
            Log.v("ContentValues", "Permission is granted");
        }
    }

    public void requestPermissionIfNeeded() {

        if (ActivityUtils.isActivityUnavailable(ActivityPermission.this)) return;

        // Write-settings access is sought only after the runtime request reports a grant.
        PermissionRequester.Companion.request(ActivityPermission.this, granted -> {
            if(granted) requestWriteSettings();
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == WRITE_SETTINGS_PERMISSION_REQUEST_CODE) {

            // Decides by checking the permission again, not by resultCode.
            if (!hasWriteSettings(this)) {
                policyImageButton.setEnabled(true);

            } else {
                closeActivity();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        setContentView(R.layout.activity_ringtone_permission);

        TextView policyText = findViewById(R.id.policy_text);

        // Kept in a field because the result handlers re-enable it later.
        policyImageButton = findViewById(R.id.policy_image_button);
        policyImageButton.setOnClickListener(v -> onPolicyButtonClick(v));

    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        if (requestCode == 10) {
            // At least two results are needed. Denied is -1 and granted is 0, so the sum equals
            // PERMISSION_GRANTED only when both are granted. For example, 0 + -1 = -1 fails.
            // Entries after the second are not checked.
            if (grantResults.length > 1 && grantResults[0] + grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                Log.e("Permission", "Granted");
                requestWriteSettings();
            } else {
                policyImageButton.setEnabled(true);
            }
        }
    }
}
