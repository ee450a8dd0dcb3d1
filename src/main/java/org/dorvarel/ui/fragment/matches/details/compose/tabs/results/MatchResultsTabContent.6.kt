package org.dorvarel.ui.fragment.matches.details.compose.tabs.results

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import java.util.Locale
import org.dorvarel.R
import org.dorvarel.ui.views.ComposeUtils

private val TicketShape = RoundedCornerShape(14.dp)

// ─── KPI card ────────────────────────────────────────────────────────────────

// Bordered ticket with an uppercase label, a single-line value and an optional coin icon.
@Composable
private fun KpiCard(
    label: String,
    value: String,
    modifier: Modifier = Modifier,
    valueColor: Color = ComposeUtils.AppColorPalette.White.color,
    showCoinIcon: Boolean = false
) {
    // Clipping comes before the background so the fill follows the rounded corners, and the border
    // reuses TicketShape so the outline matches the clip.
    Column(
        modifier = modifier
            .clip(TicketShape)
            .background(ComposeUtils.AppBrushPalette.ButtonBackgroundGrayDouble.brush)
            .border(1.dp, ComposeUtils.AppBrushPalette.BorderGray.brush, TicketShape)
            .padding(horizontal = 10.dp, vertical = 10.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Uppercasing follows the device locale, so casing rules can differ from language to
        // language.
        Text(
            text = label.uppercase(Locale.getDefault()),
            style = TextStyle(
                color = ComposeUtils.AppColorPalette.Gray.color,
                fontSize = 9.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = ComposeUtils.sfProFontFamily(),
                letterSpacing = 0.4.sp
            ),
            overflow = TextOverflow.Ellipsis, maxLines = 1
        )

        Spacer(modifier = Modifier.height(6.dp))

        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(4.dp)) {
            // The weight with fill = false lets a long value shrink and ellipsize so the coin icon
            // stays visible, while a short value keeps its own width and the icon sits right after
            // it.
            Text(
                text = value,
                modifier = Modifier.weight(1f, fill = false),
                style = TextStyle(
                    color = valueColor,
                    fontSize = 15.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = ComposeUtils.sfProFontFamily()
                ),
                overflow = TextOverflow.Ellipsis, maxLines = 1
            )
            // The icon has no content description, so screen readers skip it and announce only the
            // value text.
            if (showCoinIcon) {
                Image(
                    painter = painterResource(R.drawable.betcoin),
                    contentDescription = null,
                    modifier = Modifier.size(14.dp)
                )
            }
        }
    }
}
