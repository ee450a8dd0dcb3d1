/*
 * Bundles three Compose colors, for fill, border and minute, into one value with structural
 * equality.
 */
package org.dorvarel.ui.fragment.matches.details.compose

import androidx.compose.ui.graphics.Color

internal data class LatestEventAccent(
    val fill: Color,
    val border: Color,
    val minute: Color
)
