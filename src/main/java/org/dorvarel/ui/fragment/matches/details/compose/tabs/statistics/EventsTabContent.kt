/*
 * Builds the events tab for a match screen as a Compose timeline. `EventsTabContent` reads three
 * state flows from the controller: events, loading flag and current match. It starts one load and
 * then derives a filtered list and a timeline through `MatchEventsMapper`, and each derived value
 * is remembered against its own inputs. The selected filter is local state, and `EventFilterRow`
 * changes it through a callback. The filter row, the team header and the timeline rows share one
 * `LazyColumn`. Each timeline item is sent by type either to an event row, where a card sits left
 * or right of a central minute badge, or to a period marker pill.
 */
package org.dorvarel.ui.fragment.matches.details.compose.tabs.statistics

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import coil3.compose.AsyncImage

import org.dorvarel.R
import org.dorvarel.model.remote.entity.matches.MatchState
import org.dorvarel.ui.common.compose.CommonButton
import org.dorvarel.ui.fragment.matches.details.MatchDetailsController
import org.dorvarel.ui.fragment.matches.details.compose.tabs.statistics.components.LoadingView
import org.dorvarel.ui.fragment.matches.details.compose.tabs.statistics.components.MatchEventIcon
import org.dorvarel.ui.fragment.matches.details.compose.tabs.statistics.components.NoDataView
import org.dorvarel.ui.fragment.matches.details.compose.tabs.statistics.components.matchEventLabelRes
import org.dorvarel.ui.fragment.matches.details.compose.tabs.statistics.items.MatchEventFilter
import org.dorvarel.ui.fragment.matches.details.compose.tabs.statistics.items.MatchEventKind
import org.dorvarel.ui.fragment.matches.details.compose.tabs.statistics.items.MatchEventTimelineItem
import org.dorvarel.ui.fragment.matches.details.compose.tabs.statistics.items.MatchEventUiItem
import org.dorvarel.ui.fragment.matches.details.compose.tabs.statistics.items.MatchEventsMapper
import org.dorvarel.ui.views.ComposeUtils
import org.dorvarel.utils.MatchDisplayState
import org.dorvarel.utils.normalizeMatchTime

/**
 * Screen entry point for the tab. It is recomposed whenever any of the three collected flows emits
 * or the local filter changes, and it returns early with a loading or empty view before anything
 * else is laid out.
 */
