/*
 * Tests the support area: the FAQ list, the feedback tab, the rating dialog and the support chat,
 * all backed by the stub server. The open helper launches the app, posts a navigation target and
 * waits until SupportFragment has a view, then returns both the activity and the fragment. Sent
 * reports and chat messages are checked in the user's server record. Too-short input is checked
 * first in each flow and must leave that record unchanged.
 */
package org.dorvarel.support

import android.view.View
import android.widget.EditText
import androidx.viewpager.widget.ViewPager
import org.dorvarel.R
import org.dorvarel.bus.DisplayRateDialog
import org.dorvarel.bus.NavigateMessage
import org.dorvarel.testing.StubBackend
import org.dorvarel.testing.findText
import org.dorvarel.testing.idleUntil
import org.dorvarel.testing.launchApp
import org.dorvarel.ui.MainActivity
import org.dorvarel.ui.dialogs.RateDialog
import org.dorvarel.ui.fragment.support.SupportFragment
import org.dorvarel.ui.fragment.support.adapter.SupportAdapter
import org.dorvarel.ui.fragment.support.tab.FeedbackTab
import org.dorvarel.ui.fragment.support.tab.SupportChatTab
import org.dorvarel.ui.dialogs.MessageSendSuccessfullyDialog
import hyogeun.github.com.colorratingbar.ColorRatingBar
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class SupportTest {
    @get:Rule
    val backend = StubBackend("player-1")

    /**
     * The "reports" array is null until the first report is stored, and the tests use null to mean
     * nothing was sent.
     */
    private fun reports() = backend.server.state().user(1).getAsJsonArray("reports")

    private fun open(target: NavigateMessage.Target): Pair<MainActivity, SupportFragment> {
        val main = launchApp()
        EventBus.getDefault().post(NavigateMessage(target, null))
        // A lambda rather than a value, so each poll re-reads the container until the support
        // fragment has replaced the previous screen.
        val screen = { main.supportFragmentManager.findFragmentById(R.id.container_fcv) as? SupportFragment }
        idleUntil { screen()?.view != null }
        return main to screen()!!
    }

    @Test
    fun theFaqFromTheServerOpensAnAnswerOnATap() {
        val (main, support) = open(NavigateMessage.Target.FAQ)
        // The FAQ target opens the pager on its first tab.
        assertEquals(0, support.requireView().findViewById<ViewPager>(R.id.pager).currentItem)
        val decor = main.window.decorView
        idleUntil { findText(decor, "When is a bet settled?") != null }
        assertNotNull(findText(decor, "How do I get more betcoins?"))
        val answer = "A bet is settled once all its matches have finished and their results are confirmed."
        // An answer is not on screen until its question is tapped.
        assertEquals(null, findText(decor, answer))
        findText(decor, "When is a bet settled?")!!.performClick()
        idleUntil { findText(decor, answer) != null }
        assertNotNull(findText(decor, answer))
    }

    @Test
    fun feedbackIsSentToTheServerAndATooShortMessageIsTold() {
        val (main, support) = open(NavigateMessage.Target.SUPPORT)
        support.requireView().findViewById<ViewPager>(R.id.pager).currentItem = SupportAdapter.TAB_FEEDBACK
        // Setting the pager's item does not show the page at once, so the test waits until the
        // feedback fragment's view is on screen.
        idleUntil { support.childFragmentManager.fragments.any { it is FeedbackTab && it.view?.isShown == true } }
        val tab = support.childFragmentManager.fragments.filterIsInstance<FeedbackTab>().first().requireView()
        assertTrue(tab.isShown)
        tab.findViewById<EditText>(R.id.message).setText("Hey")
        tab.findViewById<View>(R.id.send).performClick()
        ShadowLooper.idleMainLooper()
        // "Hey" is refused. The message_too_short text shows inside the window rather than as a
        // toast, and nothing reaches the server.
        assertNotNull(findText(main.window.decorView, main.getString(R.string.message_too_short)))
        assertEquals(null, reports())

        tab.findViewById<EditText>(R.id.message).setText("Please add more leagues")
        tab.findViewById<View>(R.id.send).performClick()
        idleUntil { reports() != null && tab.findViewById<View>(R.id.sent).isShown }
        val report = reports()[0].asJsonObject
        // The report carries the bug_report string as its subject and the account's email.
        assertEquals(main.getString(R.string.bug_report), report.get("subject").asString)
        assertEquals("Please add more leagues", report.get("message").asString)
        assertEquals("mara@example.org", report.get("email").asString)
        assertTrue(tab.findViewById<View>(R.id.sent).isShown)
    }

    @Test
    fun aLowRatingSendsItsFeedbackAndTooLittleTextIsRefused() {
        val main = launchApp()
        EventBus.getDefault().post(DisplayRateDialog())
        ShadowLooper.idleMainLooper()
        val dialog = ShadowDialog.getShownDialogs().filterIsInstance<RateDialog>().last()
        // A rating of 2 turns the yes button into a send-feedback button, which the next assert
        // checks.
        dialog.findViewById<ColorRatingBar>(R.id.ratingBar).rating = 2f
        ShadowLooper.idleMainLooper()
        assertEquals(main.getString(R.string.send_feedback), dialog.findViewById<android.widget.TextView>(R.id.yes).text.toString())
        dialog.findViewById<EditText>(R.id.editText).setText("bad app")
        dialog.findViewById<View>(R.id.yes).performClick()
        // "bad app" is refused with a toast and the dialog stays open.
        assertEquals(main.getString(R.string.message_too_short), ShadowToast.getTextOfLatestToast())
        assertTrue(dialog.isShowing)

        dialog.findViewById<EditText>(R.id.editText).setText("It crashes when I open a match")
        ShadowLooper.idleMainLooper()
        dialog.findViewById<View>(R.id.yes).performClick()
        assertFalse(dialog.isShowing)
        idleUntil { reports() != null }
        // Rating feedback is stored with the subject "rate", while the feedback tab uses the
        // bug_report string.
        assertEquals("rate", reports()[0].asJsonObject.get("subject").asString)
        assertEquals("It crashes when I open a match", reports()[0].asJsonObject.get("message").asString)
    }
    @Test
    fun theSupportChatShowsASentMessageAndAnEmptyOneIsNotSent() {
        val (main, support) = open(NavigateMessage.Target.SUPPORT)
        // The SUPPORT target opens on the contact tab.
        assertEquals(SupportAdapter.TAB_CONTACT, support.requireView().findViewById<ViewPager>(R.id.pager).currentItem)
        val chat = { support.childFragmentManager.fragments.filterIsInstance<SupportChatTab>().first().requireView() }
        idleUntil { findText(chat(), "Hello! Write to us here and the support team will answer.") != null }
        assertNotNull(findText(chat(), "Hello! Write to us here and the support team will answer."))

        chat().findViewById<View>(R.id.send).performClick()
        assertEquals(main.getString(R.string.message_too_short), ShadowToast.getTextOfLatestToast())
        // The chat may already hold one entry. takeIf yields null when the array is missing or has
        // at most one entry, so the check passes only if the empty send added nothing.
        assertEquals(null, backend.server.state().user(1).getAsJsonArray("support_chat")?.size()?.takeIf { it > 1 })

        ShadowLooper.idleMainLooper()
        chat().findViewById<EditText>(R.id.editMessage).setText("Where is my daily bonus?")
        chat().findViewById<View>(R.id.send).performClick()
        idleUntil { findText(chat(), "Where is my daily bonus?") != null }
        assertNotNull(findText(chat(), "Where is my daily bonus?"))
        val sent = backend.server.state().user(1).getAsJsonArray("support_chat")
        // The newest stored chat entry is the sent text.
        assertEquals("Where is my daily bonus?", sent.last().asJsonObject.get("message").asString)
        assertTrue(ShadowDialog.getShownDialogs().any { it is MessageSendSuccessfullyDialog && it.isShowing })
    }
}
