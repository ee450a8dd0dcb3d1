/*
 * Renders the dialog shown when the user lacks betcoins, offering two ways out: opening the shop
 * or watching a video ad for a reward. The composable holds no state of its own; it draws from its
 * parameters and only forwards clicks to the three callbacks it receives. The layout is a centred
 * column with the top action buttons first, then a TicketDark card, then a bottom spacer. The
 * card's content slot stacks the texts, illustration, reward badge and feature row, and its
 * buttons slot holds the shop and video option buttons side by side.
 */
package org.dorvarel.ui.dialogs.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil3.compose.AsyncImage
import org.dorvarel.R
import org.dorvarel.ui.common.compose.DialogFeature
import org.dorvarel.ui.common.compose.DialogFeatureRow
import org.dorvarel.ui.common.compose.DialogOptionButton
import org.dorvarel.ui.common.compose.DialogRewardBadge
import org.dorvarel.ui.common.compose.TicketDark
import org.dorvarel.ui.fragment.bets.sheet.compose.items.TopActionButtons
import org.dorvarel.ui.views.ComposeUtils
import org.dorvarel.utils.FormatHelper

/**
 * betcoins is the reward amount and is shown in two places, the badge and the video button
 * subtitle. A oneClickQuickBetStakeBetcoins of zero, which is the default, hides the extra detail
 * line. isVideoAvailable is passed only to the video button's isEnabled, so the shop button is
 * unaffected by it.
 */
