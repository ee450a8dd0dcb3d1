/*
 * Robolectric tests of the bet slip and of my bets against the stub backend, covering placing,
 * failed sending, quick stakes, too high a stake and cancelling. Odds go on the slip by tapping
 * them on the home screen. The slip or the bet list is then opened by posting NavigateMessage with
 * a page and state in a Bundle. page() finds the shown page inside BetsFragment's child container.
 * Results are checked against the server balance, the latest dialog from ShadowDialog and the
 * groups in the list's adapter. One test seeds a pending list with a POST straight to the stub
 * server instead of the UI.
 */
package org.dorvarel.bets

import org.dorvarel.testing.settleUntil
import android.os.Bundle
import android.widget.EditText
import android.widget.ExpandableListView
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.dorvarel.R
import org.dorvarel.bus.NavigateMessage
import org.dorvarel.model.remote.api.rest.user.bets.models.BetsListModel
import org.dorvarel.model.remote.entity.bets.BetState
import org.dorvarel.testing.StubBackend
import org.dorvarel.testing.findText
import org.dorvarel.testing.idleUntil
import org.dorvarel.testing.idleFramesUntil
import org.dorvarel.testing.clickItem
import org.dorvarel.testing.launchApp
import org.dorvarel.ui.MainActivity
import org.dorvarel.utils.SharedPrefs
import org.dorvarel.ui.dialogs.BetPlacedDialog
import org.dorvarel.ui.dialogs.CancelBetDialog
import org.dorvarel.ui.dialogs.ShopDialogFragment
import org.dorvarel.ui.fragment.bets.BetsFragment
import org.dorvarel.ui.fragment.bets.BetsPage
import org.dorvarel.ui.fragment.bets.betlist.BetsListFragment
import org.dorvarel.ui.fragment.bets.betslip.BetslipFragment
import org.greenrobot.eventbus.EventBus
import java.net.HttpURLConnection
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h3000dp")
class BetsTest {
    @get:Rule(order = 0)
    val backend = StubBackend("player-1")

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<MainActivity>()

    /** The slip is kept for the whole process; each test starts with it empty. */
    @Before
    fun emptySlip() = SharedPrefs.getBetslip<Any>(compose.activity).clear()

    /**
     * The player's balance on the server; the seed starts it at 5250.
     */
    private fun balance() = backend.server.state().user(1).get("money_balance").asLong

    /**
     * Posts on the UI thread, and waitForIdle lets the navigation finish so that page() finds the
     * new page; state defaults to ALL.
     */
    private fun bets(page: BetsPage, state: BetState = BetState.ALL) {
        compose.runOnUiThread {
            EventBus.getDefault().post(NavigateMessage(NavigateMessage.Target.BETS, Bundle().apply {
                putSerializable("state", state)
                putSerializable("page", page)
            }))
        }
        compose.waitForIdle()
    }

    /**
     * Null when the main container holds no BetsFragment; otherwise the page in its child manager
     * under betsPageContainer.
     */
    private fun page(): androidx.fragment.app.Fragment? {
        val bets = compose.activity.supportFragmentManager.findFragmentById(R.id.container_fcv) as? BetsFragment
        return bets?.childFragmentManager?.findFragmentById(R.id.betsPageContainer)
    }

    /** Puts two odds of the home screen on the slip and opens the slip with them loaded. */
    private fun slipWithTwoBets(): BetslipFragment {
        // Waits until 2.10 has rendered, then taps both odds onto the slip.
        compose.settleUntil() { compose.onAllNodesWithText("2.10").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("1.65").performClick()
        compose.onNodeWithText("2.10").performClick()
        bets(BetsPage.BETSLIP)
        val slip = page() as BetslipFragment
        val place = slip.requireView().findViewById<android.view.View>(R.id.placeBetButton)
        // A filled maxAmount means the slip has loaded; only then are its two rows and the place
        // button checked.
        idleUntil { slip.requireView().findViewById<android.widget.TextView>(R.id.maxAmount).text.isNotEmpty() }
        assertEquals(2, slip.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.bets).adapter!!.itemCount)
        assertTrue(place.isShown)
        return slip
    }

