package tasks

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * AsyncTask's three steps on coroutines: onPreExecute and onPostExecute run on the main thread,
 * doInBackground on the IO dispatcher, and its result goes to onPostExecute.
 */
fun <R> executeAsyncTask(
    scope: CoroutineScope,
    onPreExecute: () -> Unit,
    doInBackground: () -> R,
    onPostExecute: (R) -> Unit
): Job = scope.launch(Dispatchers.Main) {
    onPreExecute()
    val result = withContext(Dispatchers.IO) { doInBackground() }
    onPostExecute(result)
}
