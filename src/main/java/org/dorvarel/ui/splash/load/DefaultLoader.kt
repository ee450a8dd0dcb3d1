package org.dorvarel.ui.splash.load

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.dorvarel.model.remote.api.FetchStat
import org.dorvarel.model.remote.api.rest.ServerInfoInteractor
import org.dorvarel.services.user.UserService
import org.dorvarel.ui.fragment.login.controller.AuthController
import javax.inject.Inject

/**
 * What the app loads at start, before its main screen: a session (a guest one, made through the
 * sign-in stand-in, when no one is signed in), the server's info, the user's whole profile, then
 * the Remote Config values (fetched and activated; the screens read them from the start).
 */
class DefaultLoader @Inject constructor(
    private val authController: AuthController,
    private val serverInfoInteractor: ServerInfoInteractor,
    private val userService: UserService
) {

    interface LoadListener {
        /** [newUser]: the guest session was made at this start, for a new user. */
        fun onLoaded(newUser: Boolean)

        /** NO_AUTH when no session could be made, else how the failing request ended. */
        fun onLoadFailed(stat: FetchStat)
    }

    fun load(listener: LoadListener) {
        authController.ensureGuestSession { success, isNew ->
            if (!success) {
                listener.onLoadFailed(FetchStat.NO_AUTH)
                return@ensureGuestSession
            }
            serverInfoInteractor.load({ info ->
                if (info.stat != FetchStat.SUCCESS) {
                    listener.onLoadFailed(info.stat)
                    return@load
                }
                userService.getProfile({ _, _, stat ->
                    if (stat != FetchStat.SUCCESS) listener.onLoadFailed(stat)
                    else FirebaseRemoteConfig.getInstance().fetchAndActivate().addOnCompleteListener { listener.onLoaded(isNew) }
                }, *UserService.InfoKind.values())
            }, null)
        }
    }
}
