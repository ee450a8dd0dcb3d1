package org.dorvarel.ui.fragment.bets.betlist.details

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil3.compose.AsyncImage
import org.dorvarel.R
import org.dorvarel.model.local.entity.OddType
import org.dorvarel.ui.views.ComposeUtils
import org.dorvarel.utils.OddHelper

private val PaperSuccess = Color(0xFF15803D)

/**
 * Puts the combined-odds label at the left edge and the formatted value at the right edge, in bold
 * green.
 */
@Composable
private fun CombinedOddsRow(type: OddType, value: Double) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(top = 6.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            stringResource(R.string.bet_paper_combined_odds),
            style = quietMetaStyle(paperSecondary).copy(fontSize = 12.sp),
        )
        // The odd type is passed to OddHelper along with the value, so the shown text follows that
        // type.
        Text(
            OddHelper.format(type, value),
            style = TextStyle(
                PaperSuccess, 18.sp, FontWeight.Bold, fontFamily = ComposeUtils.sfProFontFamily(),
            ),
        )
    }
}

// Team badge (initials, covered by the logo when one is given) above the team name on one line.
@Composable
private fun TeamBlock(name: String, logo: String?, modifier: Modifier = Modifier) {
    Column(modifier = modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        // The clip comes before the background so both the fill and the cropped logo get the 8dp
        // rounded corners.
        Box(
            modifier = Modifier
                .size(32.dp)
                .clip(RoundedCornerShape(8.dp))
                .background(Color(0xFF1E3A8A)),
            contentAlignment = Alignment.Center,
        ) {
            Text(
                text = initials(name),
                style = TextStyle(
                    Color.White, 14.sp, FontWeight.Bold, fontFamily = ComposeUtils.sfProFontFamily(),
                ),
            )
            if (!logo.isNullOrBlank()) {
                // Box draws its children in order, so the logo sits over the initials and hides
                // them. A null or blank logo skips the image and leaves the initials showing.
                AsyncImage(
                    model = logo,
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Crop,
                )
            }
        }
        // Kept to one line with an ellipsis so a long team name cannot wrap and make the block
        // taller.
        Text(
            text = name,
            modifier = Modifier.padding(top = 2.dp),
            style = TextStyle(
                paperInk, 11.sp, FontWeight.SemiBold, fontFamily = ComposeUtils.sfProFontFamily(),
                textAlign = TextAlign.Center,
            ),
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
    }
}
