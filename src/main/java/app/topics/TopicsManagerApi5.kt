/*
 * Wraps the platform TopicsManager for SDK extension 5 and later, overriding buildRequest so the
 * platform request carries both the ads SDK name and the shouldRecordObservation flag from
 * TopicsRequest.
 */
package app.topics

import android.adservices.topics.GetTopicsRequest
import android.adservices.topics.TopicsManager
import android.annotation.SuppressLint
import android.content.Context

@SuppressLint("NewApi", "ClassVerificationFailure")
internal class TopicsManagerApi5(context: Context) : TopicsManagerWrapper(
    context.getSystemService(TopicsManager::class.java)
) {

    override fun buildRequest(request: TopicsRequest): GetTopicsRequest {
        return GetTopicsRequest.Builder()
            .setAdsSdkName(request.adsSdkName)
            .setShouldRecordObservation(request.shouldRecordObservation)
            .build()
    }
}
