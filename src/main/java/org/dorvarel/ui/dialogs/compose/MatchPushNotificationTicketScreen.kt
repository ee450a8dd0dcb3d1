/*
 * Lays out a match push-notification dialog: a close control on top, then a dark ticket card whose
 * body stacks a gold title, an optional image and an optional subtitle, with a footer of two
 * buttons. The screen keeps no state of its own; every piece of text, the image address and both
 * actions come from the caller. The top control and the footer's close button both receive the
 * same onClose, so either one ends the dialog the same way. What closing and going to the match
 * actually do is decided entirely by the caller's lambdas.
 */
package org.dorvarel.ui.dialogs.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil3.compose.AsyncImage
import org.dorvarel.R
import org.dorvarel.ui.common.compose.CommonButton
import org.dorvarel.ui.common.compose.TicketDark
import org.dorvarel.ui.fragment.bets.sheet.compose.items.TopActionButtons
import org.dorvarel.ui.views.ComposeUtils

@Composable
fun MatchPushNotificationTicketScreen(
    titleLine: String,
    subtitleLine: String,
    imageUrl: String?,
    onClose: () -> Unit,
    onGoToMatch: () -> Unit
) {
    Column(
        modifier = Modifier
            .wrapContentSize()
            .padding(horizontal = 32.dp, vertical = 32.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The favorite toggle is switched off, so only the close action is wired up at the top; it
        // shares onClose with the footer button.
        TopActionButtons(
            modifier = Modifier.align(Alignment.CenterHorizontally),
            onClose = onClose,
            isFavoriteVisible = false
        )
        // The gap above the ticket is bounded between 24 and 48 dp rather than fixed, so its
        // height depends on the constraints the parent passes down.
        Spacer(Modifier.heightIn(min = 24.dp, max = 48.dp))
        // The header slot is left empty on purpose, so the ticket begins directly with the body;
        // isCollapsible and showDivider are set at the end of the call.
        TicketDark(
            modifier = Modifier
                .wrapContentHeight(),
            header = {},
            body = {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .padding(horizontal = 16.dp, vertical = 20.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(
                        modifier = Modifier.fillMaxWidth(),
                        textAlign = TextAlign.Center,
                        text = titleLine,
                        style = TextStyle(
                            color = ComposeUtils.AppColorPalette.Gold.color,
                            fontSize = 20.sp,
                            fontWeight = FontWeight.Bold,
                            fontFamily = ComposeUtils.sfProFontFamily()
                        )
                    )
                    Spacer(Modifier.height(12.dp))
                    // isNullOrBlank treats null, an empty string and whitespace-only text alike,
                    // so none of them draws the image or its trailing spacer.
                    val urlOk = !imageUrl.isNullOrBlank()
                    if (urlOk) {
                        AsyncImage(
                            model = imageUrl!!.trim(),
                            contentDescription = null,
                            modifier = Modifier.size(96.dp),
                            contentScale = ContentScale.Crop
                        )
                        // This spacer sits inside the branch so no extra 12 dp gap is left below
                        // the title when there is no image.
                        Spacer(Modifier.height(12.dp))
                    }
                    // A blank subtitle is skipped entirely, so with no image and no subtitle the
                    // body holds just the title and its 12 dp spacer.
                    if (subtitleLine.isNotBlank()) {
                        Text(
                            modifier = Modifier.fillMaxWidth(),
                            textAlign = TextAlign.Center,
                            text = subtitleLine,
                            style = TextStyle(
                                color = ComposeUtils.AppColorPalette.White.color,
                                fontSize = 16.sp,
                                fontWeight = FontWeight.Normal,
                                fontFamily = ComposeUtils.sfProFontFamily()
                            )
                        )
                    }
                }
            },
            footer = {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp, vertical = 16.dp),
                    horizontalArrangement = Arrangement.spacedBy(12.dp, Alignment.CenterHorizontally),
                    verticalAlignment = Alignment.Top
                ) {
                    // Both buttons use weight 1f, so they split the row evenly after the 12 dp gap
                    // between them.
                    CommonButton(
                        modifier = Modifier.weight(1f),
                        isPrimary = false,
                        title = stringResource(R.string.close),
                        action = onClose
                    )
                    CommonButton(
                        modifier = Modifier.weight(1f),
                        isPrimary = true,
                        title = stringResource(R.string.go_to_match),
                        action = onGoToMatch
                    )
                }
            },
            isCollapsible = false,
            showDivider = true
        )
        // This bottom gap is capped at 48 dp with no minimum, so it can shrink to nothing.
        Spacer(Modifier.heightIn(min = 0.dp, max = 48.dp))
    }
}
