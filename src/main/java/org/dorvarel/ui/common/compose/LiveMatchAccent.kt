package org.dorvarel.ui.common.compose

import androidx.compose.ui.graphics.Color

/** Accent colours of live matches. */
object LiveMatchAccent {
    val dot = Color(0xFFFF3B30)
}
