package consent

/**
 * The outcome of a consent check: whether consent is required here, whether it has been gathered,
 * and 1 when ads may be requested (0 otherwise).
 */
interface ConsentCallback {
    fun onResult(isRequired: Boolean, isConsentGathered: Boolean, canShowAds: Int)
}
