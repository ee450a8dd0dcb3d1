/*
 * Shows an empty state that fills its parent, inset by 24 dp, with its content centred on both
 * axes. An optional drawable and the message are stacked 12 dp apart. Callers pass the text and,
 * if they want a picture, a drawable resource id.
 */
package org.dorvarel.ui.fragment.matches.details.compose.tabs.battles.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import org.dorvarel.ui.views.ComposeUtils

/** A tab's "nothing to show" state: an optional picture above a centred message. */
@Composable
fun BattlesNoDataView(text: String, iconRes: Int? = null, modifier: Modifier = Modifier) {
    Column(
        modifier = modifier.fillMaxSize().padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // With iconRes null no Image is emitted, so there is no gap either and the text alone sits
        // centred. The image has a null content description, so accessibility services skip it.
        iconRes?.let { Image(painterResource(it), contentDescription = null, modifier = Modifier.size(64.dp)) }
        // Grey 14 sp text in the family from ComposeUtils.sfProFontFamily(); TextAlign.Center
        // keeps wrapped lines centred inside the column.
        Text(
            text = text,
            style = TextStyle(
                color = ComposeUtils.AppColorPalette.Gray.color,
                fontSize = 14.sp,
                fontFamily = ComposeUtils.sfProFontFamily(),
                textAlign = TextAlign.Center
            )
        )
    }
}
