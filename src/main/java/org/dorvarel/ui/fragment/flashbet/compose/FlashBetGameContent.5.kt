package org.dorvarel.ui.fragment.flashbet.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import org.dorvarel.R
import org.dorvarel.games.flashbet.model.FlashBetGameScoreUpdateDto
import org.dorvarel.games.flashbet.model.FlashBetGameSessionDto
import org.dorvarel.ui.fragment.bets.sheet.compose.items.TeamsRow
import org.dorvarel.ui.views.ComposeUtils
import org.dorvarel.utils.getBackgroundImageResource

// Top card of a flash-bet game: the time label, team row with score and the momentum bar.

@Composable
private fun FlashBetGameTopCard(
    dto: FlashBetGameSessionDto,
    minute: String,
    isLive: Boolean,
    time: String,
    label: String? = null,
    scoreUpdate: FlashBetGameScoreUpdateDto? = null,
    animationIndex: Int = 0,
    goalSide: FlashBetGoalSide? = null,
    momentumFrag: Int? = null,
    controlledMomentum: Float = 0f,
) {
    val backgroundColor = ComposeUtils.AppColorPalette.BackgroundGroupMatchBet.color

    val teams = dto.teamDetails
    // Team names, logos, match score and momentum bar appear only when the game is live and team
    // details exist. Otherwise the names and logos are passed as empty strings.
    val showTeams = isLive && teams != null
    // A non-numeric or empty minute falls back to 0, so the background image for minute 0 is used
    // instead of failing.
    val scaledMinute = minute.toIntOrNull() ?: 0

    val homeName = teams?.homeTeam.orEmpty()
    val homeLogoUrl = teams?.homeTeamLogoUrl.orEmpty()
    val awayName = teams?.awayTeam.orEmpty()
    val awayLogoUrl = teams?.awayTeamLogoUrl.orEmpty()
    // Score precedence: an explicit update first, then the last score recorded on the session,
    // then a zeroed update. This means a session with no scores still renders.
    val score = scoreUpdate ?: dto.scores?.lastOrNull() ?: FlashBetGameScoreUpdateDto(0, 0, 0)

    // Scale shrinks only some sizes. For example, 4 × 0.8 = 3.2dp outer padding, 8 × 0.8 = 6.4dp
    // inner vertical padding, and 6 × 0.8 = 4.8dp top padding. The horizontal padding, corner
    // radius and border stay unscaled.
    val scale = 0.8f
    val outerPadding = (4f * scale).dp
    val horizontalPadding = 12.dp
    val innerVerticalPadding = (8f * scale).dp
    val topContentPadding = (6f * scale).dp
    val contentCornerRadius = 8.dp
    val borderThickness = 1.dp

    // Bottom padding comes before background, so the gap below the card stays outside its fill and
    // border.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = outerPadding)
            .background(
                color = backgroundColor,
                shape = RoundedCornerShape(contentCornerRadius)
            )
            .border(
                width = borderThickness,
                brush = ComposeUtils.AppBrushPalette.BorderGrayTransparent.brush,
                shape = RoundedCornerShape(contentCornerRadius)
            )
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = horizontalPadding,
                    top = innerVerticalPadding,
                    end = horizontalPadding
                )
                .background(
                    color = backgroundColor,
                    shape = RoundedCornerShape(contentCornerRadius)
                )
                .border(
                    width = borderThickness,
                    brush = ComposeUtils.AppBrushPalette.BorderGoldTransparent.brush,
                    shape = RoundedCornerShape(contentCornerRadius)
                )
        ) {
            // Declared first so every later child draws over it. matchParentSize keeps the image
            // from affecting the box size, and the inset keeps it inside the gold border.
            Image(
                painter = painterResource(getBackgroundImageResource(scaledMinute)),
                contentDescription = null,
                modifier = Modifier
                    .matchParentSize()
                    .padding(borderThickness),
                contentScale = ContentScale.FillBounds
            )

            // Transparent fill lets the background image show through while a second gold border
            // is drawn over the image edge.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(
                        color = Color.Transparent,
                        shape = RoundedCornerShape(contentCornerRadius)
                    )
                    .border(
                        width = borderThickness,
                        brush = ComposeUtils.AppBrushPalette.BorderGoldTransparent.brush,
                        shape = RoundedCornerShape(contentCornerRadius)
                    )
            ) {
                Column(
                    modifier = Modifier.padding(
                        start = horizontalPadding,
                        top = innerVerticalPadding,
                        end = horizontalPadding,
                        bottom = innerVerticalPadding
                    ),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The first padding sits outside the fill and border. The second padding
                    // insets the label and clock row inside them.
                    Column(
                        modifier = Modifier
                            .wrapContentWidth()
                            .padding(horizontal = horizontalPadding)
                            .background(
                                color = backgroundColor,
                                shape = RoundedCornerShape(contentCornerRadius)
                            )
                            .border(
                                width = borderThickness,
                                brush = ComposeUtils.AppBrushPalette.BorderGoldTransparent.brush,
                                shape = RoundedCornerShape(contentCornerRadius)
                            )
                            .padding(
                                horizontal = horizontalPadding,
                                vertical = topContentPadding
                            ),
                        verticalArrangement = Arrangement.Top
                    ) {
                        Row(
                            verticalAlignment = Alignment.CenterVertically,
                            horizontalArrangement = Arrangement.Start
                        ) {
                            // Without a label, the row starts directly with the clock icon.
                            if (label != null) {
                                Text(
                                    text = label,
                                    modifier = Modifier.padding(end = topContentPadding),
                                    color = ComposeUtils.AppColorPalette.Gold.color.copy(alpha = 0.8f),
                                    fontSize = (11 * scale).sp,
                                    fontWeight = FontWeight.Medium,
                                )
                            }
                            Image(
                                painter = painterResource(R.drawable.ic_clock),
                                contentDescription = null,
                                modifier = Modifier.size((14 * scale).dp)
                            )
                            Spacer(Modifier.size(outerPadding))
                            Text(
                                text = time,
                                color = ComposeUtils.AppColorPalette.Gold.color,
                                fontSize = (12f * scale).sp,
                                fontWeight = FontWeight.Medium,
                            )
                        }
                    }

                    Box(
                        modifier = Modifier.fillMaxWidth()
                    ) {
                        // Score strings are always built, but showMatchScore hides them whenever
                        // teams are not shown.
                        TeamsRow(
                            homeTeamName = if (showTeams) homeName else "",
                            awayTeamName = if (showTeams) awayName else "",
                            homeTeamLogoUrl = if (showTeams) homeLogoUrl else "",
                            awayTeamLogoUrl = if (showTeams) awayLogoUrl else "",
                            homeScore = score.scoreHome.toString(),
                            awayScore = score.scoreAway.toString(),
                            justVerticalCenter = true,
                            showMatchScore = showTeams,
                            showTimer = true,
                            highlightHome = goalSide == FlashBetGoalSide.HOME,
                            highlightAway = goalSide == FlashBetGoalSide.AWAY,
                            animationIndex = animationIndex,
                        )

                        // Declared after TeamsRow so the overlay draws on top of it.
                        // matchParentSize makes it cover the row without changing its height.
                        goalSide?.let { side ->
                            FlashBetGoalCelebrationOverlay(
                                animationIndex = animationIndex,
                                side = side,
                                modifier = Modifier.matchParentSize(),
                            )
                        }
                    }

                    // The spacer sits inside the condition, so no gap is left when the bar is
                    // hidden.
                    if (showTeams && momentumFrag != null) {
                        Spacer(Modifier.height(6.dp))
                        FlashBetMomentumBar(
                            momentumFrag = momentumFrag,
                            controlledMomentum = controlledMomentum,
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 4.dp),
                        )
                    }
                }
            }
        }
    }
}
