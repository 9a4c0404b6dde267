/*
 * Runs work on one shared background thread and can post callbacks to the main thread before and
 * after it.
 */
package app.util

import android.os.Handler
import android.os.Looper
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

object BackgroundTaskRunner {
    val executor: ExecutorService = Executors.newSingleThreadExecutor()
    val mainHandler = Handler(Looper.getMainLooper())

    fun runInBackground(runnable: Runnable){
        runWithCallbacks(null, runnable, null)
    }

    fun runInBackgroundThen(runnable: Runnable, postExecute: Runnable){
        runWithCallbacks(null, runnable, postExecute)
    }
    fun runWithCallbacks(preExecute: Runnable?, runnable: Runnable, postExecute: Runnable?) {
        // Tasks run one at a time, in the order they are submitted. preExecute is only posted, so
        // it may run after the task has begun. postExecute is posted once run returns, and is
        // skipped if run throws.
        executor.execute {
            preExecute?.let { mainHandler.post(it) }
            runnable.run()
            postExecute?.let { mainHandler.post(it) }
        }
    }
}
