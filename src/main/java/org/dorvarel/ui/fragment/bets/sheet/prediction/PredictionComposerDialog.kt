/*
 * Shows a modal dialog for composing a prediction, where the user picks a price from preset
 * amounts, writes an optional note and confirms with the given stake. PredictionComposerDialog
 * composes nothing while the state is Hidden. Otherwise it draws a fixed title, body text and
 * cancel button around content chosen by the state: a spinner while loading, an error view with
 * retry on failure, and ReadyContent once data is ready. ReadyContent never changes state itself.
 * Chip taps, note edits and confirm all leave through callbacks, so the caller must pass in a new
 * state before a selection or text change appears.
 */
package org.dorvarel.ui.fragment.bets.sheet.prediction

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import org.dorvarel.R
import org.dorvarel.ui.common.compose.CommonButton
import org.dorvarel.ui.fragment.feed.compose.CenteredSpinner
import org.dorvarel.ui.fragment.feed.compose.ErrorState
import org.dorvarel.ui.fragment.feed.compose.FeedColors
import org.dorvarel.ui.fragment.feed.compose.FilterChip
import org.dorvarel.ui.fragment.feed.compose.feedTextFieldColors
import org.dorvarel.ui.fragment.feed.compose.feedTextStyle
import org.dorvarel.ui.fragment.feed.compose.formatBetcoins
import org.dorvarel.ui.fragment.feed.compose.messageRes

@Composable
internal fun PredictionComposerDialog(
    state: PredictionComposerState,
    stake: Long,
    onPriceSelected: (Long) -> Unit,
    onNoteChanged: (String) -> Unit,
    onConfirm: () -> Unit,
    onRetry: () -> Unit,
    onDismiss: () -> Unit
) {
    // Returning early means no Dialog is composed at all, so nothing can trigger onDismiss while
    // the state is Hidden.
    if (state == PredictionComposerState.Hidden) return

    Dialog(onDismissRequest = onDismiss) {
        // verticalScroll comes before padding, so the padding scrolls along with the content when
        // the column is taller than the dialog window.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(20.dp))
                .background(FeedColors.card)
                .border(BorderStroke(1.dp, FeedColors.gold.copy(alpha = 0.40f)), RoundedCornerShape(20.dp))
                .verticalScroll(rememberScrollState())
                .padding(18.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            Text(
                stringResource(R.string.prediction_composer_title),
                style = feedTextStyle(18.sp, color = FeedColors.gold, weight = FontWeight.Bold)
            )
            Text(
                stringResource(R.string.prediction_composer_body),
                style = feedTextStyle(13.sp, color = FeedColors.muted)
            )
            when (state) {
                // Hidden is listed only so the when is exhaustive; the early return above means
                // this branch is never reached.
                PredictionComposerState.Hidden,
                PredictionComposerState.Loading -> CenteredSpinner()
                is PredictionComposerState.Failed -> ErrorState(state.error, onRetry)
                is PredictionComposerState.Ready -> ReadyContent(
                    state = state,
                    stake = stake,
                    onPriceSelected = onPriceSelected,
                    onNoteChanged = onNoteChanged,
                    onConfirm = onConfirm
                )
            }
            // Cancel stays enabled in every state, including during submission, and calls the same
            // onDismiss as a dismiss request on the dialog.
            CommonButton(
                modifier = Modifier.fillMaxWidth(),
                primary = false,
                text = stringResource(R.string.cancel),
                allCaps = true,
                onClick = onDismiss
            )
        }
    }
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun ReadyContent(
    state: PredictionComposerState.Ready,
    stake: Long,
    onPriceSelected: (Long) -> Unit,
    onNoteChanged: (String) -> Unit,
    onConfirm: () -> Unit
) {
    Text(
        stringResource(R.string.feed_predictions_price),
        style = feedTextStyle(12.sp, color = FeedColors.ink, weight = FontWeight.SemiBold)
    )
    FlowRow(
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // A chip shows as selected only when its preset equals selectedPrice, so if selectedPrice
        // matches none of the presets, no chip is highlighted.
        state.summary.presets.forEach { preset ->
            FilterChip(
                text = formatBetcoins(preset),
                selected = preset == state.selectedPrice,
                // Price changes are ignored while a submission is in flight.
                onClick = { if (!state.isSubmitting) onPriceSelected(preset) }
            )
        }
    }
    // earningPerSale is read from the state as given; it is not computed here from the selected
    // price.
    Text(
        stringResource(R.string.feed_predictions_earning, formatBetcoins(state.earningPerSale)),
        style = feedTextStyle(12.sp, color = FeedColors.gold)
    )
    Text(
        stringResource(R.string.prediction_composer_price_hint),
        style = feedTextStyle(11.sp, color = FeedColors.subtle)
    )
    // The counter compares the note length with 1024, but this field does not cut input. A
    // 1030-character note shows "1030/1024" and is still passed to onNoteChanged.
    OutlinedTextField(
        value = state.note,
        onValueChange = onNoteChanged,
        modifier = Modifier.fillMaxWidth(),
        enabled = !state.isSubmitting,
        textStyle = feedTextStyle(14.sp),
        placeholder = { Text(stringResource(R.string.prediction_composer_note_hint)) },
        supportingText = {
            Text(
                "${state.note.length}/1024",
                modifier = Modifier.fillMaxWidth(),
                style = feedTextStyle(11.sp, color = FeedColors.subtle, textAlign = TextAlign.End)
            )
        },
        maxLines = 5,
        minLines = 2,
        colors = feedTextFieldColors()
    )
    // An error in the Ready state appears inline under the note and leaves the form usable,
    // whereas Failed replaces the whole form.
    state.error?.let { error ->
        Text(
            stringResource(error.messageRes()),
            style = feedTextStyle(12.sp, color = FeedColors.red)
        )
    }
    // The label shows the stake parameter, not selectedPrice. The button is disabled and shows
    // loading while isSubmitting is true, which blocks repeated confirms during a submission.
    CommonButton(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 2.dp),
        text = stringResource(R.string.prediction_composer_confirm, formatBetcoins(stake)),
        allCaps = true,
        onClick = onConfirm,
        enabled = !state.isSubmitting,
        loading = state.isSubmitting
    )
}
