/*
 * Builds flash bet's home screen from Compose state holding a page of finished sessions and a
 * failure flag. onViewCreated loads that history and asks the server for a pending session; if one
 * comes back, the abandoned-session dialog is shown through the child fragment manager, and its
 * RESULT_LEFT reloads the history. The shared helpers below open follow-up screens in the same
 * container and turn a result string into its text. Played comes from the server's total, while
 * won and returned are summed over loaded sessions, which is why loadHistory may ask a second time
 * for every session.
 */
package org.dorvarel.ui.fragment.flashbet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.Fragment
import javax.inject.Inject
import org.dorvarel.DorvaRelApp
import org.dorvarel.R
import org.dorvarel.games.flashbet.model.FlashBetGameSessionDto
import org.dorvarel.games.flashbet.model.FlashBetSessionHistoryPageDto
import org.dorvarel.model.remote.api.FetchStat
import org.dorvarel.model.remote.api.rest.flashbet.FlashBetStatsParams
import org.dorvarel.model.remote.api.rest.flashbet.GetFlashBetStatsInteractor
import org.dorvarel.model.remote.api.rest.flashbet.GetPendingFlashBetSessionInteractor
import org.dorvarel.ui.TabMenuItem
import org.dorvarel.ui.common.compose.CommonButton
import org.dorvarel.ui.fragment.BaseFragment
import org.dorvarel.ui.views.ComposeUtils

/**
 * Flash bet's home (NavigateMessage FLASH_BET): the user's stats and history of finished games
 * (each opens FlashBetDetailsDialogFragment), and Play, which opens the categories. A game left
 * unfinished is offered in FlashBetAbandonedSessionDialogFragment.
 */
class FlashBetFragment : BaseFragment() {

    @Inject
    lateinit var statsInteractor: GetFlashBetStatsInteractor

    @Inject
    lateinit var pendingSessionInteractor: GetPendingFlashBetSessionInteractor

