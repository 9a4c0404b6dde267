/*
 * Holds a list of topics whose equality and hash ignore order.
 */
package app.topics

import java.util.Objects

class Topics internal constructor(val topics: List<Topic>) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is Topics) {
            return false
        }
        if (topics.size != other.topics.size) {
            return false
        }
        // Duplicates count toward size but not content: [a, a, b] equals [a, b, b], since both
        // have size 3 and the set {a, b}.
        return HashSet(topics) == HashSet(other.topics)
    }

    override fun hashCode(): Int {
        return Objects.hash(topics.size, HashSet(topics))
    }

    override fun toString(): String {
        return "Topics=$topics"
    }
}
