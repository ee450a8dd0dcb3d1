package org.dorvarel.ui.fragment.flashbet.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import org.dorvarel.R
import org.dorvarel.games.flashbet.model.FlashBetGameEventDto
import org.dorvarel.ui.fragment.flashbet.flashBetEventTickerKey
import org.dorvarel.ui.fragment.flashbet.shouldHideFlashBetEventFromTicker
import org.dorvarel.ui.views.ComposeUtils

@Composable
private fun FlashBetPastQuestionRow(
    questionTitle: String,
    selectionLabel: String,
    stakeAmount: Double?
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 4.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = questionTitle,
            fontSize = 13.sp,
            fontFamily = ComposeUtils.sfProFontFamily(),
            fontWeight = FontWeight.Medium,
            color = ComposeUtils.AppColorPalette.Gray.color
        )
        Spacer(modifier = Modifier.height(2.dp))
        Text(
            text = selectionLabel,
            fontSize = 14.sp,
            fontWeight = FontWeight.Medium,
            color = ComposeUtils.AppColorPalette.Gold.color
        )
    }
}

@Composable
private fun FlashBetLiveEventsTicker(
    events: List<FlashBetGameEventDto>,
    maxAvailableMinute: Int,
    modifier: Modifier = Modifier
) {
    // Events up to the current minute, newest first
    val displayEvents = events
        .filter {
            // Events after maxAvailableMinute stay hidden until play reaches them. Blank
            // descriptions are dropped because their row would have no text.
            it.minute <= maxAvailableMinute &&
                it.description.isNotBlank() &&
                !shouldHideFlashBetEventFromTicker(it)
        }
        .sortedByDescending { it.minute }

    // Returning here emits nothing at all, not even the "live" header, and the caller's modifier
    // is never applied.
    if (displayEvents.isEmpty()) return

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(R.string.flash_bet_live),
            fontSize = 10.sp,
            fontWeight = FontWeight.Medium,
            color = ComposeUtils.AppColorPalette.Gray.color,
            letterSpacing = 2.sp
        )
        Spacer(modifier = Modifier.height(4.dp))
        // The 160 dp cap makes the ticker scroll instead of growing with the number of events.
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(max = 160.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            // LazyColumn keys must be unique within the list, so flashBetEventTickerKey must
            // return different keys for events that share a minute. Because sortedByDescending is
            // stable, such events keep their input order.
            itemsIndexed(
                items = displayEvents,
                key = { index, event -> flashBetEventTickerKey(index, event) }
            ) { _, event ->
                FlashBetEventRow(event)
            }
        }
    }
}

@Composable
private fun FlashBetEventRow(event: FlashBetGameEventDto) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The fixed 40 dp minute column, with the 6 dp gap and the 36 dp tag column, keeps
        // descriptions aligned across rows, for example "45'" and "9'".
        Text(
            text = "${event.minute}'",
            fontSize = 11.sp,
            color = ComposeUtils.AppColorPalette.Gold.color,
            fontWeight = FontWeight.Bold,
            modifier = Modifier.width(40.dp)
        )
        Spacer(modifier = Modifier.width(6.dp))
        Text(
            text = flashBetEventTeamTag(
                team = event.team,
                fallbackAbbreviation = flashBetTickerFallbackAbbreviation(event),
                short = true
            ),
            fontSize = 11.sp,
            color = ComposeUtils.AppColorPalette.Gray.color,
            modifier = Modifier.width(36.dp)
        )
        // weight(1f) gives the description whatever width remains after the fixed columns, so long
        // text wraps there.
        Text(
            text = event.description,
            fontSize = 11.sp,
            color = ComposeUtils.AppColorPalette.Gray.color,
            lineHeight = 15.sp,
            modifier = Modifier.weight(1f)
        )
    }
}
