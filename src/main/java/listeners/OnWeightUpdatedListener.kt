package listeners

/** Told after an edited weight has been stored. */
interface OnWeightUpdatedListener {
    fun onWeightUpdated()
}
