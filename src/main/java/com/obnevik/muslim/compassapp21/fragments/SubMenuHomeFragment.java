/*
 * Drives the main screen menu, where one fragment view holds a home grid plus prayer, lifestyle,
 * resources and assistant sub-menus as sibling layouts. Only one of them is shown at a time.
 * onViewCreated reads the toolbar-compass flag, wires the buttons to onClick and hands taptarget
 * to the host's showTapOrDialog. onClick either swaps sub-menus through showMenu or builds a
 * Runnable that opens a feature activity, and gives it to the activity's showModuleAd. The host
 * must be a MainActivity, and onCreateView and onViewCreated must run before any menu is shown,
 * since they set the binding and the enabled flag.
 */
package com.obnevik.muslim.compassapp21.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import c6.c_2;

import com.obnevik.muslim.compassapp21.activities.DuaActivity;
import com.obnevik.muslim.compassapp21.activities.HadithActivity;
import com.obnevik.muslim.compassapp21.activities.MainActivity;
import com.obnevik.muslim.compassapp21.activities.PerformSalatActivity2;
import com.obnevik.muslim.compassapp21.activities.PerformWuduActivity;
import com.obnevik.muslim.compassapp21.activities.SettingsActivity;
import com.obnevik.muslim.compassapp21.colorcallscreen.activities.ColorCallScreenActivity;
import com.obnevik.muslim.compassapp21.compass.activities.CompassActivityNew;
import com.obnevik.muslim.compassapp21.databinding.FragmentSubMenuHomeBinding;
import com.obnevik.muslim.compassapp21.messageeditor.activities.MessageEditorActivity;
import com.obnevik.muslim.compassapp21.prayertimes.PrayerTimesAds;
import com.obnevik.muslim.compassapp21.prayertimes.R;
import com.obnevik.muslim.compassapp21.prayertimes.activities.PrayerTimesActivity;
import com.obnevik.muslim.compassapp21.ringtones.RingtoneMainActivity;
import com.obnevik.muslim.compassapp21.special_wp.activity.SpecialWPActivity;
import com.obnevik.muslim.compassapp21.tasbeeh.activity.TasbeehActivity;
import com.obnevik.muslim.compassapp21.wastickers.activities.WAStickersActivity;
import com.garvalix.reader.QuranReaderActivity;

import g5.e;

import h5.t_2;

import i6.a_2;

import l5.b_2;

import lb.f_2;

import u4.j_2;

public class SubMenuHomeFragment extends Fragment implements View.OnClickListener {

    public NavController navController;
    /**
     * Created in onCreateView. Every method that touches a layout or button reads it, so none of
     * them may run before onCreateView.
     */
    public FragmentSubMenuHomeBinding binding;
    /**
     * Holds the toolbar_compass_button_enabled result taken in onViewCreated and stays false until
     * then. showMenu combines it with the home check, so the toolbar compass appears only on the
     * home menu and only when this is true.
     */
    private boolean enabled;

    public SubMenuHomeFragment() {

    }

    /**
     * Hides all five sub-menu layouts. showMenu calls it first, so afterwards only the layout it
     * is given is visible.
     */
    private void hideAll(){
        binding.layoutSubMenuHome.setVisibility(View.GONE);
        binding.layoutSubMenuPrayer.setVisibility(View.GONE);
        binding.layoutSubMenuLifestyle.setVisibility(View.GONE);
        binding.layoutSubMenuResources.setVisibility(View.GONE);
        binding.layoutSubMenuAssistant.setVisibility(View.GONE);
    }

    private void showMenu(LinearLayout menu, int title){
        hideAll();
        menu.setVisibility(View.VISIBLE);
        binding.tvToolbarTitle.setText(title);
        // The title resource doubles as the home marker. For showSubMenuHome the title is
        // R.string.app_name, so home is true, the back button is hidden and the toolbar compass
        // follows enabled. For R.string.menu_prayer, home is false, back is shown and the toolbar
        // compass is hidden.
        boolean home = title == R.string.app_name;
        binding.btnBack.setVisibility(home ? View.GONE : View.VISIBLE);
        binding.btnCompassToolbar.setVisibility(home && enabled ? View.VISIBLE : View.GONE);
    }

    /**
     * True only for VISIBLE; both GONE and INVISIBLE count as the home menu not showing.
     */
    public boolean isSubMenuHomeVisible() {
        return binding.layoutSubMenuHome.getVisibility() == View.VISIBLE;
    }

