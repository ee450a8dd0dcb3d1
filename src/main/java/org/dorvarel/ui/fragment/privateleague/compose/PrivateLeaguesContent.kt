/*
 * Renders the private leagues screen in Compose: a header row, then a swipe-to-refresh area whose
 * body is picked from four state flows on the controller (clubs, isLoading, isRefreshing and
 * errorMessage). The collected state selects one of four bodies: a first-load spinner, an error
 * panel with retry, an empty panel with create and join buttons, or a lazy list of club cards
 * followed by create and join items. Navigation and the create, join and club actions go back to
 * the caller through lambdas, while refresh and retry call the controller directly. Each card
 * takes its border, opacity and chips from the club's status, reward mode and role strings.
 */
package org.dorvarel.ui.fragment.privateleague.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.runtime.collectAsState
import org.dorvarel.R
import org.dorvarel.model.remote.entity.privateleague.PrivateClubDto
import org.dorvarel.ui.common.compose.clickAnimation
import org.dorvarel.ui.common.compose.CommonButton
import org.dorvarel.ui.common.compose.SwipeRefreshContainerWithLoading
import org.dorvarel.ui.fragment.matches.details.compose.tabs.statistics.components.LoadingView
import org.dorvarel.ui.fragment.privateleague.controller.PrivateLeaguesController
import org.dorvarel.ui.views.ComposeUtils

/**
 * Root of the screen; it holds no state of its own and recomposes whenever any of the collected
 * controller flows emits.
 */
@Composable
fun PrivateLeaguesContent(
    controller: PrivateLeaguesController,
    onClickBack: () -> Unit,
    onCreateClick: () -> Unit,
    onClubClick: (PrivateClubDto) -> Unit,
    onPasteInviteClick: () -> Unit,
) {
    val clubs by controller.clubs.collectAsState()
    val isLoading by controller.isLoading.collectAsState()
    val isRefreshing by controller.isRefreshing.collectAsState()
    val errorMessage by controller.errorMessage.collectAsState()
    // The full-screen spinner is used only while nothing else can be shown. For example, if clubs
    // are already loaded and a reload starts, isLoading is true but clubs is not empty, so this is
    // false and the list stays visible.
    val showInitialLoading = isLoading && clubs.isEmpty() && errorMessage == null

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(ComposeUtils.AppColorPalette.Black.color),
    ) {
        PrivateLeaguesHeader(
            title = stringResource(R.string.private_leagues_title),
            onBack = onClickBack,
        )
        // Because && binds tighter than ||, the indicator is on for a pull refresh or for any load
        // that happens while cards are already shown. showRefreshIndicatorWhenNotRefreshing is
        // false only for the empty list with no error, which covers both the first load and the
        // empty panel.
        SwipeRefreshContainerWithLoading(
            modifier = Modifier.fillMaxSize(),
            isRefreshing = isRefreshing || isLoading && clubs.isNotEmpty(),
            onRefresh = controller::refresh,
            showRefreshIndicatorWhenNotRefreshing = clubs.isNotEmpty() || errorMessage != null,
        ) {
            // Branches are checked in order and the first match wins. For example, with clubs
            // empty, isLoading true and an error message set, showInitialLoading is false, so the
            // error panel is shown instead of the spinner.
            when {
                showInitialLoading -> {
                    LoadingView(modifier = Modifier.fillMaxSize())
                }
                // An error that arrives while clubs are still held falls through to the list, so
                // previously loaded cards stay on screen and the error text is not shown.
                errorMessage != null && clubs.isEmpty() -> {
                    PrivateLeaguesMessageState(
                        title = stringResource(R.string.private_leagues_error_title),
                        message = stringResource(R.string.private_leagues_error_message),
                        retry = stringResource(R.string.private_leagues_retry),
                        onRetry = controller::refresh,
                    )
                }
                // Reached only when there are no clubs, no error and no initial load in progress.
                clubs.isEmpty() -> {
                    PrivateLeaguesEmptyState(
                        onCreateClick = onCreateClick,
                        onPasteInviteClick = onPasteInviteClick,
                    )
                }
                else -> {
                    LazyColumn(
                        modifier = Modifier.fillMaxSize(),
                        contentPadding = PaddingValues(horizontal = 18.dp, vertical = 12.dp),
                        verticalArrangement = Arrangement.spacedBy(14.dp),
                    ) {
                        // Cards are keyed by club id so each item keeps its identity when the list
                        // changes. LazyColumn rejects duplicate keys, so ids must be unique within
                        // clubs.
                        items(clubs, key = { it.id }) { club ->
                            PrivateLeagueCard(
                                dto = club,
                                onClick = { onClubClick(club) },
                            )
                        }
                        // These two items come after the last card, so they scroll with the list
                        // instead of staying pinned.
                        item { PrivateLeaguesCreateItem(onCreateClick = onCreateClick) }
                        item { PrivateLeaguesJoinItem(onPasteInviteClick = onPasteInviteClick) }
                    }
                }
            }
        }
    }
}

