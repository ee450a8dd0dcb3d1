/*
 * Lays out the amount block of a result dialog as a centred column with 6 dp between items. It
 * holds an optional white top label, the bold betcoins with the coin icon to their right, an
 * optional bonus line and the result label on a rounded tinted card. Parts left out take no space.
 */
package org.dorvarel.ui.dialogs.webgame.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import org.dorvarel.R
import org.dorvarel.ui.views.ComposeUtils.AppColorPalette

/**
 * The big amount of a result dialog: an optional top label, the betcoins with their coin, the
 * bonus line when there is one, and the result label on a tinted glass card.
 */
@Composable
fun AppDialogHeroAmount(
    topLabel: String,
    betcoinsPart: AnnotatedString,
    resultLabel: String,
    glassCardColor: Color,
    bonusPart: AnnotatedString? = null,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.padding(vertical = 12.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(6.dp)
    ) {
        // A blank label, whether empty or only spaces, is left out.
        if (topLabel.isNotBlank()) {
            Text(topLabel, color = AppColorPalette.White.color, fontSize = 14.sp)
        }
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(betcoinsPart, color = AppColorPalette.White.color, fontSize = 32.sp, fontWeight = FontWeight.Bold)
            Image(painterResource(R.drawable.ic_coins), null, Modifier.padding(start = 6.dp).size(28.dp))
        }
        // No colour is set here, so the bonus line takes its colour from the AnnotatedString's own
        // styles or from the Text default.
        bonusPart?.let { Text(it, fontSize = 18.sp, fontWeight = FontWeight.Bold) }
        // copy replaces the card colour's alpha with 0.25 whatever it was, so an opaque red
        // becomes a quarter-opaque tint.
        Text(
            resultLabel,
            color = AppColorPalette.White.color,
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
            modifier = Modifier
                .background(glassCardColor.copy(alpha = 0.25f), RoundedCornerShape(12.dp))
                .padding(horizontal = 16.dp, vertical = 6.dp)
        )
    }
}
