package org.dorvarel.ui.dialogs

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import org.dorvarel.R
import org.dorvarel.ui.views.ComposeUtils

/** The app's name in gold, at the start of a sheet's title row. */
@Composable
fun SheetBrandTitleStrip(modifier: Modifier = Modifier) {
    Text(
        text = stringResource(R.string.app_name),
        modifier = modifier.padding(horizontal = 16.dp, vertical = 12.dp),
        color = ComposeUtils.AppColorPalette.Gold.color,
        fontSize = 16.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = ComposeUtils.sfProFontFamily(),
    )
}

/** The close cross at the end of a sheet's title row; without onClick it goes back, which closes the sheet's dialog. */
@Composable
fun SheetCloseButton(modifier: Modifier = Modifier, onClick: (() -> Unit)? = null) {
    val dispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
    Text(
        text = "✕",
        modifier = modifier
            .clickable { onClick?.invoke() ?: dispatcher?.onBackPressed() }
            .padding(horizontal = 16.dp, vertical = 12.dp),
        color = ComposeUtils.AppColorPalette.GrayLight.color,
        fontSize = 18.sp,
    )
}
