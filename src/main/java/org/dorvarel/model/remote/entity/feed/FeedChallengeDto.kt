/*
 * Gson reads a challenge's id, money to win and participant list; a missing participants key gives
 * null, not an empty list.
 */
package org.dorvarel.model.remote.entity.feed

import com.google.gson.annotations.SerializedName

data class FeedChallengeDto(
    @SerializedName("id") val id: Long?,
    @SerializedName("money_to_win") val moneyToWin: Long?,
    @SerializedName("participants") val participants: List<FeedChallengeParticipantDto>?,
)
