/*
 * Wraps a Material slider for choosing a whole-number stake and reports each move through
 * onAmountChange. The caller holds amount and must pass the new value back in for the thumb to
 * move.
 */
package org.dorvarel.ui.common.compose.slider

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.sp
import org.dorvarel.ui.views.ComposeUtils

/**
 * Picks a stake between 0 and the user's balance (userAmount); showInput also shows the amount
 * as text above the slider.
 */
@Composable
fun BetAmountSlider(
    modifier: Modifier = Modifier,
    amount: Long,
    userAmount: Long,
    onAmountChange: (Long) -> Unit,
    showInput: Boolean = true,
) {
    // A negative balance counts as zero. With max 0, the range still becomes 0..1 because the
    // slider needs a non-empty range, and the slider is disabled with its thumb at 0.
    val max = userAmount.coerceAtLeast(0L)
    Column(modifier = modifier.fillMaxWidth()) {
        if (showInput) {
            Text(
                text = amount.toString(),
                color = ComposeUtils.AppColorPalette.White.color,
                fontSize = 15.sp,
                fontFamily = ComposeUtils.sfProFontFamily(),
            )
        }
        // toLong truncates the float position, so a thumb at 249.8 reports 249. An amount above
        // the balance is drawn at the end of the track, while the text above still shows the
        // unclamped amount.
        Slider(
            value = amount.coerceIn(0L, max).toFloat(),
            onValueChange = { onAmountChange(it.toLong()) },
            valueRange = 0f..max.toFloat().coerceAtLeast(1f),
            enabled = max > 0,
            colors = SliderDefaults.colors(
                thumbColor = ComposeUtils.AppColorPalette.Gold.color,
                activeTrackColor = ComposeUtils.AppColorPalette.Gold.color,
                inactiveTrackColor = ComposeUtils.AppColorPalette.GrayDark.color,
            ),
        )
    }
}
