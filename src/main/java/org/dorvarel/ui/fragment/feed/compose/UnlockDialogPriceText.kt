/*
 * Draws the unlock label with an already formatted price inside a row, in bold gold 14sp text.
 */
package org.dorvarel.ui.fragment.feed.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import org.dorvarel.R

internal class UnlockDialogPriceText(
    private val price: String,
) {
    @Composable
    fun RowScope.Content() {
        Text(
            text = stringResource(R.string.feed_unlock, price),
            style = feedTextStyle(size = 14.sp, color = FeedColors.gold, weight = FontWeight.Bold),
        )
    }
}
