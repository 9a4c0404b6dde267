/*
 * Drives the dua, hadith, wudu and salat guides, the daily prayer chooser, the date converter and
 * the live stream screen under Robolectric with a paused main looper. Most tests call a screen's
 * static start method from a bare menu activity, take the intent that call recorded, and build the
 * real activity from it, so extras and ad settings travel as they do in the app. Dua and hadith
 * lists come over the network from the stub server, either from its own data or from a temporary
 * folder named by the stubserver.data property, which tearDown clears. Pages are found by the "n /
 * total" label each page shows.
 */
package com.obnevik.muslim.compassapp21.guides;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.obnevik.muslim.compassapp21.R;
import com.obnevik.muslim.compassapp21.activities.DateActivity;
import com.obnevik.muslim.compassapp21.activities.modules.DailyActivity;
import com.obnevik.muslim.compassapp21.activities.modules.DuaActivity;
import com.obnevik.muslim.compassapp21.activities.modules.HadithActivity;
import com.obnevik.muslim.compassapp21.activities.modules.LiveStreamActivity;
import com.obnevik.muslim.compassapp21.activities.modules.PerformSalatActivity;
import com.obnevik.muslim.compassapp21.activities.modules.PerformSalatActivity2;
import com.obnevik.muslim.compassapp21.activities.modules.PerformWuduActivity;
import com.obnevik.muslim.compassapp21.data.models.Perform;
import com.obnevik.muslim.compassapp21.data.models.PerformData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import app.ads.AdModule;
import app.ads.MainAdConfig;
import app.common.RemoteConfigDefaults;
import app.network.RetrofitClient;
import app.remoteconfig.RemoteConfigApp;
import app.remoteconfig.RemoteConfigHelper;
import stubserver.StubServer;

