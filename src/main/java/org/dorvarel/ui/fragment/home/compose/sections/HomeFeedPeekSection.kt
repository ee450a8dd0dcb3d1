/*
 * Renders the home screen's feed preview: a section title above a bordered, clickable card whose
 * contents follow the given HomeFeedPeekUiState. A Visible state draws one PeekRow per entry with
 * dividers between them, while Loading, Empty and Hidden all fall back to PlaceholderRow, which
 * only differs in showing a spinner or an open label. The title's view-all action and a tap
 * anywhere on the card both call the same onOpenFeed callback. The composables keep no state of
 * their own and simply redraw when the caller passes a new state.
 */
package org.dorvarel.ui.fragment.home.compose.sections

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import org.dorvarel.R
import org.dorvarel.ui.fragment.feed.compose.Avatar
import org.dorvarel.ui.fragment.feed.compose.FeedColors
import org.dorvarel.ui.fragment.feed.compose.SmallSpinner
import org.dorvarel.ui.fragment.feed.compose.feedTextStyle
import org.dorvarel.ui.fragment.home.controller.HomeFeedPeekEntry
import org.dorvarel.ui.fragment.home.controller.HomeFeedPeekUiState

/**
 * Size in dp shared by the entry avatar and the placeholder image, so both row kinds line up at
 * the same left edge.
 */
private const val AVATAR_SIZE = 36
/**
 * Fixed height in dp for the placeholder row, so the card keeps a steady size while no entries are
 * shown.
 */
private const val PLACEHOLDER_HEIGHT = 60
/**
 * Used by both clip and border, so the drawn border follows the same rounded corners as the
 * clipped background.
 */
private val CARD_SHAPE = RoundedCornerShape(14.dp)

/**
 * Shows the recent feed entries, or a loading / empty / hidden placeholder.
 * Tapping anywhere on the card opens the feed.
 */
@Composable
fun HomeFeedPeekSection(
    state: HomeFeedPeekUiState,
    onOpenFeed: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        HomeSectionTitle(
            title = stringResource(R.string.feed_title),
            iconRes = R.drawable.people_img,
            onViewAll = onOpenFeed,
        )
        // Clip comes before background and clickable, so the card color and the press ripple both
        // stay inside the rounded corners.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clip(CARD_SHAPE)
                .background(FeedColors.card)
                .border(1.dp, FeedColors.gold.copy(alpha = 0.35f), CARD_SHAPE)
                .clickable(onClick = onOpenFeed),
        ) {
            // Hidden does not remove the card; it draws the same placeholder as Empty. A Visible
            // state with an empty entries list draws no rows, leaving only the card's border.
            when (state) {
                is HomeFeedPeekUiState.Visible -> state.entries.forEachIndexed { index, entry ->
                    if (index > 0) {
                        HorizontalDivider(
                            modifier = Modifier.padding(horizontal = 12.dp),
                            color = FeedColors.border,
                        )
                    }
                    PeekRow(entry)
                }
                HomeFeedPeekUiState.Loading -> PlaceholderRow(showSpinner = true)
                HomeFeedPeekUiState.Empty,
                HomeFeedPeekUiState.Hidden,
                -> PlaceholderRow(showSpinner = false)
            }
        }
    }
}

@Composable
private fun PeekRow(entry: HomeFeedPeekEntry) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 12.dp, vertical = 10.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Avatar(url = entry.avatarUrl, name = entry.name, size = AVATAR_SIZE)
        // Weight lets the name and text take all remaining width, which keeps the score pill at
        // its natural size on the right edge.
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = entry.name,
                style = feedTextStyle(13.sp, FeedColors.gold, FontWeight.SemiBold),
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
            Text(
                text = entry.text,
                style = feedTextStyle(12.sp, FeedColors.muted),
                maxLines = 2,
                overflow = TextOverflow.Ellipsis,
            )
        }
        // The pill appears only when score is non-null; live entries use red and others ink, with
        // the background drawn in the same color at 15 percent alpha.
        entry.score?.let { score ->
            val pillColor = if (entry.isLive) FeedColors.red else FeedColors.ink
            Text(
                modifier = Modifier
                    .clip(CircleShape)
                    .background(pillColor.copy(alpha = 0.15f))
                    .padding(horizontal = 8.dp, vertical = 3.dp),
                text = score,
                style = feedTextStyle(12.sp, pillColor, FontWeight.Bold),
                maxLines = 1,
            )
        }
    }
}

@Composable
private fun PlaceholderRow(showSpinner: Boolean) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(PLACEHOLDER_HEIGHT.dp)
            .padding(horizontal = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Decorative image with no content description, so accessibility services skip it and read
        // only the text beside it.
        Image(
            painter = painterResource(R.drawable.people_img),
            contentDescription = null,
            modifier = Modifier.size(AVATAR_SIZE.dp),
        )
        Text(
            modifier = Modifier.weight(1f),
            text = stringResource(R.string.feed_home_body),
            style = feedTextStyle(13.sp, FeedColors.muted),
            maxLines = 2,
            overflow = TextOverflow.Ellipsis,
        )
        // The spinner is shown only for Loading; Empty and Hidden show the open-feed label
        // instead.
        if (showSpinner) {
            SmallSpinner()
        } else {
            Text(
                text = stringResource(R.string.feed_home_open),
                style = feedTextStyle(13.sp, FeedColors.gold, FontWeight.Bold),
            )
        }
    }
}