/**
 * Top bar with a tappable back arrow and a title centred across the full width.
 */
@Composable
private fun PrivateLeaguesHeader(
    title: String,
    onBack: () -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 18.dp, vertical = 14.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        Image(
            painter = painterResource(id = R.drawable.arrow_light_left),
            contentDescription = stringResource(R.string.private_leagues_back),
            modifier = Modifier
                .size(24.dp)
                .clickAnimation(
                    onClick = onBack,
                ),
        )
        // weight(1f) gives the title all the space left between the arrow and the trailing spacer.
        androidx.compose.material3.Text(
            text = title,
            modifier = Modifier.weight(1f),
            color = ComposeUtils.AppColorPalette.White.color,
            fontSize = 17.sp,
            fontWeight = FontWeight.Medium,
            textAlign = TextAlign.Center,
        )
        // This matches the 24dp arrow on the left, so the centred title sits at the true middle of
        // the row and not just the middle of the leftover space.
        Spacer(modifier = Modifier.width(24.dp))
    }
}

/**
 * Shown when the user belongs to no clubs; it offers the same two actions as the items at the end
 * of the list.
 */
@Composable
private fun PrivateLeaguesEmptyState(
    onCreateClick: () -> Unit,
    onPasteInviteClick: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 24.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        androidx.compose.material3.Text(
            text = stringResource(R.string.private_leagues_empty_title),
            color = ComposeUtils.AppColorPalette.White.color,
            fontSize = 22.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
            lineHeight = 28.sp,
        )
        Spacer(modifier = Modifier.height(10.dp))
        androidx.compose.material3.Text(
            text = stringResource(R.string.private_leagues_empty_subtitle),
            color = ComposeUtils.AppColorPalette.Gray.color,
            fontSize = 13.sp,
            textAlign = TextAlign.Center,
            lineHeight = 20.sp,
        )
        Spacer(modifier = Modifier.height(26.dp))
        CommonButton(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.private_leagues_create_cta),
            onClick = onCreateClick,
        )
        Spacer(modifier = Modifier.height(10.dp))
        // This button differs from the create button only by the positional false argument, which
        // sits in CommonButton's second parameter slot.
        CommonButton(
            modifier = Modifier.fillMaxWidth(),
            false,
            text = stringResource(R.string.private_leagues_join_title),
            onClick = onPasteInviteClick,
        )
        Spacer(modifier = Modifier.height(14.dp))
        androidx.compose.material3.Text(
            text = stringResource(R.string.private_leagues_have_invite),
            color = ComposeUtils.AppColorPalette.Gray.color,
            fontSize = 12.sp,
            textAlign = TextAlign.Center,
        )
    }
}

/**
 * Generic centred title, message and retry button; the caller supplies all of the text.
 */
