package org.dorvarel.ui.dialogs.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import org.dorvarel.R
import org.dorvarel.ui.common.compose.DialogOptionButton
import org.dorvarel.ui.common.compose.TicketDark
import org.dorvarel.ui.views.ComposeUtils.AppColorPalette

/**
 * The casino welcome: what the casino is (played with the app's virtual betcoins, no real
 * gambling), with a button to enter and one to close.
 */
@Composable
fun CasinoWelcomeDialogScreen(
    onClose: () -> Unit,
    onAccept: () -> Unit
) {
    TicketDark(
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        content = {
            Column(
                modifier = Modifier.fillMaxWidth().padding(16.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                Text(
                    text = stringResource(R.string.casino_welcome_title),
                    color = AppColorPalette.Gold.color,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center
                )
                Text(
                    text = stringResource(R.string.internal_virtual_currency),
                    color = AppColorPalette.White.color,
                    fontSize = 14.sp,
                    textAlign = TextAlign.Center
                )
                Text(
                    text = stringResource(R.string.casino_no_real_gambling),
                    color = AppColorPalette.White.color,
                    fontSize = 12.sp,
                    textAlign = TextAlign.Center
                )
                DialogOptionButton(
                    title = stringResource(R.string.casino_enter),
                    onClick = onAccept,
                    modifier = Modifier.fillMaxWidth()
                )
                DialogOptionButton(
                    title = stringResource(R.string.close),
                    onClick = onClose,
                    modifier = Modifier.fillMaxWidth()
                )
            }
        }
    )
}
