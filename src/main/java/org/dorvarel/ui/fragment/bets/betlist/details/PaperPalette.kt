package org.dorvarel.ui.fragment.bets.betlist.details

import androidx.compose.ui.graphics.Color

// The paper palette under the lower-case names the ticket and quick-bet sheet pieces read; the
// colours themselves are declared in OddsCheckingAnimation.kt.
val paperInk: Color get() = PaperInk
val paperSecondary: Color get() = PaperSecondary
val paperIvory: Color get() = PaperIvory
