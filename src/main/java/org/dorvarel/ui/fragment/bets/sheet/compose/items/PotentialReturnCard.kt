/*
 * Draws a card that shows a potential return in betcoins, and a profit column when a profit value
 * is given. One composable works out its colours and modifier from two inputs: whether `profit` is
 * null and whether the bet is a paper bet. The null check on `profit` sets the layout (one centred
 * column, or two columns pushed apart) and whether the profit column is drawn at all. The paper
 * flag changes the label colour, makes the card background transparent and picks a different
 * profit label. A private preview draws the card with fixed sample numbers.
 */
package org.dorvarel.ui.fragment.bets.sheet.compose.items

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight

import org.dorvarel.R
import org.dorvarel.ui.fragment.bets.betlist.details.paperSecondary
import org.dorvarel.ui.fragment.bets.sheet.compose.QuickBetDimens
import org.dorvarel.ui.fragment.bets.sheet.compose.QuickBetProportionalScale
import org.dorvarel.ui.fragment.bets.sheet.compose.QuickBetScreenPreviews
import org.dorvarel.ui.views.ComposeUtils.AppColorPalette
import org.dorvarel.ui.views.ComposeUtils.sfProFontFamily
import org.dorvarel.utils.FormatHelper

/**
 * The card keeps no state and builds its output from its four parameters alone. The caller's
 * modifier comes first, and full width, background and padding are added after it.
 */
@Composable
fun PotentialReturnCard(
    betcoins: Long,
    modifier: Modifier = Modifier,
    profit: Long? = null,
    isPaperBet: Boolean = false,
) {
    // Both labels use this one colour, so the paper styling also reaches the profit label.
    val secondaryColor = if (isPaperBet) paperSecondary else AppColorPalette.GrayLight.color
    // The background is added before the padding, so the rounded fill covers the whole card while
    // the content sits inside the padding. If the two were swapped, the fill would shrink to the
    // padded inner area.
    val cardModifier = modifier
        .fillMaxWidth()
        .background(
            color = if (isPaperBet) Color.Transparent else AppColorPalette.BackgroundGroupMatchBet.color,
            shape = RoundedCornerShape(QuickBetDimens.returnCardCornerRadius),
        )
        .padding(
            horizontal = QuickBetDimens.returnCardHorizontalPadding,
            vertical = QuickBetDimens.returnCardVerticalPadding,
        )

    // With no profit there is only one child, and Center places it in the middle. With a profit,
    // SpaceBetween puts the return at the start and the profit at the end.
    Row(
        modifier = cardModifier,
        horizontalArrangement = if (profit != null) Arrangement.SpaceBetween else Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // This alignment matches the row's arrangement, so the label and amount are centred when
        // the column stands alone.
        Column(horizontalAlignment = if (profit != null) Alignment.Start else Alignment.CenterHorizontally) {
            Text(
                text = stringResource(R.string.quick_bet_potential_return),
                style = TextStyle(
                    color = secondaryColor,
                    fontSize = QuickBetDimens.returnLabelFontSize,
                    fontWeight = FontWeight.Medium,
                    fontFamily = sfProFontFamily(),
                ),
            )
            Spacer(Modifier.height(QuickBetDimens.returnLabelSpacing))
            // The formatted amount comes first, followed by the coin icon at a fixed gap.
            Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start) {
                Text(
                    text = FormatHelper.getShopBetcoinsFormated(betcoins),
                    style = TextStyle(
                        color = AppColorPalette.Green.color,
                        fontSize = QuickBetDimens.returnValueFontSize,
                        fontWeight = FontWeight.Bold,
                        fontFamily = sfProFontFamily(),
                    ),
                )
                Spacer(Modifier.width(QuickBetDimens.returnCoinSpacing))
                Image(
                    painter = painterResource(R.drawable.betcoin),
                    contentDescription = stringResource(R.string.cd_coin),
                    modifier = Modifier.size(QuickBetDimens.returnCoinSize),
                )
            }
        }
        // The check is for null, not for the value, so a profit of 0L still draws this column.
        if (profit != null) {
            Column(horizontalAlignment = Alignment.End) {
                Text(
                    text = stringResource(if (isPaperBet) R.string.bet_paper_net_profit else R.string.profit),
                    style = TextStyle(
                        color = secondaryColor,
                        fontSize = QuickBetDimens.profitLabelFontSize,
                        fontWeight = FontWeight.Medium,
                        fontFamily = sfProFontFamily(),
                    ),
                )
                Spacer(Modifier.height(QuickBetDimens.returnLabelSpacing))
                // The "+" is a literal prefix placed in front of whatever the formatter returns.
                Text(
                    text = "+${FormatHelper.getShopBetcoinsFormated(profit)}",
                    style = TextStyle(
                        color = AppColorPalette.Green.color,
                        fontSize = QuickBetDimens.profitValueFontSize,
                        fontWeight = FontWeight.Bold,
                        fontFamily = sfProFontFamily(),
                    ),
                )
            }
        }
    }
}

@QuickBetScreenPreviews
@Composable
private fun PreviewPotentialReturnCard() {
    // Because the preview's profit of 1_000L is not null and the paper flag keeps its false
    // default, it shows the two-column SpaceBetween layout with the filled background.
    QuickBetProportionalScale {
        PotentialReturnCard(betcoins = 1_728L, profit = 1_000L)
    }
}
