/*
 * One match event parsed by Gson: its minute, type and side, plus scorer and assistant as ids with
 * optional nested player objects; minute defaults to 0.
 */
package org.dorvarel.model.remote.entity.matches.events

import com.google.gson.annotations.SerializedName

data class NewMatchEventRecordModel(
        @SerializedName("minute") val minute: Int = 0,
        @SerializedName("type") val type: String? = null,
        @SerializedName("player_id") val playerId: String? = null,
        @SerializedName("player") val player: NewMatchEventPlayerModel? = null,
        @SerializedName("assistant_id") val assistantId: String? = null,
        @SerializedName("assistant") val assistant: NewMatchEventPlayerModel? = null,
        @SerializedName("side") val side: String? = null
)
