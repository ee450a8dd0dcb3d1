/*
 * Lays out one battle as a row: the id text takes the width left over and ends in an ellipsis,
 * followed by two buttons. Each button's click passes battle.id to its callback. A caller that
 * leaves out onAccept or onBattleClick gets a no-op.
 */
package org.dorvarel.ui.fragment.user.compose.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import org.dorvarel.R
import org.dorvarel.ui.fragment.user.compose.items.NewUserBattleUiItem
import org.dorvarel.ui.views.ComposeUtils
import org.dorvarel.ui.views.ComposeUtils.AppColorPalette

/**
 * One battle of the user's lists: its id, an accept button and an open button, each handing the
 * battle id to its callback. The item carries no league, so onLeagueClick has nothing to open yet.
 */
@Composable
fun NewUserBattleItem(
    modifier: Modifier = Modifier,
    battle: NewUserBattleUiItem,
    onAccept: (Long) -> Unit? = {},
    onBattleClick: (Long) -> Unit? = {},
    onLeagueClick: (Int, Boolean) -> Unit = { _, _ -> },
) {
    // The clip comes before the background so the fill takes the rounded corners; the padding then
    // insets the content inside it.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(8.dp))
            .background(AppColorPalette.BackgroundListBetsItem.color)
            .padding(horizontal = 12.dp, vertical = 10.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the buttons their natural width first, so a long id is cut to one line
        // with an ellipsis rather than pushing the buttons off the row.
        Text(
            text = stringResource(R.string.battlecard_battle_id, battle.id),
            color = AppColorPalette.White.color,
            fontSize = 14.sp,
            fontWeight = FontWeight.W500,
            fontFamily = ComposeUtils.sfProFontFamily(),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            modifier = Modifier.weight(1f)
        )
        // Each onClick wraps its callback with battle.id, so the button itself needs only a
        // no-argument action.
        BattleCardButton(
            text = stringResource(R.string.battlecard_accept),
            background = AppColorPalette.Gold.color,
            textColor = AppColorPalette.Black.color,
            onClick = { onAccept(battle.id) }
        )
        BattleCardButton(
            text = stringResource(R.string.battlecard_open),
            background = AppColorPalette.GrayDark.color,
            textColor = AppColorPalette.WhiteAlmost.color,
            onClick = { onBattleClick(battle.id) }
        )
    }
}

/**
 * A small rounded pill button. clickable is set before the padding, so the whole pill, including
 * its inset, reacts to touches.
 */
@Composable
private fun BattleCardButton(text: String, background: Color, textColor: Color, onClick: () -> Unit) {
    Box(
        modifier = Modifier
            .clip(RoundedCornerShape(4.dp))
            .background(background)
            .clickable(onClick = onClick)
            .padding(horizontal = 12.dp, vertical = 6.dp),
        contentAlignment = Alignment.Center
    ) {
        // Kept to one line, so the button's height stays that of a single line of text.
        Text(
            text = text,
            color = textColor,
            fontSize = 12.sp,
            fontWeight = FontWeight.W600,
            fontFamily = ComposeUtils.sfProFontFamily(),
            maxLines = 1
        )
    }
}
