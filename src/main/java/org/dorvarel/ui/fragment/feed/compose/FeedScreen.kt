/*
 * Renders the feed screen in Compose as a centered column of capped width, with a tab bar above
 * the content of the selected tab, plus unlock and report dialogs driven by fields of FeedUiState.
 * FeedScreen hands one remembered LazyListState to FeedTabContent, which picks the For You list,
 * the predictions tab, an open channel's post list or the channel directory. FeedList is the
 * shared paginated list: it derives a near-end flag from the scroll layout, asks for the next page
 * through a LaunchedEffect, and picks loading, error, empty or item rows from FeedListState. User
 * input leaves the screen only through FeedScreenActions callbacks, and the only local state is
 * scroll positions and the typed report reason.
 */
package org.dorvarel.ui.fragment.feed.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.BorderStroke

import org.dorvarel.R
import org.dorvarel.domain.feed.FeedError
import org.dorvarel.ui.common.compose.CommonButton
import org.dorvarel.ui.common.compose.SwipeRefreshContainer
import org.dorvarel.ui.fragment.feed.FeedListState
import org.dorvarel.ui.fragment.feed.FeedTab
import org.dorvarel.ui.fragment.feed.FeedUiState
import org.dorvarel.ui.fragment.feed.MyPredictionsUiState
import org.dorvarel.ui.fragment.feed.UnlockRequest

/** How close to the end of the loaded items the next page is requested. */
private const val LOAD_MORE_THRESHOLD = 3

/** Max length of a report reason. */
private const val MAX_REPORT_LENGTH = 512

/** Max feed column width. */
private val MAX_CONTENT_WIDTH = 640.dp

/**
 * Root of the feed screen: draws the tabs and the current tab's content, then overlays whichever
 * dialogs the state asks for.
 */
@Composable
fun FeedScreen(
    state: FeedUiState,
    predictionsState: MyPredictionsUiState,
    viewerId: Long,
    actions: FeedScreenActions,
) {
    // Remembered here rather than inside the For You branch, so that list keeps its scroll
    // position when the user switches to another tab and back, as long as FeedScreen stays
    // composed.
    val listState = rememberLazyListState()
    // The full-screen Box paints the background and uses TopCenter alignment, so a column narrower
    // than the screen sits in the horizontal middle.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(FeedColors.fill),
        contentAlignment = Alignment.TopCenter,
    ) {
    // widthIn(max) comes before fillMaxWidth, so the column fills the width only up to the cap: on
    // a 900dp-wide screen it is 640dp wide and centered, and on a 360dp phone it takes all 360dp.
    Column(
        modifier = Modifier
            .fillMaxHeight()
            .widthIn(max = MAX_CONTENT_WIDTH)
            .fillMaxWidth(),
    ) {
        FeedTabs(tab = state.tab, onTabSelected = actions.onTabSelected)

        FeedTabContent(state, predictionsState, viewerId, actions, listState)
    }
    }

    // The dialog shows for as long as unlockRequest is non-null, so closing it depends on the
    // confirm or dismiss action clearing that field in the state.
    state.unlockRequest?.let { request ->
        UnlockDialog(
            request = request,
            onConfirm = actions.onConfirmUnlock,
            onDismiss = actions.onDismissUnlock,
        )
    }
    // Only the presence of reportRequest is read here; the confirm callback gets just the reason
    // text typed into the dialog.
    if (state.reportRequest != null) {
        ReportDialog(actions.onConfirmReport, actions.onDismissReport)
    }
}

/**
 * Switches on the selected tab; only the For You list uses the listState hoisted in FeedScreen.
 */
