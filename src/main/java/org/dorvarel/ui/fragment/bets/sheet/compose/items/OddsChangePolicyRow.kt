/*
 * Renders a bet-slip control for choosing how odds changes are handled, with three layouts picked
 * from two pieces of local state. While the choice is unconfirmed, or whenever the row is
 * expanded, it shows a bordered header with the current policy; expanding adds a radio list of the
 * three policies. Once an option is picked, the row collapses to a small icon chip that reopens
 * the list when tapped. The chosen policy is only reported through onPolicySelected, and the
 * checked radio follows the policy parameter, so the caller must feed the new value back. Escape
 * collapses the list and returns focus to the summary, and a hidden polite live region announces
 * each saved choice.
 */
package org.dorvarel.ui.fragment.bets.sheet.compose.items

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.liveRegion
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import org.dorvarel.R
import org.dorvarel.model.remote.entity.betslip.OddsChangePolicy
import org.dorvarel.ui.views.ComposeUtils

@Composable
fun OddsChangePolicyRow(
    policy: OddsChangePolicy,
    onPolicySelected: (OddsChangePolicy) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    initiallyConfirmed: Boolean = false
) {
    // Whether the option list is showing; it starts collapsed on every new composition.
    var expanded by remember { mutableStateOf(false) }
    // Announcement text for the hidden live region at the bottom; it stays empty until an option
    // is clicked, so nothing is announced before then.
    var confirmationText by remember { mutableStateOf("") }
    // Keyed on initiallyConfirmed, so a new value from the caller replaces any confirmation made
    // locally.
    var isConfirmed by remember(initiallyConfirmed) { mutableStateOf(initiallyConfirmed) }
    // Both summary layouts attach this one requester, and only one of them is composed at a time,
    // so it always points at whichever summary is on screen.
    val summaryFocusRequester = remember { FocusRequester() }
    // Counts summary focus requests; the effect runs after the recomposed summary is attached.
    var summaryFocusRequest by remember { mutableStateOf(0) }
    // The starting value of 0 skips the request, so nothing takes focus on first composition; each
    // Escape bumps the key and relaunches the effect.
    LaunchedEffect(summaryFocusRequest) {
        if (summaryFocusRequest > 0) summaryFocusRequester.requestFocus()
    }
    val context = LocalContext.current
    val rowShape = RoundedCornerShape(10.dp)
    // The order of this list sets the display order of the radio options; each entry pairs a
    // policy with a label and a hint string resource.
    val choices = listOf(
        OddsChoice(
            OddsChangePolicy.ACCEPT_ANY,
            R.string.quick_bet_odds_accept_any,
            R.string.quick_bet_odds_any_hint
        ),
        OddsChoice(
            OddsChangePolicy.ACCEPT_HIGHER,
            R.string.quick_bet_odds_accept_higher,
            R.string.quick_bet_odds_higher_hint
        ),
        OddsChoice(
            OddsChangePolicy.ASK,
            R.string.quick_bet_odds_ask,
            R.string.quick_bet_odds_ask_hint
        )
    )
    // The policy parameter must be one of the three listed policies, because first throws when
    // nothing matches.
    val selected = choices.first { it.policy == policy }
    val whenOddsChange = stringResource(R.string.quick_bet_when_odds_change)
    val selectedLabel = stringResource(selected.label)
    // The same text serves as the accessibility description for both the compact chip and the full
    // header, so screen readers hear the current policy even when only the icon is visible.
    val summaryDescription = "$whenOddsChange: $selectedLabel"
    // The preview key handler only consumes a key-up Escape while the list is open; every other
    // key passes through. Consuming it collapses the list and bumps the focus counter, so focus
    // lands on the summary after recomposition.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(bottom = if (isConfirmed && !expanded) 2.dp else 4.dp)
            .onPreviewKeyEvent { event ->
                if (!expanded || event.type != KeyEventType.KeyUp || event.key != Key.Escape) {
                    return@onPreviewKeyEvent false
                }
                expanded = false
                summaryFocusRequest++
                true
            }
    ) {
        // The compact chip appears only after a choice is confirmed and while the list is closed;
        // otherwise the full bordered header is drawn.
        if (isConfirmed && !expanded) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Top
            ) {
                // Tapping the chip only opens the list. Because expanded then becomes true, the
                // next composition switches to the full layout with the list showing.
                Row(
                    modifier = Modifier
                        .clip(RoundedCornerShape(8.dp))
                        .border(1.dp, OddsBorder, RoundedCornerShape(8.dp))
                        .focusRequester(summaryFocusRequester)
                        .semantics {
                            role = Role.Button
                            contentDescription = summaryDescription
                        }
                        .clickable(enabled = enabled, role = Role.Button) { expanded = true }
                        .padding(horizontal = 8.dp, vertical = 5.dp),
                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The icon has a null description because the parent row's semantics already
                    // carry summaryDescription.
                    Image(
                        painter = painterResource(R.drawable.odds_change),
                        contentDescription = null,
                        modifier = Modifier.size(14.dp)
                    )
                    Text("\u2304", style = TextStyle(color = OddsChevron, fontSize = 14.sp))
                }
            }
        } else {
            // The full layout keeps the header and the option list inside one clipped, bordered
            // container, so they read as a single card.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(rowShape)
                    .border(1.dp, OddsBorder, rowShape)
            ) {
                // Once confirmed, the header drops to a 36 dp minimum height and tighter padding,
                // against 44 dp before confirmation. Unlike the chip, tapping it toggles the list
                // both open and closed.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .heightIn(min = if (isConfirmed) 36.dp else 44.dp)
                        .focusRequester(summaryFocusRequester)
                        .semantics {
                            role = Role.Button
                            contentDescription = summaryDescription
                        }
                        .clickable(
                            enabled = enabled,
                            role = Role.Button
                        ) { expanded = !expanded }
                        .padding(horizontal = 10.dp, vertical = if (isConfirmed) 5.dp else 6.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Icon container
                    Box(
                        modifier = Modifier
                            .size(if (isConfirmed) 20.dp else 22.dp)
                            .border(1.dp, OddsFrame, RoundedCornerShape(6.dp)),
                        contentAlignment = Alignment.Center
                    ) {
                        Image(
                            painter = painterResource(R.drawable.odds_change),
                            contentDescription = null,
                            modifier = Modifier.size(if (isConfirmed) 14.dp else 16.dp)
                        )
                    }
                    // The weight takes up the free width, which pushes the chevron to the trailing
                    // edge.
                    Column(modifier = Modifier.weight(1f).padding(start = 8.dp)) {
                        Text(
                            text = whenOddsChange,
                            style = TextStyle(
                                color = OddsLabel,
                                fontSize = 10.sp,
                                fontFamily = ComposeUtils.sfProFontFamily(),
                                lineHeight = 12.sp
                            )
                        )
                        Text(
                            text = selectedLabel,
                            style = TextStyle(
                                color = OddsValue,
                                fontSize = 12.sp,
                                fontWeight = FontWeight.Bold,
                                fontFamily = ComposeUtils.sfProFontFamily(),
                                lineHeight = 16.sp
                            )
                        )
                    }
                    // The chevron is rotated 180 degrees while the list is open to show that a tap
                    // will close it.
                    Text(
                        text = "\u2304",
                        modifier = Modifier.rotate(if (expanded) 180f else 0f),
                        style = TextStyle(color = OddsChevron, fontSize = 16.sp)
                    )
                }
                if (expanded) {
                    // A minimum height of 1 dp plus a 0.5 dp border draws a thin separator between
                    // the header and the options.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .heightIn(min = 1.dp)
                            .border(0.5.dp, OddsBorder)
                    )
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 10.dp, top = 2.dp, end = 10.dp, bottom = 6.dp)
                    ) {
                        // Each option row is clickable as a whole, and it is disabled along with
                        // the rest of the control when enabled is false.
                        choices.forEach { option ->
                            Row(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .clickable(enabled = enabled) {
                                        // The caller is notified first; the radio mark only moves
                                        // once the caller recomposes this row with the new policy.
                                        onPolicySelected(option.policy)
                                        isConfirmed = true
                                        // context.getString is used because this runs inside a
                                        // click lambda, where stringResource, a composable call,
                                        // is not allowed. The option's label is formatted into the
                                        // saved message.
                                        confirmationText = context.getString(
                                            R.string.quick_bet_odds_saved,
                                            context.getString(option.label)
                                        )
                                        // Closing the list together with isConfirmed being true
                                        // switches the layout to the compact chip.
                                        expanded = false
                                    }
                                    .padding(vertical = 6.dp),
                                verticalAlignment = Alignment.Top
                            ) {
                                // The null onClick leaves taps to the enclosing row's clickable,
                                // so the whole row, not just the radio, selects the option.
                                RadioButton(
                                    selected = policy == option.policy,
                                    onClick = null,
                                    modifier = Modifier.size(16.dp),
                                    enabled = enabled,
                                    colors = RadioButtonDefaults.colors(
                                        selectedColor = OddsRadio,
                                        unselectedColor = OddsHint,
                                        disabledColor = OddsHint
                                    )
                                )
                                Column(modifier = Modifier.padding(start = 8.dp)) {
                                    Text(
                                        text = stringResource(option.label),
                                        style = TextStyle(
                                            color = OddsInk,
                                            fontSize = 12.sp,
                                            fontWeight = FontWeight.Bold,
                                            fontFamily = ComposeUtils.sfProFontFamily(),
                                            lineHeight = 16.sp
                                        )
                                    )
                                    Text(
                                        text = stringResource(option.description),
                                        style = TextStyle(
                                            color = OddsHint,
                                            fontSize = 10.sp,
                                            fontFamily = ComposeUtils.sfProFontFamily(),
                                            lineHeight = 13.sp
                                        )
                                    )
                                }
                            }
                            // A divider is drawn after every option, including the last one, just
                            // above the saved note.
                            Box(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .heightIn(min = 1.dp)
                                    .border(0.5.dp, OddsDivider)
                            )
                        }
                        // This note is part of the expanded list only, so it is hidden whenever
                        // the list is closed.
                        Text(
                            text = stringResource(R.string.quick_bet_odds_saved_note),
                            modifier = Modifier.padding(top = 6.dp),
                            style = TextStyle(
                                color = OddsHint,
                                fontSize = 10.sp,
                                fontFamily = ComposeUtils.sfProFontFamily(),
                                lineHeight = 13.sp
                            )
                        )
                    }
                }
            }
        }
        // The text is transparent and zero-sized but still in the semantics tree. It sits outside
        // both layout branches, so it survives the switch to the chip and can announce the new
        // confirmationText politely.
        Text(
            text = confirmationText,
            modifier = Modifier.semantics { liveRegion = LiveRegionMode.Polite },
            style = TextStyle(color = Color.Transparent, fontSize = 0.sp)
        )
    }
}

/**
 * Palette shared by the chip, the header and the option list; the border and divider colors are
 * reused by several separate elements.
 */
private val OddsBorder = Color(0xFF4B5059)
private val OddsLabel = Color(0xFFBFC7D2)
private val OddsValue = Color(0xFFFFDA83)
private val OddsChevron = Color(0xFFD4D9DF)
private val OddsHint = Color(0xFFBDC6D3)
private val OddsDivider = Color(0xFF424853)
private val OddsRadio = Color(0xFFFFC444)
private val OddsFrame = Color(0xFF68707C)
private val OddsInk = Color(0xFFF4F5F8)