@Composable
internal fun EventsTabContent(
    controller: MatchDetailsController,
    modifier: Modifier = Modifier
) {
    // `collectAsState()` with no initial value is the `StateFlow` overload, so these three reads
    // start from each flow's current value rather than waiting for an emission.
    val matchEvents by controller.matchEvents.collectAsState()
    val isLoading by controller.isEventsLoading.collectAsState()
    val match by controller.currentMatch.collectAsState()
    // Held with `remember`, not `rememberSaveable`, so the selection starts at `ALL` again
    // whenever this composable is recreated from scratch.
    var filter by remember { mutableStateOf(MatchEventFilter.ALL) }

    // A `Unit` key means the load runs once each time this composable enters composition; leaving
    // and coming back starts another load.
    LaunchedEffect(Unit) {
        controller.loadMatchEvents()
    }

    // A missing match or a null state both fall back to 0 before conversion, so the same value
    // feeds `MatchState.fromInt` and `isLive`.
    val matchState = MatchState.fromInt(match?.matchState ?: 0)
    val isLive = MatchDisplayState.isLive(
        match?.matchState ?: 0,
        match?.date,
        match?.sport?.id
    )
    // Only the `FINISHED` state counts as finished here; liveness is decided separately by
    // `MatchDisplayState` using state, date and sport id.
    val isFinished = matchState == MatchState.FINISHED
    val currentMinute = normalizeMatchTime(match?.currentTime)
    // Recomputed only when the event list or the filter changes by equality, so scrolling or other
    // recompositions reuse the previous result.
    val filteredEvents = remember(matchEvents, filter) {
        MatchEventsMapper.filter(matchEvents, filter)
    }
    // Built from the filtered list, so period markers are placed around the events the current
    // filter keeps; a change in live or finished status or in the minute also rebuilds it.
    val timelineItems = remember(filteredEvents, isFinished, isLive, currentMinute) {
        MatchEventsMapper.toTimeline(filteredEvents, isFinished, isLive, currentMinute)
    }
    // Counts always come from the unfiltered list, so chip numbers stay the same whichever filter
    // is selected. Example: 2 goals, 1 card and 2 substitutions give ALL 5, GOALS 2, CARDS 1, SUBS
    // 2. An event whose `filterGroup` is none of the three is counted only in ALL.
    val eventCounts = remember(matchEvents) {
        mapOf(
            MatchEventFilter.ALL to matchEvents.size,
            MatchEventFilter.GOALS to matchEvents.count { it.kind.filterGroup == MatchEventFilter.GOALS },
            MatchEventFilter.CARDS to matchEvents.count { it.kind.filterGroup == MatchEventFilter.CARDS },
            MatchEventFilter.SUBS to matchEvents.count { it.kind.filterGroup == MatchEventFilter.SUBS }
        )
    }

    // The spinner shows only when nothing is loaded yet; a reload that runs while events already
    // exist keeps the list on screen.
    if (isLoading && matchEvents.isEmpty()) {
        LoadingView(modifier = modifier)
        return
    }

    // With no events at all the filter row is not shown, so the user cannot change filters on this
    // screen.
    if (matchEvents.isEmpty()) {
        NoDataView(modifier = modifier, message = stringResource(R.string.no_events_available))
        return
    }

    // Forcing left-to-right keeps the home column on the left and the away column on the right
    // even in right-to-left locales.
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
        LazyColumn(modifier = modifier.fillMaxSize()) {
            item {
                EventFilterRow(
                    filter = filter,
                    eventCounts = eventCounts,
                    onFilterChange = { filter = it }
                )
            }
            item {
                EventTeamHeader(
                    homeName = match?.homeTeam?.name.orEmpty(),
                    homeLogo = match?.homeTeam?.photoUrl.orEmpty(),
                    awayName = match?.awayTeam?.name.orEmpty(),
                    awayLogo = match?.awayTeam?.photoUrl.orEmpty()
                )
            }

            // Reached when events exist but the chosen filter removes them all; the filter row and
            // header stay visible so the user can switch back.
            if (filteredEvents.isEmpty()) {
                item {
                    NoEventsLambda()
                }
            } else {
                // Items are indexed and have no keys, so Compose matches rows by position when the
                // timeline changes.
                val itemCount = timelineItems.size
                items(itemCount) { index ->
                    val item = timelineItems[index]
                    // Only event rows get a connector, and the very last item never does. Example:
                    // for [Event, HalfTime, Event], index 0 gets one (even though a marker
                    // follows) and index 2 does not.
                    val showConnector = item is MatchEventTimelineItem.Event && index < itemCount - 1
                    EventTimelineRow(item = item, showConnector = showConnector)
                }
            }

            item {
                SpacerLambda()
            }
        }
    }
}

/**
 * Shows four equal-width chips, one per filter, each labelled with its count. A filter missing
 * from the map shows 0. A tap reports that chip's filter, and the caller decides whether to apply
 * it.
 */
@Composable
internal fun EventFilterRow(
    filter: MatchEventFilter,
    eventCounts: Map<MatchEventFilter, Int>,
    onFilterChange: (MatchEventFilter) -> Unit
) {
    val filters = listOf(
        MatchEventFilter.ALL to R.string.match_events_filter_all,
        MatchEventFilter.GOALS to R.string.match_events_filter_goals,
        MatchEventFilter.CARDS to R.string.match_events_filter_cards,
        MatchEventFilter.SUBS to R.string.match_events_filter_subs
    )

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 12.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(6.dp),
        verticalAlignment = Alignment.Top
    ) {
        filters.forEach { (filterKey, labelRes) ->
            val label = stringResource(labelRes)
            val count = eventCounts[filterKey] ?: 0
            // Selection is shown by comparing each chip's key with the current filter, so exactly
            // one chip is selected for any of the four values.
            CommonButton(
                modifier = Modifier.weight(1f),
                selected = filter == filterKey,
                text = stringResource(R.string.match_events_filter_with_count, label, count),
                enabled = true,
                onClick = { onFilterChange(filterKey) }
            )
        }
    }
}

