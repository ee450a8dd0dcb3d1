/*
 * Shows a yes/no AlertDialog whose title and message come from the fragment arguments. newInstance
 * puts the two texts in a Bundle and the two callbacks in fields. onCreateDialog reads the Bundle
 * back and wires each button to its callback through a null-safe call.
 */
package org.dorvarel.ui.dialogs

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

/**
 * Yes/no question. The two callbacks live only in this instance: in a dialog recreated by the
 * system both buttons only close it.
 */
class QuestionDialog : DialogFragment() {

    private var onYes: (() -> Unit)? = null
    private var onNo: (() -> Unit)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // requireArguments throws when the fragment was built without an arguments Bundle, as
        // newInstance sets one.
        val args = requireArguments()
        return AlertDialog.Builder(requireContext())
            .setTitle(args.getString(ARG_TITLE))
            .setMessage(args.getString(ARG_MESSAGE))
            .setPositiveButton(android.R.string.yes) { _, _ -> onYes?.invoke() }
            .setNegativeButton(android.R.string.no) { _, _ -> onNo?.invoke() }
            .create()
    }

    companion object {
        private const val ARG_TITLE = "title"
        private const val ARG_MESSAGE = "message"

        fun newInstance(title: String, message: String, onYes: () -> Unit, onNo: () -> Unit): QuestionDialog {
            return QuestionDialog().apply {
                // Title and message go into arguments, which the fragment manager restores along
                // with the fragment.
                arguments = Bundle().apply {
                    putString(ARG_TITLE, title)
                    putString(ARG_MESSAGE, message)
                }
                this.onYes = onYes
                this.onNo = onNo
            }
        }
    }
}
