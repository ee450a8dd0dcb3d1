/*
 * Lays out a row of equal-width tab buttons and picks one shared font size, from 12sp down to 8sp,
 * that lets the longest title fit. BoxWithConstraints supplies the width, the sizing loop runs
 * again only when that width or the tab list changes, and each button reports its index through
 * onTabSelected while selectedIndex marks which one is highlighted.
 */
package org.dorvarel.ui.fragment.user.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import org.dorvarel.ui.common.compose.BetsTabButton

@Composable
fun UserTabs(
    tabs: List<String>,
    selectedIndex: Int,
    onTabSelected: (Int) -> Unit,
    modifier: Modifier = Modifier
) {
    val spacing = 12.dp
    val maxFontSize = 12.sp
    val minFontSize = 8.sp
    val paddingHorizontal = 8.dp

    BoxWithConstraints(modifier.fillMaxWidth()) {
        val density = LocalDensity.current
        // Each tab's share of the width after the gaps: at 300dp wide with 3 tabs, (300 - 24) / 3
        // = 92dp.
        val tabWidth = (maxWidth - spacing * (tabs.size - 1)) / tabs.size
        val longestTitle = tabs.maxByOrNull { it.length } ?: ""

        // Shrinks the font in 0.5sp steps until the longest title roughly fits
        // (each character is estimated at 0.6 of the font size).
        val fontSize = remember(maxWidth, tabs) {
            var currentFontSize = maxFontSize

            while (currentFontSize >= minFontSize) {
                // For example, a 10-character title at 12sp is estimated at 12 × 0.6 × 10 = 72sp,
                // converted to pixels. With 92dp tabs, that is compared against 92 - 16 = 76dp.
                val approxWidth = currentFontSize.value * 0.6f * with(density) { 1.sp.toPx() } * longestTitle.length
                val fitsInTab = approxWidth <= with(density) { (tabWidth - paddingHorizontal * 2).toPx() }

                if (fitsInTab) break

                currentFontSize = (currentFontSize.value - 0.5).sp
            }

            // If no size fits, the loop exits below the minimum, so the result falls back to 8sp.
            if (currentFontSize >= minFontSize) currentFontSize else minFontSize
        }

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 0.dp),
            horizontalArrangement = Arrangement.spacedBy(spacing),
            verticalAlignment = Alignment.Top
        ) {
            tabs.forEachIndexed { index, title ->
                BetsTabButton(
                    modifier = Modifier.weight(1f),
                    title = title,
                    onClick = { onTabSelected(index) },
                    isSelected = selectedIndex == index,
                    fontSize = fontSize,
                    paddingHorizontal = paddingHorizontal,
                    singleLine = true,
                    fillWidth = true
                )
            }
        }
    }
}
