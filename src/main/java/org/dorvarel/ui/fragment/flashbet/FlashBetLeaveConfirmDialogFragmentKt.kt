/*
 * Shows a confirmation dialog, drawn with Compose, that asks whether to leave a flash bet session.
 * The content composable only lays out the buttons and takes three callbacks. The fragment
 * connects close and Stay to dismiss and Leave to a guarded server call. The session id reaches
 * the fragment through the arguments that newInstance sets. When the interactor's callback runs
 * and the fragment is still attached, it posts RESULT_LEFT to the parent fragment manager and
 * closes the dialog.
 */
package org.dorvarel.ui.fragment.flashbet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.unit.dp
import androidx.fragment.app.DialogFragment
import javax.inject.Inject
import org.dorvarel.DorvaRelApp
import org.dorvarel.model.remote.api.rest.flashbet.LeaveFlashBetSessionInteractor

import org.dorvarel.R
import org.dorvarel.ui.common.compose.CommonButton
import org.dorvarel.ui.common.compose.TicketDark
import org.dorvarel.ui.fragment.bets.sheet.compose.items.TopActionButtons

/**
 * Holds no state: it lays out the dialog and passes taps to the three lambdas, so the caller
 * decides all behaviour.
 */
@Composable
private fun FlashBetLeaveConfirmContent(
    onClose: () -> Unit,
    onStay: () -> Unit,
    onLeave: () -> Unit,
) {
    Column(
        modifier = Modifier
            .wrapContentHeight()
            .padding(horizontal = 32.dp, vertical = 32.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        TopActionButtons(
            modifier = Modifier.align(Alignment.CenterHorizontally),
            onClose = onClose,
            showRight = false
        )

        // The gap can stretch from 16 to 48 dp, depending on the height the dialog has available.
        Spacer(modifier = Modifier.heightIn(min = 16.dp, max = 48.dp))

        // Ticket overlay
        TicketDark(
            modifier = Modifier.fillMaxWidth(),
            contentPadding = null,
            content = {
            },
            footerSlot = {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 20.dp, vertical = 16.dp),
                    horizontalArrangement = Arrangement.spacedBy(12.dp),
                    verticalAlignment = Alignment.Top
                ) {
                    // Both buttons have weight 1f, so they share the row's width equally after the
                    // 12 dp gap.
                    CommonButton(
                        modifier = Modifier.weight(1f),
                        text = stringResource(R.string.flash_bet_stay),
                        displayFullWidth = true,
                        onClick = onStay
                    )
                    CommonButton(
                        modifier = Modifier.weight(1f),
                        text = stringResource(R.string.flash_bet_leave),
                        displayFullWidth = true,
                        onClick = onLeave
                    )
                }
            },
            showFooter = true
        )
    }
}

/**
 * Asks before a running flash bet game is left. Leave gives the session up on the server and tells
 * the host through the fragment result RESULT_LEFT; Stay and close keep the game going.
 */
class FlashBetLeaveConfirmDialogFragment : DialogFragment() {

    /**
     * The component fills this in during onCreate; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var leaveInteractor: LeaveFlashBetSessionInteractor

    /**
     * Set on the first Leave tap and never cleared here, so later taps on this instance start no
     * second request.
     */
    private var leaving = false

    /**
     * Injection happens here because onCreate always runs before the view exists and so before any
     * Leave tap.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (requireContext().applicationContext as DorvaRelApp).component.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The transparent window background keeps the default dialog background from showing
        // around the composed ticket.
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        return composeView {
            FlashBetLeaveConfirmContent(
                onClose = ::dismiss,
                onStay = ::dismiss,
                onLeave = ::leave
            )
        }
    }

    private fun leave() {
        if (leaving) return
        leaving = true
        // requireArguments throws if the fragment was not built through newInstance; a missing id
        // becomes an empty string rather than null.
        val sessionId = requireArguments().getString(ARG_SESSION_ID).orEmpty()
        // The callback is passed first and the session id second; the dialog stays open until that
        // callback runs.
        leaveInteractor.load({
            // The callback can arrive after the dialog has been dismissed; parentFragmentManager
            // throws once the fragment is detached.
            if (isAdded) {
                // The bundle is empty, so the RESULT_LEFT key alone tells a listening host that
                // the session was left.
                parentFragmentManager.setFragmentResult(RESULT_LEFT, Bundle())
                dismiss()
            }
        }, sessionId)
    }

    companion object {
        const val RESULT_LEFT = "flashBetSessionLeft"
        private const val ARG_SESSION_ID = "sessionId"

        @JvmStatic
        fun newInstance(sessionId: String): FlashBetLeaveConfirmDialogFragment =
            FlashBetLeaveConfirmDialogFragment().apply {
                // Keeping the id in the arguments lets it survive fragment recreation, which a
                // constructor parameter would not.
                arguments = Bundle().apply { putString(ARG_SESSION_ID, sessionId) }
            }
    }
}
