/*
 * Shows a full-width Compose dialog and tells a listener, when it is dismissed, whether the user
 * accepted it. The static show method dismisses any dialog already under the same tag, puts the
 * listener on a new fragment and passes it to DialogManager for display. The accept callback sets
 * a flag before dismissing, and onDismiss reads that flag to choose which listener method to call,
 * then drops the listener.
 */
package org.dorvarel.ui.dialogs

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import org.dorvarel.ui.dialogs.compose.CasinoWelcomeDialogScreen
import org.dorvarel.utils.DialogManager

class CasinoWelcomeDialogFragment : DialogFragment() {
    private var listener: CasinoAcceptedListener? = null
    /**
     * Stays false unless the second Compose callback runs, so a back press, an outside tap or the
     * first callback all end up as onRejected.
     */
    private var accepted: Boolean = false

    interface CasinoAcceptedListener {
        fun onAccepted()
        fun onRejected()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isCancelable = true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                CasinoWelcomeDialogScreen(
                    { dismissAllowingStateLoss() },
                    {
                        // Set before dismissing so that onDismiss already sees true when it runs.
                        accepted = true
                        dismissAllowingStateLoss()
                    }
                )
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        listener?.let {
            if (accepted) {
                it.onAccepted()
            } else {
                it.onRejected()
            }
        }
        // Cleared so a later dismiss call reports nothing a second time.
        listener = null
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT
            )
            // With no window background and no decor padding, the Compose content fills the window
            // width. A dim amount of 0.6f darkens the screen behind it.
            setBackgroundDrawable(null)
            decorView.setPadding(0, 0, 0, 0)
            setDimAmount(0.6f)
        }
    }

    companion object {
        private const val TAG = "CasinoWelcomeDialog"

        @JvmStatic
        fun show(activity: FragmentActivity, listener: CasinoAcceptedListener) {
            val fragmentManager = activity.supportFragmentManager

            // Replace any dialog already shown under the same tag
            fragmentManager.findFragmentByTag(TAG)
                ?.let { existing -> (existing as? DialogFragment)?.dismissAllowingStateLoss() }

            CasinoWelcomeDialogFragment().apply {
                this.listener = listener
            }.also { fragment ->
                DialogManager.showDialogSafely(
                    fragment,
                    fragmentManager,
                    TAG
                )
            }
        }
    }
}
