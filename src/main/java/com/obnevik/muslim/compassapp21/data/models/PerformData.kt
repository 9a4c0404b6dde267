package com.obnevik.muslim.compassapp21.data.models

object PerformData {
    // Each step pairs a drawable resource id with a string resource id.
    private fun getSalahPerformData(): List<Perform> {
        // Entries keep this list order, and several pairs repeat, so entries are not unique.
        return listOf(
            Perform(2131232111, 2132018427),
            Perform(2131232115, 2132018420),
            Perform(2131232116, 2132018428),
            Perform(2131232112, 2132018435),
            Perform(2131232111, 2132018415),
            Perform(2131232122, 2132018414),
            Perform(2131232117, 2132018406),
            Perform(2131232120, 2132018430),
            Perform(2131232122, 2132018406),
            Perform(2131232116, 2132018428),
            Perform(2131232112, 2132018435),
            Perform(2131232111, 2132018415),
            Perform(2131232122, 2132018414),
            Perform(2131232119, 2132018406),
            Perform(2131232118, 2132018414),
            Perform(2131232121, 2132018437),
            Perform(2131232113, 2132018429),
            Perform(2131232114, 2132018417)
        )
    }

    private fun getWuduPerformData(): List<Perform> {
        // The first step's image id is 0, which is never a valid resource, so callers must expect
        // no image.
        return listOf(
            Perform(0, 2132018739),
            Perform(2131232382, 2132018746),
            Perform(2131232383, 2132018741),
            Perform(2131232384, 2132018742),
            Perform(2131232385, 2132018744),
            Perform(2131232386, 2132018743),
            Perform(2131232387, 2132018737),
            Perform(2131232388, 2132018738),
            Perform(2131232389, 2132018736),
            Perform(2131232390, 2132018745)
        )
    }

    /**
     * Builds a new list on every call; the when is exhaustive, so a new PerformType won't compile
     * until handled here.
     */
    fun getData(type: PerformType): List<Perform> {
        return when (type) {
            PerformType.SALAH -> getSalahPerformData()
            PerformType.WUDU -> getWuduPerformData()
        }
    }
}
