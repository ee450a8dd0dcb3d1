package org.dorvarel.ui.common.compose.slider

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * A slider in a bordered track drawn in one colour. progress runs from 0 to max; the reported
 * progress is the raw position (the caller snaps it to step, offset by min).
 */
@Composable
fun CustomBorderSlider(
    progress: Int,
    max: Int,
    min: Int = 0,
    step: Int = 1,
    color: Color,
    onProgressChanged: (Int) -> Unit,
) {
    val top = max.coerceAtLeast(1)
    Slider(
        value = progress.coerceIn(0, top).toFloat(),
        onValueChange = { onProgressChanged(it.toInt()) },
        valueRange = 0f..top.toFloat(),
        steps = if (step > 0 && top / step in 1..100) top / step - 1 else 0,
        enabled = max > 0,
        modifier = Modifier
            .fillMaxWidth()
            .border(1.dp, color, RoundedCornerShape(100.dp))
            .padding(horizontal = 8.dp),
        colors = SliderDefaults.colors(
            thumbColor = color,
            activeTrackColor = color,
            inactiveTrackColor = color.copy(alpha = 0.25f),
            activeTickColor = Color.Transparent,
            inactiveTickColor = Color.Transparent,
        ),
    )
}
