package org.dorvarel.ui.dialogs.compose

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import org.dorvarel.R
import org.dorvarel.ui.common.compose.DialogOptionButton
import org.dorvarel.ui.common.compose.TicketOptionsDialog

/** The balance animation modes to choose from; the chosen one is highlighted. */
const val BALANCE_ANIMATION_MODES = 3

/** Lists the balance animation modes; a tap picks one, Close leaves. */
@Composable
fun BalanceTickerTestScreen(
    selectedMode: Int,
    onModeSelected: (Int) -> Unit,
    onClose: () -> Unit
) {
    TicketOptionsDialog(title = stringResource(R.string.balance_animation_title), onClose = onClose) {
        for (mode in 0 until BALANCE_ANIMATION_MODES) {
            DialogOptionButton(
                title = stringResource(R.string.balance_animation_mode, mode + 1),
                onClick = { onModeSelected(mode) },
                modifier = Modifier.fillMaxWidth(),
                isHighlighted = mode == selectedMode
            )
        }
    }
}
