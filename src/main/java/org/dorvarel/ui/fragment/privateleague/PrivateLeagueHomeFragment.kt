/*
 * Shows one private league's home screen, identified by the club id argument, as Compose content
 * backed by an injected controller. onCreate injects the controller and the user service,
 * onViewCreated initializes the controller and loads the club, and onResume refreshes pick
 * progress on resumes after the first. Content callbacks let an admin invite followers or share
 * the invite code, and open the picks or match details screens by posting navigation events.
 * Requests from non-admins, blank club names or codes, and non-positive match ids are ignored.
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
import org.dorvarel.services.user.UserService
import org.dorvarel.ui.TabMenuItem
import org.dorvarel.ui.dialogs.events.OpenFollowersDialogForPrivateLeagueInviteEvent
import org.dorvarel.ui.fragment.BaseFragment
import org.dorvarel.ui.fragment.privateleague.compose.PrivateLeagueHomeContent
import org.dorvarel.ui.fragment.privateleague.controller.PrivateLeagueHomeController
import org.dorvarel.utils.PrivateLeagueInviteLinkBuilder
import org.dorvarel.utils.TicketShareHelper
import org.greenrobot.eventbus.EventBus

class PrivateLeagueHomeFragment : BaseFragment() {

    @Inject
    lateinit var homeController: PrivateLeagueHomeController

    @Inject
    lateinit var userService: UserService

    /**
     * Read lazily on first use, so the arguments must already be set (as newInstance does).
     * requireArguments throws when there are none, and a missing key becomes an empty string.
     */
    private val clubId: String by lazy {
        requireArguments().getString(ARG_CLUB_ID) ?: ""
    }

    /**
     * shouldRefreshOnResume turns true only once onViewCreated has loaded the club.
     * hasResumedBefore lets the first resume after that pass without a refresh.
     */
    private var shouldRefreshOnResume = false
    private var hasResumedBefore = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (requireActivity().applicationContext as DorvaRelApp).component.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                PrivateLeagueHomeContent(
                    controller = homeController,
                    onBack = { activity?.onBackPressedDispatcher?.onBackPressed() },
                    onInviteFriendsRequested = { club, inviteCode ->
                        if (!homeController.isCurrentUserAdmin()) return@PrivateLeagueHomeContent
                        if (club.isNullOrBlank()) return@PrivateLeagueHomeContent
                        EventBus.getDefault().post(
                            OpenFollowersDialogForPrivateLeagueInviteEvent(
                                currentUserId = userService.getDorvarelUserIdOrZero(),
                                clubName = club,
                                inviteToken = inviteCode.orEmpty()
                            )
                        )
                    },
                    onShareInviteCodeRequested = { code ->
                        if (!homeController.isCurrentUserAdmin()) return@PrivateLeagueHomeContent
                        if (code.isNullOrBlank()) return@PrivateLeagueHomeContent
                        val link = PrivateLeagueInviteLinkBuilder.build(code)
                        val text = when {
                            // This uses the same text choice as the creation screen: with a usable
                            // link the message carries both link and code, otherwise only the
                            // code.
                            !link.isNullOrBlank() -> getString(R.string.private_leagues_share_invite, link, code)
                            else -> getString(R.string.private_leagues_share_invite_fallback, code)
                        }
                        TicketShareHelper.sharePlainText(
                            requireActivity(),
                            text,
                            R.string.private_leagues_invite
                        )
                    },
                    onOpenPicks = { club ->
                        EventBus.getDefault().post(
                            NavigateMessage(NavigateMessage.Target.PRIVATE_LEAGUE_PICKS,
                                Bundle().apply { putString(PrivateLeagueHomeFragment.ARG_CLUB_ID, club) })
                        )
                    },
                    onOpenMatchDetails = { matchId ->
                        if (matchId > 0L) {
                            // Ids of zero or below post nothing.
                            EventBus.getDefault().post(
                                NavigateMessage(NavigateMessage.Target.MATCH_DETAILS,
                                    Bundle().apply {
                                        // The id is stored as an Int under "matchId", and isLive
                                        // is always false from this screen.
                                        putInt("matchId", matchId.toInt())
                                        putBoolean("isLive", false)
                                    })
                            )
                        }
                    }
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        homeController.initialize(requireContext())
        // The load runs even when clubId is blank, whereas onResume returns early for a blank id.
        homeController.load(clubId)
        shouldRefreshOnResume = true
        updateMenuBars(getString(R.string.private_leagues_title), TabMenuItem.NONE)
    }

    override fun onResume() {
        super.onResume()
        // Guards against a resume before injection has set the lateinit controller, since reading
        // it unset would throw.
        if (!this::homeController.isInitialized) return
        if (clubId.isBlank()) return
        // Nothing has been loaded before onViewCreated, so there is nothing to refresh yet.
        if (!shouldRefreshOnResume) return

        // Skip the first resume; the initial load already covers it
        if (hasResumedBefore) {
            // Trace: the view is created, then the first onResume only sets hasResumedBefore, and
            // any later onResume calls refreshPickProgress. The flags belong to the fragment, not
            // the view, so after the view is rebuilt the next resume refreshes in addition to the
            // new load.
            homeController.refreshPickProgress()
        }
        hasResumedBefore = true
    }

    companion object {
        const val ARG_CLUB_ID = "clubId"

        /**
         * Puts the club id into the arguments bundle that the lazy clubId later reads.
         */
        fun newInstance(clubId: String): PrivateLeagueHomeFragment {
            return PrivateLeagueHomeFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_CLUB_ID, clubId)
                }
            }
        }
    }
}
