/*
 * Tests DefaultLoader outside any activity. UserService, AuthController and ServerInfoInteractor
 * are built by hand on the application context, while StubBackend runs with no uid. load() sets
 * ANDROID_ID and starts the loader. It waits for a callback, which it turns into "loaded" or
 * "failed:<stat>". One test expects a new guest session, with a Firebase user and a profile
 * matching the server's record. The other stops the server first and expects NO_AUTH.
 */
package org.dorvarel.ui.splash.load

import android.content.Context
import android.provider.Settings
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.auth.FirebaseAuth
import org.dorvarel.model.remote.api.FetchStat
import org.dorvarel.model.remote.api.rest.ServerInfoInteractor
import org.dorvarel.model.remote.api.rest.tips.GetTipsExpertsInteractor
import org.dorvarel.model.remote.api.rest.user.ChangeNameInteractor
import org.dorvarel.model.remote.api.rest.user.GetTokenInteractor
import org.dorvarel.model.remote.api.rest.user.LoginFirebaseInteractor
import org.dorvarel.model.remote.api.rest.user.MyBetStatsInteractor
import org.dorvarel.model.remote.api.rest.user.MyChallengesInteractor
import org.dorvarel.model.remote.api.rest.user.MyFavouritesInteractor
import org.dorvarel.model.remote.api.rest.user.MyInfoInteractor
import org.dorvarel.model.remote.api.rest.user.MyProgressInteractor
import org.dorvarel.model.remote.api.rest.user.MyRanksInteractor
import org.dorvarel.model.remote.api.rest.user.UpdateProfileInteractor
import org.dorvarel.model.remote.api.rest.user.UpdateVKProfileInteractor
import org.dorvarel.services.user.SocialConnectionService
import org.dorvarel.services.user.UserService
import org.dorvarel.testing.StubBackend
import org.dorvarel.testing.idleUntil
import org.dorvarel.ui.fragment.login.controller.AuthController
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DefaultLoaderTest {
    @get:Rule
    val backend = StubBackend(uid = null)

    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * The same UserService instance goes to both AuthController and DefaultLoader. After the load,
     * its id and short profile can therefore be compared with the server.
     */
    private val userService = UserService(context, MyInfoInteractor(context), MyRanksInteractor(context),
        MyBetStatsInteractor(context), MyProgressInteractor(context), MyFavouritesInteractor(context),
        MyChallengesInteractor(context), GetTipsExpertsInteractor(context))
    private val loader = DefaultLoader(
        AuthController(context, GetTokenInteractor(context), LoginFirebaseInteractor(context),
            SocialConnectionService(context, UpdateVKProfileInteractor(context), ChangeNameInteractor(context)), userService,
            UpdateProfileInteractor(context)),
        ServerInfoInteractor(context), userService)

    private fun load(): String {
        // Gives the device a fixed ANDROID_ID before each load starts.
        Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, "device-1")
        // result stays null until a listener callback sets it. Once the wait ends, the !! below
        // cannot meet null.
        var result: String? = null
        loader.load(object : DefaultLoader.LoadListener {
            override fun onLoaded(newUser: Boolean) {
                result = "loaded"
            }

            override fun onLoadFailed(stat: FetchStat) {
                // The stat's name goes into the string, so a NO_AUTH failure reads
                // "failed:NO_AUTH".
                result = "failed:$stat"
            }
        })
        idleUntil { result != null }
        return result!!
    }

    @Test
    fun aNewUserGetsAGuestSessionAndItsProfile() {
        assertEquals("loaded", load())

        assertTrue(FirebaseAuth.getInstance().currentUser != null)
        // The user id stored by the loader picks the server record, so name and balance are
        // compared for the same guest.
        val guest = backend.server.state().user(userService.dorvarelUserIdOrZero.toInt())
        assertEquals(guest.get("name").asString, userService.shortProfile.userModel.name)
        assertEquals(guest.get("money_balance").asLong, userService.shortProfile.userProgressModel.moneyBalance)
    }

    @Test
    fun failsWithNoSessionWhenTheServerCantBeReached() {
        // With the server stopped before loading, the session cannot be obtained and the loader
        // reports NO_AUTH.
        backend.server.stop()
        assertEquals("failed:NO_AUTH", load())
    }
}
