/*
 * Prize tier of a quiz participation; NONE means no tier applies.
 */
package org.dorvarel.model.remote.api.rest.user.bets.models

enum class ParticipationTier {
    GOLD,
    SILVER,
    BRONZE,
    NONE
}
