/*
 * Renders the body of a minimum-stake notice as one stateless composable: a close control at the
 * top, a ticket card with the caller's message and a coin icon, and a confirmation button at the
 * bottom. Both the close control and the button call the same onDismiss callback, so the caller
 * decides what closing means and holds whatever state shows or hides the dialog. The column sizes
 * itself to its content, with bounded spacers around the ticket.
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
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import org.dorvarel.R
import org.dorvarel.ui.common.compose.CommonButton
import org.dorvarel.ui.common.compose.TicketDark
import org.dorvarel.ui.fragment.bets.sheet.compose.items.TopActionButtons
import org.dorvarel.ui.views.ComposeUtils

/**
 * Dialog content: close control above a ticket showing the message, a betcoin image and an OK button.
 */
@androidx.compose.runtime.Composable
fun PlayerStatsMinStakeDialogScreen(
    message: String,
    onDismiss: () -> Unit,
) {
    // The 32 dp padding on every side keeps the ticket clear of the dialog window's edges, while
    // wrapContentSize lets the content, not the window, set the width.
    Column(
        modifier = Modifier
            .wrapContentSize()
            .padding(horizontal = 32.dp, vertical = 32.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // isRefreshing is fixed at false, so this control never depends on any loading state; only
        // its close action is wired, straight to onDismiss.
        TopActionButtons(
            modifier = Modifier.align(Alignment.CenterHorizontally),
            onCloseClick = onDismiss,
            isRefreshing = false,
        )
        // Limits the gap between the close control and the ticket to between 40 and 100 dp instead
        // of a fixed size.
        Spacer(modifier = Modifier.heightIn(min = 40.dp, max = 100.dp))
        // The ticket draws its background but no borders, and its top section is the shared
        // default.
        TicketDark(
            modifier = Modifier.wrapContentHeight(),
            topContent = { TicketDarkDefaultTopSection() },
            middleContent = {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 24.dp, vertical = 24.dp),
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // Full width plus centered alignment keeps long messages centered line by line
                    // as they wrap.
                    Text(
                        text = message,
                        modifier = Modifier.fillMaxWidth(),
                        textAlign = TextAlign.Center,
                        style = androidx.compose.ui.text.TextStyle(
                            color = ComposeUtils.AppColorPalette.White.color,
                            fontSize = 18.sp,
                            fontWeight = FontWeight.Medium,
                            fontFamily = ComposeUtils.sfProFontFamily(),
                        ),
                    )
                    // Loads the coin's accessibility label from resources so screen readers can
                    // announce the image.
                    Image(
                        painter = painterResource(R.drawable.betcoin),
                        contentDescription = stringResource(R.string.cd_betcoin),
                        modifier = Modifier.size(32.dp),
                    )
                }
            },
            bottomContent = {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp, vertical = 16.dp),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.Top,
                ) {
                    // Confirming does the same thing as closing, so both paths leave the dialog
                    // through one callback.
                    CommonButton(
                        isPrimary = true,
                        text = stringResource(R.string.ok),
                        isEnabled = true,
                        onSingleClick = onDismiss,
                    )
                }
            },
            showBorders = false,
            showBackground = true,
        )
        // Adds at most 65 dp below the ticket, and may add none.
        Spacer(modifier = Modifier.heightIn(min = 0.dp, max = 65.dp))
    }
}
