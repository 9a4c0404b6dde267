/*
 * Lets the user pick a gender and a sect, and saves each choice to the "sharedPrefs" file as soon
 * as it is tapped. onCreate marks first_open_app as false and loads the saved strings. On API 21
 * and above, it then highlights the saved choices and wires the clicks, and Done opens
 * MainActivity. DailyActivity reads the same keys back.
 */
package com.obnevik.muslim.compassapp21.activities;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.obnevik.muslim.compassapp21.R;
import com.obnevik.muslim.compassapp21.databinding.ActivityGenderSelectionBinding;

public class GenderSelectionActivity extends AppCompatActivity {
    public ActivityGenderSelectionBinding activityGenderSelectionBinding;
    private boolean firstOpenAppControl = true;
    /**
     * Set by the click handlers for whichever option was tapped last; updateViews reads the saved
     * preference, not these flags, on the next launch.
     */
    public boolean male = false, female = false, hanfi = false, shafi = false;
    private String gender, sect;
    public static final String SHARED_PREFS = "sharedPrefs";


    @SuppressLint("UseCompatLoadingForDrawables")
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void itemClick() {
        activityGenderSelectionBinding.genderMale.setOnClickListener(view -> {
            activityGenderSelectionBinding.genderMale.setBackground(getDrawable(R.drawable.gender_selected));
            activityGenderSelectionBinding.genderFemale.setBackground(getDrawable(R.drawable.gender_unselected));
            male = true;
            female = false;
            saveGender("male");
        });

        activityGenderSelectionBinding.genderFemale.setOnClickListener(view -> {
            activityGenderSelectionBinding.genderMale.setBackground(getDrawable(R.drawable.gender_unselected));
            activityGenderSelectionBinding.genderFemale.setBackground(getDrawable(R.drawable.gender_selected));
            male = false;
            female = true;
            saveGender("female");
        });

        activityGenderSelectionBinding.hanfi.setOnClickListener(view -> {
            activityGenderSelectionBinding.hanfi.setBackground(getDrawable(R.drawable.gender_selected));
            activityGenderSelectionBinding.shafi.setBackground(getDrawable(R.drawable.gender_unselected));
            hanfi = true;
            shafi = false;
            saveSect("hanfi");
        });

        activityGenderSelectionBinding.shafi.setOnClickListener(view -> {
            activityGenderSelectionBinding.hanfi.setBackground(getDrawable(R.drawable.gender_unselected));
            activityGenderSelectionBinding.shafi.setBackground(getDrawable(R.drawable.gender_selected));
            hanfi = false;
            shafi = true;
            saveSect("shafi");
        });


        // Starts MainActivity without calling finish() on this activity.
        activityGenderSelectionBinding.done.setOnClickListener(view ->
                startActivity(new Intent(this, MainActivity.class)));
    }

    /**
     * Writes first_open_app as false every time this screen is created, not only on the first
     * visit; the literal file name equals SHARED_PREFS.
     */
    public void firstOpenApp() {
        SharedPreferences sharedPreferences = getSharedPreferences("sharedPrefs", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("first_open_app", false);
        editor.apply();
    }


    /**
     * Missing keys come back as empty strings, which lets updateViews compare them safely;
     * onCreate calls this before updateViews.
     */
    public void loadData() {
        SharedPreferences sharedPreferences = getSharedPreferences(SHARED_PREFS, MODE_PRIVATE);
        gender = sharedPreferences.getString("gender_selection", "");
        sect = sharedPreferences.getString("sect_selection", "");
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void updateViews() {
        // Only an exact "male" highlights the male option; any other value, including the empty
        // string from a first run, highlights female. In the same way, anything but "hanfi"
        // highlights shafi, so a fresh install shows female and shafi selected with nothing saved.
        if (gender.equals("male")) {
            activityGenderSelectionBinding.genderMale.setBackground(getDrawable(R.drawable.gender_selected));
            activityGenderSelectionBinding.genderFemale.setBackground(getDrawable(R.drawable.gender_unselected));

        } else {
            activityGenderSelectionBinding.genderMale.setBackground(getDrawable(R.drawable.gender_unselected));
            activityGenderSelectionBinding.genderFemale.setBackground(getDrawable(R.drawable.gender_selected));

        }

        if (sect.equals("hanfi")) {
            activityGenderSelectionBinding.hanfi.setBackground(getDrawable(R.drawable.gender_selected));
            activityGenderSelectionBinding.shafi.setBackground(getDrawable(R.drawable.gender_unselected));

        } else {
            activityGenderSelectionBinding.hanfi.setBackground(getDrawable(R.drawable.gender_unselected));
            activityGenderSelectionBinding.shafi.setBackground(getDrawable(R.drawable.gender_selected));

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityGenderSelectionBinding = DataBindingUtil.setContentView(GenderSelectionActivity.this, R.layout.activity_gender_selection);
        firstOpenApp();
        loadData();
        // Context.getDrawable(int) needs API 21; below that, the screen shows no highlights and
        // none of the buttons, including Done, respond.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            updateViews();
            itemClick();
        }
    }

    /**
     * apply writes to disk asynchronously, while readers in the same process see the new value
     * from memory at once.
     */
    public void saveGender(String genderSelection) {
        SharedPreferences sharedPreferences = getSharedPreferences(SHARED_PREFS, MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("gender_selection", genderSelection);
        editor.apply();
    }

    /**
     * Same pattern as saveGender under sect_selection; this screen stores only "hanfi" or "shafi"
     * there.
     */
    public void saveSect(String sectSelection) {
        SharedPreferences sharedPreferences = getSharedPreferences(SHARED_PREFS, MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("sect_selection", sectSelection);
        editor.apply();
    }
}