/**
 * Puts the home and away team names over the two card columns of the timeline. The 12dp side
 * padding and the 34dp gap match `MatchEventRow` padding and the `EventMinuteBadge` width, so each
 * name sits above its card column.
 */
@Composable
internal fun EventTeamHeader(
    homeName: String,
    homeLogo: String,
    awayName: String,
    awayLogo: String
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 12.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        EventTeamSide(
            name = homeName,
            logoUrl = homeLogo,
            isAway = false,
            modifier = Modifier.weight(1f)
        )
        // Must stay equal to the badge column width in `EventMinuteBadge` or the header drifts out
        // of line with the cards.
        Spacer(modifier = Modifier.width(34.dp))
        EventTeamSide(
            name = awayName,
            logoUrl = awayLogo,
            isAway = true,
            modifier = Modifier.weight(1f)
        )
    }
}

/**
 * One half of the team header: the logo comes before the name for home and after it for away,
 * giving a mirrored layout. The name takes all remaining width and is cut to one line with an
 * ellipsis.
 */
@Composable
private fun EventTeamSide(
    name: String,
    logoUrl: String,
    isAway: Boolean,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = if (isAway) Arrangement.End else Arrangement.Start
    ) {
        if (!isAway) {
            EventTeamLogo(logoUrl = logoUrl, name = name)
            Spacer(modifier = Modifier.width(6.dp))
        }

        Text(
            text = name,
            modifier = Modifier.weight(1f),
            style = TextStyle(
                color = ComposeUtils.AppColorPalette.White.color,
                fontSize = 11.sp,
                fontWeight = FontWeight(500),
                fontFamily = ComposeUtils.sfProFontFamily()
            ),
            maxLines = 1,
            overflow = TextOverflow.Ellipsis
        )

        if (isAway) {
            Spacer(modifier = Modifier.width(6.dp))
            EventTeamLogo(logoUrl = logoUrl, name = name)
        }
    }
}

/**
 * Loads the team logo asynchronously at a fixed 22dp, cropped to fill. The team name doubles as
 * its accessibility description.
 */
@Composable
private fun EventTeamLogo(logoUrl: String, name: String) {
    AsyncImage(
        model = logoUrl,
        contentDescription = name,
        modifier = Modifier.size(22.dp),
        contentScale = ContentScale.Crop
    )
}

/**
 * Maps each timeline item type to its row. `Event` gets the full event row, while half time, full
 * time and live become period markers that show either the score or the minute.
 */
@Composable
internal fun EventTimelineRow(item: MatchEventTimelineItem, showConnector: Boolean) {
    when (item) {
        is MatchEventTimelineItem.Event -> MatchEventRow(event = item.item, showConnector = showConnector)
        is MatchEventTimelineItem.HalfTime -> EventPeriodMarker(
            text = stringResource(R.string.match_event_half_time, item.homeScore, item.awayScore)
        )
        is MatchEventTimelineItem.FullTime -> EventPeriodMarker(
            text = stringResource(R.string.match_event_full_time, item.homeScore, item.awayScore)
        )
        is MatchEventTimelineItem.Live -> EventPeriodMarker(
            text = if (item.minuteLabel.isBlank()) {
                stringResource(R.string.match_event_live)
            } else {
                stringResource(R.string.match_event_live_with_time, item.minuteLabel)
            },
            highlighted = true
        )
    }
}

/**
 * A three-column row: weighted left box, fixed minute badge, weighted right box. The card is
 * placed in the home or the away box according to `isHome`, and the other box stays empty so the
 * badge stays centred.
 */
@Composable
private fun MatchEventRow(event: MatchEventUiItem, showConnector: Boolean) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 12.dp, vertical = 3.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Box(
            modifier = Modifier.weight(1f),
            contentAlignment = Alignment.TopStart
        ) {
            if (event.isHome) {
                MatchEventCard(
                    event = event,
                    isAway = false
                )
            }
        }

        // The badge takes its gold styling from the same `highlightsAsGoal` flag that the card
        // uses for its border and label.
        EventMinuteBadge(
            minute = event.minute,
            highlighted = event.kind.highlightsAsGoal,
            showConnector = showConnector
        )

        Box(
            modifier = Modifier.weight(1f),
            contentAlignment = Alignment.TopStart
        ) {
            if (!event.isHome) {
                MatchEventCard(
                    event = event,
                    isAway = true
                )
            }
        }
    }
}

