/*
 * Holds the user's energy and boosters; because every parameter has a default, Gson keeps 0, an
 * empty string or an empty list for missing keys.
 */
package org.dorvarel.model.remote.entity.energy

import com.google.gson.annotations.SerializedName

data class EnergyMeInfoModel(
    @SerializedName("current_energy")
    val currentEnergy: Long = 0,
    @SerializedName("max_energy")
    val maxEnergy: Long = 0,
    @SerializedName("next_update")
    val nextUpdate: String = "",
    @SerializedName("active_boosters")
    val activeBoosters: List<BoosterModel> = emptyList()
)
