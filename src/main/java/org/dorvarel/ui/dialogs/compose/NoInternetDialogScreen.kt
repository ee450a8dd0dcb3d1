/*
 * Renders the body of a dialog that tells the user there is no internet connection. The composable
 * holds no state of its own: the caller passes in onClose and onTryAgain. Both the top back button
 * and the Close button call onClose, and only the Try again button calls onTryAgain. Content is
 * stacked top to bottom: the top action buttons, a gap, a TicketDark card with an icon, a label
 * and a two-button footer, then a trailing gap.
 */
package org.dorvarel.ui.dialogs.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color.Companion.White
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import org.dorvarel.R
import org.dorvarel.ui.common.compose.CommonButton
import org.dorvarel.ui.common.compose.TicketDark
import org.dorvarel.ui.fragment.bets.sheet.compose.items.TopActionButtons

@Composable
fun NoInternetDialogScreen(
    onClose: () -> Unit,
    onTryAgain: () -> Unit,
) {
    Column(
        modifier = Modifier
            .wrapContentHeight()
            .padding(horizontal = 32.dp, vertical = 32.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Sharing is turned off here, and going back closes the dialog the same way the Close
        // button does.
        TopActionButtons(
            modifier = Modifier.align(Alignment.CenterHorizontally),
            onBackClick = onClose,
            showShareButton = false,
        )

        // An empty Spacer has no size of its own, so it is held between 32dp and 100dp, normally
        // settling at the lower bound.
        Spacer(modifier = Modifier.heightIn(min = 32.dp, max = 100.dp))

        // The card is passed as fixed, not collapsible, with a divider shown above the footer
        // buttons.
        TicketDark(
            modifier = Modifier.wrapContentHeight(),
            headerContent = {
                Icon(
                    painter = painterResource(R.drawable.ic_wifi_off),
                    contentDescription = null,
                    tint = White,
                    modifier = Modifier.size(44.dp),
                )
            },
            labelContent = {
                Text(
                    modifier = Modifier.padding(start = 16.dp, bottom = 16.dp, top = 8.dp),
                    text = AnnotatedString("No internet connection"),
                    color = White,
                    textAlign = TextAlign.Center,
                )
            },
            footer = {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp, vertical = 12.dp),
                    horizontalArrangement = Arrangement.spacedBy(12.dp),
                    verticalAlignment = Alignment.Top,
                ) {
                    // Both buttons take weight 1f, so they split the row width equally after the
                    // 12dp gap between them.
                    CommonButton(
                        modifier = Modifier.weight(1f),
                        assaultStyle = false,
                        title = stringResource(R.string.close_big),
                        onClick = onClose,
                    )

                    CommonButton(
                        modifier = Modifier.weight(1f),
                        assaultStyle = true,
                        title = stringResource(R.string.try_again),
                        onClick = onTryAgain,
                    )
                }
            },
            isCollapsible = false,
            showDivider = true,
        )

        // The bottom gap may shrink to zero and never grows past 65dp.
        Spacer(modifier = Modifier.heightIn(min = 0.dp, max = 65.dp))
    }
}
