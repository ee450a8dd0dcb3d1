/*
 * Lays out a home section header as one full-width row: an 18dp icon, the title, and a gold "view
 * all" text at the end when a trailing action exists. The title is the only part whose on-screen
 * bounds are passed out, through reportHomeTourBounds to onTitleBounds.
 */
package org.dorvarel.ui.fragment.home.compose.sections

import android.graphics.Rect
import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import org.dorvarel.R
import org.dorvarel.ui.fragment.home.compose.HomeColors
import org.dorvarel.ui.fragment.home.compose.reportHomeTourBounds

/** A section title with its icon and, when a trailing action is given, a "view all" link. */
@Composable
fun HomeSectionTitle(
    title: String,
    @DrawableRes iconRes: Int,
    modifier: Modifier = Modifier,
    onTrailingClick: (() -> Unit)? = null,
    onTitleBounds: ((Rect) -> Unit)? = null,
    onViewAll: (() -> Unit)? = null,
) {
    // onTrailingClick wins over onViewAll: with both set, only onTrailingClick runs on a tap; with
    // both null, no link is drawn.
    val trailing = onTrailingClick ?: onViewAll
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A null description leaves the icon unannounced by screen readers, since the title text
        // already names the section.
        Image(
            painter = painterResource(id = iconRes),
            contentDescription = null,
            modifier = Modifier.size(18.dp),
        )
        // weight(1f) gives the title all width left after the icon, the link and the 8dp gaps,
        // which pushes the link to the end edge.
        Text(
            text = title,
            style = HomeColors.text(16.sp, HomeColors.white, FontWeight.Bold),
            modifier = Modifier
                .weight(1f)
                .reportHomeTourBounds(onTitleBounds),
        )
        // No action means no link, so a tappable text that does nothing is never shown.
        if (trailing != null) {
            Text(
                text = stringResource(id = R.string.home_view_all),
                style = HomeColors.text(13.sp, HomeColors.gold, FontWeight.SemiBold),
                modifier = Modifier.clickable(onClick = trailing),
            )
        }
    }
}
