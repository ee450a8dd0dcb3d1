/*
 * Draws the stake entry of the quick-bet sheet as a label over a field with a betcoin icon. It
 * holds no text state: the field always shows the amount passed in and hands each edit back as a
 * number through onAmountChange. The caller must therefore feed the new value back as amount, or
 * the edit is lost. active swaps between the paper colours with a transparent field and white text
 * on the dark group background.
 */
package org.dorvarel.ui.fragment.bets.sheet.compose.items

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.KeyboardType
import org.dorvarel.R
import org.dorvarel.ui.fragment.bets.betlist.details.paperInk
import org.dorvarel.ui.fragment.bets.betlist.details.paperSecondary
import org.dorvarel.ui.fragment.bets.sheet.compose.QuickBetDimens
import org.dorvarel.ui.views.ComposeUtils

/**
 * The typed stake of the quick-bet sheet: a "Stake" label over a rounded field with the betcoin
 * mark. Only digits are taken; an emptied field reports 0.
 */
@Composable
internal fun StakeInputField(
    amount: Long,
    onAmountChange: (Long) -> Unit,
    active: Boolean = false,
) {
    // The text colour and the label colour both come from active. The field background switches
    // with it below.
    val textColor = if (active) paperInk else ComposeUtils.AppColorPalette.White.color
    Column(modifier = Modifier.fillMaxWidth()) {
        Text(
            text = stringResource(R.string.stake),
            style = TextStyle(
                color = if (active) paperSecondary else ComposeUtils.AppColorPalette.GrayLight.color,
                fontSize = QuickBetDimens.stakeLabelFontSize,
            ),
        )
        Spacer(Modifier.height(QuickBetDimens.stakeLabelSpacing))
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    color = if (active) Color.Transparent else ComposeUtils.AppColorPalette.BackgroundGroupMatchBet.color,
                    shape = RoundedCornerShape(QuickBetDimens.stakeFieldCornerRadius),
                )
                .padding(
                    horizontal = QuickBetDimens.stakeFieldHorizontalPadding,
                    vertical = QuickBetDimens.stakeFieldVerticalPadding,
                ),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Image(
                painter = painterResource(R.drawable.betcoin),
                contentDescription = null,
                modifier = Modifier.size(QuickBetDimens.stakeCoinSize),
            )
            Spacer(Modifier.width(QuickBetDimens.stakeCoinSpacing))
            // Each edit keeps only its digits and the first 12 of them, which stay far below
            // Long's limit. An empty result reports 0. Examples: "1,2a5" gives 125, a pasted
            // "12345678901234" gives 123456789012, and clearing the field gives 0, which then
            // shows as "0". The value is rebuilt from amount each time, so "007" comes back as
            // "7". If the caller does not accept the number, the field returns to the previous
            // amount.
            BasicTextField(
                value = amount.toString(),
                onValueChange = { text ->
                    val digits = text.filter { it.isDigit() }
                    onAmountChange(digits.take(12).toLongOrNull() ?: 0L)
                },
                singleLine = true,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                textStyle = TextStyle(color = textColor, fontSize = QuickBetDimens.stakeInputFontSize),
                modifier = Modifier.fillMaxWidth(),
            )
        }
    }
}
