/*
 * Shows a dialog body that tells the user a message has arrived from a named sender, set in a dark
 * ticket-style card with top action buttons above it and spacers around it. The caller passes the
 * raw type string, the sender name, the body text and two callbacks. The type string only picks
 * the label of the single action button. Both clicks go straight to the callbacks, so the caller
 * owns the navigation and the dismissal.
 */
package org.dorvarel.ui.dialogs

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import org.dorvarel.R
import org.dorvarel.model.local.entity.NotificationType
import org.dorvarel.ui.common.compose.CommonButton
import org.dorvarel.ui.common.compose.TicketDark
import org.dorvarel.ui.fragment.bets.sheet.compose.items.QuickBetHeader
import org.dorvarel.ui.fragment.bets.sheet.compose.items.TopActionButtons
import org.dorvarel.ui.views.ComposeUtils.AppColorPalette

/**
 * The onDismiss callback is passed to TopActionButtons as its share handler, with the share button
 * turned off. The onGoToClick callback goes to the card's only action button.
 */
@Composable
fun MessageReceivedDialogContent(
    messageType: String,
    senderName: String,
    messageBody: String,
    onGoToClick: () -> Unit,
    onDismiss: () -> Unit
) {
    // Only a parsed SUPPORT type switches the button to the support label. Any other result of
    // fromString falls through to the messages label.
    val isSupport = NotificationType.fromString(messageType) == NotificationType.SUPPORT

    Column(
        modifier = Modifier
            .wrapContentSize()
            .padding(horizontal = 32.dp, vertical = 32.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        TopActionButtons(
            modifier = Modifier.align(Alignment.CenterHorizontally),
            onShareClick = onDismiss,
            showShareButton = false
        )

        // The gap between the top buttons and the card is kept between 32 and 100 dp.
        Spacer(modifier = Modifier.heightIn(min = 32.dp, max = 100.dp))

        // The sender name appears twice: once as the header's leagueName and once inside the
        // formatted line in the body.
        TicketDark(
            modifier = Modifier.wrapContentHeight(),
            header = {
                QuickBetHeader(
                    leagueName = senderName
                )
            },
            body = {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .padding(horizontal = 16.dp, vertical = 24.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.spacedBy(12.dp)
                ) {
                    // The string resource is formatted with senderName as its argument.
                    Text(
                        text = stringResource(R.string.received_message_from, senderName),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Medium,
                        color = AppColorPalette.White.color,
                        modifier = Modifier.fillMaxWidth(),
                        textAlign = TextAlign.Center
                    )
                    // An empty or whitespace-only body skips the second Text. This also drops the
                    // 12 dp spacedBy gap that would otherwise follow the first line.
                    if (messageBody.isNotBlank()) {
                        // The height cap of 72 dp combined with verticalScroll lets a long body
                        // scroll inside the card instead of making the card taller.
                        Text(
                            text = messageBody,
                            fontSize = 14.sp,
                            color = AppColorPalette.GrayLight.color,
                            modifier = Modifier
                                .fillMaxWidth()
                                .heightIn(max = 72.dp)
                                .verticalScroll(rememberScrollState()),
                            textAlign = TextAlign.Center
                        )
                    }
                }
            },
            actions = {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp, vertical = 16.dp),
                    horizontalArrangement = Arrangement.spacedBy(12.dp),
                    verticalAlignment = Alignment.Top
                ) {
                    // Because the button is the Row's only child, weight(1f) makes it take the
                    // full row width inside the 16 dp padding.
                    CommonButton(
                        buttonText = if (isSupport) {
                            stringResource(R.string.go_to_support)
                        } else {
                            stringResource(R.string.go_to_messages)
                        },
                        filled = true,
                        onClick = onGoToClick,
                        modifier = Modifier.weight(1f)
                    )
                }
            },
            isSelected = false,
            showDivider = true
        )

        // The bottom spacer is capped at 65 dp and may shrink to zero.
        Spacer(modifier = Modifier.heightIn(min = 0.dp, max = 65.dp))
    }
}
