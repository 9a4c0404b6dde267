/*
 * Abstract entry point for reading ad topics, with a factory that picks an implementation by SDK
 * extension version.
 */
package app.topics

import android.annotation.SuppressLint
import android.content.Context
import androidx.annotation.RequiresPermission
import app.sdk.SdkVersion

abstract class TopicsProvider {

    /**
     * Method to return topics for the user.
     */
    @RequiresPermission("android.permission.ACCESS_ADSERVICES_TOPICS")
    abstract suspend fun getTopics(request: TopicsRequest): Topics

    companion object {
        /**
         * Version 5 or higher gives TopicsManagerApi5, exactly 4 gives TopicsManagerApi4, and
         * anything lower gives null, so callers must handle a missing provider.
         */
        @SuppressLint("NewApi", "ClassVerificationFailure")
        fun create(context: Context): TopicsProvider? =
            when {
                SdkVersion.sdkExtensionVersion >= 5 -> {
                    TopicsManagerApi5(context)
                }

                SdkVersion.sdkExtensionVersion == 4 -> {
                    TopicsManagerApi4(context)
                }

                else -> null
            }
    }
}
