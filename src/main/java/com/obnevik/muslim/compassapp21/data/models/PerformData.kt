/*
 * Supplies ordered steps for wudu and for salah, each step a Perform that pairs an image with a
 * text resource. getData returns one of two fixed lists chosen by PerformType. getUnitData builds
 * the steps of a single prayer unit from flags it reads out of a key string. Nothing is cached or
 * shared between calls: every call builds and returns a new list, and the list order is the order
 * of the steps.
 */
package com.obnevik.muslim.compassapp21.data.models

import com.obnevik.muslim.compassapp21.R

object PerformData {
    // Each step pairs a drawable resource id with a string resource id.
    private fun getSalahPerformData(): List<Perform> {
        // Returns eighteen steps; some identical pairs recur at different positions, so steps are
        // told apart by position rather than by value.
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
     * The when is exhaustive over PerformType, so adding a constant there will not compile until a
     * branch for it is added here.
     */
    fun getData(type: PerformType): List<Perform> {
        return when (type) {
            PerformType.SALAH -> getSalahPerformData()
            PerformType.WUDU -> getWuduPerformData()
        }
    }

    /**
     * Steps of one prayer unit as the daily prayer pages name it, e.g. "hanfiFemaleIsha4Sunnah":
     * school, gender, prayer, number of rakats and kind of unit. Every rakat stands, bows, rises
     * and prostrates twice; the second of three or four rakats sits for the first tashahhud and
     * the last one for the final tashahhud and the two salams.
     */
    fun getUnitData(key: String): List<Perform> {
        // Any key not starting with "hanfi" takes the Shafi'i branches below; "Female" is matched
        // case-sensitively, and any key without it counts as male.
        val hanafi = key.startsWith("hanfi")
        val female = key.contains("Female")
        // Reads only the first digit character as the rakat count, e.g. "hanfiFemaleIsha4Sunnah"
        // gives '4' - '0' = 4; a key with no digit makes first throw NoSuchElementException, and a
        // 0 skips the loop entirely.
        val rakats = key.first { it.isDigit() } - '0'
        // Only the Hanafi witr branch inside the loop reads this flag.
        val witr = key.endsWith("Witr")
        // Every unit opens with the intention and then the opening takbeer, whose text depends on
        // both school and gender.
        val steps = mutableListOf(
            Perform(R.drawable.salat_img_1, R.string.salat_niyah),
            Perform(R.drawable.salat_img_2, when {
                hanafi && female -> R.string.salat_f_hanfi_takbeer
                hanafi -> R.string.salat_m_hanfi_takbeer
                female -> R.string.salat_f_shafi_takbeer
                else -> R.string.salat_m_shafi_takbeer
            })
        )
        // Per rakat the Hanafi path adds six steps and the Shafi'i path seven, the extra one being
        // the raising of hands before bowing, plus any qunoot or first tashahhud.
        for (rakat in 1..rakats) {
            steps += Perform(R.drawable.salat_img_3, when {
                // Only the first rakat uses the first standing text; every later rakat shares the
                // second one.
                hanafi && female -> if (rakat == 1) R.string.salat_f_hanfi_1_qayyam else R.string.salat_f_hanfi_2_qayyam
                hanafi -> if (rakat == 1) R.string.salat_m_hanfi_1_qayyam else R.string.salat_m_hanfi_2_qayyam
                female -> if (rakat == 1) R.string.salat_f_shafi_1_qayyam else R.string.salat_f_2_qayyam
                else -> if (rakat == 1) R.string.salat_m_shafi_1_qayyam else R.string.salat_m_shafi_2_qayyam
            })
            // The Hanafi witr says the qunoot before bowing in its last rakat.
            if (hanafi && witr && rakat == rakats) {
                steps += Perform(R.drawable.salat_img_5,
                    if (female) R.string.salat_f_hanfi_witr_qayyam else R.string.salat_m_hanfi_witr_qayyam)
            }
            if (!hanafi) {
                steps += Perform(R.drawable.salat_img_2,
                    if (female) R.string.salat_f_shafi_rafayadain else R.string.salat_m_shafi_rafayadain)
            }
            steps += Perform(R.drawable.salat_img_10, if (hanafi) R.string.salat_hanfi_ruku else R.string.salat_shafi_ruku)
            steps += Perform(R.drawable.salat_img_1, if (hanafi) R.string.salat_hanfi_qauma else R.string.salat_shafi_qauma)
            // The Shafi'i Fajr Farz says the qunoot after rising in its last rakat.
            if (!hanafi && key.contains("Fajar2Farz") && rakat == rakats) {
                steps += Perform(R.drawable.salat_img_5, R.string.salat_shafi_qunoot)
            }
            steps += Perform(R.drawable.salat_img_9, if (hanafi) R.string.salat_hanfi_1_sajdah else R.string.salat_shafi_1_sajdah)
            steps += Perform(R.drawable.salat_img_4, when {
                hanafi && female -> R.string.salat_f_jalsa
                hanafi -> R.string.salat_m_jalsa
                female -> R.string.salat_f_shafi_jalsa
                else -> R.string.salat_shafi_m_2_jalsa
            })
            steps += Perform(R.drawable.salat_img_7, R.string.salat_2_sajdah)
            if (rakat == 2 && rakats > 2) {
                steps += Perform(R.drawable.salat_img_8, R.string.salat_tashad)
            }
        }
        // The final tashahhud and both salams are appended after the loop, so they close every
        // unit, even one with zero rakats.
        steps += Perform(R.drawable.salat_img_8, R.string.salat_tashad_2)
        steps += Perform(R.drawable.salat_img_11, R.string.salat_r_salam)
        steps += Perform(R.drawable.salat_img_12, R.string.salat_l_salam)
        // Worked counts: a Hanafi 4-rakat unit gives 2 + 4×6 + 1 first tashahhud + 3 = 30 steps; a
        // Shafi'i Fajar2Farz gives 2 + 2×7 + 1 qunoot + 3 = 20.
        return steps
    }
}
