/*
 * Renders the feed's channel screens: a pull-to-refresh list of channel cards and a header card
 * for a single channel. A ChannelsState goes into ChannelsTab, which picks a spinner, an error
 * view or the list, and turns each FeedChannel into a ChannelRow. Nothing here holds state of its
 * own. Taps, refreshes and subscribe or alert toggles only call back to the caller, so a chip
 * changes only once an updated state or channel is passed back in. SubscribeChip and
 * subscribersLabel are shared by the row and the header, so both show the same subscribe label and
 * subscriber text.
 */
package org.dorvarel.ui.fragment.feed.compose

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import org.dorvarel.R
import org.dorvarel.domain.feed.FeedChannel
import org.dorvarel.ui.common.compose.SwipeRefreshContainer
import org.dorvarel.ui.fragment.feed.ChannelsState

/**
 * Channel list tab: the user's own channels (when there are any) above the
 * popular ones, each row showing avatar, name, subscriber count, description
 * and a subscribe toggle.
 */
@Composable
fun ChannelsTab(
    state: ChannelsState,
    onRefresh: () -> Unit,
    onOpen: (FeedChannel) -> Unit,
    onToggleSubscription: (FeedChannel) -> Unit
) {
    // The refresh indicator follows isRefreshing, which is separate from the isLoading flag that
    // picks the spinner below. The same onRefresh is handed to the error view as its retry action.
    SwipeRefreshContainer(
        isRefreshing = state.isRefreshing,
        onRefresh = onRefresh
    ) {
        // The padding has no top inset, and the 10dp spacing applies between every item, section
        // titles included.
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(start = 12.dp, end = 12.dp, bottom = 24.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp)
        ) {
            // Branch order matters: loading is checked before error, so an empty popular list that
            // is both loading and failed shows the spinner. Both checks look only at popular. If
            // mine has 3 channels and popular is empty while loading, the spinner replaces the
            // whole list and hides mine too. Once popular has any entry, isLoading and error are
            // ignored, so a failed refresh with 5 popular channels still lists them.
            when {
                state.isLoading && state.popular.isEmpty() ->
                    item(key = "loading") { CenteredSpinner() }
                state.error != null && state.popular.isEmpty() ->
                    item(key = "error") { ErrorState(state.error, onRefresh) }
                else -> {
                    // The "my channels" title and its rows appear only when mine is non-empty, so
                    // there is never a heading with nothing under it.
                    if (state.mine.isNotEmpty()) {
                        item(key = "mine_title") { SectionTitle(stringResource(R.string.feed_my_channels)) }
                        // Keys are prefixed "mine_" and "popular_" so a channel in both lists gets
                        // two distinct keys. LazyColumn rejects duplicate keys, so ids must still
                        // be unique within each list.
                        items(
                            items = state.mine,
                            key = { "mine_${it.id}" }
                        ) { channel ->
                            ChannelRow(
                                channel = channel,
                                onOpen = { onOpen(channel) },
                                onToggleSubscription = { onToggleSubscription(channel) }
                            )
                        }
                    }
                    // Unlike the mine section, the popular title is always emitted in this branch,
                    // even when the list is empty.
                    item(key = "popular_title") {
                        SectionTitle(stringResource(R.string.feed_popular_channels))
                    }
                    // The empty message sits under the popular title. In that case the items call
                    // below adds no rows, so the two never appear together.
                    if (state.popular.isEmpty()) {
                        item(key = "popular_empty") {
                            Text(
                                stringResource(R.string.feed_no_channels_to_open),
                                style = feedTextStyle(12.sp, FeedColors.muted),
                                modifier = Modifier.padding(vertical = 12.dp)
                            )
                        }
                    }
                    items(
                        items = state.popular,
                        key = { "popular_${it.id}" }
                    ) { channel ->
                        ChannelRow(
                            channel = channel,
                            onOpen = { onOpen(channel) },
                            onToggleSubscription = { onToggleSubscription(channel) }
                        )
                    }
                }
            }
        }
    }
}

/**
 * The 4dp top padding adds to the list's 10dp spacing, setting each title a little further from
 * the row above it.
 */
@Composable
private fun SectionTitle(text: String) {
    Text(
        text,
        style = feedTextStyle(16.sp, FeedColors.ink, FontWeight.Bold),
        modifier = Modifier.padding(top = 4.dp)
    )
}

/**
 * One channel as a card. Tapping anywhere on it opens the channel, while the subscribe chip at the
 * end takes its own clicks.
 */
