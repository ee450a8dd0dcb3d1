/*
 * Draws a collapsible card for one bet group: a header with the group name, an optional lock icon
 * and an expand arrow, an optional minimum-stake row, and, when expanded, a divider followed by
 * BetGroupCardContent showing the bets. One of three size variants is chosen from isCompact and
 * isLarge. Large sizes come from BattleFlowDimens and the other two use fixed values. The card
 * keeps no expand state of its own: both the group name and the arrow call onExpandToggle, and the
 * caller must pass back a changed isExpanded. MatchBetOptionWithDelta draws a single bet button
 * with its formatted odd and badges, and lays a spinner over it while loading.
 */
package org.dorvarel.ui.fragment.matches.details.compose.tabs.betgorups

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import org.dorvarel.R
import org.dorvarel.model.local.entity.OddType
import org.dorvarel.model.remote.entity.matches.varieties.MatchVarietyBetOptionModel
import org.dorvarel.ui.common.compose.CommonButtonMatchBet
import org.dorvarel.ui.common.compose.clickAnimation
import org.dorvarel.ui.dialogs.compose.BattleFlowDimens
import org.dorvarel.ui.views.ComposeUtils
import org.dorvarel.utils.OddHelper

/**
 * BetGroupCard
 *
 * Card container for a bet group with header and expandable content area.
 *
 * @param modifier Modifier to apply to the card
 * @param groupName Display name of the group
 * @param bets List of MatchVarietyBetOptionModel to display
 * @param type Odd type (decimal, etc.)
 * @param isExpanded Whether the card content is expanded
 * @param selectedBetIds Set of selected bet type IDs
 * @param onExpandToggle Callback to toggle expand/collapse
 * @param onBetClick Callback when a bet is clicked
 * @param position Position index of the variety
 * @param isActive Whether this variety is currently active
 */
@Composable
fun BetGroupCard(
    modifier: Modifier = Modifier,
    groupName: String,
    bets: List<MatchVarietyBetOptionModel>,
    type: OddType?,
    isExpanded: Boolean,
    selectedBetIds: Set<Long> = emptySet(),
    highlightedBetIds: Set<Long> = emptySet(),
    onExpandToggle: () -> Unit,
    onBetClick: (betTypeId: Int, position: Int) -> Unit,
    isLocked: Boolean = false,
    position: Int,
    isCompact: Boolean = false,
    isLarge: Boolean = false,
    countBadge: Int? = null,
    oddProvider: ((Long) -> Double)? = null,
    isActive: Boolean = false,
    minStakeLabel: String? = null,
    showMinStake: Boolean = false,
    minStake: Long = 0L,
    onInfoClick: (() -> Unit)? = null
) {
    // Medium applies only when neither flag is set. If both flags are true, isLarge wins in every
    // when below because it is tested first. Compact falls to the else branches, so it gets larger
    // fixed sizes than medium (12dp versus 8dp padding, 14sp versus 12sp font).
    val isMedium = !isCompact && !isLarge

    val headerPadding = when {
        isLarge -> BattleFlowDimens.betGroupHeaderPadding
        isMedium -> 8.dp
        else -> 12.dp
    }
    // Expanded cards drop the header's bottom padding because the divider below adds its own
    // vertical padding. For example, a collapsed medium card pads the header 8dp on all four
    // sides, while an expanded one pads 8dp on three sides and 0dp below.
    val bottomPadding =
        if (isExpanded) 0.dp else headerPadding
    val headerFontSize = when {
        isLarge -> BattleFlowDimens.betGroupHeaderFont
        isMedium -> 12.sp
        else -> 14.sp
    }
    val lockIconSize = when {
        isLarge -> BattleFlowDimens.betGroupLockIcon
        isMedium -> 18.dp
        else -> 24.dp
    }
    // Only the large variant takes its horizontal inset from BattleFlowDimens; compact and medium
    // both use 4dp.
    val cardPaddingH = if (isLarge) BattleFlowDimens.betGroupCardPaddingH else 4.dp

    // The row needs both the flag and a positive amount, so showMinStake = true with minStake = 0
    // still hides it.
    val hasMinStake = showMinStake && minStake > 0L
    // Padding comes before background in this chain, so the rounded background is drawn inside the
    // horizontal inset rather than under it.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = cardPaddingH)
            .background(
                ComposeUtils.AppColorPalette.BackgroundGroupMatchBet.color,
                RoundedCornerShape(4.dp)
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // ── Header row ──
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = headerPadding,
                    top = headerPadding,
                    end = headerPadding,
                    bottom = bottomPadding
                ),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // Group name
            Row(
                modifier = Modifier
                    .weight(1f)
                    .clickAnimation(onExpandToggle),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                // The name turns gray when locked. Its parent row still calls onExpandToggle, so a
                // locked group can still be expanded and collapsed.
                Text(
                    text = groupName,
                    style = TextStyle(
                        color = if (isLocked) ComposeUtils.AppColorPalette.GrayUnselectedMatchButton.color
                        else ComposeUtils.AppColorPalette.White.color,
                        fontSize = headerFontSize,
                        fontWeight = FontWeight(500),
                        fontFamily = ComposeUtils.sfProFontFamily()
                    )
                )
            }

            // Lock icon if locked
            if (isLocked) {
                // The lock icon sits between the weighted name row and the arrow. Because the name
                // row takes all remaining width, the icon and the arrow stay pinned to the end.
                Image(
                    painter = painterResource(id = R.drawable.new_lock_icon),
                    contentDescription = stringResource(R.string.cd_lock),
                    modifier = Modifier.size(lockIconSize)
                )
                // The gap after the lock is 6dp in the large variant and 8dp in the other two.
                Spacer(modifier = Modifier.size(if (isLarge) 6.dp else 8.dp))
            }

            // Expand/collapse arrow
            Image(
                painter = painterResource(
                    id = if (isExpanded) R.drawable.arrow_up_gold else R.drawable.arrow_down_gold
                ),
                contentDescription = null,
                modifier = Modifier.clickAnimation(onExpandToggle),
                colorFilter = ColorFilter.tint(
                    if (isLocked) ComposeUtils.AppColorPalette.GrayUnselectedMatchButton.color
                    else ComposeUtils.AppColorPalette.Gold.color
                )
            )
        }

        // ── Min stake info row (inside card, above divider) ──
        if (hasMinStake) {
            // This row uses fixed 12dp side padding whatever the size variant, so in medium and
            // large it does not line up exactly with the header padding.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 12.dp, end = 12.dp, bottom = 8.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                // The weight lets the stake info fill the row, which pushes the optional info
                // button to the far end.
                VarietyMinStakeInfoInGroup(
                    minStake = minStake,
                    label = minStakeLabel,
                    modifier = Modifier.weight(1f)
                )
                // The info button appears only when a callback is given. It uses a plain clickable
                // rather than the clickAnimation used by the header controls.
                if (onInfoClick != null) {
                    Image(
                        painter = painterResource(id = R.drawable.button_info),
                        contentDescription = stringResource(R.string.cd_info),
                        modifier = Modifier
                            .size(24.dp)
                            .clickable(onClick = onInfoClick)
                    )
                }
            }
        }

        // ── Expandable content ──
        if (isExpanded) {
            // Divider
            val dividerPadding = if (isMedium) 8.dp else 12.dp
            // The same padding is used on both axes: 8dp for medium, and 12dp for compact and
            // large.
            Divider(
                modifier = Modifier.padding(
                    horizontal = dividerPadding,
                    vertical = dividerPadding
                ),
                color = ComposeUtils.AppColorPalette.Gray.color,
                thickness = 1.dp
            )

            // The bets, selection and highlight sets, odd type, lock state, badge count and odd
            // provider are all forwarded unchanged. Bet clicks reach the caller through the same
            // onBetClick.
            BoxWithConstraints(modifier = Modifier.fillMaxWidth()) {
                BetGroupCardContent(
                    bets = bets,
                    isCompact = isCompact,
                    groupName = groupName,
                    isActive = isActive,
                    isMedium = isMedium,
                    position = position,
                    selectedBetIds = selectedBetIds,
                    highlightedBetIds = highlightedBetIds,
                    type = type,
                    isLocked = isLocked,
                    onBetClick = onBetClick,
                    countBadge = countBadge,
                    oddProvider = oddProvider
                )
            }
        }
    }
}

