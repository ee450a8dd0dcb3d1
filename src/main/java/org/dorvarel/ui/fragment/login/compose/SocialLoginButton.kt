/*
 * Draws one social sign-in button: a 50 dp pill filled with the given brush, holding a centered
 * row with a 20 dp icon or spinner and the label. isEnabled both dims the button to half opacity
 * and is handed with onClick to clickAnimation, while isLoading only swaps the icon for a spinner
 * tinted with fontColor, so loading alone does not stop clicks.
 */
package org.dorvarel.ui.fragment.login.compose

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import org.dorvarel.ui.common.compose.clickAnimation

/** A pill-shaped sign-in button with the provider's icon; a spinner replaces the icon while loading. */
@Composable
fun SocialLoginButton(
    buttonText: String,
    backgroundColor: Brush,
    fontColor: Color,
    @DrawableRes iconId: Int,
    onClick: () -> Unit,
    isLoading: Boolean,
    isEnabled: Boolean,
    modifier: Modifier = Modifier
) {
    // clip comes before background so the brush fills only the rounded shape; the 100 dp corner
    // radius is more than half the 50 dp height, so both ends become full semicircles.
    Box(
        modifier = modifier
            .height(50.dp)
            .clip(RoundedCornerShape(100.dp))
            .background(backgroundColor)
            .alpha(if (isEnabled) 1f else 0.5f)
            .clickAnimation(onClick = onClick, isEnabled = isEnabled),
        contentAlignment = Alignment.Center
    ) {
        Row(
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier.padding(horizontal = 16.dp)
        ) {
            // The spinner and the icon are both 20 dp, so the label keeps its place when isLoading
            // changes.
            if (isLoading) {
                CircularProgressIndicator(
                    color = fontColor,
                    strokeWidth = 2.dp,
                    modifier = Modifier.size(20.dp)
                )
            } else {
                Image(
                    painter = painterResource(id = iconId),
                    contentDescription = null,
                    modifier = Modifier.size(20.dp)
                )
            }
            // The 12 dp start padding keeps the label apart from the icon or spinner, and the
            // label uses the same fontColor as the spinner.
            Text(
                text = buttonText,
                modifier = Modifier.padding(start = 12.dp),
                style = TextStyle(
                    color = fontColor,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Medium
                )
            )
        }
    }
}
