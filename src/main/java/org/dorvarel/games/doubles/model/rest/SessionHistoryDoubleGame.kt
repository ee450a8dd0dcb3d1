/*
 * Describes one past session by id, bet type and ordinal, without the returned amount that
 * SessionDoubleGame has.
 */
package org.dorvarel.games.doubles.model.rest

data class SessionHistoryDoubleGame (
    val id: String,
    val betType: DoubleBetType,
    val ordinal: Int
)
