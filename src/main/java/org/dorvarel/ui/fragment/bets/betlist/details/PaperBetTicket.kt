/*
 * Renders a bet as a paper ticket in Jetpack Compose, with an optional dark tray of actions
 * beneath it. PaperBetTicket reads one BetsListModel plus optional cancel, sell and video data,
 * derives the state, price, amounts and which actions are visible, then hands them to the slip
 * surface, the ticket body and the tray. The only state it shares between children is a divider
 * offset. The slip's coordinates and the divider's coordinates both report through layout
 * callbacks, and once both are attached their difference becomes the surface's holeY. The rest of
 * the file holds building blocks: a header with a copyable id, status and stamp rows, single-leg
 * and multi-leg views, amount and net rows, and small mappers from BetState to colors, icons and
 * string resources. MultiSelections measures its first leg to cap and scroll long leg lists.
 */
package org.dorvarel.ui.fragment.bets.betlist.details

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.annotation.StringRes
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil3.compose.AsyncImage
import java.util.Locale
import kotlin.math.abs
import kotlin.ranges.coerceAtLeast
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.dorvarel.R
import org.dorvarel.model.local.entity.OddType
import org.dorvarel.model.remote.api.rest.user.bets.models.BetsListModel
import org.dorvarel.model.remote.api.rest.user.bets.models.BetsPlaceModel
import org.dorvarel.model.remote.entity.bets.BetState
import org.dorvarel.model.remote.entity.matches.MatchState
import org.dorvarel.model.remote.entity.shop.CancelBetInfoModel
import org.dorvarel.model.remote.entity.shop.SellBetInfoModel
import org.dorvarel.ui.common.compose.clickAnimation
import org.dorvarel.ui.common.video.VideoOfferAvailabilityPhase
import org.dorvarel.ui.views.ComposeUtils
import org.dorvarel.utils.DateHelper
import org.dorvarel.utils.FormatHelper
import org.dorvarel.utils.OddHelper
import org.dorvarel.utils.getFormattedDateWithoutYear
import org.dorvarel.utils.getShortTitle
import org.dorvarel.utils.normalizeMatchTime

/**
 * Cap for the multi-leg list before any leg height has been measured; MultiSelections uses it only
 * when there are more than three legs and the first leg has not yet reported a positive height.
 */
private val MultiLegsFallbackMaxHeight = 340.dp

private const val MULTI_VISIBLE_LEGS = 3.5f

/* ── Paper palette ── */
private val PaperDivider = Color(0xFFC9C3B6)    // thin hairlines
private val PaperTray = Color(0xFF171C23)       // tray background
/**
 * Text color of QuietAction links; a non-emphasized link uses it at 45% alpha.
 */
private val TrayMuted = Color(0xFFBCC3CC)
private val PaperSuccess = Color(0xFF15803D)    // WON state
private val PaperLost = Color(0xFF9E4436)       // LOST state
private val PaperReturned = Color(0xFF475E76)   // RETURNED state
/**
 * Tints the copied bet id in PaperHeader and fills the odds pill of settled-neutral states;
 * together with PaperGoldLight it forms the vertical gradient of the video button.
 */
private val PaperGold = Color(0xFFFFB52E)
private val PaperGoldLight = Color(0xFFFFDC64)

/**
 * Builds a whole ticket from one BetsListModel: the slip surface with the ticket body, then,
 * unless hideActions is set, a rounded tray holding the video reward button, the share button and
 * one quiet text action. hideActions is also passed to the body as forShareCapture. Callbacks are
 * only forwarded; the function remembers just the slip coordinates and the divider offset used for
 * holeY. isReadOnly hides video, share and cancel/sell, but not the Done action.
 */
