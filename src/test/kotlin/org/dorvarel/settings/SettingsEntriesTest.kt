/*
 * Checks three entries of the settings screen in the launched app against a stubbed backend,
 * reading the server's state for user 1 to see their effect. Dialogs are reached through
 * Robolectric's record of shown dialogs, taking the last one of the given type that is still
 * showing. The referral entry is tried with the user's own code, a too-short code, an unknown code
 * and a friend's code. The country entry is tried with a pick from the server's list. The privacy
 * entry is checked by the browser intent it starts and the page it points to.
 */
package org.dorvarel.settings

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.ListView
import org.dorvarel.R
import org.dorvarel.bus.NavigateMessage
import org.dorvarel.testing.StubBackend
import org.dorvarel.testing.findText
import org.dorvarel.testing.idleUntil
import org.dorvarel.testing.launchApp
import org.dorvarel.ui.MainActivity
import org.dorvarel.ui.dialogs.ChangeCountryDialog
import org.dorvarel.ui.fragment.settings.ReferralCodeDialog
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.net.URL
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class SettingsEntriesTest {
    @get:Rule
    val backend = StubBackend("player-1")

    private fun user() = backend.server.state().user(1)

    private fun openSettings(): MainActivity {
        val main = launchApp()
        EventBus.getDefault().post(NavigateMessage(NavigateMessage.Target.SETTINGS, null))
        idleUntil { main.findViewById<View>(R.id.enterInviteCode) != null }
        return main
    }

    /**
     * Reified so the dialog class can be filtered at run time; last throws if no such dialog is
     * showing.
     */
    private inline fun <reified T : android.app.Dialog> shown(): T = ShadowDialog.getShownDialogs().filterIsInstance<T>().last { it.isShowing }

    @Test
    fun aFriendsInviteCodePaysTheBonusAndOwnShortOrUnknownCodesAreTold() {
        val main = openSettings()
        val balance = user().get("money_balance").asLong
        main.findViewById<View>(R.id.enterInviteCode).performClick()
        ShadowLooper.idleMainLooper()
        val dialog = shown<ReferralCodeDialog>()
        // Sets the code, runs the main looper so the text change is seen, then presses OK.
        val enter = { code: String ->
            dialog.findViewById<EditText>(R.id.code).setText(code)
            ShadowLooper.idleMainLooper()
            dialog.findViewById<View>(R.id.ok).performClick()
        }
        enter("MARA01")
        // The user's own code is answered at once: the toast is read with no wait after the click.
        assertEquals(main.getString(R.string.not_your_code), ShadowToast.getTextOfLatestToast())
        enter("TOM")
        // A three-letter code is too short and is answered at once as well.
        assertEquals(main.getString(R.string.invalid_referral_code), ShadowToast.getTextOfLatestToast())
        // Clearing the toast record makes the wait below end only on the answer for the unknown
        // code.
        ShadowToast.reset()
        enter("NOBODY9")
        idleUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(main.getString(R.string.invalid_referral_code), ShadowToast.getTextOfLatestToast())
        // A refused code leaves the dialog open.
        assertTrue(dialog.isShowing)

        // A friend's code closes the dialog, records user 2 as the inviter, raises the balance and
        // hides the entry.
        enter("TOMB02")
        idleUntil { !dialog.isShowing }
        assertFalse(dialog.isShowing)
        assertEquals(2, user().get("invited_by").asInt)
        assertTrue(user().get("money_balance").asLong > balance)
        assertFalse(main.findViewById<View>(R.id.enterInviteCode).isShown)
    }

    @Test
    fun aCountryPickedFromTheServersListIsSaved() {
        val main = openSettings()
        main.findViewById<View>(R.id.changeCountry).performClick()
        ShadowLooper.idleMainLooper()
        val dialog = shown<ChangeCountryDialog>()
        val list = dialog.findViewById<ListView>(R.id.countryList)
        // The list fills from the server; all three countries must arrive before one is picked.
        idleUntil { list.adapter.count == 3 }
        assertEquals(3, list.adapter.count)
        // The row is found by its label, so no order of the server's list is assumed.
        val germany = (0 until list.adapter.count).first { list.adapter.getItem(it) == "Germany" }
        list.performItemClick(null, germany, 0)
        idleUntil { !dialog.isShowing }
        // The saved country id must be 3, the id of the picked row in the stub's data.
        assertEquals(3, user().get("country_id").asInt)
        assertEquals(main.getString(R.string.changes_applied), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun thePrivacyLinkOpensTheServersPolicyPageInTheBrowser() {
        val main = launchApp()
        main.findViewById<View>(R.id.privacyButton).performClick()
        // The button must start an ACTION_VIEW intent at the server's privacy path, and that page
        // is fetched to check its heading.
        val browser = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, browser.action)
        assertEquals(backend.server.url() + "privacy", browser.dataString)
        assertTrue(URL(browser.dataString).readText().contains("<h1>Privacy Policy</h1>"))
    }
}
