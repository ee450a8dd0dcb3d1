package org.dorvarel.ui.fragment.matches.details.compose.tabs.results

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import java.util.Locale
import org.dorvarel.R
import org.dorvarel.ui.views.ComposeUtils

// --- Colors ---
private val AwardGold: Color = ComposeUtils.AppColorPalette.Gold.color
/**
 * The alpha byte 0x33 (51/255, about 20%) keeps the gold fill faint. The border uses 0x66 (about
 * 40%) so the edge stays visible.
 */
private val WhaleBannerBg = Color(0x33FFB03A)

private val TicketShape = RoundedCornerShape(32.dp)

// --- King of match hero card ------------------------------------------------
// Banner image as background, with caption, name and stats stacked on its right part.
// ---------------------------------------------------------------------------

@Composable
private fun KingHeroCard(
    name: String,
    detail: String,
    onClick: (() -> Unit)? = null,
) {
    // Clipping comes before clickable so the press ripple stays inside the rounded corners. With a
    // null onClick no clickable modifier is added, so the card gets no ripple and no click action.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .aspectRatio(2.1764705f)
            .clip(TicketShape)
            .then(if (onClick != null) Modifier.clickable(onClick = onClick) else Modifier),
    ) {
        // Full background inside the frame.
        Image(
            painter = painterResource(R.drawable.match_results_banner_king),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.FillBounds,
        )
        // Height is width / 2.1764705, so a 370 dp wide card is 170 dp tall. FillBounds stretches
        // the banner to exactly this box, so changing the ratio distorts the image.
        Column(
            modifier = Modifier
                .align(Alignment.CenterEnd)
                .fillMaxWidth(0.62f)
                .padding(end = 14.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Caption — King of match, 11 bold, uppercase
            Text(
                text = stringResource(R.string.match_results_king_of_match).uppercase(Locale.getDefault()),
                style = TextStyle(
                    color = AwardGold,
                    fontSize = 11.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = ComposeUtils.sfProFontFamily(),
                    letterSpacing = 0.6.sp,
                ),
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
            // User name, 22 bold
            Text(
                text = name,
                style = TextStyle(
                    color = AwardGold,
                    fontSize = 22.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = ComposeUtils.sfProFontFamily(),
                ),
                textAlign = TextAlign.Center,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
            // Stats line, 12 medium
            Text(
                text = detail,
                style = TextStyle(
                    color = AwardGold,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = ComposeUtils.sfProFontFamily(),
                    lineHeight = 16.sp,
                ),
                textAlign = TextAlign.Center,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis,
            )
        }
    }
}

// --- Whale banner ---

private val WhaleBannerBorder = Color(0x66FFB03A)

/**
 * The string resource must take the whale count first and the formatted amount second, matching
 * the argument order here.
 */
@Composable
private fun WhaleBanner(whaleCount: Int, amount: Long) {
    // The clip, background and border share the same 10 dp shape so the fill and outline corners
    // line up. Padding comes last so the content sits inside the border.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(10.dp))
            .background(WhaleBannerBg)
            .border(1.dp, WhaleBannerBorder, RoundedCornerShape(10.dp))
            .padding(horizontal = 12.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(6.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Stats: 12 medium, gold
        Text(
            text = stringResource(
                R.string.match_results_whales_banner,
                whaleCount,
                formatCompactBc(amount),
            ),
            modifier = Modifier.weight(1f),
            style = TextStyle(
                color = AwardGold,
                fontSize = 12.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = ComposeUtils.sfProFontFamily(),
                lineHeight = 16.sp,
            ),
        )
        // The text has weight 1f, so it wraps rather than pushing this fixed 14 dp icon off the
        // end.
        Image(
            painter = painterResource(R.drawable.betcoin),
            contentDescription = stringResource(R.string.cd_betcoin),
            modifier = Modifier.size(14.dp),
        )
    }
}
