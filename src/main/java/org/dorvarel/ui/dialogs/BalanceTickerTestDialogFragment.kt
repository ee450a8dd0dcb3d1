/*
 * Shows a dialog for picking the balance animation mode. The mode is read from SharedPrefs and
 * written back on every selection, with width and dimming styled as in the achievement dialog.
 */
package org.dorvarel.ui.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.DialogFragment
import org.dorvarel.ui.dialogs.compose.BalanceTickerTestScreen
import org.dorvarel.utils.SharedPrefs

class BalanceTickerTestDialogFragment : DialogFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val context = requireContext()
        return ComposeView(context).apply {
            setContent {
                val appContext = requireContext().applicationContext
                // remember reads the stored mode once, at first composition, and keeps it across
                // recompositions. Assigning a new value recomposes the screen with that selection.
                var selectedMode by remember {
                    mutableIntStateOf(SharedPrefs.getBalanceAnimationMode(appContext))
                }

                // Each selection updates the on-screen state and saves it right away, so closing
                // needs no extra save step.
                BalanceTickerTestScreen(
                    selectedMode = selectedMode,
                    onModeSelected = { mode ->
                        selectedMode = mode
                        SharedPrefs.setBalanceAnimationMode(appContext, mode)
                    },
                    onClose = { dismiss() }
                )
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // With no dialog window, the styling is skipped; otherwise it matches
        // AchievementDialogFragment.onStart.
        val window = dialog?.window ?: return
        window.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        window.setBackgroundDrawable(null)
        window.decorView.setPadding(0, 0, 0, 0)
        window.setDimAmount(0.6f)
    }

    companion object {
        fun newInstance() = BalanceTickerTestDialogFragment()
    }
}