    @Test
    fun aBetPlacedFromTheSlipTakesTheStakeAndShowsInMyBets() {
        val slip = slipWithTwoBets()
        val view = slip.requireView()
        // 1.65 x 2.10
        assertEquals("3.47", view.findViewById<android.widget.TextView>(R.id.odds).text.toString())
        view.findViewById<EditText>(R.id.amount).setText("500")
        view.findViewById<android.view.View>(R.id.placeBetButton).performClick()
        idleUntil { ShadowDialog.getLatestDialog() is BetPlacedDialog }
        assertTrue(ShadowDialog.getLatestDialog() is BetPlacedDialog)
        // 5250 - 500 = 4750.
        assertEquals(5250L - 500L, balance())
        ShadowDialog.getLatestDialog().dismiss()

        bets(BetsPage.BETLIST)
        val list = (page() as BetsListFragment).requireView().findViewById<ExpandableListView>(R.id.bets)
        // The new bet list, then the 18 settled seed ones, in pages of 15.
        idleUntil { list.expandableListAdapter.groupCount == 19 }
        // The newest list comes first: group 0 is the one just placed, pending, with both bets.
        val newest = list.expandableListAdapter.getGroup(0) as BetsListModel
        assertEquals(BetState.PENDING, newest.state)
        assertEquals(500L, newest.moneyPlaced)
        assertEquals(2, newest.placedBets.size)
    }

    /** A bet that can't reach the server takes the spinner away and shows the slip again, ready to be placed. */
    @Test
    fun aBetThatCannotBeSentLeavesTheSlipReadyAgain() {
        val view = slipWithTwoBets().requireView()
        view.findViewById<EditText>(R.id.amount).setText("500")
        val progress = view.findViewById<android.view.View>(R.id.progress)
        // With the server stopped, the place request fails. The spinner is visible right after the
        // click and has to go away again.
        backend.server.stop()
        view.findViewById<android.view.View>(R.id.placeBetButton).performClick()
        assertEquals(android.view.View.VISIBLE, progress.visibility)
        idleUntil { progress.visibility == android.view.View.GONE }
        assertTrue(view.findViewById<android.view.View>(R.id.placeBetButton).isShown)
    }

    /** A pending express of 660 at 2.10 x 1.45 (3.05) lists its whole potential return, 2,013. */
    @Test
    fun aPendingBetListShowsItsWholePotentialReturn() {
        // The express is placed over HTTP with the player's token in the Auth header, so the
        // pending list exists before the screen opens.
        val place = URL(backend.server.url() + "api/betslips?wager=660&betIds=50011&betIds=50021&coefficients=2.10&coefficients=1.45")
            .openConnection() as HttpURLConnection
        place.requestMethod = "POST"
        place.setRequestProperty("Auth", backend.server.state().tokenFor("player-1"))
        assertEquals(200, place.responseCode)

        bets(BetsPage.BETLIST, BetState.PENDING)
        val list = (page() as BetsListFragment).requireView().findViewById<ExpandableListView>(R.id.bets)
        idleUntil { list.expandableListAdapter.groupCount == 1 }
        // The return stands in the footer of the opened list.
        list.expandGroup(0)
        // 2,013 is 660 × 3.05, the product 3.045 taken at two decimals.
        idleFramesUntil { findText(list, "2,013") != null }
        assertNotNull(findText(list, "2,013"))
    }

