package comparators

import com.obnevik.muslim.compassapp21.pregnancytracker.models.PrtWeight

/** Orders weight entries by their day, oldest first. */
class PrtWeightComparator : Comparator<PrtWeight> {
    override fun compare(o1: PrtWeight, o2: PrtWeight): Int {
        return o1.dateInMs.compareTo(o2.dateInMs)
    }
}
