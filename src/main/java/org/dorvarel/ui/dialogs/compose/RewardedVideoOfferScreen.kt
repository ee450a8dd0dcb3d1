/*
 * Shows an offer to watch a rewarded video for a coin reward. A close row sits above a ticket
 * card: the card's top half describes the reward and its bottom half holds the watch button and a
 * decline link. The caller supplies the reward amount, an availability flag and two callbacks.
 * When the flag is false, the watch button is disabled, loses its badge and shows a loading
 * subtitle. One infinite transition pulses the hero image, and two private composables render the
 * ready and loading states over a dimmed backdrop.
 */
package org.dorvarel.ui.dialogs.compose

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import org.dorvarel.R
import org.dorvarel.ui.common.compose.DialogFeature
import org.dorvarel.ui.common.compose.DialogFeatureRow
import org.dorvarel.ui.common.compose.DialogOptionButton
import org.dorvarel.ui.common.compose.DialogRewardBadge
import org.dorvarel.ui.common.compose.TicketDark
import org.dorvarel.ui.common.compose.clickAnimation
import org.dorvarel.ui.fragment.bets.sheet.compose.items.TopActionButtons
import org.dorvarel.ui.views.ComposeUtils.AppColorPalette
import org.dorvarel.ui.views.ComposeUtils.sfProFontFamily
import org.dorvarel.utils.FormatHelper

/**
 * Keeps no state of its own apart from the pulse animation, so the caller must recompose it with
 * isVideoAvailable = true once a video is ready. Both the top close button and the decline text
 * call the same onDismiss.
 */
