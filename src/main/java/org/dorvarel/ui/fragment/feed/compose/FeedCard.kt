/*
 * Draws one feed item as a card in Compose. FeedCard stacks the parts from top to bottom:
 * engagement line, header, text, image, match, type-specific body, unlock row, the author's review
 * state and the footer. Each part is drawn only when its field on FeedItem is present, so one
 * composable serves every kind of item. Every tap goes out through FeedCardActions. The card keeps
 * no state of its own and changes only when a new item, viewerId or busy value arrives.
 */
package org.dorvarel.ui.fragment.feed.compose

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil3.compose.AsyncImage
import org.dorvarel.R
import org.dorvarel.domain.feed.BetOutcome
import org.dorvarel.domain.feed.EngagementKind
import org.dorvarel.domain.feed.FeedItem
import org.dorvarel.domain.feed.FeedMatch
import org.dorvarel.domain.feed.FeedMatchStatus
import org.dorvarel.domain.feed.FeedPick
import org.dorvarel.domain.feed.ReviewStatus

/**
 * One feed card: who and when, the item's content, and the like / comments / report row.
 * While [busy] (an unlock in progress) the unlock button shows a spinner instead.
 */
@Composable
fun FeedCard(item: FeedItem, viewerId: Long, busy: Boolean, actions: FeedCardActions) {
    // Clip comes before background so the fill follows the rounded corners, and padding comes last
    // so the content sits inside the border.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(16.dp))
            .background(FeedColors.card)
            .border(BorderStroke(1.dp, FeedColors.border), RoundedCornerShape(16.dp))
            .padding(14.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
    ) {
        // When the item carries an engagement, its kind picks the like or the comment string, the
        // engaging user's name fills it, and a tap opens that user.
        item.engagement?.let { engagement ->
            Text(
                text = stringResource(
                    if (engagement.kind == EngagementKind.LIKE) R.string.feed_engagement_like
                    else R.string.feed_engagement_comment,
                    engagement.user.name,
                ),
                modifier = Modifier.clickable { actions.onOpenUser(engagement.user.id) },
                style = feedTextStyle(12.sp, FeedColors.subtle),
            )
        }
        CardHeader(item, actions)
        // Empty text is skipped just like null, so no blank Text takes one of the 10dp spacing
        // slots.
        item.text?.takeIf { it.isNotEmpty() }?.let {
            Text(it, style = feedTextStyle(14.sp, FeedColors.ink))
        }
        // The height is capped at 280dp with Crop, so a tall image is cut instead of stretching
        // the card.
        item.imageUrl?.let { url ->
            AsyncImage(
                model = url,
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(max = 280.dp)
                    .clip(RoundedCornerShape(12.dp)),
                contentScale = ContentScale.Crop,
            )
        }
        item.match?.let { MatchBlock(it, actions) }
        CardBody(item)
        UnlockRow(item, busy, actions)
        // Review state is shown only to the post's own author.
        item.post?.takeIf { item.author?.id == viewerId && it.reviewStatus != ReviewStatus.APPROVED }?.let { post ->
            Text(
                text = if (post.reviewStatus == ReviewStatus.PENDING) {
                    stringResource(R.string.feed_review_pending)
                } else {
                    // listOfNotNull drops a missing reason, so a rejected post without one shows
                    // the label with no trailing ": ". With the reason "spam", the line reads
                    // "label: spam".
                    listOfNotNull(stringResource(R.string.feed_review_rejected), post.reviewReason).joinToString(": ")
                },
                style = feedTextStyle(12.sp, if (post.reviewStatus == ReviewStatus.PENDING) FeedColors.muted else FeedColors.red),
            )
        }
        CardFooter(item, viewerId, actions)
    }
}

@Composable
private fun CardHeader(item: FeedItem, actions: FeedCardActions) {
    val author = item.author
    val channel = item.channel
    val team = item.team
    // The name and the photo each fall through author, then channel, then team, independently of
    // each other. So an author with no photo but with a channel shows the author's name next to
    // the channel's logo.
    val name = author?.name ?: channel?.name ?: team?.name ?: ""
    val photo = author?.photoUrl ?: channel?.logoUrl ?: team?.photoUrl
    // Only authors and channels open something. For a team-only header, onClick stays null and no
    // clickable modifier is added.
    val onClick: (() -> Unit)? = when {
        author != null -> { { actions.onOpenUser(author.id) } }
        channel != null -> { { actions.onOpenChannel(channel) } }
        else -> null
    }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .then(if (onClick != null) Modifier.clickable(onClick = onClick) else Modifier),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Avatar(url = photo, name = name, size = 40)
        Spacer(Modifier.width(10.dp))
        Column(modifier = Modifier.weight(1f)) {
            Row(horizontalArrangement = Arrangement.spacedBy(6.dp), verticalAlignment = Alignment.CenterVertically) {
                // Weight with fill = false lets a long name shrink and ellipsize to leave room for
                // the rank pill, without stretching a short name.
                Text(
                    name,
                    style = feedTextStyle(14.sp, FeedColors.ink, FontWeight.SemiBold),
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    modifier = Modifier.weight(1f, fill = false),
                )
                author?.bestRank?.let { rank ->
                    Pill("#${rank.place} ${stringResource(rank.period.labelRes())}", FeedColors.gold)
                }
            }
            item.occurredAtMillis?.let {
                Text(formatRelativeTime(it), style = feedTextStyle(11.sp, FeedColors.subtle))
            }
        }
        if (item.hot) {
            Pill(stringResource(R.string.feed_hot), FeedColors.red)
        }
    }
}

