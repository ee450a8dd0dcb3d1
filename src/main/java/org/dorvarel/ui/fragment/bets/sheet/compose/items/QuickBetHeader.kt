package org.dorvarel.ui.fragment.bets.sheet.compose.items

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import org.dorvarel.ui.views.ComposeUtils

/**
 * The one-line title at the top of a quick bet ticket. Callers give the line either as a league
 * name (leagueName) or as a free text (dynamicText); the first one given is shown.
 */
@Composable
fun QuickBetHeader(
    modifier: Modifier = Modifier,
    leagueName: String? = null,
    dynamicText: String? = null,
) {
    Text(
        text = leagueName ?: dynamicText ?: "",
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 12.dp),
        color = ComposeUtils.AppColorPalette.Gold.color,
        fontSize = 14.sp,
        fontWeight = FontWeight.Medium,
        textAlign = TextAlign.Center,
        maxLines = 1,
        overflow = TextOverflow.Ellipsis,
    )
}