@Composable
private fun ChannelRow(
    channel: FeedChannel,
    onOpen: () -> Unit,
    onToggleSubscription: () -> Unit
) {
    // Modifier order matters here. clip comes before background so the fill gets rounded corners.
    // clickable comes before padding so the touch area covers the whole card, including its 12dp
    // padding.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(14.dp))
            .background(FeedColors.card)
            .border(BorderStroke(1.dp, FeedColors.border), RoundedCornerShape(14.dp))
            .clickable(onClick = onOpen)
            .padding(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Avatar(url = channel.logoUrl, name = channel.name, size = 44)
        Spacer(Modifier.width(10.dp))
        // The weight takes all width left after the avatar and the chip, so the chip stays pinned
        // to the end edge.
        Column(modifier = Modifier.weight(1f)) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(6.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // With fill = false, the name uses only its own width and moves the pill right
                // next to it. It shrinks to one ellipsized line only when name plus pill would
                // overflow the row.
                Text(
                    channel.name,
                    style = feedTextStyle(14.sp, FeedColors.ink, FontWeight.SemiBold),
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    modifier = Modifier.weight(1f, fill = false)
                )
                if (channel.isTop) {
                    Pill(stringResource(R.string.feed_top), FeedColors.gold)
                }
            }
            Text(
                text = subscribersLabel(channel.subscribers),
                style = feedTextStyle(11.sp, FeedColors.muted)
            )
            // An empty description is skipped so it adds no blank line. A longer one is cut to two
            // lines here, while the header shows it in full.
            if (channel.description.isNotEmpty()) {
                Text(
                    channel.description,
                    style = feedTextStyle(12.sp, FeedColors.muted),
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis
                )
            }
        }
        Spacer(Modifier.width(8.dp))
        SubscribeChip(
            subscribed = channel.subscribed,
            onToggle = onToggleSubscription
        )
    }
}

/**
 * Both the label and the selected look come only from subscribed. Tapping it changes nothing
 * locally until the caller supplies the new value.
 */
@Composable
private fun SubscribeChip(
    subscribed: Boolean,
    onToggle: () -> Unit
) {
    FilterChip(
        text = stringResource(
            if (subscribed) R.string.feed_subscribed else R.string.feed_subscribe
        ),
        selected = subscribed,
        onClick = onToggle
    )
}

/**
 * Detail card for one channel: a back control with the given label, avatar, name, subscriber
 * count, full description, and the subscription and alert chips.
 */
@Composable
fun ChannelHeader(
    channel: FeedChannel,
    backLabel: String,
    onBack: () -> Unit,
    onToggleSubscription: () -> Unit,
    onToggleAlerts: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(16.dp))
            .background(FeedColors.card)
            .border(BorderStroke(1.dp, FeedColors.border), RoundedCornerShape(16.dp))
            .padding(14.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        // The circle clip comes before clickable so the press feedback is rounded. The padding
        // comes after it so the padding is part of the touch target. There is no start padding, so
        // the arrow lines up with the card's content edge.
        Row(
            modifier = Modifier
                .clip(CircleShape)
                .clickable(onClick = onBack)
                .padding(top = 8.dp, end = 10.dp, bottom = 8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The icon has no content description because the backLabel text beside it already
            // names the action.
            Image(
                painter = painterResource(R.drawable.ic_arrow_back_white_24dp),
                contentDescription = null,
                modifier = Modifier.size(18.dp).mirrorInRtl(),
                colorFilter = ColorFilter.tint(FeedColors.muted)
            )
            Spacer(Modifier.width(4.dp))
            Text(
                text = backLabel,
                style = feedTextStyle(13.sp, FeedColors.muted, FontWeight.SemiBold)
            )
        }
        Row(verticalAlignment = Alignment.CenterVertically) {
            Avatar(url = channel.logoUrl, name = channel.name, size = 52)
            Spacer(Modifier.width(12.dp))
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    channel.name,
                    style = feedTextStyle(17.sp, FeedColors.ink, FontWeight.Bold)
                )
                Text(
                    text = subscribersLabel(channel.subscribers),
                    style = feedTextStyle(12.sp, FeedColors.muted)
                )
            }
        }
        if (channel.description.isNotEmpty()) {
            Text(
                channel.description,
                style = feedTextStyle(13.sp, FeedColors.muted)
            )
        }
        // Top alignment keeps the two chips level at their top edges when their heights differ.
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top
        ) {
            SubscribeChip(
                subscribed = channel.subscribed,
                onToggle = onToggleSubscription
            )
            // The alert chip exists only while subscribed. Its label and selected state both
            // follow notificationsEnabled, and a tap is passed straight to onToggleAlerts.
            if (channel.subscribed) {
                FilterChip(
                    text = stringResource(
                        if (channel.notificationsEnabled) R.string.feed_alerts_on
                        else R.string.feed_alerts_off
                    ),
                    selected = channel.notificationsEnabled,
                    onClick = onToggleAlerts
                )
            }
        }
    }
}

// The plural quantity is clamped to the Int range; the full count is shown formatted.
@Composable
private fun subscribersLabel(count: Long): String =
    pluralStringResource(
        R.plurals.feed_subscribers_count,
        count.coerceIn(0, Int.MAX_VALUE.toLong()).toInt(),
        formatBetcoins(count)
    )