@Composable
private fun MatchBlock(match: FeedMatch, actions: FeedCardActions) {
    val context = LocalContext.current
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))
            .background(FeedColors.fill)
            .clickable { actions.onOpenMatch(match) }
            .padding(10.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        // Empty parts are dropped so the separator never dangles. For example, sport "Football"
        // with league "" shows just "Football".
        Text(
            listOf(match.sportName, match.leagueName).filter { it.isNotEmpty() }.joinToString(" · "),
            style = feedTextStyle(11.sp, FeedColors.subtle),
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // A missing team becomes an empty string, so the dash is always drawn.
            Text(
                "${match.home?.name.orEmpty()} – ${match.away?.name.orEmpty()}",
                style = feedTextStyle(13.sp, FeedColors.ink, FontWeight.SemiBold),
                modifier = Modifier.weight(1f),
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
            if (match.status == FeedMatchStatus.LIVE) {
                Pill(stringResource(R.string.feed_live), FeedColors.red)
            }
            // A score exists only when both sides are known; one null side gives no score at all.
            val score = if (match.scoreHome != null && match.scoreAway != null) "${match.scoreHome}:${match.scoreAway}" else null
            // A scheduled match with a start time shows its kick-off, otherwise the score if there
            // is one, else nothing. A live 2:1 match shows "2:1" after the live pill.
            when {
                match.status == FeedMatchStatus.SCHEDULED && match.startAtMillis != null ->
                    Text(formatKickoff(context, match.startAtMillis), style = feedTextStyle(12.sp, FeedColors.muted))
                score != null ->
                    Text(score, style = feedTextStyle(13.sp, FeedColors.gold, FontWeight.Bold))
            }
        }
        // The period name is shown only while the match is live, and only when it is non-empty.
        if (match.status == FeedMatchStatus.LIVE && match.periodName.isNotEmpty()) {
            Text(match.periodName, style = feedTextStyle(11.sp, FeedColors.muted))
        }
    }
}

/** The type-specific part of the card. */
@Composable
private fun CardBody(item: FeedItem) {
    // An unlocked prediction shows its picks, comment and outcome. A locked one shows only the
    // comment preview below, cut to two lines.
    item.prediction?.takeIf { !it.locked }?.let { prediction ->
        Picks(prediction.picks)
        prediction.comment?.takeIf { it.isNotEmpty() }?.let {
            Text(it, style = feedTextStyle(13.sp, FeedColors.muted))
        }
        OutcomePill(prediction.outcome)
    }
    item.prediction?.takeIf { it.locked }?.commentPreview?.takeIf { it.isNotEmpty() }?.let {
        Text(it, style = feedTextStyle(13.sp, FeedColors.muted), maxLines = 2, overflow = TextOverflow.Ellipsis)
    }
    // A locked betlist hides only its picks. The outcome, coefficient and amounts still show.
    item.betlist?.let { betlist ->
        if (!betlist.locked) Picks(betlist.picks)
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
            OutcomePill(betlist.outcome)
            betlist.coefficient?.let { Text(formatOdd(it), style = feedTextStyle(12.sp, FeedColors.gold, FontWeight.Bold)) }
            betlist.placed?.let { Text(stringResource(R.string.feed_placed, formatBetcoins(it)), style = feedTextStyle(12.sp, FeedColors.muted)) }
            betlist.returned?.let { Text(stringResource(R.string.feed_returned, formatBetcoins(it)), style = feedTextStyle(12.sp, FeedColors.muted)) }
        }
    }
    item.summary?.let { summary ->
        Text(
            stringResource(R.string.feed_betlists_summary, summary.count, summary.won, summary.lost),
            style = feedTextStyle(13.sp, FeedColors.ink),
        )
    }
    item.achievement?.let { achievement ->
        Row(verticalAlignment = Alignment.CenterVertically) {
            Avatar(url = achievement.photoUrl, name = achievement.name, size = 44)
            Spacer(Modifier.width(10.dp))
            Column(modifier = Modifier.weight(1f)) {
                Text(achievement.name, style = feedTextStyle(14.sp, FeedColors.gold, FontWeight.SemiBold))
                Text(achievement.description, style = feedTextStyle(12.sp, FeedColors.muted))
            }
            achievement.reward?.let { Pill("+${formatBetcoins(it)}", FeedColors.gold) }
        }
    }
    // Stars are floored at 0 because repeat throws on a negative count. A null number and empty
    // parts are dropped. For example, number 3, title "Win" and 2 stars give "#3 Win ★★".
    item.mission?.let { mission ->
        Text(
            listOfNotNull(mission.number?.let { "#$it" }, mission.title, "★".repeat(mission.stars.coerceAtLeast(0)))
                .filter { it.isNotEmpty() }
                .joinToString(" "),
            style = feedTextStyle(13.sp, FeedColors.ink, FontWeight.SemiBold),
        )
    }
    // Player names are joined with " vs ", so a battle with one player shows just that name.
    item.battle?.let { battle ->
        Text(battle.players.joinToString(" vs ") { it.name }, style = feedTextStyle(13.sp, FeedColors.ink, FontWeight.SemiBold))
        battle.prize?.let {
            Text(stringResource(R.string.feed_battle_prize, formatBetcoins(it)), style = feedTextStyle(12.sp, FeedColors.gold))
        }
    }
    item.level?.let {
        Text(stringResource(R.string.feed_level_up, it), style = feedTextStyle(13.sp, FeedColors.gold, FontWeight.SemiBold))
    }
}

