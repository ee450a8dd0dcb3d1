package org.dorvarel.utils

import org.dorvarel.model.remote.entity.matches.varieties.MatchVarietyGroupBetsModel

/** Order of bet groups on a match screen. */
object BetGroupsSortingUtils {

    /**
     * "Who will win" groups first, then the others by group id; inside a group the bets go by
     * bet type, then by id.
     */
    @JvmStatic
    fun sortBetGroups(groups: List<MatchVarietyGroupBetsModel>): List<MatchVarietyGroupBetsModel> =
        groups
            .sortedWith(
                compareBy<MatchVarietyGroupBetsModel> { !OddsMovementCalculator.isWhoWillWinGroup(it.group.id) }
                    .thenBy { it.group.id }
            )
            .map { group ->
                group.copy(bets = group.bets.sortedWith(compareBy({ it.betTypeId }, { it.grabbedBetId })))
            }
}
