/*
 * Draws a rounded, bordered field with the text of the selected option, and a dropdown menu
 * anchored to it. Whether the menu is open is kept only inside this composable. The selection
 * belongs to the caller, who gets the chosen index through onOptionSelected and must pass it back
 * as selectedIndex for the field to change.
 */
package org.dorvarel.ui.fragment.support.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import org.dorvarel.ui.views.ComposeUtils

/**
 * Shows the selected option; a tap opens the list of options when there is more than one.
 */
@Composable
fun SupportFeedbackTypeSelector(
    modifier: Modifier = Modifier,
    options: List<String>,
    selectedIndex: Int,
    isEnabled: Boolean,
    onOptionSelected: (Int) -> Unit
) {
    // Remembered across recompositions, so the menu stays open until an option is picked or the
    // menu is dismissed.
    var expanded by remember { mutableStateOf(false) }
    val shape = RoundedCornerShape(12.dp)

    Box(modifier = modifier) {
        // The row opens the menu only when isEnabled is true and there are at least two options;
        // with a single option a tap does nothing.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(ComposeUtils.AppColorPalette.BackgroundListBetsItem.color, shape)
                .border(1.dp, ComposeUtils.AppColorPalette.Gray.color, shape)
                .clickable(enabled = isEnabled && options.size > 1) { expanded = true }
                .padding(horizontal = 16.dp, vertical = 14.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // An index outside the list, such as -1, or 4 with four options, shows an empty text
            // instead of throwing.
            Text(
                text = options.getOrNull(selectedIndex).orEmpty(),
                color = ComposeUtils.AppColorPalette.White.color,
                fontSize = 14.sp
            )
        }
        DropdownMenu(
            expanded = expanded,
            onDismissRequest = { expanded = false }
        ) {
            // Each item closes the menu before reporting its index, so the caller sees the choice
            // with the menu already closed.
            options.forEachIndexed { index, option ->
                DropdownMenuItem(
                    text = { Text(text = option) },
                    onClick = {
                        expanded = false
                        onOptionSelected(index)
                    }
                )
            }
        }
    }
}
