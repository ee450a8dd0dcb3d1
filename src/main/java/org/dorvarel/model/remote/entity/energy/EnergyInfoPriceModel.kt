/*
 * Holds the ticket exchange rate, which is null when its key is absent.
 */
package org.dorvarel.model.remote.entity.energy

import com.google.gson.annotations.SerializedName

data class EnergyInfoPriceModel(
    @SerializedName("ticket_exchange_rate")
    val ticketExchangeRate: Int? = null
)
