/*
 * A single-choice language picker drawn as a pill that expands into a list in place. Whether it is
 * open is local to the composable. The selected language comes from the caller, so the highlighted
 * row changes only after the caller passes the picked language back as selectedElement. Each
 * Language gets its display name through nameRes.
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
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import org.dorvarel.R
import org.dorvarel.model.local.Language
import org.dorvarel.ui.common.compose.clickAnimation
import org.dorvarel.ui.views.ComposeUtils

/**
 * Closed, it shows only the selected language, and a tap opens it. While open, a tap on any row
 * reports that language through onItemSelected and closes the list. For example, with GERMAN
 * selected and ENGLISH, GERMAN, FRENCH given, the open list reads GERMAN, ENGLISH, FRENCH.
 */
@Composable
fun LanguageDropdownElement(
    elements: List<Language>,
    selectedElement: Language,
    onItemSelected: (Language) -> Unit,
    modifier: Modifier = Modifier
) {
    // Kept only in this composition, so the dropdown starts closed again whenever it re-enters the
    // screen.
    val isOpen = remember { mutableStateOf(false) }
    // When open, the selected language is listed first, followed by all others
    val items by remember(isOpen.value, selectedElement, elements) {
        derivedStateOf {
            if (isOpen.value) listOf(selectedElement) + elements.filter { it != selectedElement }
            else listOf(selectedElement)
        }
    }
    // Open, the shape has 16dp corners like a card; closed, it has 50dp corners like a pill. The
    // background and the border use the same shape, so their edges match.
    val componentsShape by remember(isOpen.value) { derivedStateOf { if (isOpen.value) RoundedCornerShape(16.dp) else RoundedCornerShape(50.dp) } }

    Box(
        modifier = modifier
            .background(brush = ComposeUtils.AppBrushPalette.ButtonBackgroundGrayDouble.brush, shape = componentsShape)
            .border(width = 1.dp, brush = ComposeUtils.AppBrushPalette.BorderGrayTransparent.brush, shape = componentsShape)
            .width(300.dp)
            .clickAnimation({ isOpen.value = !isOpen.value })
    ) {
        LazyColumn {
            items(items) { language ->
                LanguageDropdownItemElement(
                    language = language,
                    selected = language == selectedElement,
                    expanded = isOpen.value,
                    onSelect = {
                        // A tap on the closed dropdown only opens it
                        if (isOpen.value) {
                            // The already selected language is reported too when its row is tapped
                            // while the list is open.
                            onItemSelected(language)
                        }
                        isOpen.value = !isOpen.value
                    }
                )
            }
        }
    }
}

@Composable
private fun LanguageDropdownItemElement(
    language: Language,
    onSelect: () -> Unit,
    selected: Boolean,
    expanded: Boolean
) {
    // Padding comes before clickable, so the 20dp and 12dp margins are not part of the row's tap
    // target and fall through to the outer box.
    Row(
        modifier = Modifier
            .padding(start = 20.dp, top = 12.dp, end = 20.dp, bottom = 12.dp)
            .fillMaxWidth()
            .clickable { onSelect() },
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        // The row shows the language's localized name from nameRes, in white 14sp sfPro at weight
        // 500.
        Text(
            text = stringResource(language.nameRes()),
            style = TextStyle(
                color = ComposeUtils.AppColorPalette.White.color,
                fontSize = 14.sp,
                fontWeight = FontWeight(500),
                fontFamily = ComposeUtils.sfProFontFamily()
            )
        )
        // The arrow is drawn only on the selected row: up while expanded, down while collapsed
        if (selected) {
            Box(modifier = Modifier.padding(1.dp).size(24.dp)) {
                Image(painter = painterResource(id = if (expanded) R.drawable.arrow_up_gold else R.drawable.arrow_down_gold), contentDescription = null)
            }
        }
    }
}

/**
 * The when has no else branch, so it must cover every Language value; a new value added to
 * Language fails to compile here until it gets a name string.
 */
private fun Language.nameRes(): Int = when (this) {
    Language.ENGLISH -> R.string.language_english
    Language.RUSSIAN -> R.string.language_russian
    Language.SPANISH -> R.string.language_spanish
    Language.PORTUGEESE -> R.string.language_portuguese
    Language.GERMAN -> R.string.language_german
    Language.ITALIAN -> R.string.language_italian
    Language.ROMANIAN -> R.string.language_romanian
    Language.FRENCH -> R.string.language_french
    Language.TURKISH -> R.string.language_turkish
    Language.HINDI -> R.string.language_hindi
    Language.ARABIC -> R.string.language_arabic
}