@Composable
fun PaperBetTicket(
    item: BetsListModel,
    oddType: OddType,
    onClickAddReward: () -> Unit,
    onExpiredVideoRewardClick: () -> Unit,
    videoAvailable: Boolean,
    rewardAmount: Long,
    videoState: BetVideoRewardUiState? = null,
    isReadOnly: Boolean = false,
    onMatchClick: (matchId: Int, matchState: MatchState) -> Unit,
    onPlacedBetChange: ((betId: Int, isSinglePlacement: Boolean) -> Unit)? = null,
    cancelInfo: CancelBetInfoModel? = null,
    sellInfo: SellBetInfoModel? = null,
    onCancelBetClick: (amount: Long, money: Long) -> Unit = { _, _ -> },
    onSellBetClick: (amount: Long, money: Long, coef: Double) -> Unit = { _, _, _ -> },
    onSellUnavailableClick: () -> Unit = {},
    hideActions: Boolean = false,
    onAnchorPositioned: ((LayoutCoordinates) -> Unit)? = null,
    onShareClick: (() -> Unit)? = null,
    onDismiss: () -> Unit = {},
    onViewDetails: (() -> Unit)? = null,
    showAmounts: Boolean = true,
    onLeagueClick: ((leagueId: Int, isLive: Boolean) -> Unit)? = null,
    onReportError: (() -> Unit)? = null,
    // The result style of another user's lost ticket; the paper ticket draws every ticket alike.
    @Suppress("UNUSED_PARAMETER") isResultStyle: Boolean = false,
) {
    // A null placedBets list is treated as empty, so isSinglePlacement is true for zero legs as
    // well as one.
    val placedBets = item.placedBets ?: listOf()
    val isSinglePlacement = placedBets.size <= 1
    // A missing state counts as PENDING, and every visibility check below follows from that.
    val betState = item.state ?: BetState.PENDING
    // Price falls back from the bet's final coefficient to the first leg's placed coefficient,
    // then to 0.0; for example, a null finalCoeficient with a first leg at 1.85 gives 1.85.
    val priceScaled = item.finalCoeficient
        ?: placedBets.firstOrNull()?.placedCoeficient
        ?: 0.0

    // Amounts are computed once here and passed down both as the full object and as its potential
    // value; with showAmounts false, hideOutcome is set.
    val amounts = paperTicketAmounts(
        state = betState,
        stake = item.moneyPlaced,
        credited = item.moneyReturned,
        coefficient = priceScaled,
        hideOutcome = !showAmounts,
    )
    val potentialReturn = amounts.potential
    // Cash-out is the sell return minus the sell price, floored at zero. A moneyReturn of 500 with
    // a betcoinPrice of 120 gives 380, a price of 600 gives 0, and a missing sellInfo also gives
    // 0.
    val cashoutAmount = sellInfo?.let { (it.moneyReturn - it.betcoinPrice).coerceAtLeast(0L) } ?: 0L

    // With no video state from the caller, one is built from the plain flags: videoAvailable
    // selects READY or UNAVAILABLE, and rewardAmount becomes the amount.
    val resolvedVideoState = videoState ?: BetVideoRewardUiState(
        availabilityPhase = if (videoAvailable) {
            VideoOfferAvailabilityPhase.READY
        } else {
            VideoOfferAvailabilityPhase.UNAVAILABLE
        },
        amount = rewardAmount,
    )

    // The video offer is limited to PENDING, WON or LOST, and never appears in read-only mode or
    // when actions are hidden.
    val canShowVideo = !hideActions && !isReadOnly &&
        (betState == BetState.PENDING || betState == BetState.WON || betState == BetState.LOST)
    // Sharing needs a callback and at most three legs; a four-leg bet never shows the share
    // button.
    val canShowShare = !hideActions && !isReadOnly &&
        onShareClick != null && placedBets.size <= 3
    // True only when cancelInfo exists and reports that cancelling is available; a null cancelInfo
    // gives false.
    val canCancel = cancelInfo?.isCancelAvailable() == true
    // Any non-null sellInfo is enough to show the action, even when selling is not available; the
    // click then falls through to onSellUnavailableClick.
    val hasCancelOrSell = sellInfo != null
    val canSell = sellInfo?.isSellAvailable() == true
    // Cancel/sell appears only while pending and Done only when not pending, so at most one of the
    // two branches below can hold.
    val showCancelOrSell = !hideActions && !isReadOnly &&
        betState == BetState.PENDING && (canCancel || hasCancelOrSell)
    // Done shows for every non-pending state, even in read-only mode, because isReadOnly is not
    // checked here.
    val showDone = !hideActions && betState != BetState.PENDING

    // Vertical offset in px of the divider's centre inside the slip; it stays NaN until the
    // divider has been positioned against attached slip coordinates.
    var slipOffsetPx by remember { mutableFloatStateOf(Float.NaN) }
    // Latest slip coordinates, written by the surface's onPositioned callback; onSlipPositioned
    // reads them, so no offset is produced before the slip has reported once.
    var anchorCoords by remember { mutableStateOf<LayoutCoordinates?>(null) }
    // Both layouts must still be attached, and skipped updates keep the previous offset. Example:
    // slip top at root y 400, divider top at 640, divider height 20 px, giving 240 + 10 = 250 px.
    val onSlipPositioned: (LayoutCoordinates) -> Unit = { coords ->
        val anchor = anchorCoords
        if (anchor != null && anchor.isAttached && coords.isAttached) {
            // Vertical centre of the positioned element, measured from the top of the slip
            slipOffsetPx = coords.positionInRoot().y - anchor.positionInRoot().y +
                coords.size.height / 2f
        }
    }

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // holeY receives the computed offset, and onPositioned stores the slip coordinates before
        // passing them on to the caller's onAnchorPositioned.
        PaperSlipSurface(
            modifier = Modifier.fillMaxWidth(),
            holeY = slipOffsetPx,
            onPositioned = { coords ->
                anchorCoords = coords
                onAnchorPositioned?.invoke(coords)
            },
        ) {
            // hideActions doubles as forShareCapture, and onSlipPositioned is passed down as
            // onDivider; the body's divider callback is the only source of slipOffsetPx.
            PaperBetTicketBody(
                item = item,
                forShareCapture = hideActions,
                onReportError = onReportError,
                onDismiss = onDismiss,
                state = betState,
                isSingle = isSinglePlacement,
                onDivider = onSlipPositioned,
                places = placedBets,
                oddType = oddType,
                onMatchClick = onMatchClick,
                onLeagueClick = onLeagueClick,
                coef = priceScaled,
                potential = potentialReturn,
                amounts = amounts,
            )
        }
        // In share captures the whole tray is skipped, so none of the buttons below are drawn.
        if (!hideActions) {
            Column(
                modifier = Modifier
                    .padding(top = 8.dp)
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(16.dp))
                    .background(PaperTray)
                    .border(1.dp, Color(0xFF343B45), RoundedCornerShape(16.dp))
                    .padding(horizontal = 10.dp, vertical = 6.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The video button comes first; the share button below it gets a 4dp gap only when
                // the video button is present.
                if (canShowVideo) {
                PaperVideoButton(
                        state = resolvedVideoState,
                    onWatchClick = onClickAddReward,
                    onExpiredClick = onExpiredVideoRewardClick,
                )
                }
                if (canShowShare) {
                    Spacer(Modifier.height(if (canShowVideo) 4.dp else 0.dp))
                    PaperShareButton(
                        isWin = betState == BetState.WON,
                        onClick = { onShareClick?.invoke() },
                    )
                }
                // One text action at most: cancel or sell while pending, otherwise Done for
                // settled bets.
                if (showCancelOrSell) {
                    // The label reads cancel whenever cancelling is available, otherwise sell. It
                    // is emphasized only when one of the two can actually run, so a sellInfo that
                    // cannot sell shows a dimmed sell label.
                    QuietAction(
                        label = stringResource(if (canCancel) R.string.cancel_bet else R.string.sell_bet),
                        emphasized = canCancel || canSell,
                        onClick = {
                            if (canCancel) {
                                // Cancel passes the bet id and the cancel price, which becomes 0
                                // when cancelInfo has none.
                                onCancelBetClick(item.id, cancelInfo?.betcoinPrice ?: 0L)
                            } else if (canSell) {
                                // Sell passes the bet id, the floored cash-out computed above and
                                // the sell price converted to Double.
                                onSellBetClick(item.id, cashoutAmount, sellInfo?.betcoinPrice?.toDouble() ?: 0.0)
                            } else {
                                // Reached when sellInfo exists but neither cancelling nor selling
                                // is available.
                                onSellUnavailableClick()
                            }
                        },
                    )
                } else if (showDone) {
                    // Done only calls onDismiss; it is emphasized so it draws at full TrayMuted
                    // strength.
                    QuietAction(
                        label = stringResource(R.string.bet_paper_done),
                        emphasized = true,
                        onClick = onDismiss,
                    )
                }
            }
        }
    }
}

/**
 * Reads the copied flag through the MutableState so PaperHeader recomposes when the flag changes.
 */
private fun paperHeaderFlag(state: MutableState<Boolean>): Boolean = state.value

/**
 * Writes the copied flag; copyPaperBetId calls it to raise the flag, while its delayed reset
 * writes state.value directly.
 */
