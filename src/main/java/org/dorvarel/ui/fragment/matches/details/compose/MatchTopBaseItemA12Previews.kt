/*
 * Builds Compose previews of the MatchTopBaseItem header across several match situations: live
 * football minutes, long Cyrillic team names, a tennis set, extra time, a latest-event banner, a
 * scheduled match and a finished one. Each preview passes its own values to previewMatch, which
 * fills the remaining MatchTopBaseData fields with fixed ones. The result goes to
 * A12MatchHeaderPreview, which renders the header with the same six-tab list from a12PreviewTabs,
 * so the previews differ only in their match data and optional event.
 */
package org.dorvarel.ui.fragment.matches.details.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import org.dorvarel.model.remote.entity.matches.MatchState
import org.dorvarel.ui.fragment.matches.details.compose.basetabs.MatchDetailsButtonTabs
import org.dorvarel.ui.fragment.matches.details.compose.butons.base.BaseButtonMatchUIItem
import org.dorvarel.ui.fragment.matches.details.compose.tabs.statistics.items.MatchEventKind
import org.dorvarel.ui.views.ComposeUtils

// Previews of the [MatchTopBaseItem] header. Each preview wraps the card in a
// full-size Column on the screen background.
private const val A12_BG = 0xFF0B0B0B

@A12DevicePreviews
@Composable
private fun PreviewA12LiveMinute84() {
  // The period scores sum to the shown total: 0-1 in the first period and 1-0 in the second give
  // 1-1.
  A12MatchHeaderPreview(
    data = previewMatch(
      firstTeamName = "Orenburg",
      secondTeamName = "Rubin Kazan",
      scoreHome = "1",
      scoreAway = "1",
      playTime = "84'",
      playTimeName = "2nd Half",
      periodScores = "0-1, 1-0",
      isLive = true,
    )
  )
}

@A12DevicePreviews
@Composable
private fun PreviewA12LiveLongRussianNames() {
  // No periodScores are given, so the score field stays null while the header shows the longer
  // Cyrillic names.
  A12MatchHeaderPreview(
    data = previewMatch(
      firstTeamName = "Реал Сосьедад",
      secondTeamName = "Сельта",
      scoreHome = "0",
      scoreAway = "0",
      playTime = "84'",
      playTimeName = "2nd Half",
      isLive = true,
    )
  )
}

@Composable
private fun PreviewA12TennisThirdSet() {
  // sportId 5 replaces the default 22. playTime is empty, so only the set label carries the
  // timing. The period scores give one set to each side (3-6 and 6-4) with the third at 5-5,
  // matching the 1-1 total.
  A12MatchHeaderPreview(
    data = previewMatch(
      firstTeamName = "Kuan-Yi Lee",
      secondTeamName = "Makoto Ochi",
      scoreHome = "1",
      scoreAway = "1",
      playTime = "",
      playTimeName = "3rd Set",
      periodScores = "3-6, 6-4, 5-5",
      isLive = true,
      sportId = 5,
    )
  )
}

@Composable
private fun PreviewA12ExtraTimeStoppage() {
  // The stoppage minute is passed as the literal string 90+5'. Three 0-0 period entries accompany
  // the extra-time label.
  A12MatchHeaderPreview(
    data = previewMatch(
      firstTeamName = "FC Gifu",
      secondTeamName = "Tokushima Vortis",
      scoreHome = "0",
      scoreAway = "0",
      playTime = "90+5'",
      playTimeName = "Extra-Time",
      periodScores = "0-0, 0-0, 0-0",
      isLive = true,
    )
  )
}

@Composable
private fun PreviewA12ExtraTimeSecondPeriod() {
  // This uses the same pairing as the stoppage preview, but at 105' and without period scores.
  A12MatchHeaderPreview(
    data = previewMatch(
      firstTeamName = "FC Gifu",
      secondTeamName = "Tokushima Vortis",
      scoreHome = "0",
      scoreAway = "0",
      playTime = "105'",
      playTimeName = "Extra-Time",
      isLive = true,
    )
  )
}

