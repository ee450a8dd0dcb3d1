/*
 * Hosts the league-creation screen as a Compose view driven by an injected controller. The
 * application component injects the controller in onCreate, before onCreateView hands it to the
 * content and onViewCreated initializes it with the context. When the content reports a created
 * league, the fragment first opens a share of the invite text if a code exists. It then posts a
 * navigation event to the league home, passing the club id under the home fragment's argument key.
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
import org.dorvarel.ui.fragment.BaseFragment
import org.dorvarel.ui.fragment.privateleague.compose.CreatePrivateLeagueContent
import org.dorvarel.ui.fragment.privateleague.controller.CreatePrivateLeagueController
import org.dorvarel.utils.PrivateLeagueInviteLinkBuilder
import org.dorvarel.utils.TicketShareHelper
import org.greenrobot.eventbus.EventBus

class CreatePrivateLeagueFragment : BaseFragment() {

    @Inject
    lateinit var createController: CreatePrivateLeagueController

    /**
     * Injection has to happen here because createController is lateinit and is read when
     * onCreateView builds the content, which runs after onCreate.
     */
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
                CreatePrivateLeagueContent(
                    controller = createController,
                    onClickBack = {
                        activity?.onBackPressedDispatcher?.onBackPressed()
                    },
                    onCreated = { clubId, inviteCodeOrNull ->
                        if (inviteCodeOrNull != null) {
                            // The builder may return null or blank. In that case the fallback
                            // string carries only the code; otherwise the share text includes both
                            // the link and the code.
                            val link = PrivateLeagueInviteLinkBuilder.build(inviteCodeOrNull)
                            val inviteText = when {
                                !link.isNullOrBlank() -> getString(
                                    R.string.private_leagues_share_invite,
                                    link,
                                    inviteCodeOrNull
                                )
                                else -> getString(
                                    R.string.private_leagues_share_invite_fallback,
                                    inviteCodeOrNull
                                )
                            }
                            // The share is started before the navigation post, so one creation can
                            // trigger both. With a null invite code, only the navigation event is
                            // posted.
                            TicketShareHelper.sharePlainText(
                                requireActivity(),
                                inviteText,
                                R.string.private_leagues_invite
                            )
                        }
                        EventBus.getDefault().post(
                            NavigateMessage(
                                NavigateMessage.Target.PRIVATE_LEAGUE_HOME,
                                Bundle().apply { putString(PrivateLeagueHomeFragment.ARG_CLUB_ID, clubId) }
                            )
                        )
                    }
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The controller receives the context only after the view exists. The menu bars then get
        // the create-screen title together with TabMenuItem.NONE.
        createController.initialize(requireContext())
        updateMenuBars(getString(R.string.private_leagues_create_title), TabMenuItem.NONE)
    }

    companion object {
        const val ARG_CLUB_ID = "clubId"
    }
}
