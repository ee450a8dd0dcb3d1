/*
 * Holds two fixed composable lambdas for the animated parts of the picks view. One is content for
 * AnimatedContent and receives a Pair of picked and total counts, which it renders as a gold
 * progress line. The other renders a red failure message inside an AnimatedVisibilityScope. Both
 * are stored values, so the same instances are reused.
 */
package org.dorvarel.ui.fragment.privateleague.compose

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import org.dorvarel.R
import org.dorvarel.ui.views.ComposeUtils

internal object ComposableSingletonsPrivateLeaguePicksContentKt {

    // Target state is (picked, total).
    @Suppress(
        names = ["ktlint:standard:function-naming", "ktlint:standard:property-naming"],
    )
    /**
     * The pair is destructured, and both values fill the resource's format placeholders in order,
     * so (3, 10) places 3 first and 10 second.
     */
    val lambda_265214298: @Composable AnimatedContentScope.(Pair<Int, Int>) -> Unit = { (picked, total) ->
        Text(
            text = stringResource(R.string.private_leagues_picked_progress_full, picked, total),
            color = ComposeUtils.AppColorPalette.Gold.color,
            fontSize = 13.sp,
            fontWeight = FontWeight.Medium,
        )
    }

    @Suppress(
        names = ["ktlint:standard:function-naming", "ktlint:standard:property-naming"],
    )
    /**
     * Appears and disappears with the enclosing AnimatedVisibility block, and the 6.dp top padding
     * spaces it below the content above it.
     */
    val lambda_624985697: @Composable AnimatedVisibilityScope.() -> Unit = {
        Text(
            text = stringResource(R.string.private_leagues_pick_failed),
            modifier = Modifier.padding(top = 6.dp),
            color = ComposeUtils.AppColorPalette.Red.color,
            fontSize = 12.sp,
        )
    }
}