/** The guide and content screens as the menu starts them, with the stub server for duas and hadiths. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class GuidesTest {
    private Application app;
    private Activity menu;
    /**
     * Every ad request the screens make, in order: "top" for a top banner and "placement:adId" for
     * an interstitial; tests compare the whole list.
     */
    private final List<String> ads = new ArrayList<>();

    /**
     * Handed to the screens through MainAdConfig; it records requests instead of showing ads.
     */
    private final AdModule.AdListener listener = new AdModule.AdListener() {
        @Override
        public void showInterstitial(String placement, Runnable callback, String adId, boolean adLoad) {
            ads.add(placement + ":" + adId);
            // Running the callback at once lets the action behind the interstitial, such as a page
            // change, go on as if the ad had closed; a null callback is skipped.
            if (callback != null) callback.run();
        }

        // Bottom banners are not recorded, so they never show up in ads.
        @Override
        public void showBottomBanner(Activity activity, LinearLayout mainLayout) {
        }

        @Override
        public void showTopBanner(Activity activity, LinearLayout mainLayout) {
            ads.add("top");
        }
    };

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // As MyApplication does at start.
        new RemoteConfigApp.Builder(RemoteConfigDefaults.getDefaults()).initialize();
        RemoteConfigHelper.initWithListener(app, task -> { });
        // Drops any client left in the static field, so this test's requests are not sent through
        // one built earlier.
        RetrofitClient.client = null;
        StubServer.useFrom(app);
        // A plain activity in the menu's place: the start methods launch from it, and started()
        // reads the intents it recorded.
        menu = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        // Tests that point the stub server at a temporary folder set this property; clearing it
        // puts later tests back on the default data.
        System.clearProperty("stubserver.data");
    }

    @Test
    public void duasPageThroughTheServedEntriesWithTheirSources() throws Exception {
        // startWithAds only records an intent on menu; building the activity from started() is
        // what opens the screen with that intent and its ad config.
        DuaActivity.startWithAds(menu, new MainAdConfig(listener));
        DuaActivity activity = Robolectric.buildActivity(DuaActivity.class, started()).setup().get();
        // The entries come from a network response, so the adapter is set only after it arrives.
        ViewPager pager = awaitPages(activity.binding.pager);
        assertEquals(5, pager.getAdapter().getCount());
        assertEquals("Our Lord, give us good in this world and good in the Hereafter, and protect us from the punishment of the Fire.",
                text(page(pager, 0), R.id.dua_translation_text));
        assertEquals("Quran 2:201", text(page(pager, 0), R.id.dua_source));

        // Jumps to the last page without animation; idling the looper lays out page 4 so page()
        // can find its "5 / 5" label.
        pager.setCurrentItem(4, false);
        ShadowLooper.idleMainLooper();
        assertEquals("5 / 5", text(page(pager, 4), R.id.dua_page_number));
        assertEquals("Quran 14:41", text(page(pager, 4), R.id.dua_source));
        // The banner on start and on resume, then one interstitial for the page change.
        assertEquals(List.of("top", "top", "inters_frequency_home:inters_main"), ads);
    }

    @Test
    public void hadithsKeepOnlyEntriesWithContentAndSource() throws Exception {
        // Data laid out as the stub server reads it: the folder in stubserver.data, then
        // hadith_dua/hadith.json.
        File data = Files.createTempDirectory("hadith_dua").toFile();
        new File(data, "hadith_dua").mkdirs();
        Files.write(new File(data, "hadith_dua/hadith.json").toPath(), ("[{\"content\": \"First\", \"source\": \"S1\"},"
                + " {\"content\": \"No source\", \"source\": \"\"}, {\"content\": \"\", \"source\": \"S3\"},"
                + " {\"content\": \"Last\", \"source\": \"S4\"}]").getBytes("UTF-8"));
        System.setProperty("stubserver.data", data.getPath());

        HadithActivity.startWithAds(menu, new MainAdConfig(listener));
        HadithActivity activity = Robolectric.buildActivity(HadithActivity.class, started()).setup().get();
        ViewPager pager = awaitPages(activity.binding.pager);
        // Of the four entries the second has an empty source and the third empty content, so only
        // "First" and "Last" stay; page 1 is therefore the fourth entry, with source S4.
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals("S4", text(page(pager, 1), R.id.dua_source));
    }

    @Test
    public void duasDropAnEntryWithoutASource() throws Exception {
        File data = Files.createTempDirectory("hadith_dua").toFile();
        new File(data, "hadith_dua").mkdirs();
        // The second entry has no source key at all, not just an empty one.
        Files.write(new File(data, "hadith_dua/dua.json").toPath(),
                "[{\"content\": \"First\", \"source\": \"S1\"}, {\"content\": \"No source\"}]".getBytes("UTF-8"));
        System.setProperty("stubserver.data", data.getPath());

        DuaActivity.startWithAds(menu, new MainAdConfig(listener));
        DuaActivity activity = Robolectric.buildActivity(DuaActivity.class, started()).setup().get();
        ViewPager pager = awaitPages(activity.binding.pager);
        assertEquals(1, pager.getAdapter().getCount());
        assertEquals("S1", text(page(pager, 0), R.id.dua_source));
    }

    @Test
    public void duasShowTheServerCodeWhenTheListIsMissing() throws Exception {
        // An empty folder holds no dua.json, so no list is served and the screen writes the
        // response code into its subtitle instead of building pages.
        System.setProperty("stubserver.data", Files.createTempDirectory("empty").toString());
        DuaActivity.startWithAds(menu, null);
        DuaActivity activity = Robolectric.buildActivity(DuaActivity.class, started()).setup().get();
        // Polls up to 250 × 20 ms, about 5 s, stopping once the subtitle has any text.
        for (int i = 0; i < 250 && activity.binding.subtitleText.getText().length() == 0; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertEquals("Code: 404", activity.binding.subtitleText.getText().toString());
    }

    @Test
    public void wuduGuideStepsThroughItsTenSteps() {
        PerformWuduActivity.startWithAds(menu, null);
        PerformWuduActivity activity = Robolectric.buildActivity(PerformWuduActivity.class, started()).setup().get();
        // The wudu steps need no network, so the adapter is already set after setup and awaitPages
        // is not needed.
        ViewPager pager = activity.binding.pager;
        assertEquals(10, pager.getAdapter().getCount());
        assertEquals(app.getString(R.string.step_1), text(page(pager, 0), R.id.dua_source));

        // Previous on the first page leaves the pager at 0; it does not wrap round to the last
        // step.
        activity.binding.previousButton.performClick();
        assertEquals(0, pager.getCurrentItem());
        activity.binding.nextButton.performClick();
        activity.binding.nextButton.performClick();
        // Two Next clicks move from 0 to 2; a second of looper time lets the page change settle
        // before the page is looked up.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals(2, pager.getCurrentItem());
        assertEquals("3 / 10", text(page(pager, 2), R.id.dua_page_number));
        assertEquals(app.getString(R.string.step_3), text(page(pager, 2), R.id.dua_source));
    }

    @Test
    public void salatGuideHasEighteenSteps() {
        PerformSalatActivity2.startWithAds(menu, null);
        PerformSalatActivity2 activity = Robolectric.buildActivity(PerformSalatActivity2.class, started()).setup().get();
        ViewPager pager = activity.binding.pager;
        assertEquals(18, pager.getAdapter().getCount());
        assertEquals(app.getString(R.string.salat_niyah), text(page(pager, 0), R.id.dua_source));
        assertEquals("1 / 18", text(page(pager, 0), R.id.dua_page_number));
    }

    @Test
    public void ishaOfAFemaleHanafiOpensTheStepsOfTheChosenUnit() {
        // Stored as the gender selection screen stores them; the daily screen builds the unit key
        // from these values.
        app.getSharedPreferences("sharedPrefs", Context.MODE_PRIVATE).edit()
                .putString("gender_selection", "female").putString("sect_selection", "hanfi").commit();
        // The static flag is set before the screen is built; the hint dialog answered below
        // depends on it.
        DailyActivity.firstLaunch = true;
        DailyActivity daily = Robolectric.buildActivity(DailyActivity.class).setup().get();
        // Page 4 is the Isha page, as the bundleData checked below shows.
        daily.binding.viewPager.setCurrentItem(4, false);
        ShadowLooper.idleMainLooper();
        daily.findViewById(R.id.frame_one_2).performClick();
        ShadowLooper.idleMainLooper();
        // The one-time hint comes first; OK starts the unit.
        ShadowDialog.getLatestDialog().findViewById(R.id.okbtn).performClick();
        Intent intent = Shadows.shadowOf(daily).getNextStartedActivity();
        assertEquals(PerformSalatActivity.class.getName(), intent.getComponent().getClassName());
        // The unit key joins school, gender, prayer, rakat count and kind.
        assertEquals("hanfiFemaleIsha2Sunnah", intent.getStringExtra("bundleData"));

        PerformSalatActivity steps = Robolectric.buildActivity(PerformSalatActivity.class, intent).setup().get();
        ViewPager pager = steps.binding.pager;
        // Counted as in unitStepsFollowSchoolRakatsAndKind, two rakats give 2 + 2 × 6 + 3 = 17
        // steps.
        assertEquals(17, pager.getAdapter().getCount());
        assertEquals(app.getString(R.string.salat_f_hanfi_takbeer), text(page(pager, 1), R.id.dua_source));
    }

    @Test
    public void unitStepsFollowSchoolRakatsAndKind() {
        // getUnitData builds the step list without any screen, so the counts can be checked
        // directly.
        List<Perform> witr = PerformData.INSTANCE.getUnitData("hanfiMaleIsha3Witr");
        // Opening two, six per rakat, the qunoot, the first tashahhud, then the last three.
        assertEquals(2 + 3 * 6 + 1 + 1 + 3, witr.size());
        // Index 2 + 2 × 6 + 1 + 1 = 16 skips the opening two, two rakats of six and two single
        // steps; that place holds the witr standing.
        assertEquals(R.string.salat_m_hanfi_witr_qayyam, witr.get(2 + 2 * 6 + 1 + 1).getTextRes());
        List<Perform> fajr = PerformData.INSTANCE.getUnitData("shafiFemaleFajar2Farz");
        // Shafi'i rakats raise the hands before bowing; the Fajr Farz adds the qunoot.
        assertEquals(2 + 2 * 7 + 1 + 3, fajr.size());
        // Index 3 is the second step of the first rakat, right after index 2 where the rakat
        // begins.
        assertEquals(R.string.salat_f_shafi_rafayadain, fajr.get(3).getTextRes());
        // Index 2 + 7 + 4 = 13 is the fifth step of the second rakat, where the qunoot sits.
        assertEquals(R.string.salat_shafi_qunoot, fajr.get(2 + 7 + 4).getTextRes());
    }

    @Test
    public void dateShowsTheHijriDateOfThePickedDay() {
        DateActivity activity = Robolectric.buildActivity(DateActivity.class).setup().get();
        android.widget.DatePicker picker = activity.findViewById(R.id.date_picker);
        // DatePicker months count from zero, so (2024, 2, 11) is 11 March 2024; the label updates
        // on the date change itself, with no button press.
        picker.updateDate(2024, 2, 11);
        assertEquals("1 Ramadan 1445", ((TextView) activity.findViewById(R.id.hijri_date_text)).getText().toString());
    }

    @Test
    public void liveStreamOpensWithItsPlayer() {
        LiveStreamActivity activity = Robolectric.buildActivity(LiveStreamActivity.class).setup().get();
        // After setup the player view must exist and already be attached to the window.
        assertNotNull(activity.playerView);
        assertTrue(activity.playerView.isAttachedToWindow());
    }

    private Intent started() {
        // Each call takes the next recorded intent off the shadow's queue, so it must be called
        // once per start.
        return Shadows.shadowOf(menu).getNextStartedActivity();
    }

    /**
     * Sleeping in real time lets the background request finish, and idling the main looper
     * delivers its result; the loop gives up after 250 × 20 ms, about 5 s.
     */
    private static ViewPager awaitPages(ViewPager pager) throws InterruptedException {
        for (int i = 0; i < 250 && pager.getAdapter() == null; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertNotNull("no entries arrived", pager.getAdapter());
        // One more idle after the adapter is set lets the pager lay out its pages before the
        // caller looks them up.
        ShadowLooper.idleMainLooper();
        return pager;
    }

    /** The page view of a position: the pager keeps the current page and its neighbours. */
    private static View page(ViewPager pager, int position) {
        // For example, position 4 of 5 looks for "5 / 5"; matching by this label does not depend
        // on the pager's child order.
        String number = (position + 1) + " / " + pager.getAdapter().getCount();
        for (int i = 0; i < pager.getChildCount(); i++) {
            View child = pager.getChildAt(i);
            if (number.equals(text(child, R.id.dua_page_number))) return child;
        }
        throw new AssertionError("page " + number + " is not laid out");
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
