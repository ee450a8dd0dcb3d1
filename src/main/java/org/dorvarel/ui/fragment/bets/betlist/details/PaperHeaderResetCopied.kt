package org.dorvarel.ui.fragment.bets.betlist.details

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

/**
 * Clears the copied flag after a short pause.
 */
internal suspend fun paperHeaderResetCopied(copied: MutableState<Boolean>) {
    // Keeps the copied flag set for 1.6 seconds before clearing it.
    delay(1_600)
    copied.value = false
}
