/*
 * Pairs the bet list id with the coefficient used to sell that bet.
 */
package org.dorvarel.model.remote.api.rest.shop

data class SellBetParams(val betlistId: Long, val sellCoefficient: Double)
