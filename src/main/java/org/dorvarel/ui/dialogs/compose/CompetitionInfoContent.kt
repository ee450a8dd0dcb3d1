/*
 * Renders a centered block of competition rules text for a dialog, and the only input is a jackpot
 * amount that is formatted and substituted into one localized string. From top to bottom it shows
 * a white intro line, a divider, a gold jackpot line, three gold place lines that share one format
 * string with different literal arguments, another divider, and two white closing lines. All
 * wording comes from string resources at composition time, so text edits belong in the resources
 * while the numeric arguments stay in this code. Three previews wrap the content on a dark
 * background, each with a different jackpot size.
 */
package org.dorvarel.ui.dialogs.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import org.dorvarel.R
import org.dorvarel.ui.views.ComposeUtils
import org.dorvarel.utils.FormatHelper

/**
 * The jackpot is passed unchanged to FormatHelper.getShopBetcoinsFormated and the result fills the
 * first placeholder of the jackpot string; nothing here checks for zero or negative values, so
 * whatever the formatter returns for them is displayed. Each place line passes three integers in a
 * fixed order to the same resource, so any edit to its placeholders must keep that order and
 * count. Every Text uses 16sp normal weight in the same font family and differs only in color and
 * padding.
 */
@Composable
fun CompetitionInfoContent(
    jackpot: Long
) {
    // fillMaxWidth together with CenterHorizontally and TextAlign.Center keeps each block centered
    // and keeps its wrapped lines centered as well. Arrangement.Top stacks the children in
    // declaration order, so moving a call moves that line in the dialog.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 24.dp, vertical = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Prizes awarded description
        Text(
            text = stringResource(R.string.competition_prizes_awarded),
            modifier = Modifier.padding(bottom = 8.dp),
            style = TextStyle(
                color = ComposeUtils.AppColorPalette.White.color,
                fontSize = 16.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = ComposeUtils.sfProFontFamily()
            ),
            textAlign = TextAlign.Center
        )
        
        // Divider
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(1.dp)
                .background(ComposeUtils.AppColorPalette.Black.color)
                .padding(horizontal = 16.dp, vertical = 8.dp)
        )
        
        // Jackpot description
        Text(
            text = stringResource(
                R.string.competition_jackpot_description,
                FormatHelper.getShopBetcoinsFormated(jackpot)
            ),
            modifier = Modifier.padding(vertical = 8.dp),
            style = TextStyle(
                color = ComposeUtils.AppColorPalette.Gold.color,
                fontSize = 16.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = ComposeUtils.sfProFontFamily()
            ),
            textAlign = TextAlign.Center
        )
        
        // Place description 1
        Text(
            text = stringResource(
                R.string.competition_place_description,
                9,
                10,
                50
            ),
            modifier = Modifier.padding(vertical = 4.dp),
            style = TextStyle(
                color = ComposeUtils.AppColorPalette.Gold.color,
                fontSize = 16.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = ComposeUtils.sfProFontFamily()
            ),
            textAlign = TextAlign.Center
        )
        
        // Place description 2
        Text(
            text = stringResource(
                R.string.competition_place_description,
                8,
                10,
                30
            ),
            modifier = Modifier.padding(vertical = 4.dp),
            style = TextStyle(
                color = ComposeUtils.AppColorPalette.Gold.color,
                fontSize = 16.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = ComposeUtils.sfProFontFamily()
            ),
            textAlign = TextAlign.Center
        )
        
        // Place description 3
        Text(
            text = stringResource(
                R.string.competition_place_description,
                7,
                10,
                20
            ),
            modifier = Modifier.padding(vertical = 4.dp),
            style = TextStyle(
                color = ComposeUtils.AppColorPalette.Gold.color,
                fontSize = 16.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = ComposeUtils.sfProFontFamily()
            ),
            textAlign = TextAlign.Center
        )
        
        // Divider
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(1.dp)
                .background(ComposeUtils.AppColorPalette.Black.color)
                .padding(horizontal = 16.dp, vertical = 8.dp)
        )
        
        // More than one description
        Text(
            text = stringResource(R.string.competition_more_than_one_description),
            modifier = Modifier.padding(vertical = 8.dp),
            style = TextStyle(
                color = ComposeUtils.AppColorPalette.White.color,
                fontSize = 16.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = ComposeUtils.sfProFontFamily()
            ),
            textAlign = TextAlign.Center
        )
        
        // Prize pool description
        Text(
            text = stringResource(R.string.competition_prize_pool_made_from),
            modifier = Modifier.padding(vertical = 8.dp),
            style = TextStyle(
                color = ComposeUtils.AppColorPalette.White.color,
                fontSize = 16.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = ComposeUtils.sfProFontFamily()
            ),
            textAlign = TextAlign.Center
        )
    }
}

/**
 * The backgroundColor value is opaque black in ARGB, so the white and gold text stays readable in
 * the preview pane.
 */
@Preview(showBackground = true, backgroundColor = 0xFF000000)
@Composable
fun CompetitionInfoContentPreview() {
    // The wrapper aligns to Start with 16dp padding, but the inner content fills the available
    // width, so its own centering still applies.
    Column(
        modifier = Modifier
            .background(ComposeUtils.AppColorPalette.Black.color)
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // A jackpot of 1000000L is the mid-sized reference case, sitting between the small and
        // large previews below.
        CompetitionInfoContent(1000000L)
    }
}

/**
 * This preview shows how the jackpot line looks when the formatted amount is short.
 */
@Preview(showBackground = true, backgroundColor = 0xFF000000)
@Composable
fun CompetitionInfoContentSmallJackpotPreview() {
    Column(
        modifier = Modifier
            .background(ComposeUtils.AppColorPalette.Black.color)
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // 50000L is twenty times smaller than the reference preview, which gives a shorter
        // formatted jackpot string.
        CompetitionInfoContent(50000L)
    }
}

/**
 * This preview shows whether a long formatted amount still fits or wraps cleanly in the centered
 * jackpot line.
 */
@Preview(showBackground = true, backgroundColor = 0xFF000000)
@Composable
fun CompetitionInfoContentLargeJackpotPreview() {
    Column(
        modifier = Modifier
            .background(ComposeUtils.AppColorPalette.Black.color)
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // 5000000L is five times the reference value and has one more digit than it, so it checks
        // the widest case among the three previews.
        CompetitionInfoContent(5000000L)
    }
}
