/*
 * Applying this annotation to a composable renders it in four previews at different phone sizes,
 * each on the same opaque near-black background.
 */
package org.dorvarel.ui.fragment.bets.sheet.compose

import androidx.compose.ui.tooling.preview.Preview

/**
 * Sizes run from 320 by 568 dp up to 412 by 915 dp, so a layout can be checked on narrow and tall
 * screens.
 */
@Preview(name = "QuickBet small", widthDp = 320, heightDp = 568, showBackground = true, backgroundColor = 0xFF060708)
@Preview(name = "QuickBet regular", widthDp = 360, heightDp = 640, showBackground = true, backgroundColor = 0xFF060708)
@Preview(name = "QuickBet modern", widthDp = 393, heightDp = 852, showBackground = true, backgroundColor = 0xFF060708)
@Preview(name = "QuickBet large", widthDp = 412, heightDp = 915, showBackground = true, backgroundColor = 0xFF060708)
internal annotation class QuickBetScreenPreviews
