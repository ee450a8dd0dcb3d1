/*
 * Renders a country picker that collapses to the selected country alone and expands into a
 * scrolling list of all countries. CountryDropdownElement keeps the open flag and builds the
 * visible item list from that flag, the selection and the country list. It then draws each entry
 * through CountryDropdownItemElement. Tapping a row toggles the flag, and a tap while the list is
 * open also reports that country to the caller before closing. The box starts at 300 dp wide and
 * can only grow to fit the widest measured row.
 */
package org.dorvarel.ui.dialogs.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import coil3.request.allowHardware
import org.dorvarel.R
import org.dorvarel.model.remote.entity.country.CountryModel
import org.dorvarel.ui.common.compose.clickAnimation
import org.dorvarel.ui.views.ComposeUtils

@Composable
fun CountryDropdownElement(
    countries: List<CountryModel>,
    selectedCountry: CountryModel?,
    onCountrySelected: (CountryModel) -> Unit,
    modifier: Modifier = Modifier
) {
    // The open state lives only in this composition; the caller owns the selection but not whether
    // the list is shown.
    val isOpen = remember { mutableStateOf(false) }
    // When open, the selected country is listed first, followed by all others
    val items by remember(isOpen.value, selectedCountry, countries) {
        derivedStateOf {
            when {
                // Matching is by id, so with countries A, B, C, B selected and the list open, the
                // items are B, A, C; a selected country missing from countries is still put first.
                isOpen.value && selectedCountry != null -> countries.filter { it.id != selectedCountry.id }.toMutableList().apply {
                    add(0, selectedCountry)
                }

                // When closed, only the selected row shows; with no selection the item list is
                // empty whether open or not.
                selectedCountry != null -> listOf(selectedCountry)

                else -> emptyList()
            }
        }
    }
    val density = LocalDensity.current
    val view = LocalView.current
    // Pill-shaped when collapsed and a 16 dp rounded rectangle when expanded; it is keyed on the
    // open flag so it is rebuilt on each toggle.
    val componentsShape by remember(isOpen.value) { derivedStateOf { if (isOpen.value) RoundedCornerShape(16.dp) else RoundedCornerShape(50.dp) } }
    // This starting width is only ever raised by the row callback below, so the box does not
    // shrink back when the list closes or the countries change.
    val boxWidth = remember { mutableStateOf(300.dp) }
    val brush = ComposeUtils.AppBrushPalette.ButtonBackgroundGrayDouble.brush

    Box(
        modifier = modifier
            .background(brush = brush, shape = componentsShape)
            .border(width = 1.dp, brush = ComposeUtils.AppBrushPalette.BorderGrayTransparent.brush, shape = componentsShape)
            .width(boxWidth.value)
            .clickAnimation({ isOpen.value = !isOpen.value })
    ) {
        LazyColumn {
            itemsIndexed(items) { _, country ->
                val selected = selectedCountry?.id == country.id

                CountryDropdownItemElement(
                    country = country,
                    selected = selected,
                    expanded = isOpen.value,
                    onSelect = {
                        if (isOpen.value) {
                            // Only an open list reports a choice, so tapping the single collapsed
                            // row just expands it; the flag then flips either way, so picking a
                            // country also closes the list.
                            onCountrySelected(country)
                        }
                        isOpen.value = !isOpen.value
                    },
                    // Widen the dropdown when an item reports a larger width
                    modifier = Modifier.onGloballyPositioned { coordinates ->
                        val newWidth = coordinates.size.width
                        // The pixel width is converted with the current density; for example, 990
                        // px at density 3 gives 330 dp, which exceeds 300 dp and widens the box.
                        val newWidthDp: Dp = with(density) { newWidth.toDp() }
                        if (newWidthDp > boxWidth.value) {
                            // Posting to the view defers the state write until after the current
                            // positioning callback has returned.
                            view.post { boxWidth.value = newWidthDp }
                        }
                    }
                )
            }
        }
    }
}

@Composable
fun CountryDropdownItemElement(
    country: CountryModel,
    onSelect: () -> Unit,
    selected: Boolean = false,
    expanded: Boolean = false,
    modifier: Modifier = Modifier
) {
    // The caller's modifier is applied before the padding, so any size it reports includes the 20
    // dp side and 12 dp vertical insets.
    Row(
        modifier = modifier
            .padding(start = 20.dp, top = 12.dp, end = 20.dp, bottom = 12.dp)
            .fillMaxWidth()
            .clickable { onSelect() },
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            Box(modifier = Modifier.padding(0.9.dp).size(24.dp)) {
                // Hardware bitmaps are disabled for the flag image, and it has no content
                // description.
                AsyncImage(
                    model = ImageRequest.Builder(LocalContext.current).data(country.photo).allowHardware(false)
                        .build(),
                    null,
                    modifier = Modifier.size(24.dp)
                )
            }
            // A null name shows as empty text.
            Text(
                text = country.name ?: "",
                style = TextStyle(
                    color = ComposeUtils.AppColorPalette.White.color,
                    fontSize = 14.sp,
                    fontWeight = FontWeight(500),
                    fontFamily = ComposeUtils.sfProFontFamily()
                ),
                modifier = Modifier.padding(start = 4.dp)
            )
        }
        // Only the selected row carries the gold arrow, which points up while expanded and down
        // while collapsed.
        if (selected) {
            Box(modifier = Modifier.padding(1.dp).size(24.dp)) {
                Image(painter = painterResource(id = if (expanded) R.drawable.arrow_up_gold else R.drawable.arrow_down_gold), contentDescription = null)
            }
        }
    }
}
