/*
 * Robolectric tests of how a guest, which the stub backend creates at first start, signs in or
 * links an account. The routes covered are e-mail and password, e-mail sign-up with a verification
 * link, Play Games, and Google, Facebook and VK from either the drawer's connect dialog or the
 * sign-in screen. Most tests open the main screen's connect dialog with connectFromDrawer, start
 * the sign-in activity for result with openLogin, and drive its compose forms with click and type.
 * They then hand the sign-in activity's result back to the main screen themselves, because the
 * test builds that activity apart from the framework. Outcomes are checked on the drawer's views,
 * on the stub server's record for user 4 and on FirebaseAuth's current user.
 */
package org.dorvarel.auth

import org.dorvarel.testing.settleUntil
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.auth.FirebaseAuth
import org.dorvarel.R
import org.dorvarel.model.remote.api.infrastructure.BettingApi
import org.dorvarel.model.remote.api.rest.base.BaseCachedSharedInteractor
import org.dorvarel.testing.StubBackend
import org.dorvarel.testing.clearLeftoversOfEarlierTests
import org.dorvarel.testing.idleUntil
import org.dorvarel.testing.launchApp
import org.dorvarel.ui.LoginActivity
import org.dorvarel.ui.MainActivity
import org.dorvarel.ui.fragment.login.LoginFragment
import org.dorvarel.ui.fragment.login.PlayGamesSession
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
// Tall enough for the whole sign-in forms to be laid out.
@Config(qualifiers = "w400dp-h1200dp")
class SignInTest {
    /**
     * Order 0 makes this the outermost rule, so leftovers of earlier tests are cleared before the
     * stub backend and the compose rule set up.
     */
    @get:Rule(order = 0)
    val leftovers = object : ExternalResource() {
        override fun before() = clearLeftoversOfEarlierTests()
    }

    /** A new user: the app makes a guest session at its start. */
    @get:Rule(order = 1)
    val backend = StubBackend(uid = null)

    /**
     * An empty compose rule starts no activity: each test starts its own, and the rule only
     * queries and drives the compose content of the activity that is showing.
     */
    @get:Rule(order = 2)
    val compose = createEmptyComposeRule()

    private val context: Context = ApplicationProvider.getApplicationContext()

    private fun text(id: Int) = context.getString(id)