    /** From the launcher (Remote Config's maxBetLimit 100000 fetched at the start), the quick stakes are shares of the balance. */
    @Test
    fun theSlipsQuickStakesAreSharesOfTheBalance() {
        // This test works on the activity that launchApp returns rather than the compose rule's.
        val main = launchApp()
        // Opens the live match 1000 directly, where the odd 1.65 is tapped.
        EventBus.getDefault().post(NavigateMessage(NavigateMessage.Target.MATCH_DETAILS,
            Bundle().apply { putInt("matchId", 1000); putBoolean("isLive", true) }))
        idleUntil { findText(main.window.decorView, "1.65") != null }
        clickItem(findText(main.window.decorView, "1.65")!!)
        // The slip in shared preferences is non-empty once the tap has been handled.
        idleUntil { SharedPrefs.getBetslip<Any>(main).isNotEmpty() }
        EventBus.getDefault().post(NavigateMessage(NavigateMessage.Target.BETS, Bundle().apply { putSerializable("page", BetsPage.BETSLIP) }))
        val slip = { (main.supportFragmentManager.findFragmentById(R.id.container_fcv) as? BetsFragment)?.childFragmentManager?.findFragmentById(R.id.betsPageContainer)?.view }
        idleUntil { slip()?.findViewById<android.widget.TextView>(R.id.maxAmount)?.text?.isNotEmpty() == true }
        val amount = slip()!!.findViewById<EditText>(R.id.amount)
        // With 5250 on balance the quick stakes give a third 1750, a half 2625 and the whole 5250;
        // all stay under the limit of 100000.
        for ((stake, shown) in listOf(R.id.thirdBet to "1750", R.id.halfBet to "2625", R.id.maxBet to "5250")) {
            // Runs pending main-looper work before each click so the slip has settled.
            ShadowLooper.idleMainLooper()
            slip()!!.findViewById<android.view.View>(stake).performClick()
            assertEquals(shown, amount.text.toString())
        }
    }

    @Test
    fun aStakeOverTheBalanceIsNotPlacedAndOpensTheShop() {
        val slip = slipWithTwoBets()
        // 6000 is more than the balance of 5250.
        slip.requireView().findViewById<EditText>(R.id.amount).setText("6000")
        slip.requireView().findViewById<android.view.View>(R.id.placeBetButton).performClick()
        compose.waitForIdle()
        // The stake is not placed: a not-enough-money toast, the shop opened and the balance
        // unchanged.
        assertEquals(compose.activity.getString(R.string.not_enough_money), ShadowToast.getTextOfLatestToast())
        assertTrue(compose.activity.supportFragmentManager.fragments.any { it is ShopDialogFragment })
        assertEquals(5250L, balance())
    }

    @Test
    fun theDrawersWonEntryListsOnlyWonBetListsAndAPendingOneCanBeCancelled() {
        // A single bet on the scheduled match 1001, which may still be cancelled.
        compose.settleUntil() { compose.onAllNodesWithText("2.10").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("2.10").performClick()
        bets(BetsPage.BETSLIP)
        val slip = page() as BetslipFragment
        idleUntil { slip.requireView().findViewById<android.widget.TextView>(R.id.maxAmount).text.isNotEmpty() }
        slip.requireView().findViewById<EditText>(R.id.amount).setText("300")
        slip.requireView().findViewById<android.view.View>(R.id.placeBetButton).performClick()
        idleUntil { ShadowDialog.getLatestDialog() is BetPlacedDialog }
        ShadowDialog.getLatestDialog().dismiss()
        // 5250 - 300 = 4950.
        assertEquals(4950L, balance())

        bets(BetsPage.BETLIST, BetState.WON)
        var list = (page() as BetsListFragment).requireView().findViewById<ExpandableListView>(R.id.bets)
        // Six seed lists are won; the new pending one is not among them.
        idleUntil { list.expandableListAdapter.groupCount == 6 }
        assertTrue((0 until 6).all { (list.expandableListAdapter.getGroup(it) as BetsListModel).state == BetState.WON })

        bets(BetsPage.BETLIST, BetState.PENDING)
        list = (page() as BetsListFragment).requireView().findViewById(R.id.bets)
        idleUntil { list.expandableListAdapter.groupCount == 1 }
        val pending = list.expandableListAdapter.getGroup(0) as BetsListModel
        // The bet on the scheduled match is marked as still cancellable.
        assertTrue(pending.isForCancellation)
        // What the bet list's cancel button asks of the list's host.
        (page() as BetsListFragment).onBetCancelClick(pending)
        idleUntil { ShadowDialog.getLatestDialog() is CancelBetDialog }
        val dialog = ShadowDialog.getLatestDialog() as CancelBetDialog
        // The offer (the whole stake back) arrives, then OK cancels.
        idleUntil { findText(dialog.window!!.decorView, "300", exact = false) != null }
        dialog.onOkClick()
        // The full stake comes back: 4950 + 300 = 5250.
        idleUntil { balance() == 5250L }
        assertEquals(5250L, balance())
    }
}
