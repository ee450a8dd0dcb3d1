/*
 * Renders the daily quests section from HomeDailyQuestUiState. Hidden draws only the title,
 * Loading draws one placeholder bar, and Visible draws a progress label, a progress bar and one
 * QuestRow per task. Each QuestRow gives a tap on the row to onDailyQuestTaskClick. A claimable
 * task also gets its own claim button, which calls onClaimDailyQuest with the task id. The bounds
 * of the whole column, title included, go to onDailyQuestsBoundsReported through
 * reportHomeTourBounds.
 */
package org.dorvarel.ui.fragment.home.compose.sections

import android.graphics.Rect
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import org.dorvarel.R
import org.dorvarel.domain.quest.DailyQuestTask
import org.dorvarel.ui.fragment.dailybonus.model.DailyBonusData
import org.dorvarel.ui.fragment.home.compose.HomeColors
import org.dorvarel.ui.fragment.home.compose.reportHomeTourBounds
import org.dorvarel.ui.fragment.home.controller.HomeDailyQuestUiState

/**
 * Today's quests with the overall progress; a completed quest shows a claim button, the others
 * open the quest's screen on tap.
 */
@Composable
fun HomeDailyQuestsSection(
    dailyQuests: HomeDailyQuestUiState,
    onClaimDailyQuest: (String) -> Unit,
    onDailyQuestTaskClick: (DailyQuestTask) -> Unit,
    dailyBonusData: DailyBonusData?,
    onDailyQuestsBoundsReported: (Rect) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The bounds modifier is on the outer column, so the reported rectangle covers the title and
    // every row below it.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .reportHomeTourBounds(onDailyQuestsBoundsReported),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        HomeSectionTitle(
            title = stringResource(id = R.string.home_daily_quests),
            iconRes = R.drawable.ic_clock,
        )
        // Hidden still keeps the title, because the title is composed before this when.
        when (dailyQuests) {
            HomeDailyQuestUiState.Hidden -> Unit
            // An empty 64dp card stands in for the quests until they arrive.
            HomeDailyQuestUiState.Loading -> Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(64.dp)
                    .clip(RoundedCornerShape(14.dp))
                    .background(HomeColors.card),
            ) {}
            is HomeDailyQuestUiState.Visible -> {
                // The label fills in current and max from the progress, while the bar below reads
                // the separate fraction value.
                Text(
                    text = stringResource(
                        id = R.string.home_daily_quests_progress,
                        dailyQuests.progress.current,
                        dailyQuests.progress.max,
                    ),
                    style = HomeColors.text(12.sp, HomeColors.muted),
                )
                // The progress is passed as a lambda, so the bar reads fraction when it draws.
                LinearProgressIndicator(
                    progress = { dailyQuests.progress.fraction },
                    modifier = Modifier.fillMaxWidth(),
                    color = HomeColors.gold,
                )
                // A task is in the claiming state when its id is in claimingQuestIds, and that
                // state disables only that task's claim button.
                dailyQuests.tasks.forEach { task ->
                    QuestRow(
                        task = task,
                        isClaiming = task.id in dailyQuests.claimingQuestIds,
                        onClaim = { onClaimDailyQuest(task.id) },
                        onClick = { onDailyQuestTaskClick(task) },
                    )
                }
            }
        }
    }
}

/**
 * One quest card. The title and the progress line take the free width on the left, and a claimed
 * label, a claim button or nothing sits on the right.
 */
@Composable
private fun QuestRow(task: DailyQuestTask, isClaiming: Boolean, onClaim: () -> Unit, onClick: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))
            .background(HomeColors.card)
            .clickable(onClick = onClick)
            .padding(horizontal = 12.dp, vertical = 10.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) leaves the trailing label or button its natural width and gives everything
        // else to the text.
        Column(modifier = Modifier.weight(1f)) {
            Text(text = task.title, style = HomeColors.text(14.sp, HomeColors.white, FontWeight.SemiBold), maxLines = 2)
            // The progress line fills in progress, target and reward, in that order.
            Text(
                text = stringResource(id = R.string.home_daily_quests_task_progress, task.progress, task.target, task.reward),
                style = HomeColors.text(12.sp, HomeColors.muted),
            )
        }
        when {
            // isClaimed is checked first, so a task flagged as both claimed and claimable shows
            // "claimed". A task that is neither shows nothing on the right.
            task.isClaimed -> Text(
                text = stringResource(id = R.string.home_daily_quests_claimed),
                style = HomeColors.text(12.sp, HomeColors.green, FontWeight.Bold),
            )
            // The button has its own clickable, so a tap on it calls onClaim and not the row's
            // onClick. While claiming, it turns grey and ignores taps.
            task.isClaimable -> Text(
                text = stringResource(id = R.string.home_daily_quests_claim_reward),
                style = HomeColors.text(13.sp, HomeColors.cardDark, FontWeight.Bold),
                modifier = Modifier
                    .clip(RoundedCornerShape(8.dp))
                    .background(if (isClaiming) HomeColors.muted else HomeColors.gold)
                    .clickable(enabled = !isClaiming, onClick = onClaim)
                    .padding(horizontal = 10.dp, vertical = 6.dp),
            )
        }
    }
}
