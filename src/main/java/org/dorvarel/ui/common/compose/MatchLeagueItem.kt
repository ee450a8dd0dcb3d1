/*
 * Draws one full-width row for a match's league: a small circular logo loaded from leagueLogoUrl,
 * then the league name in light gray. The logo has no content description, so the name alone
 * carries the row's meaning for accessibility.
 */
package org.dorvarel.ui.common.compose

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil3.compose.AsyncImage
import org.dorvarel.ui.views.ComposeUtils

/** A match's league line: the league logo and name. */
@Composable
fun MatchLeagueItem(leagueLogoUrl: String, leagueName: String) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 6.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The logo has a fixed 18dp size, so its slot keeps that size while the image loads. No
        // placeholder or error image is given, so nothing is drawn there until the image arrives.
        AsyncImage(
            model = leagueLogoUrl,
            contentDescription = null,
            modifier = Modifier.size(18.dp).clip(CircleShape),
        )
        Spacer(Modifier.width(8.dp))
        // One line with an ellipsis keeps a long league name from wrapping, so every row stays one
        // line tall.
        Text(
            text = leagueName,
            color = ComposeUtils.AppColorPalette.GrayLight.color,
            fontSize = 13.sp,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            fontFamily = ComposeUtils.sfProFontFamily(),
        )
    }
}