@Composable
private fun PrivateLeaguesMessageState(
    title: String,
    message: String,
    retry: String,
    onRetry: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 24.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        androidx.compose.material3.Text(
            text = title,
            color = ComposeUtils.AppColorPalette.White.color,
            fontSize = 18.sp,
            fontWeight = FontWeight.SemiBold,
            textAlign = TextAlign.Center,
        )
        Spacer(modifier = Modifier.height(8.dp))
        androidx.compose.material3.Text(
            text = message,
            color = ComposeUtils.AppColorPalette.Gray.color,
            fontSize = 13.sp,
            textAlign = TextAlign.Center,
        )
        Spacer(modifier = Modifier.height(20.dp))
        CommonButton(
            modifier = Modifier.fillMaxWidth(),
            text = retry,
            onClick = onRetry,
        )
    }
}

/**
 * One tappable club row: an avatar tile, the name, and a wrapping row of meta chips, with a
 * trailing arrow.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
internal fun PrivateLeagueCard(
    dto: PrivateClubDto,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Matching ignores case, so "closed" and "Closed" count as well. Any other value is treated as
    // open, social or non-admin.
    val isClosed = dto.status.equals("CLOSED", ignoreCase = true)
    val isBetcoin = dto.rewardMode.equals("BETCOIN", ignoreCase = true)
    val isAdmin = dto.role.equals("ADMIN", ignoreCase = true)
    val shape = RoundedCornerShape(14.dp)
    val accentShape = RoundedCornerShape(12.dp)
    // The 999dp radius is larger than half of any chip's height, so the corners clamp and every
    // chip becomes a full pill.
    val chipShape = RoundedCornerShape(999.dp)
    // Closed is checked first, so a closed BETCOIN club gets the gray border, not the gold one.
    val borderBrush = when {
        isClosed -> ComposeUtils.AppBrushPalette.BorderGray.brush
        isBetcoin -> ComposeUtils.AppBrushPalette.ButtonBackgroundGoldBorder.brush
        else -> ComposeUtils.AppBrushPalette.GiftBorder.brush
    }
    // The graphicsLayer below applies this to the whole card, content included, so closed clubs
    // render at 72% opacity.
    val alpha = if (isClosed) 0.72f else 1f
    val modeText = if (isBetcoin) {
        stringResource(R.string.private_leagues_mode_betcoin)
    } else {
        stringResource(R.string.private_leagues_mode_social)
    }

    // The shape is clipped before the border and background are drawn. Padding is applied last, so
    // it insets only the content and not the border or background.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .graphicsLayer { this.alpha = alpha }
            .clip(shape)
            .border(1.dp, borderBrush, shape)
            .background(ComposeUtils.AppBrushPalette.GiftBackground.brush, shape)
            .clickAnimation(onClick = onClick)
            .padding(horizontal = 14.dp, vertical = 14.dp),
        contentAlignment = Alignment.TopStart,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            Box(
                modifier = Modifier
                    .size(48.dp)
                    .clip(accentShape)
                    .background(ComposeUtils.AppBrushPalette.ButtonBackgroundGrayDouble.brush, accentShape)
                    .border(
                        1.dp,
                        if (isBetcoin && !isClosed) {
                            ComposeUtils.AppBrushPalette.BorderGoldTransparent.brush
                        } else {
                            ComposeUtils.AppBrushPalette.GiftBorder.brush
                        },
                        accentShape,
                    ),
                contentAlignment = Alignment.Center,
            ) {
                // Falls back to the first letter of the club name when there is no avatar
                val avatar = dto.avatar?.takeIf { it.isNotBlank() }
                    ?: dto.name.trim().firstOrNull()?.uppercaseChar()?.toString()
                    ?: "L"
                // A blank avatar counts as missing. For example, an avatar of "  " with the name "
                // ada" shows "A" at 18sp, and a blank name falls back to "L". Only a real avatar
                // string is drawn at 20sp.
                androidx.compose.material3.Text(
                    text = avatar,
                    color = ComposeUtils.AppColorPalette.Gold.color,
                    fontSize = if (dto.avatar?.isNotBlank() == true) 20.sp else 18.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = ComposeUtils.openSansFamily(),
                )
            }
            Spacer(modifier = Modifier.width(12.dp))
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The name is kept to one line and ends in an ellipsis, so long names never push
                // the chips or the arrow out of place.
                androidx.compose.material3.Text(
                    text = dto.name,
                    color = ComposeUtils.AppColorPalette.White.color,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = ComposeUtils.openSansFamily(),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
                Spacer(modifier = Modifier.height(6.dp))
                // Chips wrap onto another line when they do not fit the width, with 6dp gaps both
                // across and down. There are always two chips and at most four.
                FlowRow(
                    horizontalArrangement = Arrangement.spacedBy(6.dp),
                    verticalArrangement = Arrangement.spacedBy(6.dp),
                ) {
                    // membersCount is passed as the format argument of the string resource.
                    PrivateLeagueMetaChip(
                        text = stringResource(R.string.private_leagues_members_count, dto.membersCount),
                        shape = chipShape,
                        isAccent = false,
                    )
                    // The mode chip is gold for any open club and plain once the club is closed,
                    // whatever its mode.
                    PrivateLeagueMetaChip(
                        text = modeText,
                        shape = chipShape,
                        isAccent = !isClosed,
                    )
                    // The admin chip stays accented even on closed cards. The closed chip below
                    // never is.
                    if (isAdmin) {
                        PrivateLeagueMetaChip(
                            text = stringResource(R.string.private_leagues_role_admin),
                            shape = chipShape,
                            isAccent = true,
                        )
                    }
                    if (isClosed) {
                        PrivateLeagueMetaChip(
                            text = stringResource(R.string.private_leagues_status_closed),
                            shape = chipShape,
                            isAccent = false,
                        )
                    }
                }
            }
            Spacer(modifier = Modifier.width(8.dp))
            // A null contentDescription makes accessibility services skip the arrow. The tint
            // reuses the gold colour at 85% alpha.
            Image(
                painter = painterResource(id = R.drawable.arrow_light_right),
                contentDescription = null,
                modifier = Modifier.size(16.dp),
                colorFilter = ColorFilter.tint(ComposeUtils.AppColorPalette.Gold.color.copy(alpha = 0.85f)),
            )
        }
    }
}

/**
 * A single-line pill label. isAccent switches the text colour, border and background together
 * between the gold set and the plain set.
 */
@Composable
private fun PrivateLeagueMetaChip(
    text: String,
    shape: RoundedCornerShape,
    isAccent: Boolean,
) {
    val textColor = if (isAccent) {
        ComposeUtils.AppColorPalette.Gold.color
    } else {
        ComposeUtils.AppColorPalette.GrayLight.color
    }
    val borderBrush = if (isAccent) {
        ComposeUtils.AppBrushPalette.BorderGoldTransparent.brush
    } else {
        ComposeUtils.AppBrushPalette.GiftBorder.brush
    }
    val backgroundBrush = if (isAccent) {
        ComposeUtils.AppBrushPalette.ButtonBackgroundGrayDouble.brush
    } else {
        ComposeUtils.AppBrushPalette.GiftBackground.brush
    }

    // The clip, background, border and padding follow the same order as on the card, so the 8dp by
    // 3dp padding sits inside the pill border.
    Text(
        modifier = Modifier
            .clip(shape)
            .background(backgroundBrush, shape)
            .border(1.dp, borderBrush, shape)
            .padding(horizontal = 8.dp, vertical = 3.dp),
        text = text,
        color = textColor,
        fontSize = 11.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = ComposeUtils.openSansFamily(),
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
    )
}