/**
 * Shows one bet option as a CommonButtonMatchBet. The label is the bet name, and the end text is
 * the odd formatted by OddHelper, using DECIMAL when type is null and an empty string when the
 * formatter returns null. A click reports the model's betTypeId together with the given position.
 */
@Composable
internal fun MatchBetOptionWithDelta(
    modifier: Modifier = Modifier,
    model: MatchVarietyBetOptionModel,
    position: Int,
    type: OddType?,
    isSelected: Boolean,
    isLoading: Boolean,
    isHighlighted: Boolean,
    topBadge: Int?,
    isDisabled: Boolean,
    odd: Double,
    bottomBadge: Int?,
    isActive: Boolean = false,
    extraBadge: Int? = null,
    onBetClick: (betTypeId: Int, position: Int) -> Unit
) {
    // TopStart sets the default alignment, and the loading overlay overrides it with its own
    // center alignment so it sits on top of the button.
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        // While loading, the button is passed isEnable = false. This is separate from isDisabled,
        // which comes straight from the caller, so the two states can be combined.
        CommonButtonMatchBet(
            modifier = Modifier.fillMaxWidth(),
            isSelected = isSelected,
            text = model.betName,
            containsSymbol = true,
            isEndText = true,
            endText = OddHelper.format(type ?: OddType.DECIMAL, odd) ?: "",
            topBadgeNumber = topBadge,
            isActive = isActive,
            extraBadgeNumber = extraBadge,
            isEnable = !isLoading,
            onButtonClick = { onBetClick(model.betTypeId, position) },
            isHighlighted = isHighlighted,
            bottomBadgeNumber = bottomBadge,
            isDisabled = isDisabled
        )

        // The overlay is drawn only while loading, after the button, so it appears above it in the
        // Box.
        if (isLoading) {
            // This is a full-width, pill-shaped tint at 10% black. Its height is 10dp + 20dp
            // spinner + 10dp, which comes to 40dp, centered over the button.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.Center)
                    .background(
                        ComposeUtils.AppColorPalette.Black.color.copy(alpha = 0.1f),
                        shape = RoundedCornerShape(100.dp)
                    )
                    .padding(vertical = 10.dp),
                contentAlignment = Alignment.Center
            ) {
                // The spinner is gold at a fixed 20dp size. It does not depend on the size variant
                // of the surrounding card.
                CircularProgressIndicator(
                    modifier = Modifier.size(20.dp),
                    color = ComposeUtils.AppColorPalette.Gold.color
                )
            }
        }
    }
}