@Composable
private fun PreviewA12LiveWithLatestEvent() {
  // This is the only preview that passes a latestEvent: a substitution at minute 59 with an empty
  // logo URL and a 1-1 score after the event.
  A12MatchHeaderPreview(
    data = previewMatch(
      firstTeamName = "Orenburg",
      secondTeamName = "Rubin Kazan",
      scoreHome = "1",
      scoreAway = "1",
      playTime = "84'",
      playTimeName = "2nd Half",
      isLive = true,
    ),
    latestEvent = MatchLatestEventUi(
      minute = 59,
      kind = MatchEventKind.SUBSTITUTION,
      playerName = "Jimmy Marin",
      teamName = "Orenburg",
      teamLogoUrl = "",
      relatedPlayerName = "Ignacio Saavedra",
      homeScoreAfter = 1,
      awayScoreAfter = 1,
    ),
  )
}

@Composable
private fun PreviewA12Scheduled() {
  // Both scores are null and isScoreAvailable is false. The explicit SCHEDULED equals the default
  // previewMatch would derive from isLive false.
  A12MatchHeaderPreview(
    data = previewMatch(
      firstTeamName = "Celtic",
      secondTeamName = "Aberdeen",
      scoreHome = null,
      scoreAway = null,
      playTime = "",
      playTimeName = "",
      isLive = false,
      isScoreAvailable = false,
      matchStat = MatchState.SCHEDULED,
    )
  )
}

@Composable
private fun PreviewA12Finished() {
  // matchStat must be set explicitly here, because a non-live match would otherwise default to
  // SCHEDULED.
  A12MatchHeaderPreview(
    data = previewMatch(
      firstTeamName = "Jubilo Iwata",
      secondTeamName = "S.C. Sagamihara",
      scoreHome = "3",
      scoreAway = "0",
      playTime = "",
      playTimeName = "",
      periodScores = "2-0, 1-0",
      isLive = false,
      isScoreAvailable = true,
      matchStat = MatchState.FINISHED,
    )
  )
}

@Composable
private fun A12MatchHeaderPreview(
  data: MatchTopBaseData,
  latestEvent: MatchLatestEventUi? = null,
) {
  Column(
    modifier = Modifier
      .fillMaxSize()
      .background(ComposeUtils.AppColorPalette.ScreenBackground.color)
      .padding(8.dp),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start,
  ) {
    MatchTopBaseItem(
      matchData = data,
      tabs = a12PreviewTabs(),
      latestEvent = latestEvent,
    )
  }
}

/**
 * Logos are always empty and the date is the same fixed string for every preview. matchStat is
 * derived from isLive unless given: true gives LIVE, false gives SCHEDULED. periodScores is stored
 * in the score field.
 */
private fun previewMatch(
  firstTeamName: String,
  secondTeamName: String,
  scoreHome: String?,
  scoreAway: String?,
  playTime: String,
  playTimeName: String,
  periodScores: String? = null,
  isLive: Boolean,
  isScoreAvailable: Boolean = true,
  matchStat: MatchState = if (isLive) MatchState.LIVE else MatchState.SCHEDULED,
  sportId: Int = 22,
): MatchTopBaseData = MatchTopBaseData(
  firstTeamName = firstTeamName,
  secondTeamName = secondTeamName,
  firstLogo = "",
  secondLogo = "",
  scoreHome = scoreHome,
  scoreAway = scoreAway,
  date = "2026-09-02 19:45:00.0",
  isScoreAvailable = isScoreAvailable,
  playTime = playTime,
  playTimeName = playTimeName,
  isLiveMatch = isLive,
  sportId = sportId,
  matchStat = matchStat,
  score = periodScores,
)

/**
 * Each tab gets an empty click lambda and its position 0 to 5 as the last argument. Only the
 * bet-groups tab receives true as its third argument.
 */
private fun a12PreviewTabs(): List<BaseButtonMatchUIItem> = listOf(
  MatchDetailsButtonTabs.MatchTabBetGroups({}, false, true, 0).baseButtonMatchUIItem,
  MatchDetailsButtonTabs.MatchTabMyBets({}, false, false, 1).baseButtonMatchUIItem,
  MatchDetailsButtonTabs.MatchTabStatistics({}, false, false, 2).baseButtonMatchUIItem,
  MatchDetailsButtonTabs.MatchTabComments({}, false, false, 3).baseButtonMatchUIItem,
  MatchDetailsButtonTabs.MatchTabBattles({}, false, false, 4).baseButtonMatchUIItem,
  MatchDetailsButtonTabs.MatchTabQuiz({}, false, false, 5).baseButtonMatchUIItem,
)
