/*
 * Hosts a Compose screen where the user makes picks for one club's private league, driven by an
 * injected controller. newInstance puts the club id in the fragment arguments. onViewCreated
 * registers the back callback, then initializes, binds and loads the controller with that id, and
 * onDestroyView unbinds it. While any match state holds pending selections the back callback is
 * enabled, so both system back and the in-screen back button lead to a discard-confirmation
 * dialog. Confirming clears the selections, disables the callback and re-dispatches back, and
 * match clicks post a navigation message on the event bus.
 */
package org.dorvarel.ui.fragment.privateleague

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import javax.inject.Inject
import org.dorvarel.DorvaRelApp
import org.dorvarel.R
import org.dorvarel.bus.NavigateMessage
import org.dorvarel.ui.TabMenuItem
import org.dorvarel.ui.dialogs.QuestionDialog
import org.dorvarel.ui.fragment.BaseFragment
import org.dorvarel.ui.fragment.privateleague.compose.PrivateLeaguePicksContent
import org.dorvarel.ui.fragment.privateleague.controller.PrivateLeaguePicksController
import org.greenrobot.eventbus.EventBus

class PrivateLeaguePicksFragment : BaseFragment() {

    @Inject
    lateinit var picksController: PrivateLeaguePicksController

    /**
     * A missing argument falls back to an empty string, so load always receives a non-null id.
     */
    private val clubId: String by lazy { requireArguments().getString(ARG_CLUB_ID) ?: "" }

    // Toggled from the compose content as match cards transition between idle and
    // pending-selection. Initial value is false so the very first frame matches the
    // pre-interaction state (no interception).
    private val backCallback = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            // Only reached while the callback is enabled, which the compose content ties to some
            // card having a pending selection.
            showDiscardPendingDialog()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (requireActivity().applicationContext as DorvaRelApp).component.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            setContent {
                // Keep the back callback's enabled flag in sync with whether any card has
                // a pending selection. LaunchedEffect only relaunches when the key changes,
                // so repeated equal booleans don't redo work on every recomposition.
                val matches by picksController.matchStates.collectAsState()
                val hasPending = matches.any { it.pendingSelections.isNotEmpty() }
                LaunchedEffect(hasPending) {
                    backCallback.isEnabled = hasPending
                }
                PrivateLeaguePicksContent(
                    controller = picksController,
                    onClickBack = ::requestExit,
                    onMatchClick = { matchId, pendingLive ->
                        if (matchId > 0) {
                            EventBus.getDefault().post(
                                NavigateMessage(
                                    NavigateMessage.Target.MATCH_DETAILS,
                                    Bundle().apply {
                                        putInt("matchId", matchId.toInt())
                                        putBoolean("isLive", pendingLive)
                                    }
                                )
                            )
                        }
                    }
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tying the callback to viewLifecycleOwner removes it when the view is destroyed, so a
        // recreated view does not register a second copy.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backCallback)
        picksController.initialize(requireContext())
        picksController.bind(requireActivity())
        picksController.load(clubId)
        updateMenuBars(getString(R.string.private_leagues_title), TabMenuItem.NONE)
    }

    override fun onDestroyView() {
        // Unbinding here pairs with bind in onViewCreated, keeping one bind per view lifecycle.
        picksController.unbind()
        super.onDestroyView()
    }

    // User-initiated exit. If any card has an unsubmitted selection, show the discard
    // dialog; otherwise navigate out directly via the activity back dispatcher.
    private fun requestExit() {
        // Asks the controller directly instead of reading backCallback.isEnabled, so the answer
        // does not depend on the LaunchedEffect having already run.
        if (picksController.hasPendingSelections()) {
            showDiscardPendingDialog()
        } else {
            // When nothing is pending, backCallback is normally disabled, so this dispatch goes
            // past it to the next handler and leaves the screen.
            activity?.onBackPressedDispatcher?.onBackPressed()
        }
    }

    private fun showDiscardPendingDialog() {
        // Returns early when a dialog with this tag is already attached, so repeated back presses
        // do not stack dialogs.
        if (childFragmentManager.findFragmentByTag(TAG_DISCARD_DIALOG) != null) return
        QuestionDialog.newInstance(
            getString(R.string.private_leagues_exit_unconfirmed_title),
            getString(R.string.private_leagues_exit_unconfirmed_picks),
            apply@{
                picksController.clearAllPendingSelections()
                // The callback must be disabled before dispatching; otherwise onBackPressed would
                // land in handleOnBackPressed again and reopen the dialog instead of leaving.
                backCallback.isEnabled = false
                activity?.onBackPressedDispatcher?.onBackPressed()
            },
            {}
        ).show(childFragmentManager, TAG_DISCARD_DIALOG)
    }

    companion object {
        const val ARG_CLUB_ID = "clubId"
        private const val TAG_DISCARD_DIALOG = "private_league_picks_discard"

        fun newInstance(clubId: String): PrivateLeaguePicksFragment {
            return PrivateLeaguePicksFragment().apply {
                // The id travels in the arguments bundle, which is kept when the fragment is
                // recreated, and clubId reads it lazily from there.
                arguments = Bundle().apply { putString(ARG_CLUB_ID, clubId) }
            }
        }
    }
}