private fun setPaperHeaderFlag(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

// Copies the bet id to the clipboard and briefly raises the "copied" flag.
private fun copyPaperBetId(context: Context, clipboardId: Long, scope: CoroutineScope, state: MutableState<Boolean>) {
    // The clipboard service is cast straight to ClipboardManager, which is the type Android
    // returns for CLIPBOARD_SERVICE.
    val cm = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    // The clip label comes from a string resource, and the text is the id in decimal; for example,
    // 48213 becomes "48213".
    cm.setPrimaryClip(
        ClipData.newPlainText(context.getString(R.string.clipboard_bet_id_label), clipboardId.toString())
    )
    setPaperHeaderFlag(state, true)
    // The reset runs in the caller's scope. Since PaperHeader passes a rememberCoroutineScope, the
    // 2000 ms wait is cancelled if the header leaves composition first.
    scope.launch { delay(2000); state.value = false }
}

/**
 * Top of the paper ticket: the bet id (a tap copies it and tints it gold for a moment), when the
 * bet was placed, and the report and close actions. A share capture drops the actions.
 */
@Composable
internal fun PaperHeader(
    betId: Long,
    createdAt: String?,
    showCopy: Boolean,
    onDismiss: () -> Unit,
    onReportError: (() -> Unit)?,
) {
    // The context is needed both for the clipboard and for the close button's content description.
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // The copied flag is remembered per header instance and starts false.
    val copied = remember { mutableStateOf(false) }
    Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        Column(modifier = Modifier.weight(1f)) {
            // A tap copies only when showCopy is true; otherwise the id is plain bold text in
            // paperInk.
            Text(
                text = "# $betId",
                modifier = if (showCopy) Modifier.clickable { copyPaperBetId(context, betId, scope, copied) } else Modifier,
                style = metaStyle(if (paperHeaderFlag(copied)) PaperGold else paperInk).copy(fontWeight = FontWeight.Bold),
            )
            // The time-and-date line appears only when createdAt is given. DateHelper.getTime and
            // getFormattedDateWithoutYear both read the same string, and the results are joined
            // with a middle dot.
            if (createdAt != null) {
                Text(
                    text = "${DateHelper.getTime(createdAt)} \u00B7 ${getFormattedDateWithoutYear(createdAt)}",
                    style = quietMetaStyle(paperSecondary),
                )
            }
        }
        // The report link appears only when a callback is supplied, independent of showCopy.
        if (onReportError != null) {
            Text(
                text = stringResource(R.string.bet_paper_report_error),
                modifier = Modifier.clickable(onClick = onReportError).padding(horizontal = 8.dp, vertical = 4.dp),
                style = metaStyle(paperSecondary).copy(textDecoration = TextDecoration.Underline),
            )
        }
        // The close glyph shares the showCopy flag, so a header without copying also has no close
        // button. Its content description comes from R.string.close because the glyph is plain
        // text.
        if (showCopy) {
            Text(
                text = "\u2715",
                modifier = Modifier
                    .clickable(onClick = onDismiss)
                    .semantics { contentDescription = context.getString(R.string.close) }
                    .padding(4.dp),
                style = TextStyle(color = paperInk, fontSize = 16.sp, fontWeight = FontWeight.Bold),
            )
        }
    }
}

/**
 * Centered status line: a 26dp circle in the state's accent color holding the state icon tinted
 * white, then a one-line bold title and, when subtitleRes returns a resource, a one-line subtitle.
 * isMulti changes only the subtitle, and only for PENDING.
 */
@Composable
internal fun StatusRow(state: BetState, isMulti: Boolean) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Center
    ) {
        Box(
            modifier = Modifier
                .size(26.dp)
                .clip(CircleShape)
                .background(accentColor(state)),
            contentAlignment = Alignment.Center
        ) {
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
            Text(
                text = stringResource(titleRes(state)),
                style = TextStyle(
                    color = paperInk,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = ComposeUtils.sfProFontFamily(),
                    lineHeight = 22.sp
                ),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            subtitleRes(state, isMulti)?.let { subtitle ->
                Text(
                    text = stringResource(subtitle),
                    style = quietMetaStyle(paperSecondary).copy(fontSize = 12.sp, lineHeight = 15.sp),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
        }
    }
}

/**
 * One-leg layout: a league line, a home/score/away row, a dashed divider and the selection line
 * with its odds. It draws nothing when the leg has no sportMatch, and the divider reports its
 * position through onDividerPositioned.
 */
@Composable
internal fun SingleSelection(
    model: BetsPlaceModel,
    type: OddType,
    state: BetState,
    onMatchClick: (matchId: Int, matchState: MatchState) -> Unit,
    onLeagueClick: ((leagueId: Int, isLive: Boolean) -> Unit)?,
    onDividerPositioned: (LayoutCoordinates) -> Unit,
) {
    // A leg without a match returns before any layout, so the divider callback never fires and the
    // slip offset stays NaN.
    val match = model.sportMatch ?: return
    // The title falls back from the league name to the sport name, then to an empty string.
    val title = match.league?.name ?: match.sport?.name ?: ""
    // A missing league id becomes 0, which turns off the league click below.
    val leagueId = match.league?.id ?: 0
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .then(
                if (onLeagueClick != null && leagueId > 0) {
                    // The live flag is true only when the match state is LIVE.
                    Modifier.clickAnimation({ onLeagueClick(leagueId, match.state == MatchState.LIVE) })
                } else {
                    Modifier
                },
            ),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The logo comes from the league, or else from the sport; a blank or missing URL skips
        // both the image and its 6dp spacer.
        val photoUrl = match.league?.photoUrl ?: match.sport?.photoUrl
        if (!photoUrl.isNullOrBlank()) {
            AsyncImage(
                model = photoUrl,
                contentDescription = null,
                modifier = Modifier.size(18.dp).clip(CircleShape),
                contentScale = ContentScale.Crop,
            )
            Spacer(Modifier.width(6.dp))
        }
        Text(
            text = title,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = TextStyle(
                color = paperSecondary,
                fontSize = 13.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = ComposeUtils.sfProFontFamily(),
            ),
        )
    }
    // The whole team row opens the match with its id and current state.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 8.dp)
            .clickAnimation({ onMatchClick(match.id, match.state) }),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Both teams take weight 1f, so the score block keeps its own width and the two teams
        // split the rest equally.
        TeamBlock(match.homeTeam?.name.orEmpty(), match.homeTeam?.photoUrl, Modifier.weight(1f))
        ScoreBlock(model, Modifier.padding(horizontal = 8.dp))
        TeamBlock(match.awayTeam?.name.orEmpty(), match.awayTeam?.photoUrl, Modifier.weight(1f))
    }
    // onGloballyPositioned on this rule reports the divider's layout; PaperBetTicket turns it into
    // the hole offset.
    DashedRule(
        Modifier
            .padding(top = 6.dp, bottom = 6.dp)
            .onGloballyPositioned(onDividerPositioned),
    )
    // Arguments map as tag = betsGameType, match = the bet group name and market = betName; the
    // odds use the placed coefficient, or 0.0 when it is absent.
    SelectionLine(
        model.betsGameType,
        model.betGroup?.name?.toString().orEmpty(),
        model.betName.orEmpty(),
        OddHelper.format(type, model.placedCoeficient ?: 0.0),
        state,
    )
}

/** Number of leg heights shown before the list of more than 3 legs scrolls. */
private const val ScrollTriggerRowFraction = 3.5f

