/*
 * Holds a user's bet counts and win percentage as plain integers.
 */
package org.dorvarel.ui.fragment.user.compose

internal data class UserStats(
    val wins: Int,
    val lost: Int,
    val inPlay: Int,
    val total: Int,
    val winPercent: Int,
    val returned: Int
)
