/*
 * The casino welcome content, placed inside the shared TicketOptionsDialog, which shows the title
 * and handles closing through onClose. The body stacks two centred white texts, a 14sp one about
 * the virtual currency and a smaller 12sp note, above one full-width button.
 */
package org.dorvarel.ui.dialogs.compose

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import org.dorvarel.R
import org.dorvarel.ui.common.compose.DialogOptionButton
import org.dorvarel.ui.common.compose.TicketOptionsDialog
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
    // Closing is left to the dialog's own onClose; the body only adds the accept path.
    TicketOptionsDialog(title = stringResource(R.string.casino_welcome_title), onClose = onClose) {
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
        // The only action in the body; what entering means is decided by the caller through
        // onAccept.
        DialogOptionButton(
            title = stringResource(R.string.casino_enter),
            onClick = onAccept,
            modifier = Modifier.fillMaxWidth()
        )
    }
}
