/*
 * Wraps one participant's FeedPlayerDto, which Gson reads from the nested user object.
 */
package org.dorvarel.model.remote.entity.feed

import com.google.gson.annotations.SerializedName

data class FeedChallengeParticipantDto(
    @SerializedName("user") val user: FeedPlayerDto?,
)
