/*
 * A dialog that lets the user pick male or female from the settings screen that opened it. On
 * create it reads the saved selections from that activity and checks the matching radio button
 * before it attaches the listener, so opening the dialog neither saves nor toasts. Each later
 * change shows a toast, saves the choice through the activity, dims every option and highlights
 * the checked one. The opening activity must be a SettingsActivity, since it is cast to one both
 * on create and on change.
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

public class GenderDialog extends Dialog {
    public final Activity activity;
    public RadioGroup genderGroup;
    public ArrayList<String> selectedValues;

    public GenderDialog(@NonNull Activity activity) {
        super(activity);
        this.activity = activity;
    }

    /**
     * An id other than the two buttons skips the save and toast but still goes through the
     * restyling below.
     */
    private void onGenderChecked(RadioGroup radioGroup, int i) {
        if (i == R.id.male) {
            showToast(activity.getString(R.string.male_safime));
            ((SettingsActivity) activity).saveGender("male");
        } else if (i == R.id.female){

            showToast(activity.getString(R.string.female_safime));
            ((SettingsActivity) activity).saveGender("female");
        }
        // Resets every option first, so the highlight set next is the only one.
        updateRadioStyles();
        findViewById(i).setAlpha(1.0f);
        findViewById(i).setBackground(
                ResourcesCompat.getDrawable(activity.getResources(), R.drawable.duff_radio_button_background, null)
        );
    }

    /**
     * Reads genderGroup, so this works only after onCreate has assigned it.
     */
    public final void updateRadioStyles() {
        for (int i = 0; i < genderGroup.getChildCount(); i++) {
            genderGroup.getChildAt(i).setAlpha(0.5f);
            genderGroup.getChildAt(i).setBackground(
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
        setContentView(R.layout.duff_dialog_gender_selection);

        genderGroup = findViewById(R.id.genderGroup);
        selectedValues = ((SettingsActivity)activity).getSavedSelections();

        // Index 0 of the saved selections holds the gender; any value other than male checks
        // female.
        if (selectedValues.get(0).equals("male")) {
            genderGroup.check(R.id.male);
        } else {
            genderGroup.check(R.id.female);
        }

        genderGroup.setOnCheckedChangeListener((radioGroup, i) -> onGenderChecked(radioGroup, i));
    }
}