@Composable
fun RewardedVideoOfferScreen(
    rewardCoins: Long,
    isVideoAvailable: Boolean,
    onWatchClick: () -> Unit,
    onDismiss: () -> Unit
) {
    // Formatted once and reused by the watch subtitle and the reward badge, so both show identical
    // text for the same amount.
    val rewardFormatted = FormatHelper.getShopBetcoinsFormated(rewardCoins)
    val freeLabel = stringResource(R.string.dialog_free_reward)
    // While no video is available, the subtitle drops the reward and the free label entirely and
    // shows only the generic loading string.
    val watchSubtitle = if (isVideoAvailable) {
        // Arguments go in the order formatted reward, then free label, so the string resource's
        // two placeholders must expect them in that order.
        stringResource(R.string.dialog_watch_ad_reward_subtitle, rewardFormatted, freeLabel)
    } else {
        stringResource(R.string.loading)
    }
    // Pulsing scale for the hero image
    val infiniteTransition = rememberInfiniteTransition(label = "rvpHero")
    // Moves between 0.96 and 1.04 over 1400 ms each way. Reverse mode eases it back instead of
    // snapping, so a full in-and-out cycle takes 2800 ms and stays within 4% of natural size.
    val heroScale by infiniteTransition.animateFloat(
        initialValue = 0.96f,
        targetValue = 1.04f,
        animationSpec = infiniteRepeatable(
            animation = tween(1400, easing = FastOutSlowInEasing),
            repeatMode = RepeatMode.Reverse
        ),
        label = "heroPulse"
    )
    // The column sizes itself to its content rather than filling the dialog, with 32 dp of padding
    // on every side.
    Column(
        modifier = Modifier
            .wrapContentSize()
            .padding(horizontal = 32.dp, vertical = 32.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Only the close action is wired, to onDismiss, because the back button is turned off.
        TopActionButtons(
            modifier = Modifier
                .align(Alignment.CenterHorizontally),
            onClose = onDismiss,
            showBack = false)
        // Yields a gap of at least 24 dp and at most 80 dp, depending on the constraints the
        // parent passes down.
        Spacer(modifier = Modifier.heightIn(min = 24.dp, max = 80.dp))

        // The divider separates the explanatory top slot from the action bottom slot.
        TicketDark(
            modifier = Modifier.wrapContentHeight(),
            {},
            isDivider = true,

            topContent = {

                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .padding(horizontal = 16.dp, vertical = 8.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    val subtitle = stringResource(R.string.rewarded_prompt_subtitle)
                    val textStyle = TextStyle(
                        color = AppColorPalette.White.color,
                        fontSize = 13.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = sfProFontFamily(),
                        textAlign = TextAlign.Center,
                        lineHeight = 16.sp
                    )
                    Text(
                        text = subtitle,
                        modifier = Modifier.fillMaxWidth(),
                        style = textStyle
                    )
                    val trustText = stringResource(R.string.rewarded_prompt_trust_line)
                    val trustStyle = TextStyle(
                        color = AppColorPalette.GrayLight.color,
                        fontSize = 11.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = sfProFontFamily(),
                        textAlign = TextAlign.Center,
                        lineHeight = 14.sp
                    )
                    Text(
                        text = trustText,
                        modifier = Modifier.fillMaxWidth(),
                        style = trustStyle
                    )

                    // The box is 160 dp tall, but the image inside is 166 dp tall and centered.
                    // Scale only changes drawing, not layout, so the pulse never shifts the texts
                    // or badge around it.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(160.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        // A null content description marks the image as decorative, so
                        // accessibility services skip it.
                        Image(
                            painter = painterResource(R.drawable.video_reward_shop_img),
                            contentDescription = null,
                            modifier = Modifier
                                .size(192.dp, 166.dp)
                                .scale(heroScale),
                            contentScale = ContentScale.Fit
                        )
                    }
                    // Reuses rewardFormatted, so the badge always matches the amount in the watch
                    // subtitle.
                    DialogRewardBadge(
                        text = stringResource(R.string.dialog_betcoins_reward_format, rewardFormatted)
                    )
                    // All three entries use the same gold tint and differ only in icon and text.
                    DialogFeatureRow(
                        features = listOf(
                            DialogFeature(
                                iconRes = R.drawable.flash_ele,
                                text = stringResource(R.string.dialog_feature_instant_reward),
                                iconTint = AppColorPalette.Gold.color
                            ),
                            DialogFeature(
                                iconRes = R.drawable.cinema_img,
                                text = stringResource(R.string.dialog_feature_free_with_ad),
                                iconTint = AppColorPalette.Gold.color
                            ),
                            DialogFeature(
                                iconRes = R.drawable.ic_coins,
                                text = stringResource(R.string.dialog_feature_back_to_betting),
                                iconTint = AppColorPalette.Gold.color
                            )
                        )
                    )
                }
            },

            bottomContent = {

                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 12.dp, vertical = 10.dp)
                            .padding(top = 6.dp),
                        verticalArrangement = Arrangement.spacedBy(4.dp),
                        horizontalAlignment = Alignment.Start
                    ) {

                    // The box has the same fixed 78 dp height as the button it holds, which keeps
                    // the bottom slot's height steady between the ready and loading states.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(78.dp),
                        contentAlignment = Alignment.TopStart
                    ) {

                        val title = stringResource(R.string.rewarded_prompt_watch_cta)
                        // isVideoAvailable drives three things at once: enabled, the badge (null
                        // when unavailable) and, through watchSubtitle, the subtitle text.
                        // onWatchClick is passed through unchanged.
                        DialogOptionButton(
                            title =title,
                            subtitle = watchSubtitle,
                            badgeText = if (isVideoAvailable) {
                                // The free badge text is resolved only when a video is available;
                                // otherwise badgeText is null.
                                stringResource(R.string.rewarded_prompt_free_badge)
                            } else {
                                null
                            },
                            onClick = onWatchClick,
                            isHighlighted = true,
                            enabled = isVideoAvailable,
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(78.dp)
                        )
                    }

                    // The decline text is styled smaller and grayer than the highlighted watch
                    // button.
                    val noThanksText = stringResource(R.string.rewarded_prompt_no_thanks)
                    val noThanksStyle = TextStyle(
                        color = AppColorPalette.Gray.color,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.SemiBold,
                        fontFamily = sfProFontFamily(),
                        textAlign = TextAlign.Center
                    )
                    // clickAnimation comes before padding in the modifier chain, so the 8 dp
                    // vertical padding lies inside the touch area and enlarges the tap target.
                    Text(
                        text = noThanksText,
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickAnimation(onClick = onDismiss)
                            .padding(vertical = 8.dp),
                        textAlign = TextAlign.Center,
                        style = noThanksStyle
                    )
                }
            }
        )
        // This trailing gap can shrink to nothing when the dialog is height-constrained, up to a
        // maximum of 65 dp.
        Spacer(modifier = Modifier.heightIn(min = 0.dp, max = 65.dp))
    }
}

/**
 * Renders the ready state with a 750-coin reward inside a 720 dp box, over black at 72% opacity.
 */
@Composable
private fun PreviewRewardedVideoOfferReady() {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(720.dp)
            .background(AppColorPalette.Black.color.copy(alpha = 0.72f)),
        contentAlignment = Alignment.Center
    ) {
        RewardedVideoOfferScreen(750L, true, {}, {})
    }
}

/**
 * Renders the loading state with a 500-coin reward. With the flag false, the watch button shows
 * the loading subtitle, has no badge and is disabled, while the badge above still shows the
 * amount.
 */
@Composable
private fun PreviewRewardedVideoOfferLoading() {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(720.dp)
            .background(AppColorPalette.Black.color.copy(alpha = 0.72f)),
        contentAlignment = Alignment.Center
    ) {
        RewardedVideoOfferScreen(500L, false, {}, {})
    }
}
