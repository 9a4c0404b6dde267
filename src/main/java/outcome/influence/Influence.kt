/*
 * Pairs an influence id with the outcome channel it belongs to.
 */
package outcome.influence

import influence.OutcomeChannel

open class Influence(
    val influenceId: String,
    val channel: OutcomeChannel
)
