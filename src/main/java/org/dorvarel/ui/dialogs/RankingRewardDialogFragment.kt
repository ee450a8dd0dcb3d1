package org.dorvarel.ui.dialogs

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import kotlin.jvm.JvmStatic

class RankingRewardDialogFragment : DialogFragment() {

    private var place: Int? = null
    private var amount: Long = 0L
    private var title: String? = null
    private var body: String? = null
    private var period: String? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val composeView = ComposeView(requireContext())
        composeView.setContent {
            RankingRewardContent(
                place = place,
                amount = amount,
                title = title ?: "",
                body = body ?: "",
                period = period,
                onCloseClick = { dismiss() },
            )
        }
        return composeView
    }

    override fun onStart() {
        super.onStart()
        // The dialog's window exists by onStart, so layout is adjusted here rather than in
        // onCreateView.
        dialog?.window?.apply {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // Clearing the background and decor padding removes the default dialog frame and
            // insets, so the Compose content fills the full width set above.
            setBackgroundDrawable(null)
            decorView.setPadding(0, 0, 0, 0)
            setDimAmount(0.6f)
        }
    }

    companion object {
        private const val TAG = "RankingRewardDialog"

        @JvmStatic
        fun showDialog(
            activity: Activity,
            place: Int?,
            amount: Long,
            title: String,
            body: String,
            period: String? = null,
        ): RankingRewardDialogFragment {
            val dialog = RankingRewardDialogFragment().apply {
                this.place = place
                this.amount = amount
                this.title = title
                this.body = body
                this.period = period
            }
            (activity as? FragmentActivity)?.let { dialog.show(it.supportFragmentManager, TAG) }
            return dialog
        }
    }
}
