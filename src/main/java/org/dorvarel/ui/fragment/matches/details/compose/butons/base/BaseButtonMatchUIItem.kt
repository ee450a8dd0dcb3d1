package org.dorvarel.ui.fragment.matches.details.compose.butons.base

import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * A tab button of the match details and user screens: its icon when selected and when not, its
 * label, what a tap does and whether it is active. Match tabs name the arguments, the user tabs
 * pass the first six in this order; the user tabs read the icons and label under their own names.
 */
data class BaseButtonMatchUIItem(
    val iconId: Int,
    val iconUnSelectedId: Int,
    val isSelected: Boolean,
    val labelId: Int,
    val onClick: () -> Unit,
    val isEnabled: Boolean,
    val alignment: Alignment = Alignment.Center,
    val paddingTop: Dp = 0.dp,
) {
    val selectedImage: Int get() = iconId
    val unselectedImage: Int get() = iconUnSelectedId
    val label: Int get() = labelId
    val isActive: Boolean get() = isEnabled
}
