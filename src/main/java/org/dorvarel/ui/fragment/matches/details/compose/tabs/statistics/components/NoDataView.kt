/*
 * Shows one message in a box as wide as its parent, inset 16 dp at the sides and 32 dp above and
 * below. The message is centred in that box. Its height follows the text, because only the width
 * is filled.
 */
package org.dorvarel.ui.fragment.matches.details.compose.tabs.statistics.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import org.dorvarel.ui.views.ComposeUtils

/**
 * Centred grey message shown where a tab has nothing to list.
 */
@Composable
fun NoDataView(message: String, modifier: Modifier = Modifier) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 32.dp),
        contentAlignment = Alignment.Center
    ) {
        // Grey 13 sp text at weight 500, in the family from ComposeUtils; TextAlign.Center also
        // centres each wrapped line, not just the block.
        Text(
            text = message,
            style = TextStyle(
                color = ComposeUtils.AppColorPalette.Gray.color,
                fontSize = 13.sp,
                fontWeight = FontWeight(500),
                fontFamily = ComposeUtils.sfProFontFamily(),
                textAlign = TextAlign.Center
            )
        )
    }
}
