/*
 * Robolectric tests of a bet list's paper ticket, which is filled from the stub server once opened
 * from my bets. openTicket navigates through the EventBus to the bet list page and waits for a
 * group that matches. It then clicks that row as a user would and waits for the ticket header "#
 * id". Each test empties the stored slip first, then drives the ticket's compose buttons. It
 * checks the chooser intent, the support chat stored on the server, or the balance after a sale.
 */
package org.dorvarel.bets

import org.dorvarel.testing.settleUntil
import android.content.Intent
import android.os.Bundle
import android.widget.ExpandableListView
import android.widget.TextView
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import com.google.gson.JsonObject
import org.dorvarel.R
import org.dorvarel.bus.NavigateMessage
import org.dorvarel.model.remote.api.rest.user.bets.models.BetsListModel
import org.dorvarel.model.remote.entity.bets.BetState
import org.dorvarel.testing.StubBackend
import org.dorvarel.testing.idleUntil
import org.dorvarel.testing.stepUntil
import org.dorvarel.ui.MainActivity
import org.dorvarel.ui.dialogs.SellBetDialog
import org.dorvarel.ui.fragment.bets.BetsFragment
import org.dorvarel.ui.fragment.bets.BetsPage
import org.dorvarel.ui.fragment.bets.betlist.BetsListFragment
import org.dorvarel.utils.SharedPrefs
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h3000dp")
class BetTicketTest {
    @get:Rule(order = 0)
    val backend = StubBackend("player-1")

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<MainActivity>()

    /**
     * The slip is kept in shared preferences across tests, so it is emptied before each one.
     */
    @Before
    fun emptySlip() = SharedPrefs.getBetslip<Any>(compose.activity).clear()

    private fun user() = backend.server.state().user(1)

    private fun shows(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    /** Opens my bets of one state and taps the first bet list that matches, as a user does. */
    private fun openTicket(state: BetState, which: (BetsListModel) -> Boolean): BetsListModel {
        compose.runOnUiThread {
            EventBus.getDefault().post(NavigateMessage(NavigateMessage.Target.BETS, Bundle().apply {
                putSerializable("state", state)
                putSerializable("page", BetsPage.BETLIST)
            }))
        }
        compose.waitForIdle()
        val bets = compose.activity.supportFragmentManager.findFragmentById(R.id.container_fcv) as BetsFragment
        val list = (bets.childFragmentManager.findFragmentById(R.id.betsPageContainer) as BetsListFragment)
            .requireView().findViewById<ExpandableListView>(R.id.bets)
        // Rebuilds the group list from the adapter on each call, since the list fills
        // asynchronously.
        val groups = { (0 until list.expandableListAdapter.groupCount).map { list.expandableListAdapter.getGroup(it) as BetsListModel } }
        idleUntil { groups().any(which) }
        val position = groups().indexOfFirst(which)
        // getChildAt counts from the first visible row, so position minus firstVisiblePosition
        // picks the tapped row's view.
        compose.runOnUiThread { list.performItemClick(list.getChildAt(position - list.firstVisiblePosition), position, position.toLong()) }
        val betlist = groups()[position]
        // The ticket is open once its header "# id" shows.
        compose.stepUntil { shows("# ${betlist.id}") }
        return betlist
    }

    @Test
    fun aTappedBetListShowsItsPaperTicketFromTheServer() {
        // Seed bet list 900002: won, 200 placed at 2.15, 430 paid.
        openTicket(BetState.ALL) { it.id == 900002L }
        compose.stepUntil { shows("Bet won") }
        assertTrue(shows("Bet won"))
        assertTrue(shows("200"))
        assertTrue(shows("430"))
        // +230 is the profit: 430 paid minus 200 placed.
        assertTrue(shows("+230"))
    }

    @Test
    fun aSharedTicketGoesToTheShareChooserWithItsLinkFromTheServer() {
        openTicket(BetState.ALL) { it.id == 900002L }
        compose.onNodeWithText("Share win").performClick()
        var chooser: Intent? = null
        compose.stepUntil {
            // Drains started intents until one is a chooser; nextStartedActivity returns null when
            // none remain, which ends the sequence.
            chooser = generateSequence { shadowOf(compose.activity).nextStartedActivity }.firstOrNull { it.action == Intent.ACTION_CHOOSER }
            chooser != null
        }
        @Suppress("DEPRECATION")
        val send = chooser!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // The shared text is the share link followed by "b" and the bet list id in base 36.
        assertEquals("https://sharehost.example/share/b" + 900002L.toString(36), send.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun aReportedBetErrorOpensASupportChatForThatBetList() {
        openTicket(BetState.ALL) { it.id == 900002L }
        compose.onNodeWithText("Report an error").performClick()
        compose.stepUntil { shows("Send") }
        compose.onNode(hasSetTextAction()).performTextReplacement("The payout is wrong")
        compose.onNodeWithText("Send").performClick()
        // The chat is created on the server, so the test waits for its count to reach one before
        // reading it.
        compose.stepUntil { user().getAsJsonArray("support_chats")?.size() == 1 }
        val chat = user().getAsJsonArray("support_chats")[0] as JsonObject
        // The chat's category and first message carry the bet list id and the typed text.
        assertEquals("BET_CALCULATION_ISSUE", chat.get("category_id").asString)
        val message = chat.getAsJsonArray("messages")[0].asJsonObject.get("message").asString
        assertTrue(message, message.contains("Betslip: 900002") && message.contains("The payout is wrong"))
    }

    @Test
    fun aPendingTicketOnALiveMatchSellsForTheServersOfferAndPaysItBack() {
        // 400 on the live match's 1.65 from the quick-bet sheet; a live match can't be cancelled.
        compose.settleUntil() { shows("1.65") }
        compose.onNodeWithText("1.65").performClick()
        // The quick-bet sheet is opened through the activity's holder after the odd is picked.
        compose.runOnUiThread { compose.activity.getBettingSheetHolder().show() }
        compose.settleUntil() { compose.onAllNodesWithText("Place bet", substring = true).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(hasSetTextAction()).performTextReplacement("400")
        compose.onNodeWithText("Place bet 400", substring = true).performClick()
        // 5250 - 400 = 4850 once the bet is placed.
        compose.stepUntil { user().get("money_balance").asLong == 5250L - 400L }

        // The new list is picked by its pending state and its stake of 400, since its id is given
        // by the server.
        openTicket(BetState.ALL) { it.state == BetState.PENDING && it.moneyPlaced == 400L }
        compose.stepUntil { shows("Sell bet") }
        compose.onNodeWithText("Sell bet").performClick()
        idleUntil { ShadowDialog.getLatestDialog() is SellBetDialog }
        val sell = ShadowDialog.getLatestDialog() as SellBetDialog
        // The server's offer: 90 % of the stake.
        idleUntil { sell.findViewById<TextView>(R.id.betcoins).text.toString() == "360" }
        assertEquals("360", sell.findViewById<TextView>(R.id.betcoins).text.toString())
        sell.onOkClick()
        // Sold at 360, which is 400 less 40: 4850 + 360 = 5210.
        compose.stepUntil { user().get("money_balance").asLong == 4850L + 360L }
        assertEquals(5210L, user().get("money_balance").asLong)
        // The ticket comes again from the server, sold.
        compose.stepUntil { shows("Bet sold") }
        assertTrue(shows("Bet sold"))
    }
}