/**
 * Multi-leg list: a header with the leg count, then each leg under a dashed rule. Up to three legs
 * the column grows freely. From four legs on it is capped at 3.5 times the first leg's measured
 * height and scrolls.
 */
@Composable
internal fun MultiSelections(
    selections: List<BetsPlaceModel>,
    oddType: OddType,
    onLegSelected: (matchId: Int, newState: MatchState) -> Unit,
) {
    // Density converts the measured px height into dp for heightIn.
    val density = LocalDensity.current
    /** Measured height of the first leg in px; a state so that a new value recomposes. */
    val measuredLegHeightPx = remember(selections.size) { mutableIntStateOf(0) }

    // Examples: 3 legs give null (no cap); 5 legs with a first leg of 120 px at density 2 give 420
    // px, or 210dp; 5 legs before any measurement give the 340dp fallback.
    val maxHeight = when {
        selections.size <= 3 -> null
        measuredLegHeightPx.intValue > 0 -> with(density) {
            (measuredLegHeightPx.intValue * ScrollTriggerRowFraction).toDp()
        }
        else -> MultiLegsFallbackMaxHeight
    }

    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = stringResource(R.string.bet_paper_multi),
            style = TextStyle(
                color = paperInk,
                fontSize = 10.sp,
                fontWeight = FontWeight.ExtraBold,
                fontFamily = ComposeUtils.sfProFontFamily(),
                letterSpacing = 1.5.sp,
            ),
        )
        // The selection count is passed as a format argument of the string resource.
        Text(
            text = stringResource(R.string.bet_paper_selections, selections.size),
            style = quietMetaStyle(paperSecondary),
        )
    }

    // heightIn and verticalScroll are applied together only when a cap exists, so short lists are
    // not scrollable.
    Column(
        modifier = Modifier
            .padding(top = 2.dp)
            .fillMaxWidth()
            .then(
                if (maxHeight != null) Modifier
                    .heightIn(max = maxHeight)
                    .verticalScroll(rememberScrollState())
                else Modifier
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Each leg is wrapped in a measured column, but only the wrapper at index 0 writes the
        // height. Because remember is keyed on selections.size, the value resets when the number
        // of legs changes.
        selections.forEachIndexed { index, model ->
            // Records the first leg's height to size the scrollable area.
            val measureFirstLeg = remember(index, measuredLegHeightPx) {
                { coordinates: LayoutCoordinates ->
                    if (index == 0) {
                        // This height includes the dashed rule and the leg's vertical padding,
                        // since the wrapper column is what gets measured.
                        val h = coordinates.size.height
                        // Zero heights are ignored, so a pass where the leg has no size yet keeps
                        // the last measured value.
                        if (h > 0) measuredLegHeightPx.intValue = h
                    }
                }
            }
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .onGloballyPositioned(measureFirstLeg),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // A rule sits above every leg, the first included; only the first gets 2dp of
                // extra top padding.
                DashedRule(
                    modifier= Modifier.padding(top = if (index == 0) 2.dp else 0.dp)
                )
                // Legs are numbered from 1 for display.
                MultiLeg(
                    index = index + 1,
                    item = model,
                    oddType = oddType,
                    onMatchClick = onLegSelected,
                )
            }
        }
    }
}

// Draws one leg of a multi-leg bet ticket.
@Composable
private fun MultiLeg(
    index: Int,
    item: BetsPlaceModel,
    oddType: OddType,
    onMatchClick: (Int, MatchState) -> Unit,
) {
    // A leg may lack its match; every derived line then becomes empty and the click does nothing.
    val match = item.sportMatch
    // A missing leg state counts as PENDING for the pill colors and the status label.
    val state = item.state ?: BetState.PENDING
    // League name, then sport name, then empty; the line is skipped when blank.
    val league = match?.league?.name ?: match?.sport?.name.orEmpty()
    // For live matches, the normalized period and time are joined and blanks are dropped; for
    // example, "2H" and "67'" become "2H · 67'", and an empty period leaves just "67'". Other
    // matches show the date without year and the time.
    val metaLine = when {
        match == null -> ""
        match.state == MatchState.LIVE -> listOf(
            normalizeMatchTime(match.currentPeriod),
            normalizeMatchTime(match.currentTime),
        ).filter { it.isNotBlank() }.joinToString(" · ")
        else -> "${match.date.getFormattedDateWithoutYear()} · ${DateHelper.getTime(match.date)}"
    }
    // Blank team names are dropped before joining with an en dash, so a leg with one named team
    // shows that name alone.
    val teams = match?.let {
        listOf(it.homeTeam?.name.orEmpty(), it.awayTeam?.name.orEmpty())
            .filter { n -> n.isNotBlank() }
            .joinToString(" – ")
    }.orEmpty()
    // Null or blank parts are dropped; a group "Totals" with type "Over" gives "Totals · Over",
    // and when only one is present it shows alone.
    val groupAndType = listOfNotNull(
        item.betGroup?.name?.toString()?.takeIf { it.isNotBlank() },
        item.betsGameType?.takeIf { it.isNotBlank() },
    ).joinToString(" · ")
    val betName = item.betName?.takeIf { it.isNotBlank() }.orEmpty()
    // A missing placed coefficient is formatted as 0.0 in the chosen odd type.
    val odds = OddHelper.format(oddType, item.placedCoeficient ?: 0.0)

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 8.dp)
            .clickAnimation {
                // The click does nothing when the leg has no match.
                match?.let { onMatchClick(it.id, it.state) }
            },
    ) {
        // Row 1: number + league + meta (time/live)
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.Top) {
            // An 18dp outlined circle holding the leg number.
            Box(
                modifier = Modifier
                    .size(18.dp)
                    .border(1.dp, Color(0xFFC7B38E), CircleShape),
                contentAlignment = Alignment.Center,
            ) {
                Text(
                    text = index.toString(),
                    style = TextStyle(
                        color = Color(0xFF8A5508), fontSize = 10.sp, fontWeight = FontWeight.Bold,
                        fontFamily = ComposeUtils.sfProFontFamily(),
                    ),
                )
            }
            Column(modifier = Modifier.weight(1f).padding(start = 8.dp)) {
                // Each metadata line is drawn only when not blank, so a leg without a match shows
                // only its number here.
                if (league.isNotBlank()) {
                    Text(
                        text = league, style = quietMetaStyle(paperSecondary),
                        overflow = TextOverflow.Ellipsis, maxLines = 1,
                    )
                }
                if (metaLine.isNotBlank()) {
                    Text(
                        text = metaLine, style = quietMetaStyle(paperSecondary),
                        overflow = TextOverflow.Ellipsis, maxLines = 1,
                    )
                }
            }
        }

        // Row 2: bold teams
        if (teams.isNotBlank()) {
            Text(
                text = teams,
                style = TextStyle(
                    color = paperInk, fontSize = 13.sp, fontWeight = FontWeight.Bold,
                    fontFamily = ComposeUtils.sfProFontFamily(), lineHeight = 17.sp,
                ),
                overflow = TextOverflow.Ellipsis, maxLines = 2,
                modifier = Modifier.padding(top = 4.dp),
            )
        }

        // Row 3: selection + group/type (left) · odds pill (right)
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 4.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Column(modifier = Modifier.weight(1f)) {
                if (groupAndType.isNotBlank()) {
                    Text(
                        text = groupAndType, style = quietMetaStyle(paperSecondary),
                        overflow = TextOverflow.Ellipsis, maxLines = 2,
                    )
                }
                if (betName.isNotBlank()) {
                    Text(
                        text = betName,
                        style = TextStyle(
                            color = paperInk, fontSize = 13.sp, fontWeight = FontWeight.Bold,
                            fontFamily = ComposeUtils.sfProFontFamily(), lineHeight = 16.sp,
                        ),
                        overflow = TextOverflow.Ellipsis, maxLines = 2,
                        modifier = Modifier.padding(top = if (groupAndType.isNotBlank()) 2.dp else 0.dp),
                    )
                }
            }
            // The pill's background and text colors both come from the leg state through
            // multiOddsPillColor and multiOddsTextColor.
            Box(
                modifier = Modifier
                    .padding(start = 8.dp)
                    .heightIn(min = 24.dp)
                    .clip(RoundedCornerShape(6.dp))
                    .background(multiOddsPillColor(state))
                    .padding(horizontal = 6.dp, vertical = 2.dp),
                contentAlignment = Alignment.Center,
            ) {
                Text(
                    text = odds,
                    style = TextStyle(
                        color = multiOddsTextColor(state),
                        fontSize = 14.sp, fontWeight = FontWeight.Bold,
                        fontFamily = ComposeUtils.sfProFontFamily(),
                    ),
                    maxLines = 1,
                )
            }
        }

        // Row 4: state label under the line
        Text(
            text = stringResource(legStatusRes(state)),
            style = TextStyle(
                color = accentColor(state), fontSize = 10.sp, fontWeight = FontWeight.SemiBold,
                fontFamily = ComposeUtils.sfProFontFamily(),
            ),
            maxLines = 1,
            modifier = Modifier.padding(top = 4.dp),
        )
    }
}

