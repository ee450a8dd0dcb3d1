/*
 * Turns variety groups into bet sections for display. Each variety becomes one BetSectionModel
 * whose header is a SubMatchModel built from the variety's group, and each of its bet groups
 * becomes a BetGroupSectionModel holding its options as MatchDetailsBetDataModel rows. The object
 * holds no state, and every call builds new objects by copying fields.
 */
package org.dorvarel.model.remote.entity.matches.championship.specific

import org.dorvarel.model.remote.entity.bets.BetGroupModel
import org.dorvarel.model.remote.entity.bets.BetGroupSectionModel
import org.dorvarel.model.remote.entity.bets.BetSectionModel
import org.dorvarel.model.remote.entity.bets.SubMatchModel
import org.dorvarel.model.remote.entity.matches.details.MatchDetailsBetDataModel
import org.dorvarel.model.remote.entity.matches.varieties.MatchVarietyGroupBetsModel
import org.dorvarel.model.remote.entity.matches.varieties.MatchVarietyGroupModel

object MatchVarietiesToBetSectionConverter {
  /**
   * Input order is kept with one section per variety, so an empty list gives an empty list.
   */
  fun convert(varieties: List<MatchVarietyGroupModel>): List<BetSectionModel> =
    varieties.map { convertVariety(it) }

  private fun convertVariety(variety: MatchVarietyGroupModel): BetSectionModel {
    val section = BetSectionModel()
    val subMatch = SubMatchModel()
    subMatch.id = variety.group.id.toInt()
    subMatch.scoreAway = variety.group.scoreAway
    subMatch.scoreHome = variety.group.scoreHome
    // The sub-match name is taken from betsGameType, not from a name field.
    subMatch.name = variety.group.betsGameType
    section.section = subMatch
    section.groups = variety.bets.map { convertBetGroup(it) }
    return section
  }

  private fun convertBetGroup(betGroup: MatchVarietyGroupBetsModel): BetGroupSectionModel {
    val section = BetGroupSectionModel()
    val group = BetGroupModel()
    group.id = betGroup.group.id.toInt()
    group.level = betGroup.group.level
    group.name = betGroup.group.name
    // Availability comes from userAvailable, the flag tied to the current user.
    group.isAvailable = betGroup.group.userAvailable
    group.displayColumns = betGroup.group.displayColumns
    group.expToNextLevel = betGroup.group.expToNextLevel
    group.levelStartExp = betGroup.group.levelStartExp
    section.group = group
    section.bets =
      betGroup.bets.map { option ->
        MatchDetailsBetDataModel().apply {
          betName = option.betName
          grabbedBetId = option.grabbedBetId
          // The target property is spelled grabbedCoeficient, while the source is
          // grabbedCoefficient.
          grabbedCoeficient = option.grabbedCoefficient
          betTypeId = option.betTypeId
          isAvailable = option.isAvailable
        }
      }
    return section
  }
}
