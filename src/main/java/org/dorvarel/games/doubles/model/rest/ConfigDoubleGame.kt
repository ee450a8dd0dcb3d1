/*
 * Holds the largest and smallest allowed bet amounts as two Long values.
 */
package org.dorvarel.games.doubles.model.rest

data class ConfigDoubleGame(
    val maxBetAmount: Long,
    val minBetAmount: Long
)