/**
 * Label and total odds on one row; the value is formatted by OddHelper for the chosen odd type and
 * is drawn in PaperSuccess regardless of state.
 */
@Composable
internal fun CombinedOddsRow(type: OddType, value: Double) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(top = 6.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            stringResource(R.string.bet_paper_combined_odds),
            style = quietMetaStyle(paperSecondary).copy(fontSize = 12.sp),
        )
        Text(
            OddHelper.format(type, value),
            style = TextStyle(
                PaperSuccess, 18.sp, FontWeight.Bold, fontFamily = ComposeUtils.sfProFontFamily(),
            ),
        )
    }
}

// Team badge (initials, covered by the logo when one is given) above the team name on one line.
@Composable
private fun TeamBlock(name: String, logo: String?, modifier: Modifier = Modifier) {
    Column(modifier = modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        Box(
            modifier = Modifier
                .size(32.dp)
                .clip(RoundedCornerShape(8.dp))
                .background(Color(0xFF1E3A8A)),
            contentAlignment = Alignment.Center,
        ) {
            Text(
                text = initials(name),
                style = TextStyle(
                    Color.White, 14.sp, FontWeight.Bold, fontFamily = ComposeUtils.sfProFontFamily(),
                ),
            )
            if (!logo.isNullOrBlank()) {
                AsyncImage(
                    model = logo,
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Crop,
                )
            }
        }
        // The name is centered and cut to one line with an ellipsis, so long names never push the
        // score block.
        Text(
            text = name,
            modifier = Modifier.padding(top = 2.dp),
            style = TextStyle(
                paperInk, 11.sp, FontWeight.SemiBold, fontFamily = ComposeUtils.sfProFontFamily(),
                textAlign = TextAlign.Center,
            ),
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
    }
}

// One selection row: optional tag and match lines above the market in bold,
// with the odds shown in a pill tinted by the selection's state.
@Composable
private fun SelectionLine(
    tag: String?,
    match: String,
    market: String,
    odds: String,
    selectionState: BetState,
) {
    // Tag and match lines are drawn only when not blank; the market line is always drawn, even
    // when empty.
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column(modifier = Modifier.weight(1f)) {
            if (!tag.isNullOrBlank()) {
                Text(text = tag, style = metaStyle(paperSecondary), maxLines = 1)
            }
            if (match.isNotBlank()) {
                Text(
                    text = match,
                    style = metaStyle(paperSecondary),
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
            }
            Text(
                text = market,
                style = TextStyle(
                    color = paperInk,
                    fontSize = 15.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = ComposeUtils.sfProFontFamily(),
                ),
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
        }
        // The pill background follows oddsPillColor. The text uses PaperSuccess only when WON, so
        // a LOST pill keeps paperInk text, unlike the multi-leg pill.
        Box(
            modifier = Modifier
                .padding(start = 8.dp)
                .heightIn(min = 32.dp)
                .clip(RoundedCornerShape(10.dp))
                .background(oddsPillColor(selectionState))
                .padding(horizontal = 10.dp, vertical = 4.dp),
            contentAlignment = Alignment.Center,
        ) {
            Text(
                text = odds,
                style = TextStyle(
                    color = if (selectionState == BetState.WON) PaperSuccess else paperInk,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = ComposeUtils.sfProFontFamily(),
                ),
            )
        }
    }
}

/** Stake next to the potential or settled amount, separated by a thin divider. */
@Composable
internal fun AmountRow(
    state: BetState,
    stake: Long,
    potentialAmount: Long,
    settledAmount: Long,
    potential: Boolean,
    hideLabel: Boolean,
) {
    // With hideLabel the label is null, which also drops the divider and the second column,
    // leaving the stake alone. PENDING chooses between potential return and potential win by the
    // potential flag; WON and LOST both read as payout; SOLD has its own label; every other state
    // reads as stake returned.
    val label = when {
        hideLabel -> null
        state == BetState.PENDING && potential -> stringResource(R.string.bet_paper_potential_return)
        state == BetState.PENDING -> stringResource(R.string.bet_paper_potential_win)
        state == BetState.WON -> stringResource(R.string.bet_paper_payout)
        state == BetState.LOST -> stringResource(R.string.bet_paper_payout)
        state == BetState.SOLD -> stringResource(R.string.bet_detail_bet_sold_for_label)
        else -> stringResource(R.string.bet_paper_stake_returned)
    }
    // Pending bets show the potential amount; every other state shows the settled amount.
    val amount = if (state == BetState.PENDING) potentialAmount else settledAmount
    // Only WON and LOST change the amount color; pending and all remaining states keep PaperInk.
    val ink = when (state) {
        BetState.PENDING -> PaperInk
        BetState.WON -> PaperSuccess
        BetState.LOST -> PaperLost
        else -> PaperInk
    }
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        AmountColumn(stringResource(R.string.quick_bet_stake), stake, PaperInk, Modifier.weight(1f))
        if (label != null) {
            Box(
                modifier = Modifier
                    .padding(horizontal = 8.dp)
                    .width(1.dp)
                    .height(28.dp)
                    .background(PaperDivider),
            )
            // Surrounding spaces and trailing colons are removed, both ASCII and full-width; for
            // example, "Payout: " becomes "Payout".
            AmountColumn(label.trim().trimEnd(':', '：'), amount, ink, Modifier.weight(1f))
        }
    }
}

/** Net result row: label on the left, signed amount with a coin icon on the right. */
@Composable
internal fun NetRow(
    state: BetState,
    stake: Long,
    payout: Long,
) {
    // Example: a payout of 300 on a stake of 100 gives +200 in PaperSuccess, a payout of 0 gives
    // -100 in PaperLost, and an equal payout gives an unsigned 0 in PaperSecondary.
    val net = payout - stake
    // Only WON uses the net-profit label; every other state uses the neutral net-result label.
    val label = if (state == BetState.WON) stringResource(R.string.bet_paper_net_profit)
    else stringResource(R.string.bet_paper_net_result)
    val netInk = when {
        net > 0 -> PaperSuccess
        net < 0 -> PaperLost
        else -> PaperSecondary
    }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 4.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(text = label, style = metaStyle(PaperSecondary))
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = signedAmount(net),
                style = TextStyle(
                    color = netInk,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = ComposeUtils.sfProFontFamily(),
                ),
            )
            CoinIcon(Modifier.padding(start = 4.dp).size(18.dp))
        }
    }
}

