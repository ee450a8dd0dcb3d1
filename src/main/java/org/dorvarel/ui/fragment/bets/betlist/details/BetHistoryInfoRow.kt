/*
 * Draws one row of a bet history details view in Compose. The row has a group caption on its own
 * line, then a label over a bold value on the left, and the odd in a gold pill on the right. Every
 * parameter has a default, so callers pass only what they have. The odd is turned into text by
 * OddHelper.format using the given odd type.
 */
package org.dorvarel.ui.fragment.bets.betlist.details

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import org.dorvarel.model.local.entity.OddType
import org.dorvarel.ui.views.ComposeUtils.AppColorPalette
import org.dorvarel.ui.views.ComposeUtils.sfProFontFamily
import org.dorvarel.utils.OddHelper

/**
 * An empty group still produces its Row and an empty Text, so the caption line is laid out
 * whatever the caller passes. A null type is handed to OddHelper.format as it is.
 */
@Composable
fun BetHistoryInfoRow(modifier: Modifier = Modifier, label: String = "",
                      value: String = "", group: String = "", odd: Double = 0.0, type: OddType? = OddType.DECIMAL
) {

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Centers the group caption across the full width; text longer than four lines is cut with
        // an ellipsis.
        Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Top
            ) {
                Text(
                    text = group,
                    style = TextStyle(
                        color = AppColorPalette.White.color,
                        fontSize = 10.sp,
                        fontWeight = FontWeight(500),
                        fontFamily = sfProFontFamily()
                    ),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 4
                )
            }
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {

            // The column and the spacer below both have weight 1f, so they split the width left
            // after the pill. With fill = false this column may stay narrower than its share but
            // never grows past it or past 380 dp. For example, in a 300 dp row with a 60 dp pill,
            // the column gets at most 120 dp. Long labels and values then wrap and ellipsize
            // instead of pushing the pill out of the row.
            Column(
                modifier = Modifier
                    .widthIn(max = 380.dp)
                    .weight(1f, fill = false),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = label,
                    style = TextStyle(
                        color = AppColorPalette.White.color,
                        fontSize = 10.sp,
                        fontWeight = FontWeight(500),
                        fontFamily = sfProFontFamily()
                    ),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 4
                )
                Text(
                    text = value,
                    style = TextStyle(
                        color = AppColorPalette.White.color,
                        fontSize = 12.sp,
                        fontWeight = FontWeight(700),
                        fontFamily = sfProFontFamily()
                    ),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 4
                )

            }
            // Takes its weighted half of the free width, which keeps the pill to the right of the
            // text column.
            Spacer(modifier = Modifier.weight(1f))
                // The first padding leaves a 0.5 dp margin outside the gold background. The second
                // pads inside it, giving 16 dp at the sides and 8 dp at the top and bottom around
                // the odd text.
                Box(
                    modifier = Modifier
                        .padding(0.5.dp)
                        .background(
                            color = AppColorPalette.Gold.color,
                            shape = RoundedCornerShape(100.dp)
                        )
                        .padding(start = 16.dp, end = 16.dp, top = 8.dp, bottom = 8.dp),
                    contentAlignment = Alignment.TopStart

                ) {
                    // The pill text is produced from odd and type by OddHelper.format.
                    val text = OddHelper.format(type, odd)
                Text(
                    text = text,
                    style = TextStyle(
                        color = AppColorPalette.Black.color,
                        fontSize = 12.sp,
                        fontWeight = FontWeight(500),
                        fontFamily = sfProFontFamily()
                    )
                )
            }
        }
    }
}

@Preview
@Composable
fun PreviewBetInfoRow() {
    // Sample values only; type keeps its default, OddType.DECIMAL.
    BetHistoryInfoRow(label = "Bet", value = "jhdhsjjsjs", group = "bet Group ", odd = 1.2)
}
