/*
 * Builds a sign-up prompt in Jetpack Compose as a padded, centred column with the top action
 * buttons, a gap, and a TicketDark card whose top, middle and bottom slots hold a heading, a list
 * of benefit rows with a footnote, and a sign-up button. SignUpScreen keeps no state of its own.
 * It passes onDismiss to the top action buttons and onSignUpClick to the button. Each benefit row
 * is drawn by SignUpBenefitItem, which picks either a plain text layout or a bonus layout with an
 * amount and a coin icon.
 */
package org.dorvarel.ui.dialogs.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import org.dorvarel.R
import org.dorvarel.ui.common.compose.CommonButton
import org.dorvarel.ui.common.compose.TicketDark
import org.dorvarel.ui.fragment.bets.sheet.compose.items.TopActionButtons
import org.dorvarel.ui.views.ComposeUtils.AppColorPalette.White
import org.dorvarel.ui.views.ComposeUtils.sfProFontFamily

/**
 * Stateless entry point: the caller decides what dismissing and signing up do, and this composable
 * only wires those lambdas into the child components.
 */
@Composable
fun SignUpScreen(
    onSignUpClick: () -> Unit,
    onDismiss: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 32.dp, vertical = 32.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // onDismiss goes straight through as the dismiss callback, and showShare is set to false
        // for this screen.
        TopActionButtons(
            modifier = Modifier
                .align(Alignment.CenterHorizontally),
            dismiss = onDismiss,
            showShare = false
        )
        // heightIn gives the gap a range of 32 dp to 100 dp instead of a fixed height.
        Spacer(modifier = Modifier.heightIn(32.dp, 100.dp))
        TicketDark(
            modifier = Modifier
                .wrapContentHeight(),
            top = {
                Text(
                    text = stringResource(R.string.signup_to_enable_dorvarel_features),
                    modifier = Modifier
                        .padding(5.dp)
                        .padding(bottom = 16.dp),
                    style = TextStyle(
                        color = White.color,
                        fontWeight = FontWeight.Normal,
                        fontSize = 16.sp,
                        lineHeight = 20.sp,
                        fontFamily = sfProFontFamily()
                    ),
                    textAlign = TextAlign.Center
                )
            },
            middle = {
                Column(
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The rows are separated by 8 dp spacers, and each label comes from a string
                    // resource.
                    SignUpBenefitItem(stringResource(R.string.compete_with_friends_by_creating_different_types_of_bet))
                    Spacer(modifier = Modifier.height(8.dp))
                    SignUpBenefitItem(stringResource(R.string.track_your_scores_and_climb_to_the_number_1_rank))
                    Spacer(modifier = Modifier.height(8.dp))
                    SignUpBenefitItem(stringResource(R.string.get_a_free_daily_reward_and_upgrade_levels))
                    Spacer(modifier = Modifier.height(8.dp))
                    // This is the only row that passes isBonus = true with bonuswon = 500L, so it
                    // takes the bonus layout and shows "500" with a coin icon after the label.
                    SignUpBenefitItem(stringResource(R.string.daily_login_bonus_up_to), true, 500L)
                    Spacer(modifier = Modifier.height(8.dp))
                    SignUpBenefitItem(stringResource(R.string.follow_and_get_updates_from_favorite_teams_et))
                    // The gap before the footnote is 16 dp, twice the 8 dp used between benefit
                    // rows.
                    Spacer(modifier = Modifier.height(16.dp))
                    // Uses the same string resource as the heading in the top slot, but at 12 sp
                    // with 16 sp line height and dimmed to alpha 0.6.
                    Text(
                        text = stringResource(R.string.signup_to_enable_dorvarel_features),
                        textAlign = TextAlign.Center,
                        style = TextStyle(
                            color = White.color,
                            fontFamily = sfProFontFamily(),
                            fontWeight = FontWeight.Normal,
                            fontSize = 12.sp,
                            lineHeight = 16.sp
                        ),
                        modifier = Modifier.alpha(0.6f)
                    )
                }
            },
            bottom = {
                CommonButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp, 12.dp),
                    enabled = true,
                    title = stringResource(R.string.sign_up),
                    click = onSignUpClick,
                )
            },
            hasProgress = true
        )

    }

}

/**
 * One benefit row made of a 24 dp check icon, a 12 dp gap, then the text. With the defaults
 * (isBonus false, bonuswon 0) it draws the plain layout, so callers pass both extra arguments only
 * for a bonus row.
 */
@Composable
private fun SignUpBenefitItem(
    text: String,
    isBonus: Boolean = false,
    bonuswon: Long = 0
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(id = R.drawable.check_img),
            contentDescription = "Check",
            modifier = Modifier.size(24.dp)
        )
        Spacer(modifier = Modifier.size(12.dp))

        // Bonus rows show the amount followed by a coin icon
        if (isBonus && bonuswon > 0) {
            // Both conditions must hold: isBonus = true with bonuswon = 0 still falls through to
            // the plain text branch below.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // weight(1f, fill = false) lets the label shrink and wrap to leave room for the
                // amount and coin, but does not stretch it. This keeps the amount right after the
                // text instead of pushing it to the row's end.
                Text(
                    text = text,
                    modifier = Modifier.weight(1f, fill = false),
                    style = TextStyle(
                        fontFamily = sfProFontFamily(),
                        fontWeight = FontWeight.Normal,
                        fontSize = 16.sp,
                        color = White.color
                    )
                )
                Spacer(modifier = Modifier.size(4.dp))
                // The amount is shown as the raw Long, so 500L renders as "500" with no grouping
                // or formatting, and its width is capped at 120 dp.
                Text(
                    text = bonuswon.toString(),
                    modifier = Modifier.widthIn(max = 120.dp),
                    style = TextStyle(
                        color = White.color,
                        fontFamily = sfProFontFamily(),
                        fontWeight = FontWeight.Normal,
                        fontSize = 16.sp
                    )
                )
                Spacer(modifier = Modifier.size(4.dp))
                Image(
                    painter = painterResource(id = R.drawable.betcoin),
                    contentDescription = "Coin",
                    modifier = Modifier.size(20.dp)
                )
            }
        } else {
            // Plain rows give the text the full remaining width after the icon and gap, so long
            // labels wrap inside the row.
            Text(
                text = text,
                modifier = Modifier.fillMaxWidth(),
                style = TextStyle(
                    fontFamily = sfProFontFamily(),
                    fontWeight = FontWeight.Normal,
                    fontSize = 16.sp,
                    color = White.color
                )
            )
        }
    }
}
