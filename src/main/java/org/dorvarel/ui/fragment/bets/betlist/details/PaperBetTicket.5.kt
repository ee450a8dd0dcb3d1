package org.dorvarel.ui.fragment.bets.betlist.details

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import org.dorvarel.R
import org.dorvarel.model.local.entity.OddType
import org.dorvarel.model.remote.api.rest.user.bets.models.BetsPlaceModel
import org.dorvarel.model.remote.entity.matches.MatchState
import org.dorvarel.ui.views.ComposeUtils

/** Number of leg heights shown before the list of more than 3 legs scrolls. */
private const val ScrollTriggerRowFraction = 3.5f

/** Height cap used until the first leg's height has been measured. */
private val MultiLegsFallbackMaxHeight = 340.dp

@Composable
internal fun MultiSelections(
    selections: List<BetsPlaceModel>,
    oddType: OddType,
    onLegSelected: (matchId: Int, newState: MatchState) -> Unit,
) {
    val density = LocalDensity.current
    /** Measured height of the first leg in px; a state so that a new value recomposes. */
    val measuredLegHeightPx = remember(selections.size) { mutableIntStateOf(0) }

    // Up to 3 legs get no height cap and no scroll. Above that, the cap is 3.5 leg heights, so
    // half a leg shows below the third. For example, 100 px × 3.5 = 350 px, which is 175.dp at
    // density 2.
    val maxHeight = when {
        selections.size <= 3 -> null
        // The measured height is reset to 0 whenever the leg count changes, so the fallback cap
        // applies again until the first leg is remeasured.
        measuredLegHeightPx.intValue > 0 -> with(density) {
            (measuredLegHeightPx.intValue * ScrollTriggerRowFraction).toDp()
        }
        else -> MultiLegsFallbackMaxHeight
    }

    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = stringResource(R.string.bet_paper_multi),
            style = TextStyle(
                color = paperInk,
                fontSize = 10.sp,
                fontWeight = FontWeight.ExtraBold,
                fontFamily = ComposeUtils.sfProFontFamily(),
                letterSpacing = 1.5.sp,
            ),
        )
        Text(
            text = stringResource(R.string.bet_paper_selections, selections.size),
            style = quietMetaStyle(paperSecondary),
        )
    }

    // heightIn comes before verticalScroll so the cap bounds the visible area, not the scrolled
    // content.
    Column(
        modifier = Modifier
            .padding(top = 2.dp)
            .fillMaxWidth()
            .then(
                if (maxHeight != null) Modifier
                    .heightIn(max = maxHeight)
                    .verticalScroll(rememberScrollState())
                else Modifier
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Every leg gets the callback, but only index 0 writes the height. Keying remember on
        // index keeps each lambda stable across recompositions.
        selections.forEachIndexed { index, model ->
            // Records the first leg's height to size the scrollable area.
            val measureFirstLeg = remember(index, measuredLegHeightPx) {
                { coordinates: LayoutCoordinates ->
                    if (index == 0) {
                        val h = coordinates.size.height
                        // A zero height is ignored so that the fallback cap stays in use.
                        if (h > 0) measuredLegHeightPx.intValue = h
                    }
                }
            }
            // The measured height includes the dashed rule as well as the leg.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .onGloballyPositioned(measureFirstLeg),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                DashedRule(
                    modifier= Modifier.padding(top = if (index == 0) 2.dp else 0.dp)
                )
                // Legs are shown numbered from 1.
                MultiLeg(
                    index = index + 1,
                    model = model,
                    oddType = oddType,
                    onLegSelected = onLegSelected,
                )
            }
        }
    }
}
