/*
 * Holds one grabbed bet read from JSON by Gson. Each field takes its snake_case key or any listed
 * camelCase alternate, so either naming style fills the same object.
 */
package org.dorvarel.model.remote.entity.privateleague

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-arg constructor and any key missing from the
 * JSON leaves zero, false or null.
 */
data class PrivateClubGrabbedBetDto(
    @SerializedName(value = "grabbed_bet_id", alternate = ["grabbedBetId"])
    val grabbedBetId: Long = 0L,
    @SerializedName(value = "grabbed_coeficient", alternate = ["grabbedCoefficient", "grabbedCoeficient"])
    val grabbedCoefficient: Double = 0.0,
    @SerializedName(value = "bet_type_id", alternate = ["betTypeId"])
    val betTypeId: Long = 0L,
    @SerializedName(value = "bet_type_param", alternate = ["betTypeParam"])
    val betTypeParam: Double = 0.0,
    @SerializedName(value = "bet_type_group_id", alternate = ["betTypeGroupId"])
    val betTypeGroupId: Long? = null,
    @SerializedName(value = "is_available", alternate = ["isAvailable", "available"])
    val isAvailable: Boolean = false,
    @SerializedName(value = "bet_name", alternate = ["betName"])
    val betName: String? = null,
    @SerializedName(value = "score_points", alternate = ["scorePoints"])
    val scorePoints: Int = 0
)
