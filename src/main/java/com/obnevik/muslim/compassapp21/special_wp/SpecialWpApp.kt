/*
 * Keeps one process-wide SpecialWpApp that pairs the running Application with a string-resource
 * project id. AppInitializer.initialize first initializes FileDownloader with the application,
 * then stores a new instance in the companion object. getInstance returns null until initialize
 * has run, and callers such as SpecialWPActivity.loadWallpapers then quietly do nothing.
 */
package com.obnevik.muslim.compassapp21.special_wp

import android.app.Application
import android.content.Context
import androidx.annotation.StringRes
import downloader.FileDownloader
import java.lang.ref.WeakReference

class SpecialWpApp(
    var application: Application,
    var projectId: Int?,
) : Application() {

    companion object {
        private var instance: SpecialWpApp? = null

        fun getInstance() = instance
        private fun setInstance(app: SpecialWpApp?) {
            instance = app
        }

        private fun updateInstance(app: SpecialWpApp?): SpecialWpApp? {
            setInstance(app)
            return getInstance()
        }
    }


    class AppInitializer(context: Application, @StringRes var projectId: Int) {
        private val contextRef: WeakReference<Context> =
            WeakReference(context.applicationContext)

        fun initialize() {
            // The context is held only weakly, so `!!` throws if it has been cleared before
            // initialize is called.
            val application = contextRef.get()!!.applicationContext as Application
            FileDownloader.initialize(application)
            updateInstance(SpecialWpApp(application, projectId))
        }
    }
}
