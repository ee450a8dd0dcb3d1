package org.dorvarel.ui.common.compose

import androidx.compose.ui.graphics.Color

/** Рядок-перелік у діалозі: іконка, підпис і необов'язковий відтінок іконки. */
data class DialogFeature(
    val iconRes: Int,
    val text: String,
    val iconTint: Color? = null
)