/**
 * Minute pill for one event, 34dp wide, optionally followed by a short vertical line that visually
 * joins it to the next row. Goal-like events get a gold fill with black text, and others get a
 * black fill, dark grey border and grey text.
 */
@Composable
private fun EventMinuteBadge(minute: Int, highlighted: Boolean, showConnector: Boolean) {
    Column(
        modifier = Modifier.width(34.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {
        Text(
            text = stringResource(R.string.match_event_minute, minute),
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(4.dp))
                .background(
                    if (highlighted) ComposeUtils.AppColorPalette.Gold.color
                    else ComposeUtils.AppColorPalette.Black.color
                )
                .then(
                    if (highlighted) {
                        Modifier
                    } else {
                        Modifier.border(
                            width = 1.dp,
                            color = ComposeUtils.AppColorPalette.GrayDark.color,
                            shape = RoundedCornerShape(4.dp)
                        )
                    }
                )
                .padding(vertical = 5.dp),
            style = TextStyle(
                color = if (highlighted) {
                    ComposeUtils.AppColorPalette.Black.color
                } else {
                    ComposeUtils.AppColorPalette.Gray.color
                },
                fontSize = 10.sp,
                fontWeight = FontWeight(500),
                fontFamily = ComposeUtils.sfProFontFamily(),
                textAlign = TextAlign.Center
            )
        )

        // A 1dp by 8dp line below the pill. Whether to draw it is decided by the caller from the
        // item's position in the timeline.
        if (showConnector) {
            Box(
                modifier = Modifier
                    .width(1.dp)
                    .height(8.dp)
                    .background(ComposeUtils.AppColorPalette.GrayDark.color.copy(alpha = 0.5f))
            )
        }
    }
}

/**
 * Event card whose content mirrors by side: for home the icon leads, for away it trails and the
 * texts align to the end. Goal-like kinds get a translucent gold border and a gold kind label.
 */
@Composable
private fun MatchEventCard(event: MatchEventUiItem, isAway: Boolean) {
    val highlighted = event.kind.highlightsAsGoal
    // Resolved before layout because `eventKindText` reads string resources and must be called
    // from composition.
    val kindText = eventKindText(event)

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(4.dp))
            .background(ComposeUtils.AppColorPalette.BackgroundGroupMatchBet.color)
            .then(
                if (highlighted) {
                    Modifier.border(
                        width = 1.dp,
                        color = ComposeUtils.AppColorPalette.Gold.color.copy(alpha = 0.35f),
                        shape = RoundedCornerShape(4.dp)
                    )
                } else {
                    Modifier
                }
            )
            .padding(horizontal = 9.dp, vertical = 7.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = if (isAway) Arrangement.End else Arrangement.Start
    ) {
        if (!isAway) {
            MatchEventIcon(kind = event.kind)
            Spacer(modifier = Modifier.width(8.dp))
        }

        Column(
            modifier = Modifier.weight(1f),
            horizontalAlignment = if (isAway) Alignment.End else Alignment.Start,
            verticalArrangement = Arrangement.Top
        ) {
            Text(
                text = event.playerName,
                style = TextStyle(
                    color = ComposeUtils.AppColorPalette.White.color,
                    fontSize = 12.sp,
                    fontWeight = FontWeight(500),
                    fontFamily = ComposeUtils.sfProFontFamily(),
                    textAlign = if (isAway) TextAlign.End else TextAlign.Start
                ),
                maxLines = 2,
                overflow = TextOverflow.Ellipsis
            )

            // The related player line appears only for a non-null, non-blank name and is formatted
            // through the substitution-related string.
            val secondary = event.secondaryPlayerName
            if (!secondary.isNullOrBlank()) {
                Text(
                    text = stringResource(R.string.match_event_sub_related, secondary),
                    modifier = Modifier.padding(top = 2.dp),
                    style = TextStyle(
                        color = ComposeUtils.AppColorPalette.GrayLight.color,
                        fontSize = 9.sp,
                        fontWeight = FontWeight(400),
                        fontFamily = ComposeUtils.sfProFontFamily(),
                        textAlign = if (isAway) TextAlign.End else TextAlign.Start
                    ),
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
            }

            // Substitutions show no kind label; every other kind shows it, in gold when
            // `highlightsAsGoal` is set.
            if (event.kind != MatchEventKind.SUBSTITUTION) {
                Text(
                    text = kindText,
                    modifier = Modifier.padding(top = 4.dp),
                    style = TextStyle(
                        color = if (highlighted) {
                            ComposeUtils.AppColorPalette.Gold.color
                        } else {
                            ComposeUtils.AppColorPalette.Gray.color
                        },
                        fontSize = 10.sp,
                        fontWeight = FontWeight(500),
                        fontFamily = ComposeUtils.sfProFontFamily(),
                        textAlign = if (isAway) TextAlign.End else TextAlign.Start
                    )
                )
            }

            // The assistant name is shown as given, without a resource format, and only when
            // non-blank.
            val assistName = event.assistantName
            if (!assistName.isNullOrBlank()) {
                Text(
                    text = assistName,
                    modifier = Modifier.padding(top = 2.dp),
                    style = TextStyle(
                        color = ComposeUtils.AppColorPalette.GrayLight.color,
                        fontSize = 9.sp,
                        fontWeight = FontWeight(400),
                        fontFamily = ComposeUtils.sfProFontFamily(),
                        textAlign = if (isAway) TextAlign.End else TextAlign.Start
                    ),
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
            }
        }

        if (isAway) {
            Spacer(modifier = Modifier.width(8.dp))
            MatchEventIcon(kind = event.kind)
        }
    }
}

/**
 * Builds the kind label from `matchEventLabelRes`. For goal-like kinds it wraps that label with
 * the score after the event. Example: a label with `homeScoreAfter` 2 and `awayScoreAfter` 1 are
 * passed as the three arguments of the score format string.
 */
@Composable
private fun eventKindText(event: MatchEventUiItem): String {
    var text = stringResource(matchEventLabelRes(event.kind))
    if (event.kind.highlightsAsGoal) {
        text = stringResource(
            R.string.match_event_kind_with_score,
            text,
            event.homeScoreAfter,
            event.awayScoreAfter
        )
    }
    return text
}

/**
 * Centred pill between two weighted 1dp lines, used for half time, full time and live.
 * `highlighted` switches the text and border to red; only the live marker sets it.
 */
@Composable
private fun EventPeriodMarker(text: String, highlighted: Boolean = false) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 12.dp, vertical = 10.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Box(
            modifier = Modifier
                .weight(1f)
                .height(1.dp)
                .background(ComposeUtils.AppColorPalette.GrayDark.color.copy(alpha = 0.5f))
        )

        Text(
            text = text,
            modifier = Modifier
                .padding(horizontal = 8.dp)
                .clip(RoundedCornerShape(100.dp))
                .background(ComposeUtils.AppColorPalette.BackgroundGroupMatchBet.color)
                .border(
                    width = 1.dp,
                    color = if (highlighted) {
                        ComposeUtils.AppColorPalette.Red.color.copy(alpha = 0.4f)
                    } else {
                        ComposeUtils.AppColorPalette.GrayDark.color
                    },
                    shape = RoundedCornerShape(100.dp)
                )
                .padding(horizontal = 11.dp, vertical = 6.dp),
            style = TextStyle(
                color = if (highlighted) {
                    ComposeUtils.AppColorPalette.Red.color
                } else {
                    ComposeUtils.AppColorPalette.Gray.color
                },
                fontSize = 10.sp,
                fontWeight = FontWeight(500),
                fontFamily = ComposeUtils.sfProFontFamily(),
                textAlign = TextAlign.Center
            )
        )

        Box(
            modifier = Modifier
                .weight(1f)
                .height(1.dp)
                .background(ComposeUtils.AppColorPalette.GrayDark.color.copy(alpha = 0.5f))
        )
    }
}
