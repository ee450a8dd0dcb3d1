package org.dorvarel.ui.fragment.achievements.compose

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.ui.graphics.Color

/** Resolved tier presentation: icon, label, and color. */
internal data class TierStyle(@DrawableRes val iconRes: Int, @StringRes val labelRes: Int, val color: Color)
