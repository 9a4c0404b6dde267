/*
 * Hands the platform TopicsManager system service to TopicsManagerWrapper and overrides nothing;
 * TopicsProvider uses it for extension version 4.
 */
package app.topics

import android.adservices.topics.TopicsManager
import android.annotation.SuppressLint
import android.content.Context

@SuppressLint("NewApi", "ClassVerificationFailure")
class TopicsManagerApi4(context: Context) : TopicsManagerWrapper(
    context.getSystemService(
        TopicsManager::class.java
    )
)
