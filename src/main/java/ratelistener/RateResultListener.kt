package ratelistener

/**
 * The outcome of a rate prompt: whether the user went to rate on the store, whether the prompt
 * was dismissed, and the stars given (-1 when the prompt was not shown).
 */
fun interface RateResultListener {
    fun onResult(rated: Boolean, dismissed: Boolean, rating: Int)
}