// Declared elsewhere in this file and used here:
//   @Composable private fun CoinIcon(modifier: Modifier = Modifier)
//   @Composable private fun quietMetaStyle(color: Color): TextStyle
//   private fun accentColor(state: BetState): Color
//   private fun stampRes(state: BetState): Int
//   private fun footerRes(state: BetState, isMulti: Boolean): Int
@Composable
private fun AmountColumn(
    amount: String,
    coins: Long,
    color: Color,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The parameter named amount carries the caption text, not a number.
        Text(
            text = amount,
            maxLines = 2,
            overflow = TextOverflow.Ellipsis,
            style = quietMetaStyle(paperSecondary).copy(
                textAlign = TextAlign.Center
            ),
        )
        Row(
            modifier = Modifier
                .padding(top = 2.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Negative values are shown as 0 here; NetRow shows signed values through signedAmount
            // instead.
            Text(
                text = FormatHelper.getShopBetcoinsFormated(coins.coerceAtLeast(0)),
                style = TextStyle(
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = ComposeUtils.sfProFontFamily(),
                    color = color
                )
            )
            CoinIcon(
                modifier = Modifier
                    .padding(start = 4.dp)
                    .size(16.dp),
            )
        }
    }
}

/**
 * Bottom row of the ticket: a stamp on the left and a small tagline on the right. Both come from
 * string resources picked by state and are uppercased in the default locale. The stamp is rotated
 * by -7 degrees and outlined in the state's accent color.
 */
@Composable
internal fun StampRow(state: BetState, isMulti: Boolean) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 8.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        val stampText = stringResource(id = stampRes(state)).uppercase(Locale.getDefault())
        Text(
            text = stampText,
            modifier = Modifier
                .graphicsLayer { rotationZ = -7f }
                .border(
                    width = 2.dp,
                    color = accentColor(state),
                    shape = RoundedCornerShape(2.dp)
                )
                .padding(horizontal = 7.dp, vertical = 2.dp),
            style = TextStyle(
                fontWeight = FontWeight.Black,
                fontSize = 12.sp,
                fontFamily = ComposeUtils.sfProFontFamily(),
                color = accentColor(state),
                letterSpacing = 1.2.sp
            )
        )

        // isMulti is passed to footerRes, but the footer depends only on the state there.
        val tagline = stringResource(id = footerRes(state, isMulti)).uppercase(Locale.getDefault())
        Text(
            text = tagline,
            style = TextStyle(
                fontSize = 9.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = ComposeUtils.sfProFontFamily(),
                color = paperSecondary,
                letterSpacing = 1.sp
            )
        )
    }
}

/**
 * Gold action button for the video reward. It maps the availability phase to a title, an optional
 * hint or amount, an icon (spinner, check or play triangle) and a click. Expired offers route to
 * onExpiredClick, watchable ones to onWatchClick, and every other phase has no click.
 */
