/*
 * Builds the achievement reward dialog in Compose on top of a reusable frame. AchievementContent
 * builds the ticket's main content and its buttons and passes both to RewardDialogFrame.
 * RewardDialogFrame dims the screen, places the close bar above the card, and hands the two parts
 * to TicketDark as content and actionButton. BetcoinAmountRow draws the reward amount when the
 * achievement carries betcoins. Every click goes straight to a caller callback, and nothing here
 * holds state.
 */
package org.dorvarel.ui.dialogs

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil3.compose.AsyncImage
import org.dorvarel.R
import org.dorvarel.ui.common.compose.CommonButton
import org.dorvarel.ui.common.compose.TicketDark
import org.dorvarel.ui.fragment.bets.sheet.compose.items.TopActionButtons
import org.dorvarel.ui.views.ComposeUtils.AppColorPalette

/**
 * The body of AchievementDialogFragment: the cup, its title and description, the betcoin reward
 * when there is one, and the share buttons. The old interface (an ultimate achievement) has no
 * button to the trophy room.
 */
@Composable
fun AchievementContent(
    title: String,
    subtitle: String,
    imageName: String?,
    price: Int,
    isOldInterface: Boolean,
    onCloseClick: () -> Unit,
    onOpenAchievementsClick: () -> Unit,
    onFacebookClick: () -> Unit,
    onVkClick: () -> Unit,
    onOtherClick: () -> Unit,
) {
    // The content goes into TicketDark's main section and the buttons into its bottom section, so
    // the ticket's dashed tear line falls between them.
    RewardDialogFrame(
        onClose = onCloseClick,
        content = {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 24.dp, vertical = 28.dp),
                verticalArrangement = Arrangement.spacedBy(14.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // imageName is used directly as the image model. The bundled gold cup shows while
                // it loads and again if loading fails.
                AsyncImage(
                    model = imageName,
                    contentDescription = title,
                    placeholder = painterResource(R.drawable.gold_cup_ranking),
                    error = painterResource(R.drawable.gold_cup_ranking),
                    modifier = Modifier.size(110.dp)
                )
                Text(
                    text = title,
                    modifier = Modifier.fillMaxWidth(),
                    color = AppColorPalette.White.color,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center
                )
                Text(
                    text = subtitle,
                    modifier = Modifier.fillMaxWidth(),
                    color = AppColorPalette.GrayLight.color,
                    fontSize = 14.sp,
                    textAlign = TextAlign.Center
                )
                // A price of zero or less shows no reward row. The Int is widened to Long for
                // BetcoinAmountRow.
                if (price > 0) BetcoinAmountRow(price.toLong())
            }
        },
        actionButton = {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(10.dp)
            ) {
                // Only the new interface gets the full-width button that opens all achievements,
                // and it sits above the share row.
                if (!isOldInterface) {
                    CommonButton(
                        modifier = Modifier.fillMaxWidth(),
                        title = stringResource(R.string.achievement_open_all),
                        onClick = onOpenAchievementsClick
                    )
                }
                // Each of the three share buttons has weight 1, so they split the row equally
                // whatever their label lengths.
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    CommonButton(
                        modifier = Modifier.weight(1f),
                        primary = false,
                        text = stringResource(R.string.achievement_share_facebook),
                        onClick = onFacebookClick
                    )
                    CommonButton(
                        modifier = Modifier.weight(1f),
                        primary = false,
                        text = stringResource(R.string.achievement_share_vk),
                        onClick = onVkClick
                    )
                    CommonButton(
                        modifier = Modifier.weight(1f),
                        primary = false,
                        text = stringResource(R.string.achievement_share_other),
                        onClick = onOtherClick
                    )
                }
            }
        }
    )
}

/**
 * The frame of the reward dialogs: the close button above a dark ticket, on a dimmed screen.
 * hasOwnBottomPadding drops the ticket's own bottom padding.
 */
@Composable
internal fun RewardDialogFrame(
    onClose: () -> Unit,
    content: @Composable () -> Unit,
    actionButton: @Composable () -> Unit,
    hasOwnBottomPadding: Boolean = false,
) {
    // A full-screen box centres the card over a 70% black backdrop.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(AppColorPalette.Black.color.copy(alpha = 0.7f)),
        contentAlignment = Alignment.Center
    ) {
        // The 32dp padding keeps the card off the screen edges, with the close bar 24dp above it.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(32.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The top bar shows no share button.
            TopActionButtons(onClose = onClose, showShareButton = false)
            Spacer(Modifier.height(24.dp))
            // Only content and actionButton are passed, so the ticket has no top section.
            // hasOwnBottomPadding removes the 4dp bottom gap that TicketDark adds by default.
            TicketDark(
                modifier = Modifier.fillMaxWidth(),
                content = content,
                actionButton = actionButton,
                hasOwnBottomPadding = hasOwnBottomPadding
            )
        }
    }
}

/** A reward's betcoins: the raw amount in gold (15000 shows as "15000") beside the betcoin. */
@Composable
internal fun BetcoinAmountRow(amount: Long) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Text(
            text = amount.toString(),
            color = AppColorPalette.Gold.color,
            fontSize = 24.sp,
            fontWeight = FontWeight.Bold
        )
        Spacer(Modifier.size(8.dp))
        // The betcoin image is decorative and has no content description, so only the number is
        // announced.
        Image(
            painter = painterResource(R.drawable.new_betcoin),
            contentDescription = null,
            modifier = Modifier.size(28.dp)
        )
    }
}