@Composable
private fun FeedTabContent(
    state: FeedUiState,
    predictionsState: MyPredictionsUiState,
    viewerId: Long,
    actions: FeedScreenActions,
    listState: LazyListState,
) {
        when (state.tab) {
            // For You puts the language filter as a header row above the paged items.
            FeedTab.FOR_YOU -> FeedList(
                list = state.feed,
                listState = listState,
                viewerId = viewerId,
                busyIds = state.busyItemIds,
                actions = actions,
                emptyText = stringResource(R.string.feed_empty),
            ) {
                // A fixed string key keeps the header row's identity stable while the items below
                // it change.
                item(key = "language") { with(LanguageFilterItem(state, actions)) { Content() } }
            }
            FeedTab.PREDICTIONS -> PredictionsTab(predictionsState, actions.predictions)
            // Channels has two modes: the post list of the open channel when openChannel is set,
            // otherwise the directory of channels.
            FeedTab.CHANNELS -> {
                val openChannel = state.openChannel
                if (openChannel != null) {
                    // Re-init the scroll position when opening a different channel.
                    val channelListState = key(openChannel.id) { rememberLazyListState() }
                    // The channel post list has its own scroll state, so scrolling it never moves
                    // the For You list, and it shows the caught-up text when there are no posts.
                    FeedList(
                        list = state.channelPosts,
                        listState = channelListState,
                        viewerId = viewerId,
                        busyIds = state.busyItemIds,
                        actions = actions,
                        emptyText = stringResource(R.string.feed_caught_up),
                    ) {
                        item(key = "channel_header") {
                            with(ChannelHeaderItem(openChannel, state, actions)) { Content() }
                        }
                    }
                } else {
                    // Directory mode: opening a channel goes through the card actions, and
                    // subscription toggles and refresh have their own callbacks.
                    ChannelsTab(
                        state = state.channels,
                        onRefresh = actions.onRefresh,
                        onOpen = actions.card.onOpenChannel,
                        onToggleSubscription = actions.onToggleSubscription,
                    )
                }
            }
        }
}

/**
 * The when is an exhaustive expression over the enum with no else branch, so a new FeedTab entry
 * will not compile until it gets a label here.
 */
internal fun FeedTab.labelRes(): Int = when (this) {
    FeedTab.FOR_YOU -> R.string.feed_for_you
    FeedTab.PREDICTIONS -> R.string.feed_tab_predictions
    FeedTab.CHANNELS -> R.string.feed_channels
}

/** Top segment bar of the feed tabs. */
@Composable
private fun FeedTabs(tab: FeedTab, onTabSelected: (FeedTab) -> Unit) {
    // Outer padding, then clip and background, then 4dp inner padding form a pill-shaped track
    // with each tab chip inset inside it; if the current tab is PREDICTIONS, no chip shows as
    // selected.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 12.dp, vertical = 10.dp)
            .clip(CircleShape)
            .background(FeedColors.card)
            .padding(4.dp),
    ) {
        // PREDICTIONS is not shown in the tab bar.
        FeedTab.entries.filter { it != FeedTab.PREDICTIONS }.forEach { entry ->
            val selected = entry == tab
            // Single line with ellipsis; weight(1f) gives each tab an equal share of the bar.
            Text(
                modifier = Modifier
                    .weight(1f)
                    .clip(CircleShape)
                    .background(if (selected) FeedColors.gold else FeedColors.card)
                    .clickable { onTabSelected(entry) }
                    .padding(horizontal = 4.dp, vertical = 8.dp),
                text = stringResource(entry.labelRes()),
                style = feedTextStyle(
                    13.sp,
                    if (selected) FeedColors.card else FeedColors.muted,
                    FontWeight.SemiBold,
                    TextAlign.Center,
                ),
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
        }
    }
}

