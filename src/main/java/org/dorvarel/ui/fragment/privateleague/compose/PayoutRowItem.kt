/*
 * Renders one payout row of a lazy list as a single line of text built from the payout at the
 * given index.
 */
package org.dorvarel.ui.fragment.privateleague.compose

import androidx.compose.animation.core.tween
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp

import org.dorvarel.R
import org.dorvarel.model.remote.entity.privateleague.PrivateClubPayoutDto
import org.dorvarel.ui.views.ComposeUtils

class PayoutRowItem(private val items: List<*>) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(p1: LazyItemScope, p2: Int) {
        // The list is untyped, so an item at this index that is not a payout throws
        // ClassCastException.
        val dto = items[p2] as PrivateClubPayoutDto
        val rank = dto.rank
        val user = dto.user
        // A missing user or a missing name falls back to the user id as text.
        val name = user?.name ?: "${dto.userId}"
        val line = stringResource(
            R.string.private_leagues_payout_row,
            rank,
            name,
            dto.amountBetcoins
        )
        Text(
            text = line,
            modifier = with(p1) { Modifier.animateItem(tween(220), null, tween(120)) },
            color = ComposeUtils.AppColorPalette.GrayLight.color,
            fontSize = 13.sp
        )
    }
}
