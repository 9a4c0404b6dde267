/*
 * Drives the quiz screen under Robolectric with a paused main looper, against the stub server and
 * a question table emptied before each test. Each test either lets the activity download questions
 * and polls for them with awaitDownload, or stores three questions directly through seed. It then
 * clicks views through click and reads them back through text, find and closeDialog. With the
 * looper paused, nothing posted to the main thread runs until idle is called, so every click is
 * followed by idle. The default locale is captured per instance and restored after each test,
 * because one test switches it to German.
 */
package com.obnevik.muslim.compassapp21.quiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obnevik.muslim.compassapp21.quiz.activities.QuizActivity;
import com.obnevik.muslim.compassapp21.quiz.database.QuestionDatabase;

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

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import app.quiz.QuizPrefs;
import dao.QuizDao;
import quiz.model.Question;
import quiz.model.QuizAnswer;
import quiz.model.QuizAnswers;
import stubserver.StubServer;

/** The quiz as the menu starts it: download from the stub server, start screen, questions, history. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class QuizTest {
    private Application app;
    private QuizDao dao;
    /**
     * Captured when the test instance is built, before any test changes the locale; tearDown puts
     * it back so a German default cannot leak into later tests.
     */
    private final Locale locale = Locale.getDefault();

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // The stub server is wired to the application before the prefs and database are touched,
        // so downloads started by the activity are answered by it.
        StubServer.useFrom(app);
        // As MyApplication does at start.
        new QuizPrefs.QuizPrefsInitializer(app, "YOUR_APP_KEY").initialize();
        dao = QuestionDatabase.Companion.getDatabase(app).getQuestionDao();
        // Every test starts from an empty table; awaitDownload relies on this, since it keeps
        // waiting while the table is empty.
        dao.deleteAll();
    }

    @After
    public void tearDown() {
        Locale.setDefault(locale);
    }

    @Test
    public void downloadsAndStoresEveryQuestionOfTheFile() throws Exception {
        // As the menu starts it, from an activity.
        Activity menu = Robolectric.buildActivity(Activity.class).setup().get();
        // start only queues an intent on the menu activity; QuizActivity is then built from that
        // captured intent, so whatever start put into it reaches the activity.
        QuizActivity.Companion.start(menu, null);
        Intent started = Shadows.shadowOf(menu).getNextStartedActivity();
        Activity activity = Robolectric.buildActivity(QuizActivity.class, started).setup().get();
        awaitDownload(activity);
        List<Question> questions = dao.getAll();
        // Questions come back in file order, so index 3 is the fourth question and answer index 2
        // is its third option.
        assertEquals(4, questions.size());
        assertEquals("In which city is the Kaaba?", questions.get(3).getText());
        assertEquals(Boolean.TRUE, questions.get(3).getAnswers().getAnswers().get(2).getCorrect());
        assertEquals("en", QuizPrefs.prefs.getLanguage());
        // None of the freshly downloaded questions is answered, so all four are still left.
        assertEquals("4", text(activity, R.id.left_count));
    }

    @Test
    public void aNewDeviceLanguageReplacesTheStoredQuestions() throws Exception {
        // The seeded English questions are stored under the system language, and only then is the
        // default locale changed. The stored language no longer matches the device, and the German
        // file's three questions end up in the table.
        seed(false, false);
        Locale.setDefault(Locale.GERMAN);
        Activity activity = Robolectric.buildActivity(QuizActivity.class).setup().get();
        awaitDownload(activity);
        List<Question> questions = dao.getAll();
        assertEquals(3, questions.size());
        assertEquals("In welchem Monat fasten die Muslime?", questions.get(1).getText());
        assertEquals("de", QuizPrefs.prefs.getLanguage());
    }

    @Test
    public void rightAndWrongAnswersAreCountedAndProgressMovesOn() {
        seed(false, false);
        Activity activity = Robolectric.buildActivity(QuizActivity.class).setup().get();
        click(activity.findViewById(R.id.start));
        assertEquals("Question 1", text(activity, R.id.current_question));
        assertEquals("3", text(activity, R.id.total_question));
        // Options are numbered from 1 in seed. Question one has correct = 3, so "Five" (option 3)
        // gives Correct!. Question two has correct = 2, so "99" (option 1) gives Wrong!.
        click(find(activity.getWindow().getDecorView(), "Five"));
        assertEquals("Correct!", closeDialog());
        assertEquals("How many surahs does the Quran have?", text(activity, R.id.question));
        assertEquals("Question 2", text(activity, R.id.current_question));
        click(find(activity.getWindow().getDecorView(), "99"));
        assertEquals("Wrong!", closeDialog());
        click(activity.findViewById(R.id.back));
        // Two of the three questions are now answered, one right and one wrong, leaving one;
        // correct_count reads 2 at this point.
        assertEquals("2", text(activity, R.id.correct_count));
        assertEquals("1", text(activity, R.id.left_count));
    }

    @Test
    public void historyShowsTheChosenAnswerBesideTheCorrectOne() {
        // Question one is answered right (selected 3 = correct 3), question two wrong (selected 1,
        // correct 2), and question three is unanswered.
        seed(true, false);
        Activity activity = Robolectric.buildActivity(QuizActivity.class).setup().get();
        click(activity.findViewById(R.id.history));
        assertEquals("History", text(activity, R.id.title));
        View list = activity.findViewById(R.id.questions);
        View right = find(list, "How many pillars does Islam have?");
        View wrong = find(list, "How many surahs does the Quran have?");
        assertNotNull(right);
        // A row is reached as the parent of its question text. For a right answer the
        // correct_layout is hidden; for a wrong one, selectedAnswer and correctAnswer show the two
        // options.
        assertEquals(View.GONE, ((View) right.getParent()).findViewById(R.id.correct_layout).getVisibility());
        assertEquals("99", ((TextView) ((View) wrong.getParent()).findViewById(R.id.selectedAnswer)).getText().toString());
        assertEquals("114", ((TextView) ((View) wrong.getParent()).findViewById(R.id.correctAnswer)).getText().toString());
        assertEquals(null, find(list, "In which city is the Kaaba?"));
    }

    @Test
    public void startResetsTheAnswersOnceAllAreAnswered() {
        // All three questions are answered here, since the third gets selected = 3, which is its
        // correct option, so none is left.
        seed(true, true);
        Activity activity = Robolectric.buildActivity(QuizActivity.class).setup().get();
        assertEquals("3", text(activity, R.id.correct_count));
        assertEquals("0", text(activity, R.id.left_count));
        click(activity.findViewById(R.id.start));
        assertEquals("Question 1", text(activity, R.id.current_question));
        // Start must clear every stored selection, not only reset the counters on screen.
        for (Question question : dao.getAll()) {
            for (QuizAnswer answer : question.getAnswers().getAnswers()) assertFalse(Boolean.TRUE.equals(answer.getSelected()));
        }
    }

    /** Three stored questions in the device's language; the first two answered (right, then wrong) if asked. */
    private void seed(boolean answerTwo, boolean answerThird) {
        // Storing the system language as the quiz language makes the seeded questions match the
        // device; the German test changes the locale afterwards to break that match.
        QuizPrefs.prefs.setLanguage(QuizPrefs.prefs.getSystemLanguage());
        dao.insertAll(Arrays.asList(
                question("question_01", "How many pillars does Islam have?", 3, answerTwo ? 3 : 0, "Three", "Four", "Five", "Six"),
                question("question_11", "How many surahs does the Quran have?", 2, answerTwo ? 1 : 0, "99", "114", "120", "30"),
                question("question_21", "In which city is the Kaaba?", 3, answerThird ? 3 : 0, "Medina", "Jerusalem", "Mecca", "Taif")));
    }

    /**
     * Each flag compares the 1-based position i + 1 with the number given. For example, correct =
     * 2 over four answers gives false, true, false, false, and 0 marks none.
     */
    private static Question question(String id, String text, int correct, int selected, String... answers) {
        QuizAnswer[] list = new QuizAnswer[answers.length];
        for (int i = 0; i < answers.length; i++) list[i] = new QuizAnswer(answers[i], correct == i + 1, selected == i + 1);
        return new Question(id, text, new QuizAnswers(Arrays.asList(list)));
    }

    private void awaitDownload(Activity activity) throws InterruptedException {
        View progress = activity.findViewById(R.id.progress_layout);
        // Polls at most 400 times at 25 ms each, about ten seconds, until questions are stored and
        // the progress layout is no longer visible. It never fails on timeout and leaves that to
        // the assertions that follow.
        for (int i = 0; i < 400 && (dao.getAll().isEmpty() || progress.getVisibility() == View.VISIBLE); i++) {
            Thread.sleep(25);
            idle();
        }
        // A last idle runs UI updates posted after the final check, such as the counters.
        idle();
    }

    private static String closeDialog() {
        // Takes the most recent dialog, reads its result text, then clicks its background image
        // and checks that the dialog has closed.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        String result = ((TextView) dialog.findViewById(R.id.result)).getText().toString();
        click(dialog.findViewById(R.id.bg_img));
        assertFalse(dialog.isShowing());
        return result;
    }

    private static void idle() {
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A TextView found by its text may sit inside a clickable row, so the click goes to the
     * nearest clickable view at or above it.
     */
    private static void click(View view) {
        while (!view.isClickable()) view = (View) view.getParent();
        view.performClick();
        idle();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static View find(View view, String text) {
        // Depth-first search returning the first TextView whose text equals the string, or null.
        // contentEquals compares against any CharSequence, so styled text still matches.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
