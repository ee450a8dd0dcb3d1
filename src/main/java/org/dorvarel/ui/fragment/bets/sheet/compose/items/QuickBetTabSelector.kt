/*
 * Draws the quick-bet mode switch as equal-width segments inside a tinted rounded track. It
 * reports taps through onTabSelected and keeps no selection of its own, so the highlighted tab
 * only changes when the caller passes a new selected value. onPaper switches the whole switch
 * between the paper ink palette and the white-on-dark palette.
 */
package org.dorvarel.ui.fragment.bets.sheet.compose.items

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import org.dorvarel.R
import org.dorvarel.ui.fragment.bets.betlist.details.paperInk
import org.dorvarel.ui.fragment.bets.betlist.details.paperIvory
import org.dorvarel.ui.fragment.bets.sheet.compose.QuickBetDimens
import org.dorvarel.ui.views.ComposeUtils

/**
 * The Single / Multi / Battle switch of the quick-bet sheet. The Battle tab is left out when a
 * battle cannot be made from this bet.
 */
@Composable
fun QuickBetTabSelector(
    selected: QuickBetTab,
    onTabSelected: (QuickBetTab) -> Unit,
    modifier: Modifier = Modifier,
    isBattleAvailable: Boolean = true,
    onPaper: Boolean = false,
) {
    // Tabs keep the enum order. Without battle only SINGLE and MULTI stay, each taking half the
    // width. If selected is BATTLE while battle is unavailable, no tab is drawn as selected.
    val tabs = QuickBetTab.values().filter { it != QuickBetTab.BATTLE || isBattleAvailable }
    // One ink colour drives the track (at 8 % alpha), the selected fill and the unselected text.
    // The selected text flips to ivory on paper or black off paper so it stays readable on the
    // solid fill.
    val ink = if (onPaper) paperInk else ComposeUtils.AppColorPalette.White.color
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(QuickBetDimens.betCardCornerRadius))
            .background(ink.copy(alpha = 0.08f))
            .padding(QuickBetDimens.tabContainerPadding),
    ) {
        tabs.forEach { tab ->
            val isSelected = tab == selected
            // The clip comes before the background and clickable, so the selected fill and the
            // touch ripple follow the rounded shape. The vertical padding lies inside the tap
            // area.
            Box(
                modifier = Modifier
                    .weight(1f)
                    .clip(RoundedCornerShape(QuickBetDimens.betCardCornerRadius))
                    .background(if (isSelected) ink else Color.Transparent)
                    .clickable { onTabSelected(tab) }
                    .padding(vertical = QuickBetDimens.tabVerticalPadding),
                contentAlignment = Alignment.Center,
            ) {
                Text(
                    text = stringResource(tabLabel(tab)),
                    style = TextStyle(
                        color = if (isSelected) (if (onPaper) paperIvory else Color.Black) else ink,
                        fontSize = QuickBetDimens.tabFontSize,
                        fontWeight = FontWeight.SemiBold,
                    ),
                )
            }
        }
    }
}

/**
 * This must stay in step with PaperModeStampFooter, which maps the same tabs to the same strings.
 */
private fun tabLabel(tab: QuickBetTab): Int = when (tab) {
    QuickBetTab.SINGLE -> R.string.quick_bet_tab_single
    QuickBetTab.MULTI -> R.string.quick_bet_tab_multi
    QuickBetTab.BATTLE -> R.string.quick_bet_tab_battle
}
