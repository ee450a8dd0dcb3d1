/*
 * Shows a scrollable list of sports or leagues that can be grouped under collapsible country
 * headers, loads further pages at the end, and reports its scroll position and the on-screen
 * bounds of highlighted rows. SportsList turns `sports` into rows through LeagueListGrouping,
 * using an expand predicate built from `showLeagueIcons`, the tour league's section and
 * `expandState`. Header rows are drawn by CountrySectionHeader and league rows by SportItem.
 * Effects tied to the list state request the next page, publish the first visible position and
 * key, and signal when the tour sport or league is ready. SportItem measures its own window bounds
 * and posts them to the main looper only when they change.
 */
package org.dorvarel.ui.fragment.matches.compose

import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInWindow
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import org.dorvarel.R
import org.dorvarel.ui.common.compose.clickAnimation
import org.dorvarel.ui.common.compose.FavoriteStarButton
import org.dorvarel.ui.common.compose.rememberLazyListStateWithoutSavedState
import org.dorvarel.ui.views.ComposeUtils
import java.util.concurrent.atomic.AtomicReference

@Composable
fun SportsList(
    sports: List<SportListItemUiModel>,
    onLoadMore: () -> Unit,
    isLoadingMore: Boolean,
    hasMore: Boolean,
    onAddToFavorite: (SportListItemUiModel) -> Unit,
    onDeleteFromFavorite: (SportListItemUiModel) -> Unit,
    onSportClick: ((SportListItemUiModel) -> Unit)? = null,
    headerPadding: Dp = 0.dp,
    tourSportId: Long? = null,
    onSportPositioned: ((Rect) -> Unit)? = null,
    onSportPositionedId: ((Long) -> Unit)? = null,
    onSportScrollComplete: (() -> Unit)? = null,
    tourLeagueId: Long? = null,
    onLeaguePositioned: ((Rect) -> Unit)? = null,
    onLeaguePositionedId: ((Long) -> Unit)? = null,
    onLeagueScrollComplete: (() -> Unit)? = null,
    initialRowIndex: Int = 0,
    initialScrollIndex: Int = 0,
    selectedKey: String? = null,
    onListPositionChanged: ((Int, Int) -> Unit)? = null,
    onVisibleRowKeyChanged: ((String) -> Unit)? = null,
    showLeagueIcons: Boolean = false,
    sectionKeyCurrent: String = "",
    sectionKeyPrevious: String = "",
    expandState: LeagueCountryExpandState? = null,
) {
    // Section holding the tour league; it is expanded by default so that the
    // league row is rendered on first composition.
    val selectedSportKey: String? = remember(sports, tourLeagueId) {
        if (tourLeagueId != null) {
            // The tour league's section key is resolved from the unfiltered `sports` list, so it
            // is known before any rows are built. The result is null when no item has that id.
            sports.find { it.id == tourLeagueId.toInt() }?.let { LeagueListGrouping.sectionKey(it) }
        } else null
    }
    // Elvis binds tighter than `||`, so a missing `expandState` counts as collapsed. When
    // `showLeagueIcons` is false, every key is treated as expanded. The tour league's section is
    // always expanded.
    val rows = LeagueListGrouping.rows(sports, sectionKeyCurrent, sectionKeyPrevious, showLeagueIcons) { key ->
        !showLeagueIcons || key == selectedSportKey || expandState?.isExpanded(key) ?: false
    }
    // A `selectedKey` wins over the saved row index. If that key is absent, `indexOfFirst` gives
    // -1, which is coerced to 0 so the list opens at the top instead of failing. For example, with
    // rows [H:a, L:1, L:2] and a key matching L:2, the result is 2.
    val resolvedInitialRowIndex = remember(rows, selectedKey, initialRowIndex) {
        if (selectedKey.isNullOrBlank()) initialRowIndex
        else rows.indexOfFirst { LeagueListGrouping.rowKey(it) == selectedKey }.coerceAtLeast(0)
    }
    // The saved pixel offset only belongs to the saved row index, so it is dropped whenever
    // `selectedKey` picks the row instead.
    val resolvedInitialScroll = if (selectedKey.isNullOrBlank()) initialScrollIndex else 0
    val listState = rememberLazyListStateWithoutSavedState(
        resolvedInitialRowIndex,
        resolvedInitialScroll,
    )
    // This index is -1 when there are no league rows. SportItem compares it with each row's index,
    // so at most one row is marked as the tour sport.
    val firstLeagueListIndex = remember(rows) { rows.indexOfFirst { it is LeagueListRow.League } }
    val tourLeagueListIndex = remember(rows, tourLeagueId) {
        // The value is -1 when there is no tour league or when no league row carries its id. The
        // league scroll effect then skips scrolling.
        tourLeagueId?.let { id -> rows.indexOfFirst { it is LeagueListRow.League && it.item.id == id.toInt() } } ?: -1
    }

    Column(modifier = Modifier.fillMaxSize()) {
        // `weight(1f)` gives the list all the height the Column has left. The top content padding
        // lets the first row start below `headerPadding` and still scroll underneath it.
        LazyColumn(
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth(),
            state = listState,
            contentPadding = PaddingValues(top = headerPadding),
            verticalArrangement = Arrangement.spacedBy(4.dp),
        ) {
            // Row keys let Compose keep item state and scroll anchoring when sections expand or
            // collapse. LazyColumn requires these keys to be unique across `rows`.
            itemsIndexed(
                items = rows,
                key = { _, row -> LeagueListGrouping.rowKey(row) }
            ) { index, row ->
                when (row) {
                    is LeagueListRow.Header -> {
                        // This matches the row predicate except for the `!showLeagueIcons` case.
                        // Because `selectedSportKey` forces `true`, the tour section stays
                        // highlighted and open even after a toggle.
                        val expanded = row.key == selectedSportKey || expandState?.isExpanded(row.key) ?: false
                        CountrySectionHeader(
                            title = row.title,
                            count = row.leagueCount,
                            icon = row.photoUrl,
                            expanded = expanded,
                            highlighted = expanded,
                            onClick = { expandState?.toggle(row.key) },
                        )
                    }
                    is LeagueListRow.League -> SportItem(
                        model = row.item,
                        onAddToFavorite = onAddToFavorite,
                        onDeleteFromFavorite = onDeleteFromFavorite,
                        onClickItem = onSportClick?.let { click -> { click(row.item) } },
                        tourSportId = tourSportId,
                        onSportPositioned = onSportPositioned,
                        onSportPositionedId = onSportPositionedId,
                        isTourSport = tourSportId != null && index == firstLeagueListIndex,
                        tourLeagueId = tourLeagueId,
                        onLeaguePositioned = onLeaguePositioned,
                        onLeaguePositionedId = onLeaguePositionedId,
                        isTourLeague = tourLeagueId != null && row.item.id == tourLeagueId.toInt(),
                    )
                }
            }
            // The spinner is appended after the last row, so its index is `rows.size` and it also
            // satisfies the load check below.
            if (isLoadingMore && hasMore) {
                item {
                    Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                        CircularProgressIndicator()
                    }
                }
            }
        }
    }

    // The effect restarts whenever hasMore, isLoadingMore or rows change, because the collector only
    // sees the values captured at launch. A load is requested once the last visible index reaches
    // the last row, and never while a page is loading.
    LaunchedEffect(listState, hasMore, isLoadingMore, rows) {
        // When there are no more pages, no collector is started, so `onLoadMore` cannot fire until
        // `hasMore` changes and the effect restarts.
        if (!hasMore) return@LaunchedEffect
        // For example, with 20 rows the `lastIndex` is 19, so the load is requested as soon as the
        // item at index 19 or the spinner at 20 is laid out. An empty `sports` list never triggers
        // a load.
        snapshotFlow { listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index }
            .collect { last ->
                if (last != null && last >= rows.lastIndex && !isLoadingMore && hasMore && sports.isNotEmpty()) onLoadMore()
            }
    }

    LaunchedEffect(listState, rows) {
        // `snapshotFlow` emits only when the triple differs from the previous one. Scrolling by a
        // single pixel therefore reports a new position, while an unchanged layout reports
        // nothing.
        snapshotFlow { Triple(listState.firstVisibleItemIndex, listState.firstVisibleItemScrollOffset, rows.getOrNull(listState.firstVisibleItemIndex)?.let { LeagueListGrouping.rowKey(it) }) }
            .collect { (firstIndex, scrollPx, visibleKey) ->
                onListPositionChanged?.invoke(firstIndex, scrollPx)
                // The key is null when the first visible item is the spinner or lies beyond
                // `rows`, and it is then reported as an empty string.
                onVisibleRowKeyChanged?.invoke(visibleKey.orEmpty())
            }
    }

    // This runs again whenever `sports`, `tourSportId` or the loading flag change, so
    // `onSportScrollComplete` can be called several times. It is not called while `sports` is
    // empty or a page is loading.
    LaunchedEffect(sports, tourSportId, isLoadingMore) {
        if (tourSportId != null && sports.isNotEmpty() && !isLoadingMore) {
            onSportScrollComplete?.invoke()
            Log.d("SportsList", "Sport scroll complete - first item should be ready, tourSportId=$tourSportId")
        } else if (tourSportId == null && sports.isNotEmpty() && !isLoadingMore) {
            onSportScrollComplete?.invoke()
        }
    }

    // Keying on `tourLeagueListIndex` restarts the effect when the league row appears or moves
    // after grouping, for example once a new page brings it in.
    LaunchedEffect(sports, tourLeagueId, tourLeagueListIndex, isLoadingMore) {
        if (isLoadingMore) return@LaunchedEffect
        // Without a tour league, completion is still signalled once data is present. With a tour
        // league but no data, nothing is signalled yet.
        if (tourLeagueId == null || sports.isEmpty()) {
            if (tourLeagueId == null && sports.isNotEmpty()) onLeagueScrollComplete?.invoke()
            return@LaunchedEffect
        }
        val targetRow = tourLeagueListIndex
        if (targetRow >= 0) {
            // `scrollToItem` suspends until the list has jumped without animation, so the
            // completion callback below runs after the row is in place.
            listState.scrollToItem(targetRow)
        }
        // Completion is signalled even when the row was not found (row -1), so the caller is not
        // left waiting.
        onLeagueScrollComplete?.invoke()
        Log.d("SportsList", "League scroll complete - tour league ready, tourLeagueId=$tourLeagueId, row=$targetRow")
    }
}

