/*
 * Maps integer state codes to outcomes; from throws NoSuchElementException for an unlisted code
 * such as 3.
 */
package org.dorvarel.model.remote.api.rest.user.bets.models

enum class ParticipationStatus(val i: Int) {
    CANCELLED(1),
    IN_PROGRESS(2),
    WON(4),
    LOST(8);

    companion object {
        fun from(i: Int) = entries.first { it.i == i }
    }
}
