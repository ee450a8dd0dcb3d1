/*
 * Builds UserService from its real interactors against a stubbed backend and checks one profile
 * sync of three kinds. A subscriber hears only the kinds it subscribed to, each in its own call.
 * getProfile for the third kind answers once that part is loaded. The short profile then holds the
 * server's name and balance.
 */
package org.dorvarel.services.user

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import org.dorvarel.model.remote.api.FetchStat
import org.dorvarel.model.remote.api.rest.tips.GetTipsExpertsInteractor
import org.dorvarel.model.remote.api.rest.user.MyBetStatsInteractor
import org.dorvarel.model.remote.api.rest.user.MyChallengesInteractor
import org.dorvarel.model.remote.api.rest.user.MyFavouritesInteractor
import org.dorvarel.model.remote.api.rest.user.MyInfoInteractor
import org.dorvarel.model.remote.api.rest.user.MyProgressInteractor
import org.dorvarel.model.remote.api.rest.user.MyRanksInteractor
import org.dorvarel.services.user.UserService.InfoKind
import org.dorvarel.testing.StubBackend
import org.dorvarel.testing.idleUntil
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UserServiceTest {
    @get:Rule
    val backend = StubBackend()

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val userService = UserService(context, MyInfoInteractor(context), MyRanksInteractor(context),
        MyBetStatsInteractor(context), MyProgressInteractor(context), MyFavouritesInteractor(context),
        MyChallengesInteractor(context), GetTipsExpertsInteractor(context))

    @Test
    fun syncsTheProfileFromTheServerAndTellsSubscribersOncePerKind() {
        val told = mutableListOf<Set<InfoKind>>()
        // The subscriber asks for GENERAL and PROGRESS only, so RANKS, though synced, must not
        // reach it; every call must report success.
        userService.subscribe({ _, kinds, stat -> assertEquals(FetchStat.SUCCESS, stat); told += kinds },
            InfoKind.GENERAL, InfoKind.PROGRESS)

        userService.syncProfile(InfoKind.GENERAL, InfoKind.PROGRESS, InfoKind.RANKS)
        var ranksLoaded = false
        userService.getProfile({ profile, _, _ -> ranksLoaded = profile.userRankInfoModel != null }, InfoKind.RANKS)
        // Both subscriber calls and the ranks answer are awaited, as the kinds arrive separately.
        idleUntil { told.size >= 2 && ranksLoaded }

        // Sorting by each set's single kind removes any dependence on reply order; enums sort in
        // declaration order.
        assertEquals(listOf(setOf(InfoKind.GENERAL), setOf(InfoKind.PROGRESS)), told.sortedBy { it.first() })
        val short = userService.shortProfile
        assertEquals("Mara Jovic", short.userModel.name)
        // The balance must equal the one stored for user 1 in the stub's state.
        assertEquals(backend.server.state().user(1).get("money_balance").asLong, short.userProgressModel.moneyBalance)
    }
}
