/*
 * Offers a game left unfinished, with the session passed in the arguments as Gson JSON. Continue
 * closes the dialog and puts FlashBetGameFragment for the session over the host. Leave sends the
 * session id to the leave interactor; when its callback runs, the dialog posts RESULT_LEFT to the
 * fragment manager that showed it and closes. Injection in onCreate must run before either button
 * is tapped.
 */
package org.dorvarel.ui.fragment.flashbet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.DialogFragment
import com.google.gson.Gson
import javax.inject.Inject
import org.dorvarel.DorvaRelApp
import org.dorvarel.R
import org.dorvarel.games.flashbet.model.FlashBetGameSessionDto
import org.dorvarel.model.remote.api.rest.flashbet.LeaveFlashBetSessionInteractor
import org.dorvarel.ui.common.compose.CommonButton
import org.dorvarel.ui.views.ComposeUtils

/**
 * A game the user left unfinished: Continue opens it again (FlashBetGameFragment, over the host);
 * Leave gives it up on the server and tells the host through RESULT_LEFT.
 */
class FlashBetAbandonedSessionDialogFragment : DialogFragment() {

    @Inject
    lateinit var leaveInteractor: LeaveFlashBetSessionInteractor

    /**
     * Parsed from the arguments on every read, so each access builds a new object;
     * requireArguments throws if the dialog was not made through newInstance.
     */
    private val session: FlashBetGameSessionDto
        get() = Gson().fromJson(requireArguments().getString(ARG_SESSION), FlashBetGameSessionDto::class.java)

    /**
     * Set by the first Leave tap and not cleared here, so later taps return early instead of
     * sending another leave request.
     */
    private var leaving = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (requireContext().applicationContext as DorvaRelApp).component.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val s = session
        return dialogCardView(12.dp) {
            Text(
                stringResource(R.string.flash_bet_abandoned_title),
                color = ComposeUtils.AppColorPalette.White.color,
                fontSize = 17.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center
            )
            // A session without teamDetails shows only the dash between two empty names.
            Text(
                "${s.teamDetails?.homeTeam.orEmpty()} – ${s.teamDetails?.awayTeam.orEmpty()}",
                color = ComposeUtils.AppColorPalette.GrayLight.color,
                fontSize = 14.sp
            )
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                CommonButton(
                    modifier = Modifier.weight(1f),
                    text = stringResource(R.string.flash_bet_leave),
                    isPrimary = false,
                    onClick = ::leave
                )
                CommonButton(
                    modifier = Modifier.weight(1f),
                    text = stringResource(R.string.flash_bet_continue),
                    isPrimary = true,
                    onClick = ::resume
                )
            }
        }
    }

    private fun resume() {
        // Taken before dismiss() while the dialog is still attached; requireParentFragment throws
        // unless the dialog was shown from a fragment's child manager, as FlashBetFragment does.
        val host = requireParentFragment()
        dismiss()
        host.openFlashBetScreen(FlashBetGameFragment.newInstance(session.id, null, null, null, null))
    }

    private fun leave() {
        if (leaving) return
        leaving = true
        // The callback does not look at the outcome; isAdded keeps it from touching the fragment
        // manager after the dialog is gone, and in that case the host gets no result.
        leaveInteractor.load({
            if (isAdded) {
                // For a dialog shown with the host's childFragmentManager this is that manager,
                // where FlashBetFragment listens for RESULT_LEFT; the empty bundle carries
                // nothing, since only the event counts.
                parentFragmentManager.setFragmentResult(RESULT_LEFT, Bundle())
                dismiss()
            }
        }, session.id)
    }

    companion object {
        const val RESULT_LEFT = "flashBetAbandonedSessionLeft"
        private const val ARG_SESSION = "session"

        @JvmStatic
        fun newInstance(session: FlashBetGameSessionDto): FlashBetAbandonedSessionDialogFragment =
            FlashBetAbandonedSessionDialogFragment().apply {
                // The session travels as a JSON string so the bundle holds only a String; the
                // session getter turns it back with the same Gson mapping.
                arguments = Bundle().apply { putString(ARG_SESSION, Gson().toJson(session)) }
            }
    }
}
