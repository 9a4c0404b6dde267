/*
 * Value type for one topic, identified by taxonomy version, model version and topic id; two topics
 * are equal only when all three match.
 */
package app.topics

class Topic internal constructor(
    val taxonomyVersion: Long,
    val modelVersion: Long,
    val topicId: Int
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is Topic) {
            return false
        }
        return this.taxonomyVersion == other.taxonomyVersion &&
                this.modelVersion == other.modelVersion &&
                this.topicId == other.topicId
    }

    override fun hashCode(): Int {
        var hashCode = taxonomyVersion.hashCode()
        hashCode = 31 * hashCode + modelVersion.hashCode()
        // For versions 1 and 2 and id 3 the hash goes 1, then 31*1+2=33, then 31*33+3=1026.
        hashCode = 31 * hashCode + topicId
        return hashCode
    }

    override fun toString(): String {
        return "Topic { " +
                "TaxonomyVersion=" + taxonomyVersion +
                ", ModelVersion=" + modelVersion +
                ", TopicCode=" + topicId +
                " }"
    }
}
