/*
 * Draws one stat tile as a centred column on a dark rounded background: a 20dp icon, a small gray
 * label of up to two lines, and the value in larger white semibold text. The caller's modifier is
 * applied first, so a size or weight it sets wraps the background and its 8dp inset.
 */
package org.dorvarel.ui.fragment.user.compose

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import org.dorvarel.ui.views.ComposeUtils
import org.dorvarel.ui.views.ComposeUtils.AppColorPalette

/** One figure of the profile's competitions section: its icon, its label and the value below. */
@Composable
fun UserDetStatsWinItem(
    @DrawableRes icon: Int,
    label: String,
    value: String,
    modifier: Modifier = Modifier,
) {
    // The background comes before the padding, so the 8dp inset lies inside the rounded gray area.
    Column(
        modifier = modifier
            .background(AppColorPalette.GrayDark.color, RoundedCornerShape(6.dp))
            .padding(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // A null description marks the icon as decorative, which leaves the label for screen
        // readers.
        Image(painter = painterResource(icon), contentDescription = null, modifier = Modifier.size(20.dp))
        Spacer(modifier = Modifier.height(4.dp))
        // Only the label is capped at two lines; the value below has no line limit.
        Text(
            text = label,
            color = AppColorPalette.Gray.color,
            fontSize = 10.sp,
            fontFamily = ComposeUtils.sfProFontFamily(),
            textAlign = TextAlign.Center,
            maxLines = 2,
        )
        Text(
            text = value,
            color = AppColorPalette.White.color,
            fontSize = 14.sp,
            fontWeight = FontWeight.W600,
            fontFamily = ComposeUtils.sfProFontFamily(),
        )
    }
}
