package org.dorvarel.ui.fragment.flashbet.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import org.dorvarel.R
import org.dorvarel.games.flashbet.model.FlashBetGameSessionDto
import org.dorvarel.ui.common.compose.CommonButton
import org.dorvarel.ui.views.ComposeUtils
import org.dorvarel.utils.getFormattedDateWithYear

// Results list of a finished flash bet: top card, date, outcome, answers, stakes and a play-again button.
@Composable
private fun FlashBetGameResultsListContent(
    sessionDto: FlashBetGameSessionDto,
    oddsFormat: String,
    onPlayAgain: () -> Unit
) {
    // Only the exact strings "Won" and "Lost" get their own text; null, any other value or a
    // different casing all show the expired text.
    val resultText = when (sessionDto.result) {
        "Won" -> stringResource(R.string.flash_bet_result_won)
        "Lost" -> stringResource(R.string.flash_bet_result_lost)
        else -> stringResource(R.string.flash_bet_result_expired)
    }

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Finished mode always shows a fixed "90'" minute, and the score is the last entry of
        // scores, or null when the list is null or empty.
        FlashBetGameTopCard(
            sessionDto = sessionDto,
            oddsFormat = oddsFormat,
            isFinishedMode = true,
            finishedMinute = "90'",
            finishedScore = sessionDto.scores?.lastOrNull()
        )

        Spacer(modifier = Modifier.height(6.dp))

        // The session's own start date wins; the match details date is used only when the session
        // date is null.
        val matchStartDate = sessionDto.matchStartDate ?: sessionDto.matchDetails?.startDate
        // Falls back to the raw date when it cannot be formatted
        val formattedDate = remember(matchStartDate) {
            // A null or blank date gives null here, which hides both the date line and the spacer
            // that follows it.
            if (matchStartDate.isNullOrBlank()) null
            else {
                val d = matchStartDate.getFormattedDateWithYear()
                d.ifBlank { matchStartDate }
            }
        }
        if (formattedDate != null) {
            Text(
                text = stringResource(R.string.flash_bet_game_took_place_on, formattedDate),
                modifier = Modifier.fillMaxWidth(),
                color = ComposeUtils.AppColorPalette.Gray.color,
                fontSize = 12.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = ComposeUtils.sfProFontFamily(),
                textAlign = TextAlign.Center
            )
            Spacer(modifier = Modifier.height(6.dp))
        }

        Text(
            text = resultText,
            modifier = Modifier.fillMaxWidth(),
            color = ComposeUtils.AppColorPalette.White.color,
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold
        )

        Spacer(modifier = Modifier.height(12.dp))

        // A null answer list draws no rows. Each row is followed by 8dp, so with the spacer below
        // there is 16dp after the last answer.
        sessionDto.userAnswers?.forEach { answer ->
            FlashBetDetailsBetItem(
                marketTitle = answer.question,
                selectionText = answer.answer,
                coefficient = answer.coefficient,
                result = answer.isCorrect,
                disableIndicator = true
            )
            Spacer(modifier = Modifier.height(8.dp))
        }

        Spacer(modifier = Modifier.height(8.dp))

        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(R.string.flash_bet_buy_in),
                color = ComposeUtils.AppColorPalette.White.color,
                fontSize = 13.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = ComposeUtils.sfProFontFamily()
            )
            Spacer(modifier = Modifier.width(4.dp))
            Text(
                text = sessionDto.betAmount.toString(),
                color = ComposeUtils.AppColorPalette.Gold.color,
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = ComposeUtils.sfProFontFamily()
            )
            // The coin sits directly after the amount with no gap.
            Image(
                painter = painterResource(R.drawable.betcoin),
                contentDescription = null,
                modifier = Modifier.size(14.dp)
            )
        }

        Spacer(modifier = Modifier.height(8.dp))

        // The return line and its spacer appear only for a positive amount, so a zero return
        // leaves no gap before the button.
        if (sessionDto.returnAmount > 0) {
            Text(
                text = stringResource(R.string.flash_bet_return_amount, sessionDto.returnAmount),
                color = ComposeUtils.AppColorPalette.Gold.color,
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium
            )

            Spacer(modifier = Modifier.height(16.dp))
        }

        CommonButton(
            Modifier.fillMaxWidth(),
            true,
            stringResource(R.string.flash_bet_play_again),
            true,
            onClick = onPlayAgain,
            isPrimary = true
        )
    }
}
