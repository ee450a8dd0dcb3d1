/*
 * Builds a Compose sign-in sheet: a padded column with top action buttons, a gap, and a dark
 * ticket card that holds an image header, a centered text and a sign-in button footer. The screen
 * keeps no state of its own. The dismiss callback goes to TopActionButtons and the sign-in
 * callback goes to the footer button. A private row composable draws a check image, then either
 * plain text or, in two-column mode with a positive coin count, the text, the coin number and a
 * coin image.
 */
package org.dorvarel.ui.dialogs.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import org.dorvarel.R
import org.dorvarel.ui.common.compose.CommonButton
import org.dorvarel.ui.common.compose.TicketDark
import org.dorvarel.ui.fragment.bets.sheet.compose.items.TopActionButtons
import org.dorvarel.ui.views.ComposeUtils

/**
 * Both lambdas are passed straight through to child composables, so each click calls the caller's
 * code directly.
 */
@Composable
fun SignInScreen(
    onSignInClick: () -> Unit,
    onDismiss: () -> Unit
) {
    // Width fills the parent, and 32dp of padding sits on every side, so the children get the
    // parent width minus 64dp.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 32.dp, vertical = 32.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // This alignment repeats the column's own CenterHorizontally, so removing it changes
        // nothing while the column keeps that setting.
        TopActionButtons(
            modifier = Modifier.align(Alignment.CenterHorizontally),
            onDismiss = onDismiss,
        )

        // An empty Spacer measures to the lower bound of its constraints, so this gap is 32dp; the
        // 100dp cap only limits it.
        Spacer(Modifier.heightIn(min = 32.dp, max = 100.dp))

        // The card wraps its content height. It fills the header, text and footer slots, and
        // showFooterLine asks TicketDark to draw its footer divider.
        TicketDark(
            modifier = Modifier.wrapContentHeight(),
            header = {
                Image(
                    modifier = Modifier,
                    painter = painterResource(id = R.drawable.logo_debug),
                    contentDescription = null
                )
            },
            text = {
                Text(
                    text = "AutÃ³ep se mÃ¡ pÅ™ed kadeÅ™nickÃ½ kiks ðŸ˜",
                    style = TextStyle(
                        color = ComposeUtils.AppColorPalette.White.color,
                        fontSize = 20.sp,
                        fontWeight = FontWeight.W600,
                        fontFamily = ComposeUtils.sfProFontFamily()
                    ),
                    modifier = Modifier.fillMaxWidth(),
                    textAlign = TextAlign.Center,
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis
                )
            },
            footer = {
                CommonButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp, vertical = 12.dp),
                    enabled = true,
                    text = stringResource(R.string.sign_in),
                    onClick = onSignInClick
                )
            },
            showFooterLine = true
        )
    }
}

/**
 * With the defaults (twoColumns false, coins 0), the row falls to the plain full-width text
 * branch.
 */
@Composable
private fun SignInBenefitItem(
    text: String,
    twoColumns: Boolean = false,
    coins: Long = 0
) {
    // Row for the item (check image + text)
    Row(
        modifier = Modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Left: Check image
        Image(
            painterResource(id = R.drawable.check_img),
            contentDescription = "Check",
            modifier = Modifier.size(24.dp)
        )

        // Spacer to create gap between image and text
        Spacer(modifier = Modifier.size(12.dp))

        // Both conditions must hold. For example, twoColumns true with coins 0 or any negative
        // count still takes the else branch.
        if (twoColumns && coins > 0) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // weight with fill = false lets the text shrink to fit the space left after the
                // fixed-size number and icon, but not stretch, so the number follows the text
                // directly.
                Text(
                    text = text,
                    modifier = Modifier.weight(1f, fill = false),
                    style = TextStyle(
                        color = ComposeUtils.AppColorPalette.White.color,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = ComposeUtils.sfProFontFamily()
                    )
                )
                Spacer(Modifier.size(4.dp))
                // The count is shown with toString, with no grouping, so 1500 prints as "1500".
                // The width cap of 120dp bounds very long numbers.
                Text(
                    text = coins.toString(),
                    modifier = Modifier.widthIn(max = 120.dp),
                    style = TextStyle(
                        color = ComposeUtils.AppColorPalette.White.color,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = ComposeUtils.sfProFontFamily()
                    )
                )
                // Spacer to create gap between coin amount and coin image
                Spacer(modifier = Modifier.size(4.dp))
                // At 20dp, the coin icon is slightly smaller than the 24dp check image at the row
                // start.
                Image(
                    painterResource(id = R.drawable.betcoin),
                    contentDescription = "Coin",
                    modifier = Modifier.size(20.dp)
                )
            }
        } else {
            // fillMaxWidth here takes only the width left after the 24dp check image and the 12dp
            // spacer.
            Text(
                text = text,
                modifier = Modifier.fillMaxWidth(),
                style = TextStyle(
                    color = ComposeUtils.AppColorPalette.White.color,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = ComposeUtils.sfProFontFamily()
                )
            )
        }
    }
}
