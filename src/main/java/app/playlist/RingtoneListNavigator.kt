package app.playlist

import com.obnevik.muslim.compassapp21.ringtones.model.Ringtone

/**
 * Neighbours of a ringtone in a list; null past either end or when the item is not in the list.
 */
object RingtoneListNavigator {
    fun findNext(list: List<Ringtone>, item: Ringtone): Ringtone? {
        val index = list.indexOf(item)
        return if (index < 0) null else list.getOrNull(index + 1)
    }

    fun findPrevious(list: List<Ringtone>, item: Ringtone): Ringtone? {
        val index = list.indexOf(item)
        return if (index < 0) null else list.getOrNull(index - 1)
    }
}
