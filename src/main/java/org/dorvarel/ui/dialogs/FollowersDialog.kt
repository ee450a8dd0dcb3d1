package org.dorvarel.ui.dialogs

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.DialogFragment
import javax.inject.Inject
import org.dorvarel.DorvaRelApp
import org.dorvarel.bus.NavigateMessage
import org.dorvarel.bus.ReturnToLastTabMessage
import org.dorvarel.ui.fragment.user.FollowersDialogController
import org.greenrobot.eventbus.EventBus

/**
 * Shows the followers and following lists for userId. All list, tab and search state lives in the
 * injected controller, and this class only wires it to the Compose content.
 */
class FollowersDialog : DialogFragment() {
    companion object {
        @JvmStatic
        @JvmOverloads
        fun newInstance(
            userId: Int,
            lastSelectedTabIndex: Int,
            isInBattle: Boolean = false,
            isPrivateLeagueInvite: Boolean = false
        ): FollowersDialog {
            // Values go into arguments rather than fields, so they are restored when the system
            // recreates the fragment through its no-argument constructor.
            val dialog = FollowersDialog()
            val bundle = Bundle()
            bundle.putInt("userId", userId)
            bundle.putInt("lastSelectedTabIndex", lastSelectedTabIndex)
            bundle.putBoolean("isInBattle", isInBattle)
            bundle.putBoolean("isPrivateLeagueInvite", isPrivateLeagueInvite)
            dialog.arguments = bundle
            return dialog
        }
    }

    @Inject
    lateinit var followersDialogController: FollowersDialogController

    private var userId: Int = 0
    private var lastSelectedTabIndex: Int = 0
    private var isInBattle: Boolean = false
    private var isPrivateLeagueInvite: Boolean = false

    override fun onAttach(context: Context) {
        // Injection happens here, before onCreate and onCreateView, which both need the
        // controller.
        super.onAttach(context)
        (requireContext().applicationContext as DorvaRelApp).component.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments, the fields keep their defaults: user 0, tab 0 and both flags false.
        arguments?.let {
            userId = it.getInt("userId", 0)
            lastSelectedTabIndex = it.getInt("lastSelectedTabIndex", 0)
            isInBattle = it.getBoolean("isInBattle", false)
            isPrivateLeagueInvite = it.getBoolean("isPrivateLeagueInvite", false)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                val isLoading by followersDialogController.isLoading.collectAsState()
                val filteredFollowers by followersDialogController.filteredFollowers.collectAsState()
                val filteredFollowing by followersDialogController.filteredFollowing.collectAsState()
                val selectedTabIndex by followersDialogController.selectedTabIndex.collectAsState()
                val query by followersDialogController.query.collectAsState()

                FollowersDialogContent(
                    isLoading = isLoading,
                    filteredFollowers = filteredFollowers,
                    filteredFollowing = filteredFollowing,
                    selectedTabIndex = selectedTabIndex,
                    query = query,
                    currentUserId = followersDialogController.getCurrentUserId(),
                    isInBattle = isInBattle,
                    isPrivateLeagueInvite = isPrivateLeagueInvite,
                    onTabSelected = { followersDialogController.setSelectedTab(it) },
                    onQueryChange = { followersDialogController.onQueryChanged(it) },
                    onPerformSearch = { followersDialogController.performSearch(it) },
                    onResetSearch = { followersDialogController.resetSearchState() },
                    onBackClick = { dismiss() },
                    onUserClick = { userIdToNavigate ->
                        FollowersDialogStateManager.storeDialogState(
                            userId,
                            lastSelectedTabIndex,
                            isInBattle
                        )
                        val bundle = Bundle().apply {
                            // The user details target reads the user to open from the "id" key.
                            putInt("id", userIdToNavigate)
                        }
                        EventBus.getDefault().post(NavigateMessage(NavigateMessage.Target.USER_DETAILS, bundle))
                        FollowersDialogStateManager.clearDialogState()
                        dismiss()
                    },
                    onMergeWithPrivateLeague = {
                        // Open the private league user search dialog
                        PrivateLeagueUserSearchDialogFragment.newInstance()
                            .show(parentFragmentManager, "private_league_user_search")
                    },
                )
            }
        }
    }

    /**
     * This fires on every destruction, including after a user click has already navigated away and
     * on recreation. It is posted before super runs.
     */
    override fun onDestroy() {
        EventBus.getDefault().post(ReturnToLastTabMessage())
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs again each time the view is recreated, so the controller is re-initialized
        // with the same user and tab.
        followersDialogController.initialize(
            userId = userId,
            context = requireContext(),
            lastSelectedTabIndex = lastSelectedTabIndex
        )
    }

    override fun onStart() {
        super.onStart()
        // The window exists only once the dialog starts. This makes it full width and content
        // height, removes the default background and padding, and dims at 0.6.
        dialog?.window?.apply {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setBackgroundDrawable(null)
            decorView.setPadding(0, 0, 0, 0)
            setDimAmount(0.6f)
        }
    }
}