@Composable
fun NotEnoughBetcoinsVideoOfferScreen(
    betcoins: Long,
    oneClickQuickBetStakeBetcoins: Long = 0L,
    isVideoAvailable: Boolean,
    onVideoClick: () -> Unit,
    onShopClick: () -> Unit,
    onDismiss: () -> Unit
) {
    // Formatted once and reused in both the badge text and the video subtitle, so the two always
    // show the same string for the same amount.
    val rewardFormatted = FormatHelper.getShopBetcoinsFormated(betcoins)
    // Resolved here, outside the button lambda, so it can be passed as a plain format argument
    // into the video button's subtitle resource.
    val freeRewardLabel = stringResource(R.string.dialog_free_reward)

    // wrapContentSize lets the column take only the space its children need, and the 32 dp padding
    // keeps the card away from the screen edges on every side.
    Column(
        modifier = Modifier
            .wrapContentSize()
            .padding(horizontal = 32.dp, vertical = 32.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        TopActionButtons(
            modifier = Modifier.align(Alignment.CenterHorizontally),
            onDismissRequest = onDismiss
        )

        // A Spacer has no content, so inside a column it usually resolves to the 24 dp minimum.
        // The 80 dp cap only matters if the incoming minimum height is larger.
        Spacer(modifier = Modifier.heightIn(min = 24.dp, max = 80.dp))

        TicketDark(
            modifier = Modifier.wrapContentHeight(),
            content = {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .padding(horizontal = 16.dp, vertical = 8.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The headline is white, bold and 13 sp, while the subtitle below is gray and
                    // 11 sp. Both use the same font family and centred alignment, so only colour
                    // and size set them apart.
                    Text(
                        text = stringResource(R.string.dialog_not_enough_betcoins_headline),
                        style = TextStyle(
                            color = ComposeUtils.AppColorPalette.White.color,
                            fontSize = 13.sp,
                            fontWeight = FontWeight.Bold,
                            fontFamily = ComposeUtils.sfProFontFamily(),
                            textAlign = TextAlign.Center,
                            lineHeight = 16.sp,
                        ),
                        modifier = Modifier.fillMaxWidth()
                    )

                    Text(
                        text = stringResource(R.string.dialog_not_enough_betcoins_subtitle),
                        style = TextStyle(
                            color = ComposeUtils.AppColorPalette.GrayLight.color,
                            fontSize = 11.sp,
                            fontWeight = FontWeight.Normal,
                            fontFamily = ComposeUtils.sfProFontFamily(),
                            textAlign = TextAlign.Center,
                            lineHeight = 14.sp,
                        ),
                        modifier = Modifier.fillMaxWidth()
                    )

                    // Any value of zero or below skips this Text entirely, and spacedBy then adds
                    // no gap for it. The stake is passed raw to the resource rather than through
                    // FormatHelper. For example, 500 is substituted into the format as 500, while
                    // 0 drops the line.
                    if (oneClickQuickBetStakeBetcoins > 0L) {
                        Text(
                            text = stringResource(
                                R.string.one_click_bet_not_enough_video_offer_detail,
                                oneClickQuickBetStakeBetcoins
                            ),
                            style = TextStyle(
                                color = ComposeUtils.AppColorPalette.White.color.copy(alpha = 0.88f),
                                fontSize = 10.sp,
                                fontWeight = FontWeight.Normal,
                                fontFamily = ComposeUtils.sfProFontFamily(),
                                textAlign = TextAlign.Center,
                                lineHeight = 13.sp,
                            ),
                            modifier = Modifier.fillMaxWidth()
                        )
                    }

                    // Иллюстрация по центру
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(220.dp)
                            .clipToBounds() // safe: обрежет всё, что вышло за границы контейнера
                    ) {
                        // The image fills the 220 dp box and ContentScale.Crop scales it to cover
                        // the box. The -18 dp offset shifts it upward, so its top 18 dp is cut off
                        // by the clip and an 18 dp strip at the bottom of the box stays empty. A
                        // null contentDescription makes the image decorative for accessibility
                        // services.
                        AsyncImage(
                            model = R.drawable.no_betcoins_img,
                            contentDescription = null,
                            modifier = Modifier
                                .fillMaxSize()
                                .offset(y = (-18).dp),
                            contentScale = ContentScale.Crop,
                            filterQuality = FilterQuality.High
                        )
                    }

                    // Награда
                    DialogRewardBadge(
                        text = stringResource(R.string.dialog_betcoins_reward_format, rewardFormatted),
                    )

                    // All three features use the same gold tint; only the icon and label differ
                    // between them.
                    DialogFeatureRow(
                        modifier = Modifier,
                        features = listOf(
                            DialogFeature(
                                R.drawable.flash_ele,
                                stringResource(R.string.dialog_feature_instant_reward),
                                ComposeUtils.AppColorPalette.Gold.color
                            ),
                            DialogFeature(
                                R.drawable.cinema_img,
                                stringResource(R.string.dialog_feature_free_with_ad),
                                ComposeUtils.AppColorPalette.Gold.color
                            ),
                            DialogFeature(
                                R.drawable.ic_coins,
                                stringResource(R.string.dialog_feature_back_to_betting),
                                ComposeUtils.AppColorPalette.Gold.color
                            )
                        )
                    )
                }
            },
            buttons = {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(IntrinsicSize.Max)
                        .padding(horizontal = 12.dp, vertical = 10.dp)
                        .padding(top = 6.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.Top
                ) {
                    // The row's height(IntrinsicSize.Max) combined with fillMaxHeight here makes
                    // both buttons as tall as the taller one. weight(1f) on each splits the
                    // remaining width equally after the 8 dp gap.
                    DialogOptionButton(
                        title = stringResource(R.string.dialog_go_to_shop),
                        subtitle = stringResource(R.string.dialog_get_more_betcoins),
                        iconRes = R.drawable.ic_shop,
                        onClick = onShopClick,
                        modifier = Modifier
                            .weight(1f)
                            .fillMaxHeight(),
                        false,
                    )

                    // The subtitle combines the formatted reward with the free reward label
                    // resolved above. It differs from the shop button in its positional true
                    // argument and in isEnabled, which follows isVideoAvailable.
                    DialogOptionButton(
                        title = stringResource(R.string.watch_ad),
                        subtitle = stringResource(
                            R.string.dialog_watch_ad_reward_subtitle,
                            rewardFormatted,
                            freeRewardLabel
                        ),
                        iconRes = R.drawable.video_no_money,
                        onClick = onVideoClick,
                        modifier = Modifier
                            .weight(1f)
                            .fillMaxHeight(),
                        true,
                        isEnabled = isVideoAvailable,
                    )
                }
            }
        )

        // With a zero minimum this spacer can collapse to nothing, so the space under the card
        // never exceeds 65 dp.
        Spacer(modifier = Modifier.heightIn(min = 0.dp, max = 65.dp))
    }
}