    /**
     * Null until a response with a model arrives; a later response without a model keeps the page
     * already shown.
     */
    private val history = mutableStateOf<FlashBetSessionHistoryPageDto?>(null)
    private val failed = mutableStateOf(false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (requireContext().applicationContext as DorvaRelApp).component.inject(this)
        // Registered in onCreate with this fragment as lifecycle owner, on the same manager the
        // dialog is shown with. The dialog's parentFragmentManager result therefore reaches here
        // and reloads history after a game is given up.
        childFragmentManager.setFragmentResultListener(FlashBetAbandonedSessionDialogFragment.RESULT_LEFT, this) { _, _ ->
            loadHistory()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return screenColumnView(spacing = 12.dp) {
            // Play builds the categories screen without newInstance, so it loads with a null sport
            // id.
            FlashBetHomeContent(
                history = history.value,
                failed = failed.value,
                onPlay = { openFlashBetScreen(FlashBetCategoriesFragment()) },
                onSessionClick = { FlashBetDetailsDialogFragment.newInstance(it).show(childFragmentManager, null) }
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        updateMenuBars(getString(R.string.flash_bet_title), TabMenuItem.NONE)
        loadHistory()
        // The tag check keeps a second copy from opening when the view is created again, for
        // example on coming back from the back stack or with a dialog restored by the fragment
        // manager. isAdded stops a late answer from showing it on a detached fragment.
        pendingSessionInteractor.load({ message ->
            val session = message.model
            if (isAdded && message.stat == FetchStat.SUCCESS && session != null &&
                childFragmentManager.findFragmentByTag(TAG_ABANDONED) == null
            ) {
                FlashBetAbandonedSessionDialogFragment.newInstance(session).show(childFragmentManager, TAG_ABANDONED)
            }
        }, Unit)
    }

    /** The stats count every finished game, so a history longer than the page is asked for whole. */
    private fun loadHistory(size: Int = FlashBetStatsParams().size) {
        statsInteractor.load({ message ->
            failed.value = message.stat != FetchStat.SUCCESS
            val page = message.model
            if (page != null) history.value = page
            // A full page with more behind it triggers one more call sized to the total. If the
            // default size were 20 and totalElements 57 with 20 items back, the second call asks
            // for 57; when 57 come back, the check 57 > 57 fails and the loop stops.
            if (page != null && page.content.size == size && page.totalElements > size) loadHistory(page.totalElements.toInt())
        }, FlashBetStatsParams(size = size))
    }

    private companion object {
        const val TAG_ABANDONED = "abandoned"
    }
}

/** Puts a flash bet screen over this one, in the same container; back returns here. */
internal fun Fragment.openFlashBetScreen(fragment: Fragment) {
    // Uses the receiver's own container id in its parent's manager, so the new screen replaces the
    // receiver in place. Called on the host from the dialog, it replaces FlashBetFragment rather
    // than the dialog.
    parentFragmentManager.beginTransaction()
        .replace(id, fragment)
        .addToBackStack(null)
        .commit()
}

/** The text of a finished game's result: won, lost or expired. */
@Composable
internal fun flashBetResultText(result: String?): String = when (result) {
    "Won" -> stringResource(R.string.flash_bet_result_won)
    "Lost" -> stringResource(R.string.flash_bet_result_lost)
    else -> stringResource(R.string.flash_bet_result_expired)
}

/**
 * Draws the stats row, Play button, history header, status line and one tappable row per loaded
 * session, all into the caller's column.
 */
@Composable
private fun ColumnScope.FlashBetHomeContent(
    history: FlashBetSessionHistoryPageDto?,
    failed: Boolean,
    onPlay: () -> Unit,
    onSessionClick: (FlashBetGameSessionDto) -> Unit
) {
    val sessions = history?.content.orEmpty()
    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
        // Played uses the server's total, while won and returned below count only the sessions in
        // the loaded page.
        FlashBetStat(stringResource(R.string.flash_bet_stats_played), (history?.totalElements ?: 0L).toString())
        FlashBetStat(stringResource(R.string.flash_bet_stats_won), sessions.count { it.result == "Won" }.toString())
        FlashBetStat(stringResource(R.string.flash_bet_stats_returned), sessions.sumOf { it.returnAmount }.toString())
    }
    CommonButton(
        modifier = Modifier.fillMaxWidth(),
        text = stringResource(R.string.flash_bet_play),
        isPrimary = true,
        onClick = onPlay
    )
    Text(
        text = stringResource(R.string.flash_bet_history),
        color = ComposeUtils.AppColorPalette.White.color,
        fontSize = 16.sp,
        fontWeight = FontWeight.Bold
    )
    // The error shows only when nothing has loaded, and the empty text only after a page with no
    // sessions; while the first load runs, neither appears.
    when {
        failed && history == null -> Text(stringResource(R.string.error), color = ComposeUtils.AppColorPalette.GrayLight.color)
        history != null && sessions.isEmpty() ->
            Text(stringResource(R.string.flash_bet_no_history), color = ComposeUtils.AppColorPalette.GrayLight.color)
    }
    sessions.forEach { session ->
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(ComposeUtils.AppColorPalette.BackgroundListBetsItem.color, RoundedCornerShape(8.dp))
                .clickable { onSessionClick(session) }
                .padding(12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = "${session.teamDetails?.homeTeam.orEmpty()} – ${session.teamDetails?.awayTeam.orEmpty()}",
                    color = ComposeUtils.AppColorPalette.White.color,
                    fontSize = 14.sp
                )
                Text(
                    text = stringResource(R.string.flash_bet_bet_and_return, session.betAmount, session.returnAmount),
                    color = ComposeUtils.AppColorPalette.Gray.color,
                    fontSize = 12.sp
                )
            }
            // Only "Won" is green; lost and expired sessions both show red.
            Text(
                text = flashBetResultText(session.result),
                color = if (session.result == "Won") ComposeUtils.AppColorPalette.Green.color else ComposeUtils.AppColorPalette.Red.color,
                fontSize = 13.sp,
                fontWeight = FontWeight.Bold
            )
        }
    }
}

@Composable
private fun FlashBetStat(label: String, value: String) {
    // Value on top in gold, label under it in gray.
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Text(value, color = ComposeUtils.AppColorPalette.Gold.color, fontSize = 20.sp, fontWeight = FontWeight.Bold)
        Text(label, color = ComposeUtils.AppColorPalette.Gray.color, fontSize = 12.sp)
    }
}
