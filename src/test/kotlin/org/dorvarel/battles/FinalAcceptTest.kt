/*
 * Robolectric tests for the sheet that confirms joining battle 700 with a picked bet, run against
 * a stub backend whose server state the assertions read directly. Each test shows the sheet
 * through showFinalAcceptFor700 and waits until the match text has loaded. It then presses accept
 * and checks the player's balance and energy on the server, and which dialog ends up on top. The
 * three cases are a successful join, a join whose sheet is dismissed mid-request, and a balance
 * too low to cover stake plus fee.
 */
package org.dorvarel.battles

import android.view.View
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import org.dorvarel.R
import org.dorvarel.model.domain.FinalAcceptBetForChallengeModel
import org.dorvarel.services.user.UserService
import org.dorvarel.testing.StubBackend
import org.dorvarel.testing.findText
import org.dorvarel.testing.stepUntil
import org.dorvarel.ui.MainActivity
import org.dorvarel.ui.dialogs.ChallengeStartedDialog
import org.dorvarel.ui.dialogs.FinalAcceptChallengeDialog
import org.dorvarel.ui.dialogs.ShopDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The bottom sheet that confirms joining a battle with a picked bet. Nothing in the program opens
 * it, so the tests show it through its own newInstance.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h3000dp")
class FinalAcceptTest {
    /**
     * Order 0 makes this the outer rule, so the stub server is up before the compose rule launches
     * MainActivity against it.
     */
    @get:Rule(order = 0)
    val backend = StubBackend("player-1")

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<MainActivity>()

    /**
     * The signed-in player's JSON record on the stub server; the tests read money_balance and
     * current_energy from it after each action.
     */
    private fun me() = backend.server.state().user(1)
    /**
     * Returns the last fragment of the given type that has a view, or null, so a fragment that is
     * added but not yet created, or whose view is gone, does not count.
     */
    private fun shownDialog(type: Class<*>) =
        compose.activity.supportFragmentManager.fragments.lastOrNull { type.isInstance(it) && it.view != null }

    /** Seed battle #700 (Tom Becker's, a stake of 200 on match 1001), joined by Mara with the bet "2" of the match. */
    private fun showFinalAcceptFor700(): View {
        // The stake is 200 and the prize 400, twice the stake; the picked bet is 50013 at odds of
        // 3.60.
        val model = FinalAcceptBetForChallengeModel().apply {
            challengeId = 700
            matchId = 1001
            firstUserName = "Tom Becker"
            secondUserName = "Mara Jovic"
            buyIn = 200
            prize = 400
            grabbedBetId = 50013
            grabbedBetCoef = 3.60
            betLabel = "2"
            betSection = "Match result"
        }
        // show has to run on the UI thread, and the fragment only gets a view after the
        // transaction runs, which the stepUntil below waits for.
        compose.runOnUiThread {
            FinalAcceptChallengeDialog.newInstance(model).show(compose.activity.supportFragmentManager, null)
        }
        compose.stepUntil { shownDialog(FinalAcceptChallengeDialog::class.java) != null }
        val view = shownDialog(FinalAcceptChallengeDialog::class.java)!!.requireView()
        // Confirm waits for the profile, which comes before the match.
        compose.stepUntil { findText(view, "Sierra United - Costa Athletic") != null }
        return view
    }

    @Test
    fun confirmingTakesTheStakeAndFeeAndShowsTheStartedBattle() {
        val view = showFinalAcceptFor700()
        compose.runOnUiThread { view.findViewById<View>(R.id.acceptButton).performClick() }
        compose.stepUntil { shownDialog(ChallengeStartedDialog::class.java) != null }
        // 5250 - 200 - 20 = 5030: the stake plus a fee of 10% of it. Energy drops by one, from 8
        // to 7.
        assertEquals(5250L - 200 - 20, me().get("money_balance").asLong)
        assertEquals(7, me().get("current_energy").asInt)
        val started = shownDialog(ChallengeStartedDialog::class.java)!!
        compose.stepUntil { findText(started.requireView(), "Tom Becker") != null }
        assertNotNull(findText(started.requireView(), "Mara Jovic"))
        // Once the started dialog is up, the confirm sheet is no longer shown.
        assertEquals(null, shownDialog(FinalAcceptChallengeDialog::class.java))
    }

    @Test
    fun closingTheSheetWhileTheBattleIsJoinedStillEndsTheProgress() {
        val view = showFinalAcceptFor700()
        val progress = compose.activity.findViewById<View>(R.id.progress)
        compose.runOnUiThread {
            view.findViewById<View>(R.id.acceptButton).performClick()
            // The progress becomes visible synchronously on the click, before any reply from the
            // server.
            assertEquals(View.VISIBLE, progress.visibility)
            (shownDialog(FinalAcceptChallengeDialog::class.java) as FinalAcceptChallengeDialog).dismiss()
        }
        // The progress must still end, and the join still goes through on the server with stake
        // and fee taken.
        compose.stepUntil { progress.visibility == View.GONE }
        assertEquals(5250L - 200 - 20, me().get("money_balance").asLong)
    }

    @Test
    fun aBalanceShortOfTheStakeAndFeeOpensTheShopAndTakesNothing() {
        // 210 covers the stake of 200 but not its fee of 10%.
        synchronized(backend.server.state()) { me().addProperty("money_balance", 210L) }
        // Invalidating PROGRESS makes the app drop the balance it had already loaded, so the sheet
        // sees the lowered 210.
        compose.runOnUiThread { compose.activity.userService.invalidate(UserService.InfoKind.PROGRESS) }
        val view = showFinalAcceptFor700()
        compose.runOnUiThread { view.findViewById<View>(R.id.acceptButton).performClick() }
        compose.stepUntil { shownDialog(ShopDialogFragment::class.java) != null }
        // Nothing is taken: balance stays 210 and energy 8, and the confirm sheet stays open under
        // the shop.
        assertEquals(210L, me().get("money_balance").asLong)
        assertEquals(8, me().get("current_energy").asInt)
        assertNotNull(shownDialog(FinalAcceptChallengeDialog::class.java))
    }
}
