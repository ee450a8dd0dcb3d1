package org.dorvarel.ui.fragment.bets.betlist.details

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.dorvarel.R
import org.dorvarel.model.remote.entity.bets.BetState
import org.dorvarel.ui.views.ComposeUtils

private fun paperHeaderFlag(state: MutableState<Boolean>): Boolean = state.value

private fun setPaperHeaderFlag(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

// Copies the bet id to the clipboard and briefly raises the "copied" flag.
private fun copyPaperBetId(context: Context, clipboardId: Long, scope: CoroutineScope, state: MutableState<Boolean>) {
    val cm = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    cm.setPrimaryClip(
        ClipData.newPlainText(context.getString(R.string.clipboard_bet_id_label), clipboardId.toString())
    )
    setPaperHeaderFlag(state, true)
    // The reset runs in the caller's scope 2000 ms after each copy, so it is dropped if that scope
    // is cancelled first.
    scope.launch { delay(2000); state.value = false }
}

@Composable
private fun StatusRow(state: BetState, isMulti: Boolean) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Center
    ) {
        // The 26 dp circle holds a 13 dp icon, so the icon is half the badge width.
        Box(
            modifier = Modifier
                .size(26.dp)
                .clip(CircleShape)
                .background(accentColor(state)),
            contentAlignment = Alignment.Center
        ) {
            // The icon has no content description because the title next to it already names the
            // state.
            Image(
                painter = painterResource(id = statusIcon(state)),
                contentDescription = null,
                modifier = Modifier.size(13.dp),
                colorFilter = ColorFilter.tint(Color.White)
            )
        }
        Column(
            modifier = Modifier.padding(start = 8.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The title is limited to one line with an ellipsis, which keeps the row height fixed
            // at 22 sp.
            Text(
                text = stringResource(titleRes(state)),
                style = TextStyle(
                    color = getPaperInk(),
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = ComposeUtils.sfProFontFamily(),
                    lineHeight = 22.sp
                ),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            // A null from subtitleRes leaves the column with just the title.
            subtitleRes(state, isMulti)?.let { subtitle ->
                Text(
                    text = stringResource(subtitle),
                    style = quietMetaStyle(getPaperSecondary()).copy(fontSize = 12.sp, lineHeight = 15.sp),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
        }
    }
}

private fun accentColor(state: BetState): Color = when (state) {
    // Both void outcomes share the mid accent, so only the icon and text tell WinVoid and LoseVoid
    // apart.
    BetState.WinVoid, BetState.LoseVoid -> getPaperAccentMid()
    BetState.Win -> getPaperAccent()
    BetState.Lose -> getPaperLoss()
    BetState.PendingEscrow -> getPaperSecondary()
    BetState.Escrow, BetState.ResultPending -> getPaperInk()
}

private fun statusIcon(state: BetState): Int = when (state) {
    // All three unsettled states share the loading icon, so the title is what tells them apart.
    BetState.PendingEscrow, BetState.ResultPending, BetState.Escrow -> R.drawable.ic_bet_loading
    BetState.Win -> R.drawable.ic_bet_win
    BetState.Lose -> R.drawable.ic_bet_lose
    BetState.WinVoid -> R.drawable.ic_bet_win_void
    BetState.LoseVoid -> R.drawable.ic_bet_lose_void
}

@StringRes
private fun titleRes(state: BetState): Int = when (state) {
    BetState.PendingEscrow -> R.string.bet_total_title_pending
    BetState.Escrow -> R.string.bet_total_title_escrow
    BetState.ResultPending -> R.string.bet_total_title_result_pending
    BetState.WinVoid -> R.string.bet_total_title_win_void
    BetState.LoseVoid -> R.string.bet_total_title_lose_void
    BetState.Win -> R.string.bet_total_title_win
    BetState.Lose -> R.string.bet_total_title_lose
}

@StringRes
private fun subtitleRes(state: BetState, isMulti: Boolean): Int? = when (state) {
    BetState.PendingEscrow -> R.string.bet_total_title_pending_info
    BetState.Escrow -> if (isMulti) R.string.bet_total_desc_escrow_multi else R.string.bet_total_desc_escrow
    BetState.ResultPending -> R.string.bet_total_desc_result_pending
    BetState.Win -> R.string.bet_total_desc_win
    BetState.Lose -> R.string.bet_total_desc_lose
    BetState.WinVoid -> R.string.bet_total_desc_win_void
    BetState.LoseVoid -> R.string.bet_total_desc_lose_void
}
