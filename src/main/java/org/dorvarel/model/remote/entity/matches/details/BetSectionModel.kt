/*
 * Pairs a sub-match variety with its bet groups.
 */
package org.dorvarel.model.remote.entity.matches.details

import com.google.gson.annotations.SerializedName
import org.dorvarel.model.remote.entity.bets.SubMatchModel

data class BetSectionModel(
    @SerializedName("variety")
    val variety: SubMatchModel,
    @SerializedName("groups")
    val groups: List<BetGroupSectionResponseModel>
) {
    /**
     * Builds "<variety>. <first group>", so "A" and "B" give "A. B"; an empty groups list makes
     * first() throw.
     */
    val quizQuestionName: String
        get() = variety.name + ". " + groups.first().group.name
}