@Composable
private fun PaperVideoButton(
    state: BetVideoRewardUiState,
    onWatchClick: () -> Unit,
    onExpiredClick: () -> Unit
) {
    // Each flag below tests one phase, except isChecking, which also covers ACTION_IN_PROGRESS so
    // the spinner shows while an action runs.
    val phase = state.availabilityPhase
    val canWatch = phase == VideoOfferAvailabilityPhase.READY
    val isExpired = phase == VideoOfferAvailabilityPhase.WINDOW_EXPIRED
    val claimed = phase == VideoOfferAvailabilityPhase.ALREADY_CLAIMED
    val actionInProgress = phase == VideoOfferAvailabilityPhase.ACTION_IN_PROGRESS
    val isChecking = phase == VideoOfferAvailabilityPhase.CHECKING || actionInProgress
    val isLimit = phase == VideoOfferAvailabilityPhase.COOLDOWN ||
        phase == VideoOfferAvailabilityPhase.LIMIT_REACHED
    val amount = state.amount
    // Negative reward amounts are formatted as 0.
    val formatted = FormatHelper.getShopBetcoinsFormated(maxOf(0, amount).toLong())
    val paidLabel = stringResource(R.string.bet_paper_video_already_paid)
    // Order matters: claimed wins over everything, and actionInProgress must come before
    // isChecking because isChecking is also true for it. Any phase not matched above and not READY
    // reads as unavailable.
    val title = when {
        claimed -> stringResource(R.string.bet_paper_reward_received)
        actionInProgress -> stringResource(R.string.video_state_opening)
        isChecking -> stringResource(R.string.bet_paper_loading_video)
        isExpired -> stringResource(R.string.video_offer_expired)
        isLimit -> stringResource(R.string.home_video_reward_limit_chip)
        !canWatch -> stringResource(R.string.bet_paper_video_unavailable)
        else -> stringResource(R.string.bet_paper_watch_video)
    }
    // Claimed, watchable and in-progress phases get no hint line; a phase not named in the when,
    // such as UNAVAILABLE, falls to the none-right-now hint.
    val secondary: String? = if (claimed || canWatch || actionInProgress) {
        null
    } else when {
        isChecking -> stringResource(R.string.video_ads_checking_partners)
        isExpired -> stringResource(R.string.video_state_expired_hint)
        isLimit -> stringResource(R.string.video_state_limit_hint)
        else -> stringResource(R.string.video_ads_none_right_now)
    }
    // The reward amount shows only for a watchable offer with a positive amount; since secondary
    // is null then, the amount row is what fills the second line.
    val showAmount = canWatch && amount > 0L
    // The claimed state is announced as already paid; every other phase announces the watch label
    // with the formatted amount, even when the offer cannot be watched.
    val accessibilityLabel = if (claimed) paidLabel else stringResource(R.string.bet_paper_watch_video_cd, formatted)
    val radius = 14.dp
    val shape = RoundedCornerShape(radius)
    // The gradient is drawn at full strength only when the offer is watchable or loading; expired,
    // limited, unavailable and other phases dim it to 0.55.
    val gradientAlpha = if (canWatch || isChecking) 1f else 0.55f
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = 48.dp)
            .clip(shape)
            .then(
                if (claimed) {
                    // A claimed reward replaces the gradient with a 22% PaperSuccess fill plus a
                    // PaperSuccess border.
                    Modifier.background(PaperSuccess.copy(alpha = 0.22f))
                } else {
                    Modifier.background(
                        brush = Brush.verticalGradient(listOf(PaperGoldLight, PaperGold)),
                        alpha = gradientAlpha
                    )
                }
            )
            .then(if (claimed) Modifier.border(1.dp, PaperSuccess, shape) else Modifier)
            .semantics(mergeDescendants = false) {
                contentDescription = accessibilityLabel
            }
            .then(
                if (!canWatch && !isExpired) {
                    // No click when the offer is neither watchable nor expired; this covers
                    // checking, limits, claimed and unavailable.
                    Modifier
                } else {
                    // Expired takes precedence over watch in the handler, though both cannot be
                    // true at once.
                    Modifier.clickAnimation(onClick = {
                        if (isExpired) onExpiredClick() else onWatchClick()
                    })
                }
            )
            .padding(horizontal = 12.dp, vertical = 6.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(
            modifier = Modifier
                .size(26.dp)
                .clip(CircleShape)
                .background(if (claimed) PaperSuccess else paperInk),
            contentAlignment = Alignment.Center
        ) {
            // Spinner while checking or while an action is in progress, a check mark once claimed,
            // and otherwise the play triangle.
            if (isChecking) {
                CircularProgressIndicator(
                    modifier = Modifier.size(16.dp),
                    color = Color.White,
                    strokeWidth = 2.dp
                )
            } else if (claimed) {
                Text("✓", color = Color.White, fontWeight = FontWeight.Bold)
            } else {
                // The canvas is sized by the corner radius value, 14dp, and sits inside the 26dp
                // circle.
                Canvas(Modifier.size(radius)) {
                    val path = Path().apply {
                        // The triangle runs from (0.2, 0.1) to (0.9, 0.5) to (0.2, 0.9) of the
                        // canvas size, forming a right-pointing play shape closed back to the
                        // start.
                        moveTo(size.width * 0.2f, size.height * 0.1f)
                        lineTo(size.width * 0.9f, size.height * 0.5f)
                        lineTo(size.width * 0.2f, size.height * 0.9f)
                        close()
                    }
                    drawPath(path, Color.White)
                }
            }
        }
        Column(
            modifier = Modifier.padding(start = 8.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The font family is read once and shared by the title and the second line.
            val vf = ComposeUtils.sfProFontFamily()
            Text(
                text = title,
                style = TextStyle(
                    color = if (claimed) Color.White else paperInk,
                    fontSize = 13.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = vf
                )
            )
            // Second line priority: paid label when claimed, then the hint, then the +amount row;
            // in-progress phases end with just the title.
            if (claimed) {
                Text(
                    text = paidLabel,
                    style = TextStyle(
                        color = Color.White.copy(alpha = 0.86f),
                        fontSize = 11.sp,
                        fontWeight = FontWeight.Medium,
                        fontFamily = vf
                    ),
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis
                )
            } else if (secondary != null) {
                Text(
                    text = secondary,
                    style = TextStyle(
                        color = paperInk.copy(alpha = 0.72f),
                        fontSize = 11.sp,
                        fontWeight = FontWeight.Medium,
                        fontFamily = vf
                    ),
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis
                )
            } else if (showAmount) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(
                        text = "+$formatted",
                        style = TextStyle(
                            color = paperInk,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Bold,
                            fontFamily = vf
                        )
                    )
                    CoinIcon(Modifier.padding(start = 4.dp).size(18.dp))
                }
            }
        }
    }
}

/** Outlined share button; the label depends on whether the bet won. */
@Composable
private fun PaperShareButton(
        isWin: Boolean,
        onClick: () -> Unit,
) {
    // Full-width outlined row with a minimum height of 36dp; clickAnimation handles the tap.
    Row(
            modifier =
                    Modifier.fillMaxWidth()
                            .heightIn(min = 36.dp)
                            .clip(RoundedCornerShape(12.dp))
                            .border(
                                    width = 1.dp,
                                    color = Color.White.copy(alpha = 0.18f),
                                    shape = RoundedCornerShape(12.dp),
                            )
                            .clickAnimation(onClick = onClick)
                            .padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(
                painter = painterResource(R.drawable.share_ic_new),
                contentDescription = null,
                modifier = Modifier.size(18.dp),
                colorFilter = ColorFilter.tint(Color.White),
        )
        // A won bet gets the share-win label; every other state gets the share-slip label.
        Text(
                text =
                        stringResource(
                                if (isWin) R.string.bet_paper_share_win
                                else R.string.bet_paper_share_slip
                        ),
                modifier = Modifier.padding(start = 8.dp),
                style =
                        TextStyle(
                                color = Color.White,
                                fontSize = 14.sp,
                                fontWeight = FontWeight.Medium,
                                fontFamily = ComposeUtils.sfProFontFamily(),
                        ),
        )
    }
}

/** Underlined text link without ripple, dimmed when not emphasized. */
@Composable
private fun QuietAction(
        label: String,
        emphasized: Boolean,
        onClick: () -> Unit,
) {
    // A remembered interaction source with a null indication removes the ripple while keeping the
    // text clickable.
    Text(
            text = label,
            modifier =
                    Modifier.padding(top = 2.dp)
                            .heightIn(min = 32.dp)
                            .clickable(
                                    interactionSource = remember { MutableInteractionSource() },
                                    indication = null,
                                    onClick = onClick,
                            )
                            .padding(horizontal = 12.dp),
            style =
                    TextStyle(
                            color = if (emphasized) TrayMuted else TrayMuted.copy(alpha = 0.45f),
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Medium,
                            fontFamily = ComposeUtils.sfProFontFamily(),
                            textDecoration = TextDecoration.Underline,
                            textAlign = TextAlign.Center,
                    ),
    )
}