@Composable
private fun Picks(picks: List<FeedPick>) {
    Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
        picks.forEach { pick ->
            Row(verticalAlignment = Alignment.CenterVertically) {
                Column(modifier = Modifier.weight(1f)) {
                    Text(pick.name, style = feedTextStyle(13.sp, FeedColors.ink), maxLines = 1, overflow = TextOverflow.Ellipsis)
                    Text(pick.market, style = feedTextStyle(11.sp, FeedColors.subtle), maxLines = 1, overflow = TextOverflow.Ellipsis)
                }
                pick.coefficient?.let { Text(formatOdd(it), style = feedTextStyle(13.sp, FeedColors.gold, FontWeight.Bold)) }
            }
        }
    }
}

@Composable
private fun OutcomePill(outcome: BetOutcome) {
    // This when is exhaustive over BetOutcome, so a new outcome value needs a color before the
    // code compiles.
    val color = when (outcome) {
        BetOutcome.WON -> FeedColors.green
        BetOutcome.LOST -> FeedColors.red
        BetOutcome.RETURNED, BetOutcome.PENDING -> FeedColors.muted
    }
    Pill(stringResource(outcome.labelRes()), color)
}

/** Locked prediction for sale or locked premium post: the price and the unlock button. */
@Composable
private fun UnlockRow(item: FeedItem, busy: Boolean, actions: FeedCardActions) {
    // A locked prediction that is for sale takes precedence over a locked premium post. When
    // neither yields a price, the function returns before drawing anything, so the card shows no
    // unlock row.
    val predictionPrice = item.prediction?.takeIf { it.locked && it.forSale }?.price
    val price = predictionPrice ?: item.premium?.takeIf { it.locked }?.price ?: return
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))
            .background(FeedColors.gold.copy(alpha = 0.1f))
            .border(BorderStroke(1.dp, FeedColors.gold.copy(alpha = 0.35f)), RoundedCornerShape(12.dp))
            .padding(horizontal = 12.dp, vertical = 10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The label follows whichever source gave the price.
        Text(
            stringResource(if (predictionPrice != null) R.string.feed_locked_prediction else R.string.feed_locked_post),
            style = feedTextStyle(13.sp, FeedColors.muted),
            modifier = Modifier.weight(1f),
        )
        // While busy, the spinner replaces the button, so a second unlock tap can't be sent.
        if (busy) {
            SmallSpinner()
        } else {
            Row(
                modifier = Modifier
                    .clip(RoundedCornerShape(10.dp))
                    .clickable { actions.onUnlock(item) }
                    .padding(horizontal = 8.dp, vertical = 4.dp),
            ) {
                with(UnlockDialogPriceText(formatBetcoins(price))) { Content() }
            }
        }
    }
}

@Composable
private fun CardFooter(item: FeedItem, viewerId: Long, actions: FeedCardActions) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The heart and the count show the item's values as given. A tap only hands the item to
        // onLike, and the card changes when a new item arrives.
        Text(
            text = "${if (item.liked) "♥" else "♡"} ${item.likes}",
            modifier = Modifier.clickable { actions.onLike(item) },
            style = feedTextStyle(13.sp, if (item.liked) FeedColors.red else FeedColors.muted, FontWeight.SemiBold),
        )
        val channel = item.channel
        // The comment count is tappable only when the item has a channel, and a tap opens that
        // channel.
        Text(
            text = stringResource(R.string.feed_comments_count, item.comments),
            modifier = if (channel != null) Modifier.clickable { actions.onOpenChannel(channel) } else Modifier,
            style = feedTextStyle(13.sp, FeedColors.muted),
        )
        // The weighted spacer pushes the report link to the row's end.
        Spacer(Modifier.weight(1f))
        // Only user posts by someone else can be reported.
        if (item.post != null && item.author?.id != viewerId) {
            Text(
                text = stringResource(R.string.feed_report),
                modifier = Modifier.clickable { actions.onReport(item) },
                style = feedTextStyle(12.sp, FeedColors.subtle),
            )
        }
    }
}
