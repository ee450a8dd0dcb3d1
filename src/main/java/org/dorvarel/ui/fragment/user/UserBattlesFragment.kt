/*
 * Hosts a Compose battles screen inside a fragment and turns its events into dialogs. onCreate
 * injects the controller from the application component. onCreateView runs after it and hands that
 * controller to UserBattlesContent. onViewCreated logs whether the controller is registered on the
 * default EventBus. It then collects the nested userDetailsController's events, opening an accept
 * dialog or a status dialog for each one.
 */
package org.dorvarel.ui.fragment.user

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import javax.inject.Inject
import org.dorvarel.DorvaRelApp
import org.dorvarel.ui.dialogs.ChallengeAcceptDialogFragment
import org.dorvarel.ui.dialogs.ChallengeStatusDialog
import org.dorvarel.ui.fragment.BaseFragment
import org.dorvarel.ui.fragment.user.compose.UserBattlesContent
import org.dorvarel.ui.fragment.user.controller.UserBattlesController
import org.greenrobot.eventbus.EventBus

class UserBattlesFragment : BaseFragment() {


    /**
     * Set by app.component.inject(this) in onCreate; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var userBattlesController: UserBattlesController


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.d("UserBattlesFragment", "onCreate called")

        // This cast throws ClassCastException if the application class is not DorvaRelApp.
        val app = requireActivity().applicationContext as DorvaRelApp
        app.component.inject(this)
        Log.d("UserBattlesFragment", "Dagger injection completed")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        Log.d("UserBattlesFragment", "onCreateView called")
        // The view is built in code rather than inflated, so inflater and container go unused.
        val composeView = ComposeView(requireContext()).apply {
            Log.d("UserBattlesFragment", "ComposeView created, setting content")
            setContent {
                // Render the Compose UI Content here
                UserBattlesContent(controller = userBattlesController)
            }
        }
        return composeView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Log.d("UserBattlesFragment", "onViewCreated called")
        // Check if UserBattlesController is registered
        val isRegistered = EventBus.getDefault().isRegistered(userBattlesController)
        Log.d("UserBattlesFragment", "UserBattlesController registration status: $isRegistered")
        // A battle's Accept opens the compose accept flow; Open shows the battle's status.
        viewLifecycleOwner.lifecycleScope.launch {
            // Tied to the view lifecycle scope, so collection is cancelled when the view is
            // destroyed and starts again when a new view is created.
            userBattlesController.userDetailsController.events.collect { event ->
                when (event) {
                    is UserDetailsController.Event.AcceptBattle ->
                        ChallengeAcceptDialogFragment.newInstance(event.battleId).show(parentFragmentManager, null)
                    is UserDetailsController.Event.OpenBattlePreview ->
                        ChallengeStatusDialog.newInstance(event.battleId.toInt(), null).show(parentFragmentManager, null)
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        Log.d("UserBattlesFragment", "onDestroyView called")
    }


}
