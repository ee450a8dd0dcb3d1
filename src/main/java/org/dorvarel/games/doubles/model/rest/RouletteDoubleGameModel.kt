/*
 * Pairs a DoubleBetType with an Int ordinal and, unlike the request classes, declares no
 * SerializedName keys.
 */
package org.dorvarel.games.doubles.model.rest

data class RouletteDoubleGameModel (
    val betType: DoubleBetType,
    val ordinal: Int
)
