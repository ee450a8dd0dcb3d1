/*
 * Holds a booster with its type and exp string; Gson reads any type other than INFINITE as null.
 */
package org.dorvarel.model.remote.entity.energy

import com.google.gson.annotations.SerializedName

data class BoosterModel(
    @SerializedName("type")
    val type: BoosterType? = null,
    @SerializedName("exp")
    val exp: String? = null
) {
    enum class BoosterType {
        INFINITE
    }
}
