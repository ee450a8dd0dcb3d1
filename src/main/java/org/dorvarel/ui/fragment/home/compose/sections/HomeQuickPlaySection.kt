/*
 * Draws the quick play section: a title and a row of three tiles for flash bet, mini games and TV
 * bet, each with its own click and bounds callback. It also defines HomeTile, the shared tile used
 * here and in the game modes section. HomeTile has an optional highlight background, an optional
 * numeric badge, and an optional bounds callback for the tour.
 */
package org.dorvarel.ui.fragment.home.compose.sections

import android.graphics.Rect
import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import org.dorvarel.R
import org.dorvarel.ui.fragment.home.compose.HomeColors
import org.dorvarel.ui.fragment.home.compose.reportHomeTourBounds

/** Flash bet, mini games and TV bet tiles. */
@Composable
fun HomeQuickPlaySection(
    onFlashBetClick: () -> Unit,
    onMinigamesClick: () -> Unit,
    onTvBetClick: () -> Unit,
    onFlashBetBoundsReported: (Rect) -> Unit,
    onMinigamesBoundsReported: (Rect) -> Unit,
    onTvBetBoundsReported: (Rect) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(modifier = modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        HomeSectionTitle(title = stringResource(id = R.string.home_quick_play), iconRes = R.drawable.ic_home_quick_play)
        // Each HomeTile takes weight(1f), so the three tiles split the row width equally after the
        // 8dp gaps.
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            HomeTile(R.string.home_flash_bet, R.drawable.ic_home_flash_bet, onFlashBetClick, onFlashBetBoundsReported)
            HomeTile(R.string.home_mini_games, R.drawable.ic_home_mini_games, onMinigamesClick, onMinigamesBoundsReported)
            HomeTile(R.string.home_tv_bet, R.drawable.ic_home_tv_bet, onTvBetClick, onTvBetBoundsReported)
        }
    }
}

/** One square tile of the quick play and game modes rows. */
@Composable
internal fun RowScope.HomeTile(
    titleRes: Int,
    @DrawableRes iconRes: Int,
    onClick: () -> Unit,
    onBounds: ((Rect) -> Unit)?,
    highlighted: Boolean = false,
    badge: Int = 0,
) {
    // clip comes before background and clickable, so the fill and the click area both keep the
    // rounded corners. A null onBounds is passed on as is.
    Column(
        modifier = Modifier
            .weight(1f)
            .clip(RoundedCornerShape(14.dp))
            .background(if (highlighted) HomeColors.gold.copy(alpha = 0.3f) else HomeColors.card)
            .clickable(onClick = onClick)
            .reportHomeTourBounds(onBounds)
            .padding(vertical = 12.dp, horizontal = 6.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(6.dp),
    ) {
        // The icon has no content description because the title text beside it names the tile.
        Image(painter = painterResource(id = iconRes), contentDescription = null, modifier = Modifier.size(32.dp))
        Text(
            text = stringResource(id = titleRes),
            style = HomeColors.text(12.sp, HomeColors.white, FontWeight.SemiBold),
            maxLines = 1,
        )
        // The badge appears only for a positive count, so 0, the default, or a negative count
        // shows nothing.
        if (badge > 0) {
            Text(
                text = badge.toString(),
                style = HomeColors.text(11.sp, HomeColors.white, FontWeight.Bold),
                modifier = Modifier
                    .clip(RoundedCornerShape(8.dp))
                    .background(HomeColors.red)
                    .padding(horizontal = 6.dp),
            )
        }
    }
}
