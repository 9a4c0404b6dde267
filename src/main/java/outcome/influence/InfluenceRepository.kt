/*
 * Declares storage for outcome events, notification ids and settings, plus merging influence
 * entries under a name and recording a new outcome event.
 */
package outcome.influence

import com.onesignal.h3_2
import influence.InfluenceEntry

interface InfluenceRepository {
    fun getOutcomeEvents(): List<OutcomeEvent>
    fun saveOutcomeEvent(event: OutcomeEvent)
    fun removeOutcomeEvent(event: OutcomeEvent)

    fun saveNotificationIds(notificationIds: Set<String?>?)
    fun getNotificationIds(): Set<String>

    fun saveSetting(setting: String, value: String)
    fun saveSentOutcome(event: OutcomeEvent)
    fun mergeInfluences(name: String, influences: List<InfluenceEntry>): List<InfluenceEntry>
    fun addOutcomeEvent(event: String, len: Int, influences: OutcomeEvent?, timeInApp: h3_2)
}