/**
 * Coin image with a content description, so each coin is announced by accessibility; its size
 * comes from the caller's modifier.
 */
@Composable
private fun CoinIcon(modifier: Modifier = Modifier) {
    Image(
            painter = painterResource(R.drawable.betcoins_ticket),
            contentDescription = stringResource(R.string.cd_betcoin),
            modifier = modifier,
            contentScale = ContentScale.Fit,
    )
}

/** Horizontal dashed rule drawn with 2px strokes on a 10/8 dash pattern. */
@Composable
internal fun DashedRule(modifier: Modifier = Modifier) {
    // The canvas is 1dp tall and the line runs along y = 0 across the full width.
    Canvas(modifier = modifier.fillMaxWidth().height(1.dp)) {
        drawLine(
                color = PaperDivider,
                start = Offset.Zero,
                end = Offset(size.width, 0f),
                strokeWidth = 2f,
                pathEffect = PathEffect.dashPathEffect(floatArrayOf(10f, 8f)),
        )
    }
}

/**
 * 11sp medium text in the app font; used for the header id, the report link, tags and net labels.
 */
@Composable
internal fun metaStyle(color: Color): TextStyle =
        TextStyle(
                color = color,
                fontSize = 11.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = ComposeUtils.sfProFontFamily(),
        )

/**
 * 10sp medium with a 13sp line height, the smallest text style on the ticket.
 */
@Composable
private fun quietMetaStyle(color: Color): TextStyle =
        TextStyle(
                color = color,
                fontSize = 10.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = ComposeUtils.sfProFontFamily(),
                lineHeight = 13.sp,
        )

/**
 * WON and LOST get their own tints; PENDING, RETURNED and every other state share the default pill
 * color.
 */
private fun multiOddsPillColor(state: BetState): Color =
        when (state) {
            BetState.WON -> Color(0xFFDCFCE7)
            BetState.LOST -> Color(0xFFF6E4E0)
            else -> Color(0xFFF4E4C6)
        }

/**
 * Text color paired with multiOddsPillColor; PENDING and other states share the default text
 * color.
 */
private fun multiOddsTextColor(state: BetState): Color =
        when (state) {
            BetState.WON -> PaperSuccess
            BetState.LOST -> PaperLost
            else -> Color(0xFF8A5508)
        }

/**
 * Initials for the team badge. Examples: "Real Madrid" gives "RM", "Ajax" gives "AJ", and a blank
 * name gives "?". Splitting on single spaces and then dropping blanks makes repeated spaces
 * harmless.
 */
private fun initials(
        name: String,
): String {
    val parts = name.trim().split(" ").filter { it.isNotBlank() }
    val initials =
            when {
                parts.size >= 2 -> "${parts[0].first()}${parts[1].first()}"
                parts.isNotEmpty() -> parts[0].take(2)
                else -> "?"
            }
    // Uppercasing uses the default locale, so results can differ between device languages.
    return initials.uppercase(Locale.getDefault())
}

private fun signedAmount(
        amount: Long,
): String {
    // The magnitude is formatted first and the sign is added by hand; for example, -250 gives "-"
    // plus the formatted 250, and 0 gets no sign.
    val formatted = FormatHelper.getShopBetcoinsFormated(abs(amount))
    return when {
        amount > 0 -> "+$formatted"
        amount < 0 -> "-$formatted"
        else -> formatted
    }
}

private fun accentColor(
        state: BetState,
): Color =
        when (state) {
            // PENDING shares the success accent with WON; states without a case use
            // PaperSecondary.
            BetState.WON, BetState.PENDING -> PaperSuccess
            BetState.LOST -> PaperLost
            BetState.RETURNED -> PaperReturned
            else -> PaperSecondary
        }

// Background of the odds pill, tinted by the bet state.
private fun oddsPillColor(state: BetState): Color = when (state) {
    // The single-leg pill uses the same WON and LOST tints as the multi-leg pill, but PaperGold
    // for every other state.
    BetState.WON -> Color(0xFFDCFCE7)
    BetState.LOST -> Color(0xFFF6E4E0)
    else -> PaperGold
}

/**
 * Any state other than PENDING, WON or LOST uses the return icon.
 */
private fun statusIcon(state: BetState): Int = when (state) {
    BetState.PENDING -> R.drawable.ic_check_mark
    BetState.WON -> R.drawable.won_gold
    BetState.LOST -> R.drawable.lost_gold
    else -> R.drawable.return_gold
}

/**
 * States without their own title take the resource id returned by getShortTitle.
 */
private fun titleRes(state: BetState): Int = when (state) {
    BetState.PENDING -> R.string.quick_bet_bet_placed
    BetState.WON -> R.string.bet_ticket_header_won
    BetState.LOST -> R.string.bet_paper_bet_lost
    BetState.RETURNED -> R.string.bet_paper_bet_returned
    BetState.CANCELED -> R.string.bet_paper_bet_cancelled
    BetState.SOLD -> R.string.bet_paper_bet_sold
    else -> state.getShortTitle()
}

/**
 * A pending single leg has no subtitle, while a pending multi does; RETURNED and CANCELED share
 * the refund note; any unlisted state gets none.
 */
private fun subtitleRes(state: BetState, isMulti: Boolean): Int? = when (state) {
    BetState.PENDING -> if (isMulti) R.string.bet_paper_multi_accepted else null
    BetState.WON -> R.string.bet_paper_settled
    BetState.LOST -> R.string.bet_ticket_header_lost_subtitle
    BetState.RETURNED, BetState.CANCELED -> R.string.bet_paper_stake_refunded_note
    else -> null
}

/**
 * Only PENDING has its own stamp text; every other state stamps with its short title.
 */
private fun stampRes(state: BetState): Int = when (state) {
    BetState.PENDING -> R.string.bet_paper_stamp_accepted
    else -> state.getShortTitle()
}

/**
 * WON, LOST and any unlisted state share the settled footer; SOLD reuses the sold title string.
 */
private fun footerRes(state: BetState, isMulti: Boolean): Int = when (state) {
    BetState.PENDING -> R.string.bet_ticket_header_good_luck
    BetState.RETURNED, BetState.CANCELED -> R.string.bet_paper_stake_refunded_footer
    BetState.SOLD -> R.string.bet_paper_bet_sold
    else -> R.string.bet_paper_settled_footer
}

/**
 * Pending legs read as pending; settled legs show their state's short title in the accent color.
 */
private fun legStatusRes(state: BetState): Int = when (state) {
    BetState.PENDING -> R.string.bet_paper_pending
    else -> state.getShortTitle()
}
