/*
 * A dialog for choosing between the hanfi and shafi options, driven by the settings activity that
 * shows it. onCreate loads the layout, reads the saved selections from that activity and checks
 * the stored option before the change listener is set, so opening the dialog saves nothing. A
 * later change shows a toast, saves the sect through the activity and restyles the group so only
 * the checked option is opaque and highlighted. The owner must be a SettingsActivity or the casts
 * throw.
 */
package app.common;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;

import com.obnevik.muslim.compassapp21.R;
import com.obnevik.muslim.compassapp21.activities.SettingsActivity;

import java.util.ArrayList;

public class MadhhabDialog extends Dialog {
    public final Activity activity;
    public RadioGroup madhhabGroup;
    public ArrayList<String> selectedValues;

    public MadhhabDialog(@NonNull Activity activity) {
        super(activity);
        this.activity = activity;
    }

    /**
     * An unknown id skips the save but still passes to the styling below.
     */
    private void onMadhhabChecked(RadioGroup radioGroup, int i) {
        if (i == R.id.hanfi) {
            showToast(activity.getString(R.string.hanfi_safime));
            ((SettingsActivity) activity).saveSect("hanfi");
        } else if (i == R.id.shafi){

            showToast(activity.getString(R.string.shafi_safime));
            ((SettingsActivity) activity).saveSect("shafi");
        }
        // Dims every child before the chosen one is lit, so any earlier highlight is cleared.
        updateRadioStyles();
        findViewById(i).setAlpha(1.0f);
        findViewById(i).setBackground(
                ResourcesCompat.getDrawable(activity.getResources(), R.drawable.duff_radio_button_background, null)
        );
    }

    /**
     * Reads madhhabGroup, which stays null until onCreate assigns it.
     */
    public final void updateRadioStyles() {
        for (int i = 0; i < madhhabGroup.getChildCount(); i++) {
            madhhabGroup.getChildAt(i).setAlpha(0.5f);
            madhhabGroup.getChildAt(i).setBackground(
                    ResourcesCompat.getDrawable(activity.getResources(), R.drawable.duff_unselected_radio_button, null)
            );
        }
    }

    public void showToast(String msg) {
        Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.duff_dialog_madhhab_selection);

        madhhabGroup = findViewById(R.id.madhhabGroup);
        selectedValues = ((SettingsActivity)activity).getSavedSelections();

        // Index 1 of the saved selections holds the sect; anything but hanfi falls back to shafi.
        if (selectedValues.get(1).equals("hanfi")) {
            madhhabGroup.check(R.id.hanfi);
        } else {
            madhhabGroup.check(R.id.shafi);
        }

        madhhabGroup.setOnCheckedChangeListener((radioGroup, i) -> onMadhhabChecked(radioGroup, i));
    }
}
