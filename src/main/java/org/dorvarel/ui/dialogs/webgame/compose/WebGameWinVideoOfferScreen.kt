/*
 * Shows the reward screen after a web game win, offering two choices: collect the winnings now or
 * watch a video for a bonus. Both amounts are formatted once and shared between the ticket's hero
 * amount and the video button's subtitle. The composable keeps no state of its own. Each tap goes
 * straight to the caller's lambdas: onDismiss for the back action, onCollectClick for collecting
 * and onVideoClick for the video.
 */
package org.dorvarel.ui.dialogs.webgame.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import org.dorvarel.R
import org.dorvarel.ui.common.compose.DialogOptionButton
import org.dorvarel.ui.common.compose.TicketDark
import org.dorvarel.ui.fragment.bets.sheet.compose.items.TopActionButtons
import org.dorvarel.ui.views.ComposeUtils
import org.dorvarel.utils.FormatHelper

@Composable
fun WebGameWinVideoOfferScreen(
    betcoins: Long,
    bonusBetcoins: Long,
    isVideoAvailable: Boolean,
    onCollectClick: () -> Unit,
    onVideoClick: () -> Unit,
    onDismiss: () -> Unit
) {
    // The same formatter is used for both amounts, so the hero number and the bonus in the video
    // button's subtitle look alike.
    val betcoinsFormatted = FormatHelper.getShopBetcoinsFormated(betcoins)
    val bonusFormatted = FormatHelper.getShopBetcoinsFormated(bonusBetcoins)
    // Resolved once here and passed as the second format argument of the video button's subtitle.
    val freeRewardLabel = stringResource(R.string.dialog_free_reward)
    // Captured here so the bonus span inside the valueContent lambda can use it.
    val goldColor = ComposeUtils.AppColorPalette.Gold.color
    // The content wraps to its own size, with 32dp of padding on every side.
    Column(
        modifier = Modifier
            .wrapContentSize()
            .padding(horizontal = 32.dp, vertical = 32.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        TopActionButtons(
            modifier = Modifier.align(Alignment.CenterHorizontally),
            onBackClick = onDismiss
        )
        // The gap below the top buttons is held between 24dp and 80dp.
        Spacer(Modifier.heightIn(min = 24.dp, max = 80.dp))
        // TicketDark gets an empty score slot, the amounts in its value slot and the two choices
        // in its stake slot, and it is allowed to expand.
        TicketDark(
            modifier = Modifier.wrapContentHeight(),
            scoreContent = { },
            valueContent = {
                val bonusPart = if (bonusBetcoins > 0) {
                    // A bonus line is built only when bonusBetcoins is above zero. At zero or
                    // below, bonusPart stays null and AppDialogHeroAmount gets no bonus part.
                    buildAnnotatedString {
                        withStyle(SpanStyle(color = goldColor)) {
                            // The formatted bonus is shown in gold, after a plus sign.
                            append("+$bonusFormatted")
                        }
                    }
                } else null
                AppDialogHeroAmount(
                    topLabel = "",
                    betcoinsPart = buildAnnotatedString {
                        // The main amount is appended with no span style.
                        append(betcoinsFormatted)
                    },
                    resultLabel = stringResource(R.string.congrats),
                    glassCardColor = Color(0xFF3DD975),
                    bonusPart = bonusPart
                )
            },
            stakeContent = {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(IntrinsicSize.Max)
                        .padding(horizontal = 12.dp, vertical = 10.dp)
                        .padding(top = 6.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.Top
                ) {
                    // The Row measures at IntrinsicSize.Max, and both buttons use weight(1f) with
                    // fillMaxHeight. This gives them equal widths and makes both as tall as the
                    // taller one, whatever their description lengths.
                    DialogOptionButton(
                        title = stringResource(R.string.double_game_result_confirm_win),
                        description = stringResource(
                            R.string.dialog_feature_instant_reward
                        ),
                        iconRes = R.drawable.ic_coins,
                        onClick = onCollectClick,
                        modifier = Modifier
                            .weight(1f)
                            .fillMaxHeight(),
                        isVideoOffer = false
                    )
                    // The subtitle always includes bonusFormatted, even when the bonus is zero.
                    // isVideoAvailable is passed on only as canShowAd.
                    DialogOptionButton(
                        title = stringResource(R.string.watch_ad),
                        description = stringResource(
                            R.string.dialog_watch_ad_reward_subtitle,
                            bonusFormatted,
                            freeRewardLabel
                        ),
                        iconRes = R.drawable.double_game_watch_ad,
                        onClick = onVideoClick,
                        modifier = Modifier
                            .weight(1f)
                            .fillMaxHeight(),
                        isVideoOffer = true,
                        canShowAd = isVideoAvailable
                    )
                }
            },
            allowTicketExpand = true,
        )
        // The bottom gap may shrink to nothing but never grows past 65dp.
        Spacer(Modifier.heightIn(min = 0.dp, max = 65.dp))
    }
}
