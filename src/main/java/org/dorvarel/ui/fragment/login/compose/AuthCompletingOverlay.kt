/*
 * Draws a full-screen dimmed layer with a centered rounded card holding a gold spinner and the
 * localized profile-preparation message, for display while authentication completes. Callers
 * control it only through the visible flag, and the card's colors and font come from the
 * ComposeUtils palette.
 */
package org.dorvarel.ui.fragment.login.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import org.dorvarel.R
import org.dorvarel.ui.views.ComposeUtils

@Composable
fun AuthCompletingOverlay(
    visible: Boolean,
    modifier: Modifier = Modifier
) {
    // Returning early drops the overlay from composition entirely, so nothing is laid out or drawn
    // while hidden.
    if (!visible) return

    // The scrim color is ARGB with alpha 0xCC (204/255, about 80% opaque), so the content beneath
    // stays faintly visible.
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(Color(0xCC15161A)),
        contentAlignment = Alignment.Center
    ) {
        // Clip precedes background so the fill follows the 16dp corners, and padding comes last so
        // it insets the content inside the colored card.
        Column(
            modifier = Modifier
                .clip(RoundedCornerShape(16.dp))
                .background(
                    ComposeUtils.AppColorPalette.ScreenBackground.getColor().copy(alpha = 0.96f)
                )
                .padding(horizontal = 28.dp, vertical = 24.dp),
            verticalArrangement = Arrangement.spacedBy(14.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            CircularProgressIndicator(
                modifier = Modifier.size(44.dp),
                color = ComposeUtils.AppColorPalette.Gold.getColor(),
                strokeWidth = 3.dp
            )
            Text(
                text = stringResource(R.string.auth_preparing_profile),
                color = ComposeUtils.AppColorPalette.White.getColor(),
                fontSize = 15.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = ComposeUtils.sfProFontFamily(),
                textAlign = TextAlign.Center
            )
        }
    }
}
