/*
 * Describes one session by its id, returned amount, bet type and ordinal.
 */
package org.dorvarel.games.doubles.model.rest

data class SessionDoubleGame (
    val id: String,
    val returnAmount: Long,
    val betType: DoubleBetType,
    val ordinal: Int
)
