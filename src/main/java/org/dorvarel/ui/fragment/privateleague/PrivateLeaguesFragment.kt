/*
 * Shows the private leagues list as a Compose screen over an injected controller. The controller
 * is injected in onCreate, then initialized and asked to load clubs in onViewCreated, and
 * refreshed again on each onResume. The UI callbacks become actions: back re-dispatches through
 * the activity's back dispatcher, and the create and club clicks post navigation messages on the
 * event bus, with the club's id under "clubId". Pasting an invite opens a join dialog on the
 * parent fragment manager.
 */
package org.dorvarel.ui.fragment.privateleague

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import javax.inject.Inject
import org.dorvarel.DorvaRelApp
import org.dorvarel.R
import org.dorvarel.bus.NavigateMessage
import org.dorvarel.ui.TabMenuItem
import org.dorvarel.ui.dialogs.JoinPrivateLeagueDialogFragment
import org.dorvarel.ui.fragment.BaseFragment
import org.dorvarel.ui.fragment.privateleague.compose.PrivateLeaguesContent
import org.dorvarel.ui.fragment.privateleague.controller.PrivateLeaguesController
import org.greenrobot.eventbus.EventBus

class PrivateLeaguesFragment : BaseFragment() {

    @Inject
    lateinit var privateLeaguesController: PrivateLeaguesController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val app = requireActivity().applicationContext as DorvaRelApp
        // Injecting in onCreate makes the controller available before onCreateView hands it to the
        // compose content.
        app.component.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            setContent {
                PrivateLeaguesContent(
                    controller = privateLeaguesController,
                    onClickBack = { activity?.onBackPressedDispatcher?.onBackPressed() },
                    onCreateClick = {
                        EventBus.getDefault().post(NavigateMessage(NavigateMessage.Target.PRIVATE_LEAGUE_CREATE, null))
                    },
                    onClubClick = { club ->
                        EventBus.getDefault().post(
                            NavigateMessage(
                                NavigateMessage.Target.PRIVATE_LEAGUE_HOME,
                                Bundle().apply { putString("clubId", club.id) }
                            )
                        )
                    },
                    onPasteInviteClick = {
                        JoinPrivateLeagueDialogFragment.newInstance().show(parentFragmentManager, "join_private_league")
                    }
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        privateLeaguesController.initialize(requireContext())
        privateLeaguesController.loadClubs()
        updateMenuBars(getString(R.string.private_leagues_title), TabMenuItem.NONE)
    }

    override fun onResume() {
        super.onResume()
        // Refresh the clubs list whenever the screen resumes. No-op when the
        // controller hasn't been initialized yet.
        if (::privateLeaguesController.isInitialized) {
            // On first display this runs right after loadClubs from onViewCreated, because
            // onResume follows view creation, so the controller receives both calls.
            privateLeaguesController.refresh()
        }
    }
}
