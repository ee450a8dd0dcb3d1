/*
 * Draws one bet line of a ticket. The text block on the left takes the free width, and the
 * formatted odds sit at the right edge. The odds text carries all the state cues: its colour comes
 * from paperMoveOverride, and a line through it comes from invalid.
 */
package org.dorvarel.ui.fragment.bets.sheet.compose.items

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import org.dorvarel.model.local.entity.OddType
import org.dorvarel.ui.fragment.bets.betlist.details.paperInk
import org.dorvarel.ui.fragment.bets.betlist.details.paperSecondary
import org.dorvarel.ui.views.ComposeUtils
import org.dorvarel.utils.OddHelper

/**
 * One bet line of a quick-bet ticket: the sub-match and market above, the bet name, and the odds
 * at the end. paperMoveOverride colours the odds as moved up (true) or down (false); an invalid
 * bet shows its odds struck through.
 */
@Composable
fun BetInfoRow(
    line: String,
    title: String,
    payoutMultiplier: Double,
    payoutOddType: OddType,
    modifier: Modifier = Modifier,
    isOutcomeShown: Boolean = false,
    isResultShown: Boolean = false,
    paperMoveOverride: Boolean? = null,
    invalid: Boolean = false,
    payoutValueFontSp: TextUnit = 14.sp,
    forceLightText: Boolean = false,
) {
    // forceLightText only changes the weight of the small sub-match line. The title and odds keep
    // their own fixed weights.
    val weight = if (forceLightText) FontWeight.Light else FontWeight.Medium
    // A null override leaves the odds in the normal ink colour.
    val oddsColor = when (paperMoveOverride) {
        true -> ComposeUtils.AppColorPalette.Green.color
        false -> ComposeUtils.AppColorPalette.Red.color
        null -> paperInk
    }
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(vertical = 4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column(modifier = Modifier.weight(1f)) {
            // An empty line string drops the upper text completely, so the title moves up rather
            // than leaving a blank row.
            if (line.isNotEmpty()) {
                Text(
                    text = line,
                    style = TextStyle(color = paperSecondary, fontSize = 11.sp, fontWeight = weight),
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
            }
            // The title may wrap to two lines before it is cut with an ellipsis.
            Text(
                text = title,
                style = TextStyle(color = paperInk, fontSize = 14.sp, fontWeight = FontWeight.SemiBold),
                maxLines = 2,
                overflow = TextOverflow.Ellipsis,
            )
        }
        // payoutValueFontSp sizes only the odds text. The strike-through is added when invalid is
        // true, whatever colour the odds have.
        Text(
            text = OddHelper.format(payoutOddType, payoutMultiplier),
            style = TextStyle(
                color = oddsColor,
                fontSize = payoutValueFontSp,
                fontWeight = FontWeight.Bold,
                textDecoration = if (invalid) TextDecoration.LineThrough else null,
            ),
        )
    }
}
