/*
 * A dialog that lets the user report a calculation problem with a bet and sends the report as a
 * new support chat. The betslip id and a serialized list of events come in through the fragment
 * arguments and are read in onCreate, before onCreateView hands them to the Compose content. When
 * the user sends, sendReport builds the message text and starts the injected interactor, and
 * createTicketListener receives the result. The isSending flow is set before the request and
 * cleared in the listener; it blocks a second send and is shown in the UI.
 */
package org.dorvarel.ui.dialogs

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import org.dorvarel.DorvaRelApp
import org.dorvarel.R
import org.dorvarel.model.remote.api.FetchStat
import org.dorvarel.model.remote.api.rest.base.BaseCachedSharedInteractor
import org.dorvarel.model.remote.api.rest.support.CreateSupportChatInteractor
import org.dorvarel.model.remote.api.rest.user.bets.models.BetsListModel
import org.dorvarel.model.remote.entity.support.SupportChatDto
import org.dorvarel.utils.SnackbarHelper

class ReportBetErrorDialogFragment : DialogFragment() {

    /**
     * Stays 0 when the fragment was created without arguments.
     */
    private var betslipId: Int = 0
    private var events: ArrayList<ReportBetErrorEventItem> = arrayListOf()
    /**
     * Kept in a StateFlow so that the Compose content recomposes when a send starts or finishes.
     */
    private val isSending = MutableStateFlow(false)

    @Inject
    lateinit var createSupportChatInteractor: CreateSupportChatInteractor

    /**
     * The interactor is injected here, before onCreate runs, so the field is set by the time
     * sendReport can be called.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        (requireContext().applicationContext as DorvaRelApp).component.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            betslipId = it.getInt(ARG_BETSLIP_ID)
            events = readEvents(it)
        }
    }

    /**
     * A missing value, a value that is not a list, or list elements of another type all yield an
     * empty list or are dropped, so events is never null.
     */
    @Suppress("DEPRECATION")
    private fun readEvents(bundle: Bundle): ArrayList<ReportBetErrorEventItem> {
        return (bundle.getSerializable(ARG_EVENTS) as? ArrayList<*>)
            ?.filterIsInstance<ReportBetErrorEventItem>()
            ?.let { ArrayList(it) }
            ?: arrayListOf()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        setContent {
            val sending by isSending.collectAsState()
            ReportBetErrorContent(
                betslipId = betslipId,
                events = events,
                isSending = sending,
                onBack = { dismissAllowingStateLoss() },
                onSend = { comment, selectedEventIndex ->
                    sendReport(comment, selectedEventIndex)
                },
            )
        }
    }

    /**
     * The dialog window only exists after the dialog has been created, so the size is set here:
     * full width and content height, with no default background. Panning keeps the comment field
     * visible above the keyboard.
     */
    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
            setBackgroundDrawable(null)
            decorView.setPadding(0, 0, 0, 0)
            setDimAmount(0.6f)
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        }
    }

    override fun onDestroy() {
        // Unsubscribing stops callbacks into a destroyed fragment; the check avoids an exception
        // if injection never assigned the field.
        if (::createSupportChatInteractor.isInitialized) {
            createSupportChatInteractor.unsubscribe(createTicketListener)
        }
        super.onDestroy()
    }

    private fun sendReport(comment: String, selectedEventIndex: Int) {
        // This guard ignores a second tap while a request is running.
        if (isSending.value) return
        isSending.value = true

        // An out-of-range index, such as -1 when no event is selected, gives null, and the message
        // then has no event lines.
        val selectedEvent = events.getOrNull(selectedEventIndex)
        val message = buildReportErrorMessage(requireContext(), betslipId, selectedEvent, comment)
        val category = getString(R.string.bet_calculation_issue)
        val chatName = getString(R.string.report_error_chat_name, category, betslipId)
        // The chat name, message and category are passed only through these bundle keys.
        createSupportChatInteractor.load(
            createTicketListener,
            null,
            Bundle().apply {
                putString("chatName", chatName)
                putString("message", message)
                putString("categoryId", CATEGORY_BET_CALCULATION_ISSUE)
            }
        )
    }

    /**
     * The listener returns at once if the fragment is detached. On success, which needs SUCCESS
     * and a non-null model, it confirms and closes the dialog. Any other result shows a generic
     * error and leaves the dialog open with sending cleared, so the user can try again.
     */
    private val createTicketListener = BaseCachedSharedInteractor.OnFetchedListener<SupportChatDto, Void> { data ->
        if (!isAdded) return@OnFetchedListener

        isSending.value = false

        if (data?.stat == FetchStat.SUCCESS && data.model != null) {
            // The activity is preferred as the snackbar anchor, with the fragment context as a
            // fallback.
            val anchor: Context = activity ?: requireContext()
            SnackbarHelper.showShort(anchor, R.string.report_error_sent)
            dismissAllowingStateLoss()
        } else {
            val anchor: Context = activity ?: requireContext()
            SnackbarHelper.showShort(anchor, R.string.error)
        }
    }

    companion object {
        const val TAG = "report_bet_error"

        private const val ARG_BETSLIP_ID = "betslipId"
        private const val ARG_EVENTS = "events"
        private const val CATEGORY_BET_CALCULATION_ISSUE = "BET_CALCULATION_ISSUE"

        /**
         * The events list is put in the bundle as Serializable, which works because
         * ReportBetErrorEventItem implements Serializable.
         */
        fun newInstance(betslipId: Int, events: ArrayList<ReportBetErrorEventItem>) =
            ReportBetErrorDialogFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARG_BETSLIP_ID, betslipId)
                    putSerializable(ARG_EVENTS, events)
                }
            }

        /**
         * Nothing is shown if the host fragment is not added or the bet has no id. The tag lookup
         * keeps repeated calls from stacking more than one dialog.
         */
        fun show(fragment: Fragment, bet: BetsListModel) {
            if (!fragment.isAdded) return
            val id = bet.id ?: return
            val manager = fragment.childFragmentManager
            if (manager.findFragmentByTag(TAG) == null) {
                newInstance(id.toInt(), bet.toReportErrorEvents())
                    .show(manager, TAG)
            }
        }
    }
}
