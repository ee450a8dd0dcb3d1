/*
 * Exercises the settings screen against the stub backend. Each test opens settings through the
 * event bus, acts on entries and dialogs, and then checks the UI (toasts, visible views, the
 * fragment on top) or the user record held by the stub server. Server writes happen
 * asynchronously, so checks on server state are preceded by idleUntil polling on that state. The
 * shared helpers keep the order steady: openSettings waits for SettingsFragment, click drains the
 * main looper on both sides of a click, and shown picks the dialog that is currently open.
 */
package org.dorvarel.settings

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.TextView
import org.dorvarel.R
import org.dorvarel.bus.NavigateMessage
import org.dorvarel.model.local.entity.OddType
import org.dorvarel.testing.StubBackend
import org.dorvarel.testing.idleUntil
import org.dorvarel.testing.launchApp
import org.dorvarel.ui.MainActivity
import org.dorvarel.ui.dialogs.InfoDialog
import org.dorvarel.ui.dialogs.InputDialog
import org.dorvarel.ui.dialogs.ProgressDialog
import org.dorvarel.ui.fragment.favorite.FavoriteTeamsFragment
import org.dorvarel.ui.fragment.settings.ReferralCodeDialog
import org.dorvarel.ui.fragment.settings.SettingsFragment
import org.dorvarel.ui.fragment.tutorial.OddsDialog
import org.dorvarel.ui.fragment.support.tab.DeleteAccountTab
import com.google.gson.JsonObject
import org.dorvarel.ui.notifications.NotificationsFragment
import org.dorvarel.utils.FormatHelper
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
import java.io.ByteArrayOutputStream
import java.net.URL
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class SettingsTest {
    @get:Rule
    val backend = StubBackend("player-1")

    /**
     * The record is re-read from the server state on every call, so each check sees the latest
     * writes rather than a snapshot.
     */
    private fun user() = backend.server.state().user(1)

    /**
     * The fragment in the main container tells which screen is on top. Tests compare its type to
     * follow navigation.
     */
    private fun screen(main: MainActivity) = main.supportFragmentManager.findFragmentById(R.id.container_fcv)

    private fun openSettings(): MainActivity {
        val main = launchApp()
        EventBus.getDefault().post(NavigateMessage(NavigateMessage.Target.SETTINGS, null))
        idleUntil { screen(main) is SettingsFragment }
        assertTrue(screen(main) is SettingsFragment)
        return main
    }

    private fun click(main: MainActivity, id: Int) = click(main.window.decorView, id)

    /**
     * Taking a root view lets the same helper click inside dialog windows, whose views are not
     * under the activity's decor view. Idling before the click lets pending layout and posts
     * finish; idling after it runs whatever the click queued.
     */
    private fun click(root: View, id: Int) {
        ShadowLooper.idleMainLooper()
        root.findViewById<View>(id).performClick()
        ShadowLooper.idleMainLooper()
    }

    /**
     * Robolectric keeps dismissed dialogs in its shown list, so the filter keeps only those still
     * showing. lastOrNull returns the most recently shown one, or null when none of type T is
     * open.
     */
    private inline fun <reified T : Dialog> shown(): T? = ShadowDialog.getShownDialogs().filterIsInstance<T>().lastOrNull { it.isShowing }

    @Test
    fun thePushToggleAndANewDisplayNameReachTheServerAndAShortNameIsTold() {
        val main = openSettings()
        click(main, R.id.matchPush)
        // A missing or still-true match_push counts as not yet written, so the wait ends only once
        // the server holds false. The next checks also show that bet_push was left on.
        idleUntil { !user().get("match_push").let { it == null || it.asBoolean } }
        assertFalse(user().get("match_push").asBoolean)
        assertTrue(user().get("bet_push").asBoolean)

        click(main, R.id.changeName)
        val dialog = shown<InputDialog>()!!
        // "Ab" is two characters, which the dialog refuses with the name_short toast while staying
        // open, so the same dialog can be reused for the valid name.
        dialog.findViewById<EditText>(R.id.inputField).setText("Ab")
        dialog.findViewById<View>(R.id.ok).performClick()
        assertEquals(main.getString(R.string.name_short), ShadowToast.getTextOfLatestToast())
        assertTrue(dialog.isShowing)

        dialog.findViewById<EditText>(R.id.inputField).setText("Mara Jay")
        ShadowLooper.idleMainLooper()
        dialog.findViewById<View>(R.id.ok).performClick()
        // The wait needs both the new name on the server and the changes_applied toast, because
        // the toast can follow the write.
        idleUntil { user().get("name").asString == "Mara Jay" && ShadowToast.getTextOfLatestToast() == main.getString(R.string.changes_applied) }
        assertEquals("Mara Jay", user().get("name").asString)
        assertEquals(main.getString(R.string.changes_applied), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun anAcceptedInviteCodesBonusShowsInTheDrawersBalance() {
        val main = openSettings()
        val available = main.findViewById<TextView>(R.id.available)
        // The drawer balance must first match the server balance. That way the later change can
        // only come from the code's bonus and not from an initial load catching up.
        val balanceBefore = user().get("money_balance").asLong
        idleUntil { available.text.toString() == FormatHelper.getTextFormattedMoney(balanceBefore) }
        click(main, R.id.enterInviteCode)
        val dialog = shown<ReferralCodeDialog>()!!
        dialog.findViewById<EditText>(R.id.code).setText("IVOP03")
        click(dialog.window!!.decorView, R.id.ok)
        // An accepted code adds 500 to the balance read before. For example, 5250 before would be
        // expected to show as the formatted form of 5750.
        val expected = FormatHelper.getTextFormattedMoney(balanceBefore + 500)
        idleUntil { available.text.toString() == expected }
        assertEquals(expected, available.text.toString())
    }

    @Test
    fun theOddsFormatIsSavedAndTheEntriesOpenFavouritesAndMatchSubscriptions() {
        val main = openSettings()
        click(main, R.id.myOddsFormat)
        val odds = shown<OddsDialog>()!!
        odds.findViewById<View>(R.id.americanOddsButton).performClick()
        ShadowLooper.idleMainLooper()
        odds.findViewById<View>(R.id.ok).performClick()
        assertFalse(odds.isShowing)
        // The chosen format is checked on the app's user service, not on the server record.
        assertEquals(OddType.AMERICAN, main.userService.oddType)

        click(main, R.id.myFavoriteTeams)
        idleUntil { screen(main) is FavoriteTeamsFragment }
        assertTrue(screen(main) is FavoriteTeamsFragment)
        main.onBackPressedDispatcher.onBackPressed()
        // Going back recreates the settings view, so the test waits for the notifications entry to
        // be laid out again before clicking it.
        idleUntil { screen(main) is SettingsFragment && main.findViewById<View>(R.id.notificationForMatchesSettingsFragment) != null }
        click(main, R.id.notificationForMatchesSettingsFragment)
        idleUntil { screen(main) is NotificationsFragment }
        assertTrue(screen(main) is NotificationsFragment)
    }

    /** The custom default stake goes from 100 up to the Remote Config's maxBetLimit (100000), fetched at the start. */
    @Test
    fun aCustomDefaultStakeWithinTheLimitsIsSavedAndOneUnder100IsRefused() {
        val main = openSettings()
        click(main, R.id.myOddsFormat)
        val odds = shown<OddsDialog>()!!
        // A max of 3 gives the seek bar four positions, 0 to 3.
        assertEquals(3, odds.findViewById<android.widget.SeekBar>(R.id.seekBar).max)
        click(odds.window!!.decorView, R.id.decimalOddsButton)
        click(odds.window!!.decorView, R.id.disable)
        // 50 is below the minimum, so OK shows betslip_invalid_amount_put and the dialog stays
        // open for the next attempt.
        odds.findViewById<EditText>(R.id.amount).setText("50")
        click(odds.window!!.decorView, R.id.ok)
        assertEquals(main.getString(R.string.betslip_invalid_amount_put), ShadowToast.getTextOfLatestToast())
        assertTrue(odds.isShowing)

        odds.findViewById<EditText>(R.id.amount).setText("500")
        click(odds.window!!.decorView, R.id.ok)
        assertFalse(odds.isShowing)
        // Reopening the dialog and showing the amount field again reads back "500", which proves
        // the value was kept after the first dialog closed.
        click(main, R.id.myOddsFormat)
        click(shown<OddsDialog>()!!.window!!.decorView, R.id.disable)
        assertEquals("500", shown<OddsDialog>()!!.findViewById<EditText>(R.id.amount).text.toString())
    }

    @Test
    fun aDeletionRequestIsSentAndCancelledAndAnEmailWithAnotherRequestIsTold() {
        // Another user (2) already holds a pending deletion request for the second address. A
        // request sent from that address must be refused as another request for this email.
        backend.server.state().user(2).add("deletion_request", JsonObject().apply { addProperty("email", "tom@example.org") })
        val main = openSettings()
        click(main, R.id.deleteAccountSettingsFragment)
        idleUntil { (screen(main) as? DeleteAccountTab)?.view?.findViewById<View>(R.id.container)?.isShown == true }
        // A lambda rather than a value, so that each use fetches the view of whatever fragment is
        // current.
        val tab = { screen(main)!!.requireView() }
        // The from field starts filled with the signed-in user's email.
        assertEquals("mara@example.org", tab().findViewById<EditText>(R.id.from).text.toString())
        tab().findViewById<EditText>(R.id.message).setText("I do not play any more")

        tab().findViewById<EditText>(R.id.from).setText("tom@example.org")
        click(tab(), R.id.send)
        idleUntil { ShadowToast.getTextOfLatestToast() == main.getString(R.string.there_is_another_request_for_this_email) }
        assertEquals(main.getString(R.string.there_is_another_request_for_this_email), ShadowToast.getTextOfLatestToast())
        // The refused request writes nothing to user 1's record.
        assertFalse(user().has("deletion_request"))
        // The status reload after the refusal ends by hiding the spinner.
        idleUntil { shown<ProgressDialog>() == null }

        tab().findViewById<EditText>(R.id.from).setText("mara@example.org")
        click(tab(), R.id.send)
        // The send from the user's own address shows the sent view and stores a deletion_request.
        // Cancelling removes it and brings the form container back, and the test waits for both.
        idleUntil { tab().findViewById<View>(R.id.sent).isShown }
        assertTrue(tab().findViewById<View>(R.id.sent).isShown)
        assertTrue(user().has("deletion_request"))
        click(tab(), R.id.cancelRequest)
        idleUntil { !user().has("deletion_request") && tab().findViewById<View>(R.id.container).isShown }
        assertTrue(tab().findViewById<View>(R.id.container).isShown)
        assertFalse(user().has("deletion_request"))
    }

    @Test
    fun aPhotoPickedFromTheGalleryIsUploadedAndBecomesTheProfilePhoto() {
        val main = openSettings()
        click(main, R.id.changeProfilePhoto)
        // The info dialog's second button starts the picker for a result. The started intent
        // carries an ACTION_GET_CONTENT intent in EXTRA_INTENT, as the next assert reads it.
        shown<InfoDialog>()!!.findViewById<View>(R.id.secondButton).performClick()
        ShadowLooper.idleMainLooper()
        val picker = shadowOf(main).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.action)

        val picked = Uri.parse("content://media/external/images/media/7")
        // A real 40×30 PNG is registered at the picked content URI, so the app's read of the
        // returned URI yields decodable image bytes.
        val png = ByteArrayOutputStream().also { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        shadowOf(main.contentResolver).registerInputStream(picked, png.toByteArray().inputStream())
        // Delivering RESULT_OK with the URI as data completes the pick as if the user had chosen
        // that image.
        shadowOf(main).receiveResult(picker, Activity.RESULT_OK, Intent().setData(picked))
        idleUntil { ShadowToast.getTextOfLatestToast() == main.getString(R.string.changes_applied) }
        assertEquals(main.getString(R.string.changes_applied), ShadowToast.getTextOfLatestToast())
        val photo = user().get("photo_url").asString
        // The server stores a path relative to its own base URL. The following line joins the two
        // to fetch the stored file.
        assertEquals("photos/1-1.jpg", photo)
        // The stored upload is what the profile's photo address now serves.
        assertTrue(URL(backend.server.url() + photo).readBytes().isNotEmpty())
    }
}
