package org.dorvarel.ui.dialogs

import androidx.fragment.app.DialogFragment

/**
 * Dialog shown after a completed purchase.
 */
class PurchaseCompletedNewDialogFragment : DialogFragment() {

    /**
     * Told when the purchase dialog closes.
     */
    interface OnDismissListener {
        fun onDismiss()
    }
}
