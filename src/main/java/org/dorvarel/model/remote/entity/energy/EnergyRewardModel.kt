/*
 * Holds a reward amount, and a missing key leaves it at 0.
 */
package org.dorvarel.model.remote.entity.energy

import com.google.gson.annotations.SerializedName

data class EnergyRewardModel(
    @SerializedName("amount")
    val amount: Long = 0
)