/**
 * Draws one section header: an optional icon, a one-line title, a league count and an arrow
 * showing the expanded state. The whole row calls `onClick`.
 */
@Composable
internal fun CountrySectionHeader(
    title: String,
    count: Int,
    icon: String?,
    expanded: Boolean,
    highlighted: Boolean,
    onClick: () -> Unit,
) {
    val goldColor = ComposeUtils.AppColorPalette.Gold.color
    val textColor = if (highlighted) goldColor else ComposeUtils.AppColorPalette.White.color
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(ComposeUtils.AppColorPalette.BackgroundGroupMatchBet.color, RoundedCornerShape(12.dp))
            .clickAnimation(onClick = onClick)
            .padding(horizontal = 12.dp, vertical = 10.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        // A null or blank URL skips both the image and its spacer, so the title then starts at the
        // row's padding.
        if (!icon.isNullOrBlank()) {
            AsyncImage(model = icon, contentDescription = title, modifier = Modifier.size(20.dp))
            Spacer(Modifier.width(8.dp))
        }
        Text(
            text = title,
            modifier = Modifier.weight(1f),
            color = textColor,
            fontSize = 14.sp,
            fontWeight = FontWeight.SemiBold,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
        // A count of zero hides the number together with its leading spacer.
        if (count > 0) {
            Spacer(Modifier.width(8.dp))
            Text(text = count.toString(), color = goldColor, fontSize = 14.sp, fontWeight = FontWeight.Medium)
        }
        Spacer(Modifier.width(8.dp))
        // The arrow points down when the section is collapsed and up when it is expanded, tinted
        // gold in both cases.
        Image(
            painter = painterResource(if (!expanded) R.drawable.arrow_down_gold else R.drawable.arrow_up_gold),
            contentDescription = null,
            modifier = Modifier.size(20.dp),
            colorFilter = ColorFilter.tint(goldColor),
        )
    }
}

/**
 * Draws one sport or league row: an icon, a name of up to two lines, the live and total match
 * counts, and a favourite star. A row flagged as the tour sport or tour league reports its window
 * bounds to the caller.
 */
@Composable
fun SportItem(
    model: SportListItemUiModel,
    onAddToFavorite: (SportListItemUiModel) -> Unit,
    onDeleteFromFavorite: (SportListItemUiModel) -> Unit,
    onClickItem: (() -> Unit)? = null,
    tourSportId: Long? = null,
    onSportPositioned: ((Rect) -> Unit)? = null,
    onSportPositionedId: ((Long) -> Unit)? = null,
    isTourSport: Boolean = false,
    tourLeagueId: Long? = null,
    onLeaguePositioned: ((Rect) -> Unit)? = null,
    onLeaguePositionedId: ((Long) -> Unit)? = null,
    isTourLeague: Boolean = false,
) {
    val density = LocalDensity.current
    // Posting to the main looper moves the callbacks out of the layout pass into a later message,
    // so callers can change state without doing it during layout.
    val mainHandler = remember { Handler(Looper.getMainLooper()) }
    // These hold the last reported bounds for this row, one per tour role, so the callbacks fire
    // only when the rectangle actually changes rather than on every layout.
    val lastBoundsRef = remember { AtomicReference<Rect?>(null) }
    val lastLeagueBoundsRef = remember { AtomicReference<Rect?>(null) }

    val backgroundGoldColor = ComposeUtils.AppColorPalette.Gold.color
    val itemColor = ComposeUtils.AppColorPalette.White.color
    val dangerColor = ComposeUtils.AppColorPalette.GrayDark.color
    val liveColor = ComposeUtils.AppColorPalette.Red.color

    val itemBaseModifier = Modifier
        .fillMaxWidth()
        .background(
            ComposeUtils.AppColorPalette.BackgroundGroupMatchBet.color,
            RoundedCornerShape(12.dp)
        )
        .clickAnimation(onClick = {
            if (onClickItem != null) onClickItem.invoke()
            else model.onClickItem.invoke()
        })
        .onGloballyPositioned { coordinates ->
            // Report sport bounds only when they have changed
            if (isTourSport && onSportPositioned != null) {
                // The position is in window pixels and is truncated to Int. For example, position
                // (12.7, 300.2) with size 400×64 gives Rect(12, 300, 412, 364).
                val globalPosition = coordinates.positionInWindow()
                val bounds = Rect(
                    globalPosition.x.toInt(),
                    globalPosition.y.toInt(),
                    globalPosition.x.toInt() + coordinates.size.width,
                    globalPosition.y.toInt() + coordinates.size.height
                )
                // Rect equality compares all four edges, so moving by a single pixel counts as a
                // change. The reference is updated before posting, so a repeat layout with the
                // same bounds does not post again.
                if (bounds != lastBoundsRef.get()) {
                    lastBoundsRef.set(bounds)
                    mainHandler.post {
                        onSportPositioned.invoke(bounds)
                        onSportPositionedId?.invoke(model.id.toLong())
                    }
                    // This log runs right away, before the posted callbacks execute.
                    Log.d("TourFlow", "SportItem - Reported bounds for first sport item: position=${globalPosition.toString()}, size=${coordinates.size.toString()}, bounds=$bounds, sportId=${model.id}")
                }
            }
            // Report league bounds for the tour
            if (isTourLeague && onLeaguePositioned != null) {
                // This is the same bounds calculation, kept separate so a row flagged as both tour
                // sport and tour league reports through both sets of callbacks.
                val globalPosition = coordinates.positionInWindow()
                val bounds = Rect(
                    globalPosition.x.toInt(),
                    globalPosition.y.toInt(),
                    globalPosition.x.toInt() + coordinates.size.width,
                    globalPosition.y.toInt() + coordinates.size.height
                )
                if (bounds != lastLeagueBoundsRef.get()) {
                    lastLeagueBoundsRef.set(bounds)
                    mainHandler.post {
                        onLeaguePositioned.invoke(bounds)
                        onLeaguePositionedId?.invoke(model.id.toLong())
                    }
                    Log.d("TourFlow", "SportItem - Reported bounds for first league item: position=${globalPosition.toString()}, size=${coordinates.size.toString()}, bounds=$bounds, leagueId=${model.id}")
                }
            }
        }
        .padding(horizontal = 12.dp, vertical = 8.dp)

    Row(
        modifier = itemBaseModifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // 1. Иконка
        AsyncImage(
            model = model.photoUrl,
            contentDescription = null,
            modifier = Modifier
                .size(32.dp)
                .padding(4.dp)
        )

        Spacer(Modifier.width(16.dp))

        // 2. Название
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = model.name,
                color = itemColor,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2
            )
        }

        Spacer(Modifier.width(8.dp))

        // 3. Live, матчи, избранное
        Row(
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Live (если есть)
            if (model.matchLiveCount > 0) {
                // A small live dot precedes the live count. The dot, the count and the trailing
                // spacer appear only when the count is positive.
                Box(
                    modifier = Modifier
                        .size(8.dp)
                        .background(liveColor, shape = CircleShape)
                )
                Spacer(Modifier.width(4.dp))
                Text(
                    text = model.matchLiveCount.toString(),
                    color = liveColor,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Medium
                )
                Spacer(Modifier.width(12.dp))
            }
            // Всего матчей (если есть)
            if (model.matchCount > 0) {
                // The total count is gold and is hidden when it is zero. The star button is always
                // shown.
                Text(
                    text = model.matchCount.toString(),
                    color = backgroundGoldColor,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Medium
                )
                Spacer(Modifier.width(8.dp))
            }
            // Избранное
            FavoriteStarButton(
                favorite = model.isFavorite,
                onClick = {
                    if (model.isFavorite) onDeleteFromFavorite(model)
                    else onAddToFavorite(model)
                },
                activeColor = backgroundGoldColor,
                inactiveColor = dangerColor
            )
        }
    }
}