    /**
     * The check passes once at least one semantics node shows exactly this text; how long it waits
     * and how it idles are left to settleUntil.
     */
    private fun waitFor(text: String) =
        compose.settleUntil() { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    /** Clicks the last node showing the text (a form's title comes before its button). */
    private fun click(text: String) {
        waitFor(text)
        // Because waitFor has made sure one node exists, the last index is never negative, and the
        // compose wait that follows lets the click's effects settle before the next step.
        compose.onAllNodesWithText(text).run { get(fetchSemanticsNodes().size - 1) }.performClick()
        compose.waitForIdle()
    }

    /**
     * Fields are filled by position: the i-th value goes to the i-th node that has a set-text
     * action, so callers must list values in the form's field order.
     */
    private fun type(vararg values: String) =
        values.forEachIndexed { i, v -> compose.onAllNodes(hasSetTextAction())[i].performTextInput(v) }

    /**
     * connectFromDrawer treats a non-empty name here as the sign that the guest's user has been
     * shown.
     */
    private fun drawerName(main: MainActivity) = main.findViewById<TextView>(R.id.name)

    /** The guest's main screen, from the launcher, with the connect dialog opened from the drawer. */
    private fun connectFromDrawer(): Pair<MainActivity, View> {
        // The device id is written before the app starts, and each test that creates a guest sets
        // its own value.
        Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, "device-auth")
        val main = launchApp()
        idleUntil { drawerName(main).text.isNotEmpty() }
        // A guest is offered the connect container; once an account is linked the tests expect it
        // to be INVISIBLE.
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.connect_container).visibility)
        main.findViewById<View>(R.id.connectButton).performClick()
        // The dialog fragment may have no view right after the click, so the test waits for one
        // before relying on the non-null assertion below.
        idleUntil { connectDialog(main) != null }
        return main to connectDialog(main)!!
    }

    /**
     * The fragment is matched by its simple class name rather than by type, and the result is null
     * until that fragment exists and has a view.
     */
    private fun connectDialog(main: MainActivity) =
        main.supportFragmentManager.fragments.firstOrNull { it.javaClass.simpleName == "SocialConnectDialog" }?.view

    /** The dialog's log-in link opens the sign-in flow to upgrade the guest (request 777). */
    private fun openLogin(main: MainActivity, dialog: View): Pair<Intent, ActivityController<LoginActivity>> {
        dialog.findViewById<View>(R.id.later).performClick()
        // Robolectric records activities started for result without launching them, and this call
        // reads and removes the next recorded one.
        val started = shadowOf(main).nextStartedActivityForResult
        assertEquals(777, started.requestCode)
        assertEquals(LoginFragment.Action.UPGRADE, started.intent.getSerializableExtra("action"))
        // The sign-in activity is built from the same intent, so it receives the UPGRADE action.
        // The intent is returned as well, because receiveResult later needs it to match the
        // pending request.
        return started.intent to Robolectric.buildActivity(LoginActivity::class.java, started.intent).setup()
    }

    @Test
    fun aGuestLogsInWithTheEmailOfAnAccountAndTheDrawerShowsItsNameAndNoConnectOffer() {
        val (main, dialog) = connectFromDrawer()
        val (intent, login) = openLogin(main, dialog)
        // The first login click opens the sign-in choices. The second login click below submits
        // the e-mail form, which is awaited by its forgot-password link.
        click(text(R.string.login))
        click(text(R.string.auth_with_email))
        waitFor(text(R.string.auth_forgot_password))
        type("mara@example.org", "mara-pass")
        click(text(R.string.login))

        idleUntil { login.get().isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(login.get()).resultCode)
        // The main screen gets the result only when the test delivers it, since the sign-in
        // activity was built apart from it.
        shadowOf(main).receiveResult(intent, Activity.RESULT_OK, null)
        idleUntil { drawerName(main).text == "Mara Jovic" }
        assertEquals("Mara Jovic", drawerName(main).text.toString())
        assertEquals(View.INVISIBLE, main.findViewById<View>(R.id.connect_container).visibility)
        // The password travels in the body, not in the address that request logs keep.
        val request = BaseCachedSharedInteractor.createService(BettingApi::class.java).signIn("mara@example.org", "mara-pass").request()
        // The Retrofit call's request() only builds the HTTP request, so the URL is inspected
        // without anything being sent.
        assertFalse(request.url.toString().contains("mara-pass"))
    }

    @Test
    fun anEmptyFormAndAWrongPasswordAreToldAndSignNoOneIn() {
        // Without this block the guest entry signs in through Play Games by itself and finishes,
        // as the test further down shows, which would close the form under test.
        PlayGamesSession.blockAutoSignIn(context)
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup()
        click(text(R.string.login))
        click(text(R.string.auth_with_email))
        waitFor(text(R.string.auth_forgot_password))
        // Submitting with no field filled is expected to show the invalid-email message.
        click(text(R.string.login))
        waitFor(text(R.string.invalid_email))

        type("mara@example.org", "not-her-pass")
        click(text(R.string.login))
        waitFor(text(R.string.auth_wrong_credentials))
        // The screen stays open and FirebaseAuth has no user, so neither failed attempt signed
        // anyone in.
        assertFalse(login.get().isFinishing)
        assertEquals(null, FirebaseAuth.getInstance().currentUser)
    }

    @Test
    fun playGamesOnTheGuestEntryEntersAsANewGuest() {
        // No app is launched here, so the guest comes from this Play Games entry. The stub server
        // is then expected to hold it as user 4, named after that number.
        Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, "device-games")
        PlayGamesSession.blockAutoSignIn(context)
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup()
        click(text(R.string.login_sign_in_play_games))
        idleUntil { login.get().isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(login.get()).resultCode)
        assertTrue(FirebaseAuth.getInstance().currentUser!!.isAnonymous)
        assertEquals("Player 4", backend.server.state().user(4).get("name").asString)
    }

    @Test
    fun unlessItIsBlockedPlayGamesSignsInByItselfOnTheGuestEntry() {
        // There is no blockAutoSignIn here: setting up the activity alone must make it finish with
        // RESULT_OK and an anonymous user.
        Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, "device-auto")
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup()
        idleUntil { login.get().isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(login.get()).resultCode)
        assertTrue(FirebaseAuth.getInstance().currentUser!!.isAnonymous)
    }

    /** The connect dialog's e-mail form, opened by its e-mail button. */
    private fun emailForm(dialog: View): android.app.Dialog {
        dialog.findViewById<View>(R.id.email).performClick()
        // Idling the main looper lets the click's dialog show. It is then picked as the latest
        // shown dialog that has a nickname field, so the connect dialog itself is skipped.
        shadowOf(Looper.getMainLooper()).idle()
        return ShadowDialog.getShownDialogs().last { it.findViewById<View>(R.id.nickname) != null }
    }

    /** The drawer's balance, and the server's, grew by the connect reward (1,000) once. */
    private fun assertRewardedOnce(main: MainActivity) {
        // 2,000 is the drawer's grouped form of 2000. The guest began at 1,000, so an exact match
        // means the 1,000 reward was added once and not twice.
        idleUntil { main.findViewById<TextView>(R.id.available).text == "2,000" }
        assertEquals(2000L, backend.server.state().user(4).get("money_balance").asLong)
    }

    /** The server refuses the first nickname (under 3 characters); the same form then connects with another. */
    @Test
    fun aGuestConnectsAnEmailFromTheDrawerAfterARefusedNicknameAndGetsTheReward() {
        val (main, dialog) = connectFromDrawer()
        val form = emailForm(dialog)
        // "Al" has two characters, under the server's minimum of three, so sign-up is refused and
        // an error toast shows while the form stays open.
        form.findViewById<TextView>(R.id.nickname).text = "Al"
        form.findViewById<TextView>(R.id.email).text = "rik@example.org"
        form.findViewById<TextView>(R.id.password).text = "rik-pass"
        form.findViewById<TextView>(R.id.passwordConfirm).text = "rik-pass"
        form.findViewById<View>(R.id.signUp).performClick()
        idleUntil { form.isShowing && ShadowToast.getTextOfLatestToast() == text(R.string.error) }

        // Only the nickname changes: the e-mail and passwords set before stay in the same form for
        // the second try.
        form.findViewById<TextView>(R.id.nickname).text = "Rik Sand"
        form.findViewById<View>(R.id.signUp).performClick()
        idleUntil { drawerName(main).text == "Rik Sand" }
        assertEquals(text(R.string.thanks), ShadowToast.getTextOfLatestToast())
        assertEquals(View.INVISIBLE, main.findViewById<View>(R.id.connect_container).visibility)
        assertEquals("Rik Sand", backend.server.state().user(4).get("name").asString)
        assertRewardedOnce(main)
    }

    /** Each wrong entry of the e-mail form is told, and the connect dialog behind it still offers its buttons. */
    @Test
    fun aWrongEntryOfTheConnectFormIsToldAndLeavesTheConnectDialogAsItWas() {
        val (_, dialog) = connectFromDrawer()
        val form = emailForm(dialog)
        // Each case lists the e-mail, the password, the confirmation and the toast expected for
        // them. The first case has a malformed e-mail, the second a confirmation that differs from
        // the password.
        listOf(
            listOf("rik-at-example", "rik-pass", "rik-pass", text(R.string.invalid_email)),
            listOf("rik@example.org", "rik-pass", "rik-pazz", text(R.string.password_do_not_match)),
        ).forEach { (email, password, confirm, told) ->
            form.findViewById<TextView>(R.id.email).text = email
            form.findViewById<TextView>(R.id.password).text = password
            form.findViewById<TextView>(R.id.passwordConfirm).text = confirm
            // The main looper is idled after the fields change and before the click, so any work
            // queued by the edits has run.
            shadowOf(Looper.getMainLooper()).idle()
            form.findViewById<View>(R.id.signUp).performClick()
            // The toast is read at once after the click with no wait, so these checks are expected
            // to answer on the spot, without the backend.
            assertEquals(told, ShadowToast.getTextOfLatestToast())
            assertTrue(form.isShowing)
            // The dialog behind the form shows no progress and keeps its social buttons, so a
            // refused entry leaves it ready for another choice.
            assertEquals(View.GONE, dialog.findViewById<View>(R.id.progress).visibility)
            assertEquals(View.VISIBLE, dialog.findViewById<View>(R.id.socialButtons).visibility)
        }
    }

    /** The network's sign-in screen that the dialog or sign-in screen started runs, and its result goes back to it. */
    private fun signInOnTheNetworksScreen(host: Activity) {
        // The last intent the host started for result is read and removed. The class named in its
        // component is loaded by reflection, since it differs per network.
        val started = shadowOf(host).nextStartedActivityForResult
        @Suppress("UNCHECKED_CAST")
        val screenClass = Class.forName(started.intent.component!!.className) as Class<Activity>
        // The network's screen is expected to set its result during setup, because its result code
        // and intent are read right after.
        val screen = Robolectric.buildActivity(screenClass, started.intent).setup().get()
        // Handing the screen's own result code and intent to the host routes them into the host's
        // result handling, as the framework would.
        shadowOf(host).receiveResult(started.intent, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
    }

    /**
     * The stub server's user 4 is the guest made for this test. After linking it must carry the
     * account's name, the network's type and registered set to true.
     */
    private fun assertConnected(main: MainActivity, name: String, type: String) {
        idleUntil { drawerName(main).text == name }
        val user = backend.server.state().user(4)
        assertEquals(name, user.get("name").asString)
        assertEquals(type, user.get("type").asString)
        assertTrue(user.get("registered").asBoolean)
    }

    @Test
    fun aGuestConnectsGoogleFromTheDrawerAndTheDrawerShowsTheAccountsName() {
        val (main, dialog) = connectFromDrawer()
        dialog.findViewById<View>(R.id.google).performClick()
        // The Google screen that the dialog started is run, and its result is delivered back to
        // the main screen.
        signInOnTheNetworksScreen(main)
        assertConnected(main, "Google Player", "google")
        assertEquals(View.INVISIBLE, main.findViewById<View>(R.id.connect_container).visibility)
        // FirebaseAuth's user must now carry the Google account's e-mail.
        assertEquals("google.player@example.org", FirebaseAuth.getInstance().currentUser!!.email)
    }

    @Test
    fun aGuestConnectsFacebookFromTheDrawerAndTheDrawerShowsTheAccountsName() {
        val (main, dialog) = connectFromDrawer()
        // No network screen is run for Facebook: the click alone must lead to the linked account.
        dialog.findViewById<View>(R.id.facebook).performClick()
        assertConnected(main, "Facebook Player", "facebook")
        assertEquals(View.INVISIBLE, main.findViewById<View>(R.id.connect_container).visibility)
    }

    @Test
    fun aGuestConnectsVkFromTheDrawerAndTheDrawerShowsTheAccountsName() {
        val (main, dialog) = connectFromDrawer()
        dialog.findViewById<View>(R.id.vk).performClick()
        signInOnTheNetworksScreen(main)
        // VK has no Firebase provider: the backend holds the VK account.
        assertConnected(main, "VK Player", "vk")
        assertEquals(View.INVISIBLE, main.findViewById<View>(R.id.connect_container).visibility)
        // The VK link must also pay the connect reward exactly once.
        assertRewardedOnce(main)
    }

    @Test
    fun aGuestConnectsFacebookFromTheSignInScreenAndTheDrawerShowsTheAccountsName() {
        val (main, dialog) = connectFromDrawer()
        val (intent, login) = openLogin(main, dialog)
        // Facebook from the sign-in screen also starts no network screen, and the sign-in activity
        // is expected to finish on its own.
        click(text(R.string.auth_with_facebook))
        idleUntil { login.get().isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(login.get()).resultCode)
        shadowOf(main).receiveResult(intent, Activity.RESULT_OK, null)
        assertConnected(main, "Facebook Player", "facebook")
    }

    /** The sign-in screen's button starts the network's sign-in screen; its account is linked and the screen closes. */
    private fun connectFromTheSignInScreen(button: Int, name: String, type: String) {
        val (main, dialog) = connectFromDrawer()
        val (intent, login) = openLogin(main, dialog)
        click(text(button))
        // Here the sign-in activity, not the main screen, started the network's screen, so the
        // result goes back to the sign-in activity.
        signInOnTheNetworksScreen(login.get())
        idleUntil { login.get().isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(login.get()).resultCode)
        // Only after the sign-in activity finishes is its result passed on to the main screen,
        // which then shows the linked account.
        shadowOf(main).receiveResult(intent, Activity.RESULT_OK, null)
        assertConnected(main, name, type)
    }

    @Test
    fun aGuestConnectsGoogleFromTheSignInScreenAndTheDrawerShowsTheAccountsName() =
        connectFromTheSignInScreen(R.string.auth_with_google, "Google Player", "google")

    @Test
    fun aGuestConnectsVkFromTheSignInScreenAndTheDrawerShowsTheAccountsName() =
        connectFromTheSignInScreen(R.string.auth_with_vk, "VK Player", "vk")

    @Test
    fun aGuestWhoSignsUpWithAnEmailGoesOnOnlyOnceTheMailsLinkVerifiedIt() {
        val (main, dialog) = connectFromDrawer()
        val (intent, login) = openLogin(main, dialog)
        // The e-mail choice is clicked straight from the first screen, and the sign-up form is
        // recognised by its confirm-password field.
        click(text(R.string.auth_with_email))
        waitFor(text(R.string.auth_confirm_password))
        // The values follow the sign-up form's field order: name, e-mail, password, confirmation.
        type("Ola Berg", "ola@example.org", "ola-pass", "ola-pass")
        click(text(R.string.sign_up))

        // Pressing done before the mail's link is opened must not let the guest go on.
        click(text(R.string.auth_verify_email_done))
        // Advancing the main looper five seconds runs any work posted with a delay up to then,
        // before the not-verified message is awaited.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        waitFor(text(R.string.auth_email_not_verified))
        assertFalse(login.get().isFinishing)

        // The link of the mail opens the sign-in screen again.
        val link = FirebaseAuth.getInstance().lastVerificationLink()
        // The link reaches the already running sign-in activity as a new VIEW intent, as a tapped
        // mail link would.
        login.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
        // Pressing done a second time is expected to succeed, because the link has verified the
        // address.
        click(text(R.string.auth_verify_email_done))
        idleUntil { login.get().isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(login.get()).resultCode)
        shadowOf(main).receiveResult(intent, Activity.RESULT_OK, null)
        idleUntil { drawerName(main).text == "Ola Berg" }
        assertEquals("Ola Berg", drawerName(main).text.toString())
        // FirebaseAuth's user must now be marked as having a verified e-mail.
        assertTrue(FirebaseAuth.getInstance().currentUser!!.isEmailVerified)
    }
}
