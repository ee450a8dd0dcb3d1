/*
 * Renders the quick-bet stake panel: an amount field, a stepped slider, a row of shortcut chips
 * and a full-width Max button, stacked in a column. It holds no state of its own. Every control
 * reports a new amount through onAmountChange, and the caller is expected to feed the result back
 * as stake. The two limits are normalised once into min, max and range, and every control derives
 * its value from those three.
 */
package org.dorvarel.ui.fragment.bets.sheet.compose.items

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import kotlin.ranges.coerceAtLeast
import kotlin.ranges.coerceAtMost
import kotlin.ranges.coerceIn

import org.dorvarel.R
import org.dorvarel.ui.common.compose.CommonButton
import org.dorvarel.ui.common.compose.slider.CustomBorderSlider
import org.dorvarel.ui.fragment.bets.betlist.details.paperInk
import org.dorvarel.ui.fragment.bets.sheet.compose.QuickBetDimens
import org.dorvarel.ui.fragment.bets.sheet.compose.QuickBetProportionalScale
import org.dorvarel.ui.fragment.bets.sheet.compose.QuickBetScreenPreviews
import org.dorvarel.ui.views.ComposeUtils
import org.dorvarel.utils.FormatHelper

/**
 * Slider snapping granularity, applied to the offset from min rather than to the absolute stake.
 */
private const val SLIDER_STEP = 100

/**
 * Fixed chip amounts shown between the min chip and the fraction chips.
 */
private val STAKE_PRESETS = listOf(500L, 1_000L, 5_000L)

/**
 * Панель ставки: **ввод суммы** над таймлайном, шаг **100** на ползунке,
 * **min / 500 / 1k / 5k / 1/3 / ½** и **Макс.**
 */
@Composable
fun QuickBetStakeControls(
    stake: Long,
    limitA: Long,
    limitB: Long,
    onAmountChange: (Long) -> Unit,
    modifier: Modifier = Modifier,
    active: Boolean = false,
) {
    // The limits may arrive in either order. min is the smaller one floored at zero, and max is
    // the larger one. With limits 500 and 10,000 this gives min 500, max 10,000 and range 9,500.
    val min = limitA.coerceAtMost(limitB).coerceAtLeast(0L)
    val max = maxOf(limitB, limitA)
    val range = (max - min).coerceAtLeast(0L)

    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Typed amounts are capped at max only, so a value below min passes through unchanged.
        StakeInputField(
            amount = stake,
            onAmountChange = { next -> onAmountChange(next.coerceAtMost(max)) },
            active = active,
        )
        Spacer(Modifier.height(QuickBetDimens.stakeControlsSpacing))

        // The slider works in Int offsets from min. A stake of 700 with min 500 gives progress
        // 200.
        val clampedSlider = stake.coerceIn(min, max)
        val sliderProgress = (clampedSlider - min).toInt()
        CustomBorderSlider(
            progress = sliderProgress,
            max = range.toInt(),
            min = min.toInt(),
            step = SLIDER_STEP,
            color = if (active) paperInk else ComposeUtils.AppColorPalette.White.color,
            onProgressChanged = { raw ->
                // raw is the offset from min; snap it to the slider step
                val rawStake = (raw / SLIDER_STEP) * SLIDER_STEP
                val snapped = rawStake.coerceIn(0, range.toInt()) + min
                onAmountChange(snapped)
            },
        )
        Spacer(Modifier.height(QuickBetDimens.stakeControlsSpacing))

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.Top,
        ) {
            // This chip is shown checked only when the stake equals min exactly.
            CommonButton(
                isChecked = stake == min,
                text = stringResource(R.string.quick_bet_min),
                isPaper = true,
                onGoClick = { onAmountChange(min) },
                isCompact = true,
                contentVerticalPadding = QuickBetDimens.stakeChipVerticalPadding,
            )

            // Each preset's in-range test is passed only as supportPrevCap. The click handler
            // sends the preset whatever the limits are.
            STAKE_PRESETS.forEach { preset ->
                val enabled = preset in min..max
                CommonButton(
                    isChecked = stake == preset,
                    text = FormatHelper.getShopBetcoinsFormated(preset),
                    isPaper = true,
                    supportPrevCap = enabled,
                    onGoClick = { onAmountChange(preset) },
                    isCompact = true,
                    contentVerticalPadding = QuickBetDimens.stakeChipVerticalPadding,
                )
            }

            // Integer division rounds the fraction down. For min 500 and range 9,500, one third
            // gives 500 + 3,166 = 3,666 and one half gives 5,250. These chips are checked only on
            // those exact values.
            CommonButton(
                isChecked = stake == min + range / 3,
                text = stringResource(R.string.fraction_one_third),
                isPaper = true,
                onGoClick = { onAmountChange(min + range / 3) },
                isCompact = true,
                contentVerticalPadding = QuickBetDimens.stakeChipVerticalPadding,
            )

            CommonButton(
                isChecked = stake == min + range / 2,
                text = stringResource(R.string.fraction_one_half),
                isPaper = true,
                onGoClick = { onAmountChange(min + range / 2) },
                isCompact = true,
                contentVerticalPadding = QuickBetDimens.stakeChipVerticalPadding,
            )
        }

        Spacer(Modifier.height(QuickBetDimens.maxButtonTopSpacing))
        // isChecked is fixed to false, so this button never shows as selected, even at max.
        CommonButton(
            modifier = Modifier.fillMaxWidth(),
            isChecked = false,
            text = stringResource(R.string.max),
            isPaper = true,
            onGoClick = { onAmountChange(max) },
            isCompact = true,
            supportGradientPrev = true,
            contentVerticalPadding = QuickBetDimens.stakeChipVerticalPadding,
        )
    }
}

@QuickBetScreenPreviews
@Composable
private fun PreviewQuickBetStakeControls() {
    // The stake equals both min and the 500 preset, so both chips render checked.
    QuickBetProportionalScale {
        QuickBetStakeControls(
            stake = 500L,
            limitA = 500,
            limitB = 10_000,
            onAmountChange = {},
        )
    }
}
