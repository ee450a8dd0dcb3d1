/*
 * Robolectric tests of creating a battle from another user's profile against the stub backend
 * signed in as player-1. battleDialogFromProfile goes through the profile's create button, the
 * sport, league and match picker and a single bet, and ends on the stake dialog. The two tests
 * then submit a stake the balance covers or one it does not. Charges are read from the stub
 * server's balance for user 1.
 */
package org.dorvarel.battles

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ListView
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import org.dorvarel.R
import org.dorvarel.bus.NavigateMessage
import org.dorvarel.testing.StubBackend
import org.dorvarel.testing.idleFramesUntil
import org.dorvarel.ui.MainActivity
import org.dorvarel.ui.dialogs.ChallengeCreateDialog
import org.dorvarel.ui.dialogs.ChallengeStatusDialog
import org.dorvarel.ui.dialogs.SelectBetForSportDialog
import org.dorvarel.ui.dialogs.SingleBetSelectionDialog
import org.dorvarel.ui.fragment.user.UserDetailsFragment
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h3000dp")
class CreateBattleTest {
    @get:Rule(order = 0)
    val backend = StubBackend("player-1")

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<MainActivity>()

    private fun balance() = backend.server.state().user(1).get("money_balance").asLong

    /**
     * This is nullable: it returns the last shown fragment of type T that has a view, or null
     * while there is none.
     */
    private inline fun <reified T : DialogFragment> dialog(): T? = compose.activity.supportFragmentManager.fragments
        .lastOrNull { it is T && it.view != null } as T?

    /** Taps the first row of a picker list once it has rows. */
    private fun pickFirst(list: RecyclerView) {
        // Each round gives the list a fixed 1080 by 1800 pixel layout so it can create rows; the
        // loop ends once the list is shown with at least one child.
        idleFramesUntil {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1800, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 1800)
            list.isShown && list.childCount > 0
        }
        compose.runOnUiThread { list.getChildAt(0).performClick() }
    }

    /** From Tom's profile: sport, league and match, one bet, then the stake; the private battle reaches the server and takes stake and fee. */
    private fun battleDialogFromProfile(): ChallengeCreateDialog {
        compose.runOnUiThread {
            // The profile of user id 2 is opened through the bus, the same way the app's own
            // navigation does it.
            EventBus.getDefault().post(NavigateMessage(NavigateMessage.Target.USER_DETAILS, Bundle().apply { putInt("id", 2) }))
        }
        // The wait lasts until the profile fragment sits in the container and its create button is
        // shown.
        idleFramesUntil { (compose.activity.supportFragmentManager.findFragmentById(R.id.container_fcv) as? UserDetailsFragment)?.view?.findViewById<View>(R.id.createChallengeButton)?.isShown == true }
        val profile = compose.activity.supportFragmentManager.findFragmentById(R.id.container_fcv)!!.requireView()
        compose.runOnUiThread { profile.findViewById<View>(R.id.createChallengeButton).performClick() }
        idleFramesUntil { ShadowDialog.getShownDialogs().any { it is SelectBetForSportDialog } }
        // The picker is a plain Dialog rather than a fragment, so it is found among Robolectric's
        // shown dialogs.
        val picker = ShadowDialog.getShownDialogs().first { it is SelectBetForSportDialog }
        // Sport, league and match are picked in that order, and each pickFirst waits for its list
        // to fill after the previous pick.
        pickFirst(picker.findViewById(R.id.sportList))
        pickFirst(picker.findViewById(R.id.leagueList))
        pickFirst(picker.findViewById(R.id.matchList))
        idleFramesUntil { dialog<SingleBetSelectionDialog>() != null }
        val selection = dialog<SingleBetSelectionDialog>()!!
        lateinit var bets: ListView
        idleFramesUntil {
            // The bet list sits in one of the selection's child fragments. Returning false keeps
            // the loop waiting until one of them has bets, and that list is then kept in the
            // lateinit.
            bets = selection.childFragmentManager.fragments.mapNotNull { it.view?.findViewById<ListView>(R.id.matchDetailsList) }.firstOrNull { it.count > 0 } ?: return@idleFramesUntil false
            true
        }
        // performItemClick gets a row view made by the adapter for position 0, with id 0, so the
        // list's item listener fires without needing a laid-out row.
        compose.runOnUiThread { bets.performItemClick(bets.adapter.getView(0, null, bets), 0, 0) }
        compose.runOnUiThread { selection.requireView().findViewById<View>(R.id.dialog_confirm_button).performClick() }
        // The stake dialog counts as ready once its seek bar exists.
        idleFramesUntil { dialog<ChallengeCreateDialog>()?.view?.findViewById<View>(R.id.seekBar) != null }
        return dialog<ChallengeCreateDialog>()!!
    }

    @Test
    fun privateBattleFromProfileTakesTheStake() {
        val create = battleDialogFromProfile()
        val before = balance()
        // A filled maxAmount shows that the stake limit has loaded, and the amount is set only
        // after that.
        idleFramesUntil { create.requireView().findViewById<android.widget.TextView>(R.id.maxAmount).text.isNotEmpty() }
        compose.runOnUiThread { create.requireView().findViewById<EditText>(R.id.amount).setText("300") }
        // idleFramesUntil with a condition that is true at once separates the text change from the
        // button press.
        idleFramesUntil { true }
        compose.runOnUiThread { create.requireView().findViewById<View>(R.id.publicButton).performClick() }
        idleFramesUntil { balance() != before && dialog<ChallengeStatusDialog>() != null }
        // A 300 stake costs 330: the stake plus a 30 fee.
        assertEquals(before - 330, balance())
        assertNotNull(dialog<ChallengeStatusDialog>())
    }

    @Test
    fun stakeOverTheBalanceIsRefused() {
        val create = battleDialogFromProfile()
        val before = balance()
        idleFramesUntil { create.requireView().findViewById<android.widget.TextView>(R.id.maxAmount).text.isNotEmpty() }
        // 999999 is far above the 5250 the stub gives user 1, so the dialog must refuse it.
        compose.runOnUiThread { create.requireView().findViewById<EditText>(R.id.amount).setText("999999") }
        idleFramesUntil { true }
        compose.runOnUiThread { create.requireView().findViewById<View>(R.id.publicButton).performClick() }
        idleFramesUntil { ShadowToast.getLatestToast() != null }
        assertEquals(compose.activity.getString(R.string.not_enough_money), ShadowToast.getTextOfLatestToast())
        // The refusal charges nothing, so the balance is unchanged.
        assertEquals(before, balance())
    }
}