    /**
     * Every button except back routes here and is told apart by view id. Sub-menu buttons only
     * swap layouts. Feature buttons first pass an event name to j_2.a, then wrap the launch in a
     * Runnable. That Runnable passes a module key string to getModuleAd and casts the result to
     * the type each start method expects.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();

        // The host is assumed to be a MainActivity, and this cast happens before the t_2.j check.
        MainActivity activity = (MainActivity) getActivity();

        // When t_2.j returns true for the activity, nothing happens, not even a sub-menu switch.
        if (t_2.j(activity)) {
            return;
        }

        // Stays null for an unmatched id and for topRemoveAds, so those clicks never reach
        // showModuleAd.
        Runnable runnable = null;

        if (id == R.id.btnSettings) {
            // setNavigated(true) is applied at click time, before the deferred launch. Settings,
            // prayer times, wudu, salat, call screen, Hadith, Duas and both compass branches set
            // it. Ringtones, wallpaper, sticker, Quran, tasbeeh and message editor do not.
            activity.setNavigated(true);
            runnable = () -> startActivity(new Intent(activity, SettingsActivity.class));
        } else if (id == R.id.btnPrayer) {
            // Sub-menu switches are deferred through the same Runnable path as launches rather
            // than shown at once.
            runnable = () -> showMenu(binding.layoutSubMenuPrayer, R.string.menu_prayer);
        } else if (id == R.id.btnLifestyle) {
            runnable = () -> showMenu(binding.layoutSubMenuLifestyle, R.string.menu_lifestyle);
        } else if (id == R.id.btnResources) {
            runnable = () -> showMenu(binding.layoutSubMenuResources, R.string.menu_resources);
        } else if (id == R.id.btnAssistant) {
            runnable = () -> showMenu(binding.layoutSubMenuAssistant, R.string.menu_assistant);
        } else if (id == R.id.btnPrayerTimes) {
            activity.setNavigated(true);
            j_2.a(activity, "menu_prayer_times_click");
            runnable = () -> PrayerTimesActivity.start(activity, (PrayerTimesAds) activity.getModuleAd("prayertimes"));
        } else if (id == R.id.btnWudu) {
            activity.setNavigated(true);
            j_2.a(activity, "menu_wudu_click");
            runnable = () -> PerformWuduActivity.start(activity, (p4.c_2) activity.getModuleAd("main"));
        } else if (id == R.id.btnHowToSalat) {
            activity.setNavigated(true);
            j_2.a(activity, "menu_salat_click");
            runnable = () -> PerformSalatActivity2.start(activity, (p4.c_2) activity.getModuleAd("main"));
        } else if (id == R.id.btnCallScreen) {
            activity.setNavigated(true);
            j_2.a(activity, "menu_call_screen_click");
            runnable = () -> ColorCallScreenActivity.start(activity, (v4.a_2) activity.getModuleAd("ccs"));
        } else if (id == R.id.btnRingtones) {
            j_2.a(activity, "menu_ringtones_click");
            runnable = () -> RingtoneMainActivity.start(activity, (c_2) activity.getModuleAd("islamicringtones"));
        } else if (id == R.id.btnWallpaper) {
            j_2.a(activity, "menu_wallpaper_click");
            runnable = () -> SpecialWPActivity.start(activity, (a_2) activity.getModuleAd("specialwp"));
        } else if (id == R.id.btnSticker) {
            j_2.a(activity, "menu_sticker_click");
            runnable = () -> WAStickersActivity.startEmoji(activity, (r6.a_2) activity.getModuleAd("wastickers"));
        } else if (id == R.id.btnQuran) {
            j_2.a(activity, "menu_quran_click");
            runnable = () -> QuranReaderActivity.start(activity, (f_2) activity.getModuleAd("quranreader"));
        } else if (id == R.id.btnHadith) {
            activity.setNavigated(true);
            j_2.a(activity, "menu_hadith_click");
            runnable = () -> HadithActivity.start(activity, (p4.c_2) activity.getModuleAd("main"));
        } else if (id == R.id.btnDuas) {
            activity.setNavigated(true);
            j_2.a(activity, "menu_duas_click");
            runnable = () -> DuaActivity.start(activity, (p4.c_2) activity.getModuleAd("main"));
        } else if (id == R.id.btnCompass) {
            activity.setNavigated(true);
            j_2.a(activity, "menu_qibla_compass_click");
            runnable = () -> CompassActivityNew.Companion.start(activity, (c5.a_2) activity.getModuleAd("compass"));
        } else if (id == R.id.btnCameraCompass || id == R.id.btnCompassToolbar) {
            activity.setNavigated(true);
            j_2.a(activity, "menu_camera_compass_click");
            runnable = () -> CompassActivityNew.Companion.startWithCamera(activity, (c5.a_2) activity.getModuleAd("compass"));
        } else if (id == R.id.btnTasbeeh) {
            j_2.a(activity, "menu_tasbeeh_counter_click");
            runnable = () -> TasbeehActivity.start(activity, (l6.a_2) activity.getModuleAd("tasbeeh"));
        } else if (id == R.id.btnMessageEditor) {
            j_2.a(activity, "menu_message_editor_click");
            runnable = () -> MessageEditorActivity.start(activity, (b_2) activity.getModuleAd("messageeditor"));
        } else if ( id == R.id.topRemoveAds){
            j_2.a(activity, "top_remove_ads_click");
            activity.showSubscriptionDialog("toolbar");
        }

        if (runnable != null) {
            // The Runnable goes to showModuleAd with the placement name inters_main, and that
            // method decides when it runs. Any step that must follow a launch therefore belongs
            // inside the lambda.
            activity.showModuleAd(null, runnable, "inters_main");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = FragmentSubMenuHomeBinding.inflate(inflater, container, false);
        binding.setLifecycleOwner(getViewLifecycleOwner());

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Read before any showMenu call, so the toolbar button starts visible exactly when e.h().a
        // returns true.
        this.enabled = e.h().a("toolbar_compass_button_enabled");
        binding.btnCompassToolbar.setVisibility(this.enabled ? View.VISIBLE : View.GONE);
        // Navigation.findNavController throws IllegalStateException if no NavController sits above
        // the view, so this fragment must live inside a navigation host.
        navController = Navigation.findNavController(view);

        // Back goes to the activity's executeLogicAfterBackPressed instead of onClick.
        // requireContext throws if the fragment is detached, and the context must be a
        // MainActivity.
        binding.btnBack.setOnClickListener(v -> ((MainActivity) requireContext()).executeLogicAfterBackPressed());

        binding.btnSettings.setOnClickListener(this);

        binding.btnPrayer.setOnClickListener(this);
        binding.btnLifestyle.setOnClickListener(this);
        binding.btnResources.setOnClickListener(this);
        binding.btnAssistant.setOnClickListener(this);

        binding.btnPrayerTimes.setOnClickListener(this);
        binding.btnWudu.setOnClickListener(this);
        binding.btnHowToSalat.setOnClickListener(this);
        binding.btnCallScreen.setOnClickListener(this);
        binding.btnRingtones.setOnClickListener(this);
        binding.btnWallpaper.setOnClickListener(this);
        binding.btnSticker.setOnClickListener(this);
        binding.btnQuran.setOnClickListener(this);
        binding.btnHadith.setOnClickListener(this);

        binding.btnDuas.setOnClickListener(this);

        binding.btnCompassToolbar.setOnClickListener(this);

        binding.btnCompass.setOnClickListener(this);
        binding.btnCameraCompass.setOnClickListener(this);
        binding.btnTasbeeh.setOnClickListener(this);
        binding.btnMessageEditor.setOnClickListener(this);

        binding.topRemoveAds.setOnClickListener(this);

        // The sticker button keeps its listener but is removed from the layout unless e.h().a
        // returns true for SHOW_STICKER_MENU.
        if (!e.h().a("SHOW_STICKER_MENU")) {
            binding.btnSticker.setVisibility(View.GONE);
        }

        MainActivity activity = (MainActivity) getActivity();

        // Returning here skips the tour request but leaves all listeners in place.
        if (t_2.j(activity)) {
            return;
        }

        // taptarget is passed by method reference, so showTapOrDialog decides whether and when it
        // runs.
        activity.showTapOrDialog(this::taptarget);

    }

    /**
     * Restores the home grid with the app name as title. It is public so code outside the fragment
     * can return the view to the home grid.
     */
    public void showSubMenuHome() {
        hideAll();
        showMenu(binding.layoutSubMenuHome, R.string.app_name);
    }

