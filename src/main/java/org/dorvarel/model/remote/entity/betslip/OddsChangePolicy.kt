package org.dorvarel.model.remote.entity.betslip

/**
 * User's policy on accepting betslip placements when one or more coefficients moved since the
 * user added them:
 *
 * - [ACCEPT_ANY]: never block on odds.
 * - [ACCEPT_HIGHER]: place when the coefficient is the same or higher; block on a decrease.
 * - [ASK]: always block on any move until the user confirms.
 */
enum class OddsChangePolicy {
    ACCEPT_ANY,
    ACCEPT_HIGHER,
    ASK;

    companion object {
        /**
         * Resolve the policy from a stored string, ignoring case and surrounding whitespace.
         * Defaults to [ACCEPT_ANY] for any unknown / null input.
         */
        fun fromStored(value: String?): OddsChangePolicy {
            // Null becomes an empty string, which matches no branch and falls back to ACCEPT_ANY.
            val s = value?.trim().orEmpty()
            return when {
                // Each policy accepts its constant name or a short alias (any, increase, confirm),
                // ignoring case.
                s.equals("ACCEPT_ANY", true) || s.equals("any", true) -> ACCEPT_ANY
                s.equals("ACCEPT_HIGHER", true) || s.equals("increase", true) -> ACCEPT_HIGHER
                s.equals("ASK", true) || s.equals("confirm", true) -> ASK
                else -> ACCEPT_ANY
            }
        }
    }
}
