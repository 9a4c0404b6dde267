/*
 * Hosts the quiz navigation graph in one activity. It shows ad banners from an Intent extra, keeps
 * the header title in step with the current destination, and routes both the back button and
 * system back through navigate up. When the stored quiz language differs from the system language,
 * it wipes the stored questions, asks the server for a list of per-locale file URLs and picks the
 * system locale, falling back to "en". It then downloads and parses that file in a background step
 * while a progress overlay shows, stores the questions and the language, and resets to the start
 * screen. Failures are shown as a short toast.
 */
package com.obnevik.muslim.compassapp21.quiz.activities

import app.ads.ActivityUtils
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.findNavController
import com.obnevik.muslim.compassapp21.quiz.R
import com.obnevik.muslim.compassapp21.quiz.api.QuizInterface
import com.obnevik.muslim.compassapp21.quiz.database.QuestionDatabase
import app.quiz.QuizModuleInfo
import app.quiz.QuizPrefs
import app.quiz.ui.ActivityQuizBinding
import quiz.model.LocalizedItem
import quiz.model.Question
import quiz.model.QuizAnswer
import quiz.model.QuizAnswers
import app.network.ProjectRetrofitClient
import tasks.executeAsyncTask
import java.io.BufferedReader
import java.io.InputStreamReader
import okhttp3.OkHttpClient
import okhttp3.Request
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class QuizActivity : AppCompatActivity(), NavController.OnDestinationChangedListener {
    // Declare navController and binding
    lateinit var navController: NavController

    lateinit var binding: ActivityQuizBinding

    // Declare a variable for QuizModuleInfo
    private var ads: QuizModuleInfo? = null

    // Navigate up, finishing the activity when nothing is left to pop
    override fun onSupportNavigateUp(): Boolean {
        // navigateUp pops the navigation stack, and the super call covers a parent activity. If
        // both return false, the user is on the start destination.
        val isNavigationHandled = navController.navigateUp() || super.onSupportNavigateUp()

        if (!isNavigationHandled) {
            // If there is no handled navigation, finish the activity
            finish()
            // Finishing counts as handling the action, so true is reported.
            return true
        }
        return isNavigationHandled
    }

    // Show the current destination's label as the title
    override fun onDestinationChanged(controller: NavController, destination: NavDestination, bundle: Bundle?) {
        binding.titleView.text = destination.label
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Inflate binding
        binding = ActivityQuizBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Initialize 'ads' with the received Serializable object
        ads = intent?.let {
            // Same API 33 split as in the fragment arguments; a missing or mistyped extra gives
            // null.
            if (Build.VERSION.SDK_INT >= 33) {
                it.getSerializableExtra("ads", QuizModuleInfo::class.java)
            } else {
                it.getSerializableExtra("ads") as? QuizModuleInfo
            }
        }

        // Must follow setContentView because the banners attach to layouts from the binding. A
        // null ads value shows no banners.
        setupAds()

        // Initialize the navController
        navController = findNavController(R.id.nav_host_fragment)

        // Add the OnDestinationChangedListener
        navController.addOnDestinationChangedListener(this)

        // Set click listener for back button
        binding.backButton.setOnClickListener {
            onSupportNavigateUp()
        }

        // Set click listener for history button
        binding.historyButton.setOnClickListener {
            // Open history fragment
            findNavController(R.id.nav_host_fragment).navigate(R.id.quizHistoryFragment)
        }

        // saveQuestions records the system language only after a fully parsed download, so a
        // failed download leaves the mismatch and the refresh is tried again on the next onCreate.
        if (QuizPrefs.prefs.systemLanguage != QuizPrefs.prefs.language) {
            // clear database
            val questionDb = QuestionDatabase.getDatabase(this)
            // Old questions are removed before the fetch so that questions in the stale language
            // do not mix with the new ones.
            questionDb.getQuestionDao().deleteAll()

            // download questions
            fetchQuestionFile(QuizPrefs.prefs.systemLanguage)
        }

        // Route back presses through navigate up
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                onSupportNavigateUp()
            }
        })

    }

    // Function to start QuizActivity with QuizModuleInfo
    companion object {
        fun start(context: Context, ads: QuizModuleInfo?) {
            val intent = Intent(context, QuizActivity::class.java).apply {
                // ads may be null; onCreate then reads null and shows no banners.
                putExtra("ads", ads)
            }
            context.startActivity(intent)
        }
    }



    /**
     * Blocks on call.execute(), so it is only called from the background lambda in
     * loadQuestionsWithProgress. Each line's value is the text between its first '>' and the next
     * '<'. Example: "question" Q, then "correct_answer" 2, "answer" A, "answer" B gives A not
     * correct (1 != 2) and B correct (size 1 + 1 = 2). The correct_answer line must therefore come
     * before its answers.
     */
    private fun downloadQuestions(url: String?) {
        if (url.isNullOrEmpty()) return
        val request = Request.Builder().url(url).get().build()

        val client = OkHttpClient()
        val call = client.newCall(request)
        try {
            val response = call.execute()
            val inputStream = response.body?.byteStream() ?: return
            val reader = BufferedReader(InputStreamReader(inputStream))
            var line: String;
            var iStart = 0;
            var iEnd = 0
            var question: String = ""
            var answers: MutableList<QuizAnswer> = mutableListOf()
            var correctAnswerNumber: Int = 0
            val questions = mutableListOf<Question>()
            reader.forEachLine {
                line = it
                // With no '<' after iStart, iEnd is -1 and substring throws, which the catch below
                // turns into the error toast.
                iStart = line.indexOf(">") + 1
                iEnd = line.indexOf("<", iStart)
                if (line.contains("question")) {
                    // A new question line first saves the pending question with the answers
                    // collected so far. An empty question means nothing is pending yet.
                    if (question.isNotEmpty()) {
                        // The id is "question_", then the current count, then "1": the first
                        // question gets "question_01" and the eleventh "question_101".
                        questions.add(
                            Question(
                                "question_${questions.size}1",
                                question,
                                QuizAnswers(answers)
                            )
                        )
                    }
                    question = line.substring(iStart, iEnd)
                    answers = mutableListOf()
                    correctAnswerNumber = 0
                } else if (line.contains("correct_answer")) {
                    // Non-numeric text makes toInt throw, which is caught below.
                    correctAnswerNumber = line.substring(iStart, iEnd).toInt()
                } else if (line.contains("answer")) {
                    answers.add(
                        QuizAnswer(
                            line.substring(iStart, iEnd),
                            correctAnswerNumber == answers.size + 1,
                            null
                        )
                    )
                }
            }
            // The last question has no following "question" line to flush it.
            if (question.isNotEmpty()) {
                questions.add(Question("question_${questions.size}1", question, QuizAnswers(answers)))
            }
            // Reached only when the whole stream has parsed. Database writes and the language
            // update run here on the background thread.
            saveQuestions(questions)
        } catch (e: Exception) {
            Log.d("QuizTag", "line = ${e.message}")
            e.printStackTrace()
            // The toast needs the main thread because this code runs in the background step.
            runOnUiThread { showFetchError() }
        }
    }

    private fun setupAds() {
        // Show ads
        ads?.showTopBanner(this, binding.topLayout)
        ads?.showBottomBanner(this, binding.bottomLayout)
    }

    private fun fetchQuestionFile(locale: String) {

        val retrofit = ProjectRetrofitClient.getRetrofit(this)
        val qi = retrofit?.create(QuizInterface::class.java)
        // If getRetrofit returns null, nothing is requested and no error is shown. Retrofit
        // delivers these callbacks on the Android main thread.
        qi?.getFilePaths()?.enqueue(object : Callback<List<LocalizedItem>> {
            override fun onResponse(
                call: Call<List<LocalizedItem>>,
                response: Response<List<LocalizedItem>>
            ) {
                val items = response.body()

                if (items != null) {
                    // Both branches give the same result: the first item matching the locale,
                    // otherwise the first "en" item, otherwise null. Null list elements are
                    // skipped by the safe call.
                    val item = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        items.stream().filter { it?.locale == locale }.findAny().orElse(null)
                            ?: items.stream().filter { it?.locale == "en" }.findAny().orElse(null)
                    } else {
                        items.find { it?.locale == locale }
                            ?: items.find { it?.locale == "en" }
                    }
                    val url = item?.url
                    // With no matching locale or an empty URL, nothing is loaded, no error is
                    // shown and the start screen is not reset.
                    if (!url.isNullOrEmpty()) {
                        loadQuestionsWithProgress(url)
                    }
                } else {
                    // Retrofit returns a null body for non-2xx responses.
                    showFetchError()
                }
            }

            override fun onFailure(call: Call<List<LocalizedItem>>, t: Throwable) {
                showFetchError()
            }
        })
    }

    private fun loadQuestionsWithProgress(url: String) {
        // The first lambda shows the progress overlay, the second downloads and stores the
        // questions, and the third hides the overlay and resets to the start screen.
        executeAsyncTask(
            lifecycleScope,
            { binding.progressLayout.visibility = View.VISIBLE },
            {
                downloadQuestions(url)
            },
            {
                binding.progressLayout.visibility = View.GONE
                // This runs whether or not the download succeeded, so the start screen reopens
                // with whatever the database holds.
                navigateToStart()
            })
    }

    /**
     * toList passes a copy, so later changes to the caller's list do not reach the insert.
     */
    private fun saveQuestions(list: MutableList<Question>) {
        val questionsDb = QuestionDatabase.getDatabase(this)
        questionsDb.getQuestionDao().insertAll(list.toList())
        QuizPrefs.prefs.setLanguage(QuizPrefs.prefs.systemLanguage)
    }

    private fun navigateToStart() {
        val navController = findNavController(R.id.nav_host_fragment)
        // Popping inclusively before navigating leaves a single, new start screen instead of a
        // second copy stacked above the old one. If the start screen is not on the stack, the pop
        // does nothing.
        navController.popBackStack(R.id.quizStartFragment, true)
        navController.navigate(R.id.quizStartFragment)
    }

    private fun showFetchError() {
        // Callbacks can arrive after the activity has gone, so no toast is shown when
        // ActivityUtils reports it unavailable.
        if (ActivityUtils.isActivityUnavailable(this)) {
            return
        }
        Toast.makeText(
            this,
            getString(R.string.qm_an_error_occurred_while_fetching_data),
            Toast.LENGTH_SHORT
        )
            .show()
    }
}