/** A paginated feed list with pull-to-refresh, loading / error / empty states and load-more. */
@Composable
private fun FeedList(
    list: FeedListState,
    listState: LazyListState,
    viewerId: Long,
    busyIds: Set<Long>,
    actions: FeedScreenActions,
    emptyText: String,
    header: LazyListScope.() -> Unit,
) {
    // Request the next page when the user scrolls near the end of what's loaded.
    val reachedEnd by remember(listState) {
        // derivedStateOf reads the layout on every scroll but notifies readers only when the
        // Boolean flips. Example: with 20 rows and a threshold of 3, reachedEnd turns true once
        // the last visible index is 17 or more; the count includes header and footer rows.
        derivedStateOf {
            val info = listState.layoutInfo
            // With no visible rows the index falls back to 0, and the totalItemsCount > 0 check
            // below keeps an empty list from counting as the end.
            val lastVisible = info.visibleItemsInfo.lastOrNull()?.index ?: 0
            info.totalItemsCount > 0 && lastVisible >= info.totalItemsCount - LOAD_MORE_THRESHOLD
        }
    }
    // The effect restarts only when reachedEnd or canLoadMore changes, and no page is requested
    // while list.error is set.
    LaunchedEffect(reachedEnd, list.canLoadMore) {
        if (reachedEnd && list.canLoadMore && list.error == null) actions.onLoadMore()
    }

    // Pull-to-refresh wraps the whole list, including the header and the loading, error and empty
    // rows.
    SwipeRefreshContainer(
        isRefreshing = list.isRefreshing,
        onRefresh = actions.onRefresh,
    ) {
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            state = listState,
            contentPadding = PaddingValues(start = 12.dp, end = 12.dp, bottom = 24.dp),
            // 12dp between list rows.
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // The header is emitted before the state branches, so the filter or channel header
            // stays visible while loading, on error and when empty.
            header()
            // The full-list loading and error rows appear only when there are no items yet; with
            // items present, a loading flag or an error falls through to the else branch, where
            // the footer gets the whole list state.
            when {
                list.isLoading && list.items.isEmpty() ->
                    item("loading") { CenteredSpinner() }
                list.error != null && list.items.isEmpty() ->
                    item("error") { with(FeedListErrorStateItem(list, actions)) { Content() } }
                list.items.isEmpty() ->
                    item("empty") { with(FeedListEmptyItem(emptyText)) { Content() } }
                else -> {
                    // Rows are keyed by item id so they keep their identity when pages are added
                    // or refreshed; LazyColumn rejects a key used twice, so ids must be unique
                    // within the list.
                    items(list.items.size, key = { list.items[it].id }) { index ->
                        with(FeedItemContent(list.items, viewerId, busyIds, actions)) { Item(index) }
                    }
                    item("footer") { with(FeedListFooter(list, actions)) { Content() } }
                }
            }
        }
    }
}

/** Highlighted banner with a hint about predictions. */
@Composable
private fun PredictionsHintBanner(onClick: () -> Unit) {
    // Clip, background and border all use the same 14dp rounded shape, and clickable comes before
    // padding so the whole banner, padding included, takes the tap.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(14.dp))
            .background(FeedColors.gold.copy(alpha = 0.1f))
            .border(
                BorderStroke(1.dp, FeedColors.gold.copy(alpha = 0.35f)),
                RoundedCornerShape(14.dp),
            )
            .clickable(onClick = onClick)
            .padding(horizontal = 14.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives the two text lines all width left after the spacer and the 20dp arrow.
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = stringResource(R.string.feed_predictions_how_title),
                style = feedTextStyle(14.sp, FeedColors.gold, FontWeight.SemiBold),
            )
            Text(
                text = stringResource(R.string.feed_predictions_banner),
                style = feedTextStyle(12.sp, FeedColors.muted),
            )
        }
        Spacer(Modifier.width(8.dp))
        Image(
            painter = painterResource(R.drawable.arrow_light_right),
            contentDescription = null,
            modifier = Modifier.size(20.dp).mirrorInRtl(),
        )
    }
}

/** Filter strip: show all languages or only the viewer's language. */
@Composable
internal fun LanguageFilter(isMyLanguage: Boolean, onSelect: (Boolean) -> Unit) {
    // Both chips read the same Boolean, so exactly one of them is selected, and each tap reports
    // the value for that chip.
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        FilterChip(
            text = stringResource(R.string.feed_all_languages),
            selected = !isMyLanguage,
        ) { onSelect(false) }
        FilterChip(
            text = stringResource(R.string.feed_my_language),
            selected = isMyLanguage,
        ) { onSelect(true) }
    }
}

/**
 * Selection changes the border, the tint and the text color; because padding comes after
 * clickable, the tap target includes the padding.
 */
@Composable
fun FilterChip(text: String, selected: Boolean, onClick: () -> Unit) {
    Text(
        text = text,
        modifier = Modifier
            .clip(CircleShape)
            .border(
                BorderStroke(1.dp, if (selected) FeedColors.gold else FeedColors.border),
                CircleShape,
            )
            .background(
                if (selected) FeedColors.gold.copy(alpha = 0.12f) else FeedColors.card,
            )
            .clickable(onClick = onClick)
            .padding(horizontal = 12.dp, vertical = 6.dp),
        style = feedTextStyle(
            12.sp,
            if (selected) FeedColors.gold else FeedColors.muted,
            FontWeight.SemiBold,
        ),
    )
}

