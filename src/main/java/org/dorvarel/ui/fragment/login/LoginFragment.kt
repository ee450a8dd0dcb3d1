/*
 * Hosts the auth flow as a single ComposeView running AuthContent. onCreate injects the
 * AuthController and registers this fragment as its host until onDestroy. Login, Google, VK and
 * guest completion all close the host activity with RESULT_OK, while skip closes it with
 * RESULT_CANCELED. Activity results are forwarded to the controller, which needs the host fragment
 * set for that.
 */
package org.dorvarel.ui.fragment.login

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import javax.inject.Inject
import org.dorvarel.DorvaRelApp
import org.dorvarel.model.remote.api.config.ApiConfigResolver
import org.dorvarel.ui.fragment.BaseFragment
import org.dorvarel.ui.fragment.login.compose.AuthContent
import org.dorvarel.ui.fragment.login.compose.AuthScreen
import org.dorvarel.ui.fragment.login.controller.AuthController

/** The login and sign-up flow (AuthContent); with Action.UPGRADE under "action" it opens on the sign-up options. */
class LoginFragment : BaseFragment() {

    /** Why the flow is opened: UPGRADE turns the guest account into a registered one. */
    enum class Action {
        /**
         * The only action; an absent or other argument opens the flow on AuthContent's own first
         * screen.
         */
        UPGRADE
    }

    @Inject
    lateinit var authController: AuthController

    /**
     * Injection must precede the hostFragment assignment, since reading the lateinit field earlier
     * throws.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (requireContext().applicationContext as DorvaRelApp).component.inject(this)
        // The guest entry signs in through Play Games.
        PlayGamesBootstrap.ensureInitialized(requireContext())
        // The controller keeps this fragment until onDestroy clears it.
        authController.hostFragment = this
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // A missing bundle or a value that is not an Action gives null.
        val action = arguments?.getSerializable(ARG_ACTION) as? Action
        return ComposeView(requireContext()).apply {
            // The composition is disposed with the fragment's view lifecycle, so a recreated view
            // starts a fresh one.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // A null initialScreen leaves the starting screen to AuthContent.
                AuthContent(
                    controller = authController,
                    initialScreen = if (action == Action.UPGRADE) AuthScreen.SignUpOptions else null,
                    onLoginCompleted = { _, _ -> finishHost(Activity.RESULT_OK) },
                    onPrivacyClick = {
                        startActivity(Intent(Intent.ACTION_VIEW,
                            Uri.parse(ApiConfigResolver.getApiConfig().privacyPolicyUrl)))
                    },
                    onGoogleClick = { authController.signInWithGoogle { _, _ -> finishHost(Activity.RESULT_OK) } },
                    onGuestContinue = {
                        authController.continueAsGuest { finishHost(Activity.RESULT_OK) }
                    },
                    onSkip = { finishHost(Activity.RESULT_CANCELED) },
                    onVkClick = { authController.signInWithVk { _, _ -> finishHost(Activity.RESULT_OK) } }
                )
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Controller handling runs after the base class has seen the result.
        super.onActivityResult(requestCode, resultCode, data)
        // The Facebook login and the Google and VK sign-ins started from this fragment report here.
        authController.onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroy() {
        // Cleared before super.onDestroy so the controller no longer reaches a fragment being
        // destroyed.
        authController.hostFragment = null
        super.onDestroy()
    }

    /** Closes the hosting screen with the result its starter reads (LoginActivity, request 777). */
    private fun finishHost(resultCode: Int) {
        // A callback arriving after the fragment left its activity does nothing.
        val host = activity ?: return
        host.setResult(resultCode)
        host.finish()
    }

    companion object {
        const val ARG_ACTION = "action"

        /**
         * newInstance(null) leaves arguments null, which reads as no action.
         */
        @JvmStatic
        fun newInstance(args: Bundle?): LoginFragment = LoginFragment().apply { arguments = args }
    }
}
