package org.dorvarel.model.remote.entity.betslip

/** Decision returned by [decideOddsPlacement]. */
enum class OddsPlacement {
    /** Place the bet. */
    PLACE,
    /** Ask the user to confirm the changed odds. */
    CONFIRM,
    /** Placement is blocked. */
    BLOCKED
}