    /**
     * Builds a five-step sequence in the order compass, prayer, lifestyle, resources, assistant.
     * Each u6.a_2.g call pairs a view with a string, and j is given R.color.vdq_icon_tint.
     */
    public void taptarget() {
        MainActivity activity = (MainActivity) getActivity();

        if (t_2.j(activity)){
            return;
        }

        u6.a_2 targetCompass = u6.a_2.g(binding.btnCompassToolbar, getString(R.string.tap_target_compass)).j(R.color.vdq_icon_tint);
        // For the four menu buttons, the child view with id text is targeted rather than the whole
        // button, so each button layout must contain such a child.
        u6.a_2 targetPrayer = u6.a_2.g(binding.btnPrayer.findViewById(R.id.text), getString(R.string.tap_target_prayer)).j(R.color.vdq_icon_tint);
        u6.a_2 targetLifestyle = u6.a_2.g(binding.btnLifestyle.findViewById(R.id.text), getString(R.string.tap_target_lifestyle)).j(R.color.vdq_icon_tint);
        u6.a_2 targetResources = u6.a_2.g(binding.btnResources.findViewById(R.id.text), getString(R.string.tap_target_resources)).j(R.color.vdq_icon_tint);
        u6.a_2 targetAssistant = u6.a_2.g(binding.btnAssistant.findViewById(R.id.text), getString(R.string.tap_target_assistant)).j(R.color.vdq_icon_tint);


        // Both boolean setters are passed true, and the listener is attached before e() is called.
        // Of the listener's three methods only c has a body.
        new com.getkeepsafe.taptargetview.b_2(getActivity()).f(targetCompass, targetPrayer, targetLifestyle, targetResources, targetAssistant).b(true).a(true).c(new com.getkeepsafe.taptargetview.b_2.b_3() {
            @Override
            public void a(u6.a_2 view, boolean b) {

            }

            @Override
            public void b(u6.a_2 view) {

            }

            @Override
            public void c() {
                // activity is the instance checked at the start of taptarget, captured by this
                // anonymous class. The dialog is tagged after_bubbles.
                activity.showSubscriptionDialog("after_bubbles");
            }
        }).e();
    }

}
