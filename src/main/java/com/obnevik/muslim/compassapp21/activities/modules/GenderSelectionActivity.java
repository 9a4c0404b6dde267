/*
 * Lets the user pick a gender and a sect by tapping one of two frames for each, and saves every
 * tap to shared preferences at once. Creating the screen also marks first_open_app as done.
 * onCreate must call loadSavedChoices before updateSelectionUi, since the latter reads the gender
 * and sect fields the former fills. frameTwo stands for male, frameOne for female, frameThree for
 * hanfi and frameFour for shafi. The chosen frame gets frame_group_background and the other gets
 * frame_group_background2. The container frame opens MainActivity whether or not a choice was
 * made.
 */
package com.obnevik.muslim.compassapp21.activities.modules;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import app.ui.binding.FrameGroupBinding;

import com.obnevik.muslim.compassapp21.R;
import com.obnevik.muslim.compassapp21.activities.MainActivity;

public class GenderSelectionActivity extends AppCompatActivity {

    public FrameGroupBinding binding;
    /**
     * The click handlers set these flags, but the state shown at start comes from the saved
     * preference strings, not from them.
     */
    public boolean firstOpen, maleSelected, femaleSelected, hanfiSelected, shafiSelected;
    public String gender, sect;

    public GenderSelectionActivity() {
        this.firstOpen = true;
        this.maleSelected = false;
        this.femaleSelected = false;
        this.hanfiSelected = false;
        this.shafiSelected = false;
    }

    /**
     * Runs on every creation, so merely reaching this screen clears the first-open flag; apply
     * writes asynchronously.
     */
    public void markFirstOpenDone() {
        SharedPreferences.Editor editor = getSharedPreferences("sharedPrefs", MODE_PRIVATE).edit();
        editor.putBoolean("first_open_app", false);
        editor.apply();
    }

    /**
     * The backgrounds are swapped in the same pairing updateSelectionUi uses for a saved "male".
     */
    private void onMaleClick(View view) {
        binding.frameTwo.setBackground(getDrawable(R.drawable.frame_group_background));
        binding.frameOne.setBackground(getDrawable(R.drawable.frame_group_background2));
        maleSelected = true;
        femaleSelected = false;
        // Saved at the moment of the tap, not on continue, so leaving the screen keeps the last
        // tap.
        saveGender("male");
    }

    private void onFemaleClick(View view) {
        binding.frameTwo.setBackground(getDrawable(R.drawable.frame_group_background2));
        binding.frameOne.setBackground(getDrawable(R.drawable.frame_group_background));
        maleSelected = false;
        femaleSelected = true;
        saveGender("female");
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public final void setupClickListeners() {
        binding.frameTwo.setOnClickListener(this::onMaleClick);
        binding.frameOne.setOnClickListener(this::onFemaleClick);
        binding.frameThree.setOnClickListener(this::onHanfiClick);
        binding.frameFour.setOnClickListener(this::onShafiClick);
        binding.container.setOnClickListener(this::onContinueClick);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_gender_selection);
        markFirstOpenDone();
        loadSavedChoices();
        updateSelectionUi();
        setupClickListeners();
    }

    /**
     * Both default to an empty string when unset; updateSelectionUi then treats them as neither
     * male nor hanfi.
     */
    public void loadSavedChoices() {
        SharedPreferences sharedPreferences = getSharedPreferences("sharedPrefs", MODE_PRIVATE);
        gender = sharedPreferences.getString("gender_selection", "");
        sect = sharedPreferences.getString("sect_selection", "");
    }

    private void onHanfiClick(View view) {
        binding.frameThree.setBackground(getDrawable(R.drawable.frame_group_background));
        binding.frameFour.setBackground(getDrawable(R.drawable.frame_group_background2));
        hanfiSelected = true;
        shafiSelected = false;
        saveSect("hanfi");
    }

    public void saveGender(String gender) {
        SharedPreferences.Editor sharedPreferences = getSharedPreferences("sharedPrefs", MODE_PRIVATE).edit();
        sharedPreferences.putString("gender_selection", gender);
        sharedPreferences.apply();
    }

    private void onShafiClick(View view) {
        binding.frameThree.setBackground(getDrawable(R.drawable.frame_group_background2));
        binding.frameFour.setBackground(getDrawable(R.drawable.frame_group_background));
        hanfiSelected = false;
        shafiSelected = true;
        saveSect("shafi");
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void updateSelectionUi() {
        // Any value other than "male" highlights the female frame, the empty default included.
        // Example: on a first run with nothing saved, female and shafi appear selected although
        // nothing is stored.
        if (gender.equals("male")) {
            binding.frameTwo.setBackground(getDrawable(R.drawable.frame_group_background));
            binding.frameOne.setBackground(getDrawable(R.drawable.frame_group_background2));
        } else {
            binding.frameTwo.setBackground(getDrawable(R.drawable.frame_group_background2));
            binding.frameOne.setBackground(getDrawable(R.drawable.frame_group_background));
        }
        // The sect uses the same rule: anything other than "hanfi" highlights frameFour.
        if (sect.equals("hanfi")) {
            binding.frameThree.setBackground(getDrawable(R.drawable.frame_group_background));
            binding.frameFour.setBackground(getDrawable(R.drawable.frame_group_background2));
        } else {
            binding.frameThree.setBackground(getDrawable(R.drawable.frame_group_background2));
            binding.frameFour.setBackground(getDrawable(R.drawable.frame_group_background));
        }
    }

    /**
     * Starts MainActivity without finishing this activity and without checking for a choice.
     */
    private void onContinueClick(View view) {
        Intent intent = new Intent(GenderSelectionActivity.this, MainActivity.class);
        startActivity(intent);
    }

    /**
     * Writes the file and key that DailyActivity.getSect reads.
     */
    public void saveSect(String sect) {
        SharedPreferences.Editor sharedPreferences = getSharedPreferences("sharedPrefs", MODE_PRIVATE).edit();
        sharedPreferences.putString("sect_selection", sect);
        sharedPreferences.apply();
    }
}
