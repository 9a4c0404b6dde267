/*
 * Immutable request naming the ads SDK and whether the topics call should record an observation,
 * with value equality over both fields and a Builder.
 */
package app.topics

class TopicsRequest internal constructor(
    val adsSdkName: String = "",
    val shouldRecordObservation: Boolean = false
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is TopicsRequest) return false

        return this.adsSdkName == other.adsSdkName &&
                this.shouldRecordObservation == other.shouldRecordObservation
    }

    override fun hashCode(): Int {
        var hashCode = adsSdkName.hashCode()
        hashCode = 31 * hashCode + shouldRecordObservation.hashCode()
        return hashCode
    }

    override fun toString(): String {
        return ("GetTopicsRequest: adsSdkName=" +
                adsSdkName +
                ", shouldRecordObservation=" +
                shouldRecordObservation)
    }

    class Builder {
        private var adsSdkName: String = ""
        /**
         * The Builder defaults shouldRecordObservation to true, while the constructor defaults it
         * to false.
         */
        private var shouldRecordObservation = true

        fun setAdsSdkName(adsSdkName: String): Builder {
            this.adsSdkName = adsSdkName
            return this
        }

        fun setShouldRecordObservation(shouldRecordObservation: Boolean): Builder {
            this.shouldRecordObservation = shouldRecordObservation
            return this
        }

        fun build(): TopicsRequest {
            // build throws IllegalStateException unless a non-empty adsSdkName was set, so
            // setAdsSdkName must be called before build.
            check(adsSdkName.isNotEmpty()) { "adsSdkName must be set" }
            return TopicsRequest(adsSdkName, shouldRecordObservation)
        }
    }

}
