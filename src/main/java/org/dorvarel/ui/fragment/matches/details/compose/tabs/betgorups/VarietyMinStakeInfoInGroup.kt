package org.dorvarel.ui.fragment.matches.details.compose.tabs.betgorups

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.sp
import org.dorvarel.ui.views.ComposeUtils

/** "label minStake" line shown above a bet group's buttons; a missing label leaves the amount alone. */
@Composable
internal fun VarietyMinStakeInfoInGroup(
    minStake: Long,
    label: String?,
    modifier: Modifier = Modifier,
) {
    Text(
        text = if (label.isNullOrBlank()) "$minStake" else "$label $minStake",
        modifier = modifier,
        color = ComposeUtils.AppColorPalette.Gold.color,
        fontSize = 12.sp,
    )
}
