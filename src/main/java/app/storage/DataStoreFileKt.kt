/*
 * Resolves a named file inside the app's private datastore directory.
 */
package app.storage

import android.content.Context
import java.io.File

fun Context.dataStoreFile(fileName: String): File =
    File(applicationContext.filesDir, "datastore/$fileName")
