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
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import org.dorvarel.R
import org.dorvarel.ui.common.compose.DialogOptionButton
import org.dorvarel.ui.common.compose.TicketDark
import org.dorvarel.ui.views.ComposeUtils.AppColorPalette

/** The balance animation modes to choose from; the chosen one is highlighted. */
const val BALANCE_ANIMATION_MODES = 3

/** Lists the balance animation modes; a tap picks one, Close leaves. */
@Composable
fun BalanceTickerTestScreen(
    selectedMode: Int,
    onModeSelected: (Int) -> Unit,
    onClose: () -> Unit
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
                    text = stringResource(R.string.balance_animation_title),
                    color = AppColorPalette.Gold.color,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold
                )
                for (mode in 0 until BALANCE_ANIMATION_MODES) {
                    DialogOptionButton(
                        title = stringResource(R.string.balance_animation_mode, mode + 1),
                        onClick = { onModeSelected(mode) },
                        modifier = Modifier.fillMaxWidth(),
                        isHighlighted = mode == selectedMode
                    )
                }
                DialogOptionButton(
                    title = stringResource(R.string.close),
                    onClick = onClose,
                    modifier = Modifier.fillMaxWidth()
                )
            }
        }
    )
}