/**
 * Spinner row for a full-list load, padded 24dp vertically.
 */
@Composable
fun CenteredSpinner() {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 24.dp),
        contentAlignment = Alignment.Center,
    ) {
        SmallSpinner()
    }
}

/**
 * Full-width centered message used as the placeholder row of an empty list.
 */
@Composable
fun EmptyState(text: String) {
    Text(
        text = text,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 24.dp),
        style = feedTextStyle(13.sp, FeedColors.muted, textAlign = TextAlign.Center),
    )
}

/**
 * Shows the message resource mapped from the FeedError with a retry button below it, 12dp apart.
 */
@Composable
fun ErrorState(error: FeedError, onRetry: () -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Text(
            text = stringResource(error.messageRes()),
            style = feedTextStyle(13.sp, FeedColors.muted, textAlign = TextAlign.Center),
        )
        CommonButton(title = stringResource(R.string.retry), onClick = onRetry)
    }
}

@Composable
private fun UnlockDialog(
    request: UnlockRequest,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
) {
    // The price is formatted once and shared by the body text and the confirm button label.
    val price = formatBetcoins(request.price)
    // The title and body depend on the request subtype; for a prediction the body also names the
    // author, which becomes an empty string when the author or the name is null.
    val (title, body) = when (request) {
        is UnlockRequest.Prediction -> stringResource(R.string.feed_prediction_unlock_title) to
            stringResource(R.string.feed_prediction_unlock_body, price, request.item.author?.name.orEmpty())
        is UnlockRequest.Post -> stringResource(R.string.feed_unlock_post_title) to
            stringResource(R.string.feed_unlock_post_body, price)
    }
    // A tap outside the dialog or the back gesture goes to onDismiss, the same as the dismiss
    // button.
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(title, style = feedTextStyle(17.sp, FeedColors.ink, FontWeight.SemiBold)) },
        text = { Text(body, style = feedTextStyle(14.sp, FeedColors.muted)) },
        confirmButton = {
            TextButton(onClick = onConfirm) { with(UnlockDialogPriceText(price)) { Content() } }
        },
        dismissButton = { TextButton(onClick = onDismiss) { DismissLabel() } },
        containerColor = FeedColors.card,
    )
}

/**
 * Dialog that collects a free-text report reason and hands it to onConfirm.
 */
@Composable
private fun ReportDialog(onConfirm: (String) -> Unit, onDismiss: () -> Unit) {
    // rememberSaveable keeps the typed reason across configuration changes while the dialog is
    // shown; the dialog leaves the composition once reportRequest is null, so the next report
    // starts empty.
    var reason by rememberSaveable { mutableStateOf("") }
    // Input is cut to MAX_REPORT_LENGTH as it is typed, so pasting 600 characters keeps the first
    // 512; confirming sends the reason as it is, even when empty.
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { ReportTitle() },
        text = {
            OutlinedTextField(
                value = reason,
                onValueChange = { reason = it.take(MAX_REPORT_LENGTH) },
                modifier = Modifier.fillMaxWidth(),
                textStyle = feedTextStyle(14.sp),
                placeholder = { ReportPlaceholder() },
                colors = feedTextFieldColors(),
            )
        },
        confirmButton = {
            TextButton(onClick = { onConfirm(reason) }) { ReportSubmitLabel() }
        },
        dismissButton = { TextButton(onClick = onDismiss) { DismissLabel() } },
        containerColor = FeedColors.card,
    )
}

/**
 * Outlined text field colors in the feed palette, used by the report dialog's reason field.
 */
@Composable
fun feedTextFieldColors(): TextFieldColors = OutlinedTextFieldDefaults.colors(
    focusedTextColor = FeedColors.ink,
    unfocusedTextColor = FeedColors.ink,
    focusedBorderColor = FeedColors.gold,
    unfocusedBorderColor = FeedColors.border,
    cursorColor = FeedColors.gold,
)
