/*
 * Walks the private-league screens of MainActivity against a stubbed backend whose seed holds
 * leagues, members, a pending join request and a money balance of 5250. Each test opens a screen
 * by posting a NavigateMessage on the UI thread, then finds Compose nodes by text taken from
 * string resources, so the texts match what the screens render. Results are checked on three
 * sides: the fragment in the main container, the controllers of those fragments, and the stub
 * server's state. The three rules run in order: leftovers of earlier tests are cleared, the
 * backend starts, then the activity launches. Waits either settle Compose or run only the main
 * looper, depending on where the awaited change lands.
 */
package org.dorvarel.privateleagues

import org.dorvarel.testing.settleUntil
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.fragment.app.DialogFragment
import org.dorvarel.R
import org.dorvarel.bus.NavigateMessage
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.performSemanticsAction
import org.dorvarel.testing.StubBackend
import org.dorvarel.testing.clearLeftoversOfEarlierTests
import org.dorvarel.testing.idleUntil
import org.dorvarel.ui.MainActivity
import org.dorvarel.ui.dialogs.events.OpenJoinPrivateLeagueDeepLinkEvent
import org.dorvarel.ui.fragment.privateleague.PrivateLeagueHomeFragment
import org.dorvarel.ui.fragment.privateleague.PrivateLeaguePicksFragment
import org.dorvarel.ui.fragment.privateleague.PrivateLeaguesFragment
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
// Tall enough for the whole league screens to be laid out.
@Config(qualifiers = "w400dp-h3000dp")
class PrivateLeaguesTest {
    /**
     * Order 0 makes this the outermost rule, so leftovers are cleared before this test's backend
     * and activity are set up.
     */
    @get:Rule(order = 0)
    val leftovers = CancelLeftoverCompositions()

    @get:Rule(order = 1)
    val backend = StubBackend("player-1")

    @get:Rule(order = 2)
    val compose = createAndroidComposeRule<MainActivity>()

    /**
     * Formats a string resource with its arguments through the running activity, e.g. a title
     * built from a member's name and a round number.
     */
    private fun text(id: Int, vararg args: Any) = compose.activity.getString(id, *args)

