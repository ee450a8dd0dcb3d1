/*
 * Renders a form for reporting an error on a bet slip, built from a fixed category, the bet slip
 * id, an event picker, a free-text comment and a send button. The typed comment and chosen event
 * index live in local saveable state, while the caller owns the sending flag and receives both
 * values through onSend. While isSending is true, the comment field and send button are disabled
 * and the button shows its loading state. Both the close and send actions hide the soft keyboard
 * before calling back to the caller.
 */
package org.dorvarel.ui.dialogs

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import org.dorvarel.R
import org.dorvarel.ui.common.compose.CommonButton
import org.dorvarel.ui.common.compose.TicketDark
import org.dorvarel.ui.fragment.bets.sheet.compose.items.TopActionButtons
import org.dorvarel.ui.fragment.support.compose.SupportFeedbackTypeSelector
import org.dorvarel.ui.views.ComposeUtils

/**
 * The selected index passed to onSend is a position in events, because the event selector is fed a
 * list mapped from events in the same order.
 */
@Composable
fun ReportBetErrorContent(
    betslipId: Int,
    events: List<ReportBetErrorEventItem>,
    isSending: Boolean,
    onBack: () -> Unit,
    onSend: (comment: String, selectedEventIndex: Int) -> Unit
) {
    // The context is read here because each event item builds its display name from a Context
    // rather than from a resource lookup inside composition.
    val context = LocalContext.current
    // The controller can be null when no software keyboard is available, which is why every use
    // goes through a safe call.
    val keyboardController = LocalSoftwareKeyboardController.current
    // rememberSaveable keeps the typed comment across configuration changes and process
    // recreation, so rotating the screen does not clear the text.
    var comment by rememberSaveable { mutableStateOf("") }
    // The index starts at the first event and is changed only by the event selector's callback; it
    // is not checked against the size of events.
    var selectedEventIndex by rememberSaveable { mutableIntStateOf(0) }

    // The category is resolved once per composition and shown as the only option of its selector.
    val category = stringResource(R.string.bet_calculation_issue)
    // The names are rebuilt on every recomposition, so a new events list from the caller shows up
    // at once; the mapping keeps order, so index 2 in this list is index 2 in events.
    val eventDisplayNames = events.map { it.displayName(context) }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(horizontal = 32.dp, vertical = 24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Closing hides the keyboard before onBack so it does not stay open over the screen shown
        // next.
        TopActionButtons(
            modifier = Modifier.align(Alignment.CenterHorizontally),
            onCloseClick = {
                keyboardController?.hide()
                onBack()
            },
            showShareButton = false
        )

        Spacer(modifier = Modifier.height(16.dp))

        // Only the middle and bottom slots are filled, and the top slot is switched off by
        // showTopContent being false.
        TicketDark(
            modifier = Modifier.wrapContentHeight(),
            topContent = {},
            middleContent = {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 24.dp, vertical = 24.dp),
                    verticalArrangement = Arrangement.spacedBy(16.dp),
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = stringResource(R.string.category_selector),
                        color = ComposeUtils.AppColorPalette.White.color,
                        fontSize = 13.sp
                    )
                    // With a single option, selectedIndex fixed at 0 and a callback that does
                    // nothing, this selector cannot change what it shows and acts as a label.
                    SupportFeedbackTypeSelector(
                        modifier = Modifier.fillMaxWidth(),
                        options = listOf(category),
                        selectedIndex = 0,
                        isEnabled = true,
                        onOptionSelected = {}
                    )
                    Text(
                        text = stringResource(R.string.betslip_id),
                        color = ComposeUtils.AppColorPalette.White.color,
                        fontSize = 13.sp
                    )
                    // The bet slip id is shown the same way, as its decimal text; an id of 1234
                    // appears as "1234".
                    SupportFeedbackTypeSelector(
                        modifier = Modifier.fillMaxWidth(),
                        options = listOf(betslipId.toString()),
                        selectedIndex = 0,
                        isEnabled = true,
                        onOptionSelected = {}
                    )
                    Text(
                        text = stringResource(R.string.report_error_event),
                        color = ComposeUtils.AppColorPalette.White.color,
                        fontSize = 13.sp
                    )
                    // This is the only selector that writes state; picking the third entry sets
                    // selectedEventIndex to 2, which is then sent with the comment.
                    SupportFeedbackTypeSelector(
                        modifier = Modifier.fillMaxWidth(),
                        options = eventDisplayNames,
                        selectedIndex = selectedEventIndex,
                        isEnabled = true,
                        onOptionSelected = { selectedEventIndex = it }
                    )
                    Text(
                        text = stringResource(R.string.additional_comments),
                        color = ComposeUtils.AppColorPalette.White.color,
                        fontSize = 13.sp
                    )
                    // Tying enabled to isSending stops edits while a send is in progress, so the
                    // text on screen matches what was passed to onSend.
                    OutlinedTextField(
                        value = comment,
                        onValueChange = { comment = it },
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(120.dp),
                        enabled = !isSending,
                        shape = RoundedCornerShape(12.dp),
                        placeholder = {
                            Text(
                                text = stringResource(R.string.support_feedback_comment_hint),
                                color = ComposeUtils.AppColorPalette.White.color
                            )
                        },
                        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                        keyboardActions = KeyboardActions(onDone = { keyboardController?.hide() }),
                        singleLine = false,
                        maxLines = 5,
                        colors = TextFieldDefaults.colors(
                            focusedTextColor = ComposeUtils.AppColorPalette.White.color,
                            unfocusedTextColor = ComposeUtils.AppColorPalette.White.color,
                            disabledTextColor = ComposeUtils.AppColorPalette.White.color,
                            cursorColor = ComposeUtils.AppColorPalette.Gold.color,
                            focusedContainerColor = ComposeUtils.AppColorPalette.BackgroundListBetsItem.color,
                            unfocusedContainerColor = ComposeUtils.AppColorPalette.BackgroundListBetsItem.color,
                            disabledContainerColor = ComposeUtils.AppColorPalette.BackgroundListBetsItem.color,
                            focusedIndicatorColor = ComposeUtils.AppColorPalette.Gold.color,
                            unfocusedIndicatorColor = ComposeUtils.AppColorPalette.Gray.color,
                            disabledIndicatorColor = ComposeUtils.AppColorPalette.Gray.color
                        )
                    )
                }
            },
            bottomContent = {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 20.dp, vertical = 16.dp),
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                    horizontalAlignment = Alignment.Start
                ) {
                    // Disabling the button while sending blocks repeat taps from sending the same
                    // report twice; on click it hides the keyboard, then passes the comment as
                    // typed, untrimmed and possibly empty, with the current event index.
                    CommonButton(
                        modifier = Modifier.fillMaxWidth(),
                        isPrimary = true,
                        text = stringResource(R.string.send),
                        enabled = !isSending,
                        onClick = {
                            keyboardController?.hide()
                            onSend(comment, selectedEventIndex)
                        },
                        loading = isSending
                    )
                }
            },
            showTopContent = false,
            showBottomContent = true
        )
    }
}