    /**
     * Blocks until at least one node shows exactly this text, since onAllNodesWithText matches the
     * whole text by default.
     */
    private fun waitFor(text: String) =
        compose.settleUntil() { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    /**
     * The fragment currently in the main container; navigation is checked by its type.
     */
    private fun screen() = compose.activity.supportFragmentManager.findFragmentById(R.id.container_fcv)

    /**
     * Waiting for idle after the post lets the navigation it causes start before the next step
     * looks for nodes.
     */
    private fun post(event: Any) {
        compose.runOnUiThread { EventBus.getDefault().post(event) }
        compose.waitForIdle()
    }

    /**
     * A club id, if given, travels as the clubId string in the message's Bundle; without one the
     * Bundle is null.
     */
    private fun navigate(target: NavigateMessage.Target, clubId: String? = null) =
        post(NavigateMessage(target, clubId?.let { Bundle().apply { putString("clubId", it) } }))

    @Test
    fun aCreatedLeagueSharesItsInviteOpensItsHomeAndIsListed() {
        navigate(NavigateMessage.Target.PRIVATE_LEAGUE_CREATE)
        waitFor("Hoops Division")
        compose.onNodeWithText("Hoops Division").performClick()
        // The first node with a set-text action takes the league's name.
        compose.onAllNodes(hasSetTextAction())[0].performTextInput("Office Cup")
        compose.onNodeWithText(text(R.string.private_leagues_create_submit)).performScrollTo().performClick()

        // Waits until the home screen holds the created club; the club must come from the chosen
        // division's template.
        compose.settleUntil() { (screen() as? PrivateLeagueHomeFragment)?.homeController?.club?.value != null }
        val club = (screen() as PrivateLeagueHomeFragment).homeController.club.value!!
        assertEquals("tpl-hoops", club.templateId)
        waitFor("Office Cup")
        // Creating a league also starts a share chooser; the wrapped intent's text must carry the
        // new club's invite token.
        val chooser = shadowOf(compose.activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val shared = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(shared.contains(club.inviteToken!!))

        // Back on the list, both the seeded league and the new one must show.
        navigate(NavigateMessage.Target.PRIVATE_LEAGUES)
        compose.settleUntil() { screen() is PrivateLeaguesFragment }
        waitFor("Friday Five")
        waitFor("Office Cup")
    }

    @Test
    fun aBetcoinLeagueWhoseFeeTheUserCannotPayIsNotCreatedAndSaysSo() {
        navigate(NavigateMessage.Target.PRIVATE_LEAGUE_CREATE)
        waitFor("Football Weekly")
        compose.onNodeWithText(text(R.string.private_leagues_mode_betcoin)).performClick()
        compose.onAllNodes(hasSetTextAction())[0].performTextInput("High Rollers")
        // The second field holds the fee; clearing it first makes 99999 replace any prefilled
        // value, since performTextInput appends.
        compose.onAllNodes(hasSetTextAction())[1].performTextClearance()
        compose.onAllNodes(hasSetTextAction())[1].performTextInput("99999")
        compose.onNodeWithText(text(R.string.private_leagues_create_submit)).performScrollTo().performClick()
        waitFor(text(R.string.private_leagues_create_failed))
        assertTrue(screen() !is PrivateLeagueHomeFragment)
        // The failure leaves the seeded balance of 5250 untouched, so no fee was taken.
        assertEquals(5250L, backend.server.state().user(1).get("money_balance").asLong)
    }

    @Test
    fun aWrongInviteCodeIsToldAndTheCodeOfALinkJoinsTheLeague() {
        navigate(NavigateMessage.Target.PRIVATE_LEAGUES)
        waitFor("Friday Five")
        compose.onNodeWithText(text(R.string.private_leagues_join_title)).performScrollTo().performClick()
        compose.settleUntil() { compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
        // An unknown code must show the failure text and leave the user on the league list.
        compose.onNode(hasSetTextAction()).performTextInput("zzzz")
        compose.onNodeWithText(text(R.string.private_leagues_join_submit)).performClick()
        waitFor(text(R.string.private_leagues_join_failed))
        assertTrue(compose.activity.supportFragmentManager.findFragmentById(R.id.container_fcv) is PrivateLeaguesFragment)

        // An invite link's code (any case) opens the join form filled in; joining pays the fee.
        post(OpenJoinPrivateLeagueDeepLinkEvent(" hoop42 "))
        // The link's code reaches the form trimmed and upper-cased: " hoop42 " shows as HOOP42.
        waitFor("HOOP42")
        // More than one node carries the submit text by now, so the last one is pressed.
        compose.onAllNodesWithText(text(R.string.private_leagues_join_submit)).onLast().performClick()
        compose.settleUntil() { screen() is PrivateLeagueHomeFragment }
        waitFor("Hoops Bank")
        // Joining takes a fee of 500 from the seeded balance: 5250 - 500 = 4750.
        assertEquals(5250L - 500L, backend.server.state().user(1).get("money_balance").asLong)
    }

    @Test
    fun theAdminApprovesAJoinRequestAndTheUserJoinsTheLeaderboard() {
        navigate(NavigateMessage.Target.PRIVATE_LEAGUE_HOME, "club-1")
        // The home of club-1 shows the seeded join request, whose applicant is waited for.
        waitFor("Ivo Petrov")
        compose.onNodeWithText(text(R.string.private_leagues_approve)).performScrollTo().performClick()
        // The approve button disappears once the request has been handled.
        compose.settleUntil() {
            compose.onAllNodesWithText(text(R.string.private_leagues_approve)).fetchSemanticsNodes().isEmpty()
        }
        val home = screen() as PrivateLeagueHomeFragment
        // The approved applicant makes a third leaderboard row beside the two seeded members.
        idleUntil { home.homeController.leaderboard.value.size == 3 }
        assertEquals(3, home.homeController.leaderboard.value.size)
    }

    @Test
    fun theAdminRejectsAJoinRequestAndRenewsTheInviteCode() {
        navigate(NavigateMessage.Target.PRIVATE_LEAGUE_HOME, "club-1")
        waitFor("Ivo Petrov")
        compose.onNodeWithText(text(R.string.private_leagues_reject)).performScrollTo().performClick()
        compose.settleUntil() {
            compose.onAllNodesWithText(text(R.string.private_leagues_reject)).fetchSemanticsNodes().isEmpty()
        }
        val home = screen() as PrivateLeagueHomeFragment
        // A rejection leaves the leaderboard at its two seeded members.
        assertEquals(2, home.homeController.leaderboard.value.size)

        compose.onNodeWithText(text(R.string.private_leagues_new_invite_code)).performScrollTo().performClick()
        // The reply comes through the main looper, which only idleUntil runs here.
        idleUntil { home.homeController.club.value?.inviteToken != "FRI5AB" }
        // The renewed code must differ from the seeded FRI5AB and still be six upper-case letters
        // or digits.
        assertTrue(home.homeController.club.value!!.inviteToken!!.matches(Regex("[A-Z0-9]{6}")))
    }

    @Test
    fun aMembersSeasonSummaryAndRoundPicksOpenFromTheLeaderboard() {
        navigate(NavigateMessage.Target.PRIVATE_LEAGUE_HOME, "club-1")
        waitFor("Tom Becker")
        // A tap on a leaderboard row opens that member's season summary, titled with the member's
        // name.
        compose.onNodeWithText("Tom Becker").performScrollTo().performClick()
        waitFor(text(R.string.private_leagues_member_season_title, "Tom Becker"))
        compose.settleUntil() {
            // Of his two picks in round 1, one came in.
            compose.onAllNodesWithText("1 correct", substring = true).fetchSemanticsNodes().isNotEmpty()
        }
        // Closing the summary returns to the leaderboard before the round chip is used.
        compose.onNodeWithText(text(R.string.private_leagues_close)).performClick()

        // The round's chip scopes the leaderboard; a row then opens the member's picks of that round.
        val chip = text(R.string.private_leagues_round_chip, 1, text(R.string.private_leagues_round_status_finished))
        // hasClickAction keeps out nodes that only show the chip's text; the first clickable one
        // is pressed.
        compose.onAllNodes(hasText(chip) and hasClickAction()).onFirst().performScrollTo().performClick()
        compose.onNodeWithText("Tom Becker").performScrollTo().performClick()
        // The round view's title carries the member's name and round number 1.
        waitFor(text(R.string.private_leagues_member_round_title, "Tom Becker", 1))
        compose.settleUntil() {
            // The round view lists the member's picks; the check matches part of a pick's label as
            // a substring.
            compose.onAllNodesWithText("Over  +", substring = true).fetchSemanticsNodes().isNotEmpty()
        }
    }

    @Test
    fun aPickIsSubmittedFromTheLeagueHome() {
        navigate(NavigateMessage.Target.PRIVATE_LEAGUE_HOME, "club-1")
        waitFor(text(R.string.private_leagues_pick_now))
        // Pick now leads to the picks screen of the same club.
        compose.onNodeWithText(text(R.string.private_leagues_pick_now)).performClick()
        compose.settleUntil() { screen() is PrivateLeaguePicksFragment }
        waitFor("2.10")
        // Tapping the 2.10 odds selects one pick, which stays pending until it is confirmed.
        compose.onNodeWithText("2.10").performScrollTo().performClick()
        compose.onNodeWithText(text(R.string.private_leagues_confirm_picks)).performScrollTo().performClick()
        // Read back from the server: one of the match's two picks, worth twice its odds.
        waitFor(text(R.string.private_leagues_partial_picks_confirmed, 1, 2, 4))
        // After confirmation no selection is left pending in the controller.
        assertFalse((screen() as PrivateLeaguePicksFragment).picksController.hasPendingSelections())
    }

    @Test
    fun leavingWithUnconfirmedPicksAsksAndDiscardsThem() {
        navigate(NavigateMessage.Target.PRIVATE_LEAGUE_PICKS, "club-1")
        waitFor("2.10")
        compose.onNodeWithText("2.10").performScrollTo().performClick()
        val picks = screen() as PrivateLeaguePicksFragment
        assertTrue(picks.picksController.hasPendingSelections())

        // Idling before and after the back press lets the selection settle and the discard
        // question be added under its tag as a child fragment.
        compose.waitForIdle()
        compose.runOnUiThread { compose.activity.onBackPressedDispatcher.onBackPressed() }
        compose.waitForIdle()
        val question = picks.childFragmentManager.findFragmentByTag("private_league_picks_discard") as DialogFragment
        compose.runOnUiThread {
            (question.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        compose.settleUntil() { screen() !is PrivateLeaguePicksFragment }
        // The fragment kept from before still holds its controller, so the discard can be checked
        // after the screen is gone.
        assertFalse(picks.picksController.hasPendingSelections())
    }

    @Test
    fun theAdminInvitesAUserFoundBySearchByDirectMessage() {
        navigate(NavigateMessage.Target.PRIVATE_LEAGUE_HOME, "club-1")
        waitFor(text(R.string.private_leagues_invite))
        compose.onNodeWithText(text(R.string.private_leagues_invite)).performClick()
        waitFor(text(R.string.private_leagues_invite_search_user))
        // Below the inviter's followers the button may lie outside the dialog: its click action is run directly.
        compose.onNodeWithText(text(R.string.private_leagues_invite_search_user)).performSemanticsAction(SemanticsActions.OnClick)
        compose.settleUntil() {
            compose.onAllNodesWithText(text(R.string.search)).fetchSemanticsNodes().isNotEmpty()
        }
        // Counts the rows with this name already shown, so a rise in the count marks the search's
        // hit.
        val shownBefore = compose.onAllNodesWithText("Tom Becker").fetchSemanticsNodes().size
        // The last text field is taken as the one of the search dialog.
        compose.onAllNodes(hasSetTextAction()).onLast().performTextInput("tom")
        compose.onAllNodesWithText(text(R.string.search)).onLast().performClick()
        compose.settleUntil() { compose.onAllNodesWithText("Tom Becker").fetchSemanticsNodes().size > shownBefore }
        // The search's hit lies over the leaderboard's and the followers' rows.
        compose.onAllNodesWithText("Tom Becker").onLast().performClick()

        // The dialogs are gone by then: only the main looper needs to run.
        idleUntil { ShadowToast.getTextOfLatestToast() == text(R.string.private_leagues_invite_sent, "Tom Becker") }
        assertEquals(text(R.string.private_leagues_invite_sent, "Tom Becker"), ShadowToast.getTextOfLatestToast())
        // The newest of the user's private messages (the seed holds others).
        val message = backend.server.state().user(2).getAsJsonArray("private_messages").last().asJsonObject
        // The invite message carries the club's invite code.
        assertTrue(message.get("message").asString.contains("FRI5AB"))
    }
}

/**
 * Clears what earlier tests in this sandbox left behind for the compose rule, which would otherwise
 * never get idle: state changes still waiting to be applied, and compositions of activities that
 * were built and never destroyed (an endless animation among them).
 */
class CancelLeftoverCompositions : ExternalResource() {
    /**
     * ExternalResource runs this before each test; the clearing itself is done by the testing
     * package's helper.
     */
    override fun before() = clearLeftoversOfEarlierTests()
}
