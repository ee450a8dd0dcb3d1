package org.dorvarel.testing

import android.content.ContentProvider
import android.content.Context
import android.content.pm.PackageManager
import android.os.Looper
import org.dorvarel.ui.MainActivity
import org.dorvarel.ui.splash.SplashActivity
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.TextView
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.auth.FirebaseAuth
import org.dorvarel.model.remote.api.config.ApiConfigResolver
import org.dorvarel.stubserver.StubServer
import org.dorvarel.utils.SharedPrefs
import org.greenrobot.eventbus.EventBus
import org.junit.rules.ExternalResource
import androidx.compose.runtime.Recomposer
import androidx.compose.runtime.snapshots.Snapshot
import butterknife.internal.DebouncingOnClickListener
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.concurrent.TimeUnit
import androidx.test.espresso.AppNotIdleException
import androidx.test.espresso.IdlingPolicies

/**
 * Starts the stand-in backend for a test, points the app at it and signs in as a seed user (or
 * signs out, for a null uid). It also creates the content providers the manifest declares, as
 * Android does when the app's process starts (Robolectric leaves that out).
 */
class StubBackend(private val uid: String? = "player-1") : ExternalResource() {
    lateinit var server: StubServer

    override fun before() {
        clearLeftoversOfEarlierTests()
        val context = ApplicationProvider.getApplicationContext<Context>()
        context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_PROVIDERS).providers?.forEach {
            Robolectric.buildContentProvider(Class.forName(it.name).asSubclass(ContentProvider::class.java)).create(it)
        }
        // Only the tour's own test runs the first-bet tour that a new guest gets: it clears this.
        SharedPrefs.completeTour(context)
        server = StubServer.start()
        System.setProperty(ApiConfigResolver.BASE_URL_PROPERTY, server.url())
        if (uid == null) {
            FirebaseAuth.getInstance().signOut()
        } else {
            FirebaseAuth.getInstance().signInWithCustomToken(server.state().tokenFor(uid))
        }
    }

    override fun after() {
        server.stop()
        System.clearProperty(ApiConfigResolver.BASE_URL_PROPERTY)
        // The default bus outlives the test's application; a fresh one keeps this test's
        // activities from hearing the next test's messages.
        EventBus::class.java.getDeclaredField("defaultInstance").apply { isAccessible = true }.set(null, null)
    }
}

/**
 * Clears what earlier tests in this sandbox left behind: state changes still waiting to be applied,
 * compositions of activities that were built and never destroyed (the compose rule would never get
 * idle), and ButterKnife's click guard, which a test that ended between two frames leaves shut.
 */
fun clearLeftoversOfEarlierTests() {
    Snapshot.sendApplyNotifications()
    Recomposer.runningRecomposers.value.forEach { info ->
        val owner = info.javaClass.declaredFields.firstOrNull { Recomposer::class.java.isAssignableFrom(it.type) }
        owner?.isAccessible = true
        (owner?.get(info) as? Recomposer)?.cancel()
    }
    DebouncingOnClickListener::class.java.getDeclaredField("enabled").apply { isAccessible = true }.setBoolean(null, true)
}

/**
 * Runs the main looper until the condition holds; fails when fifteen seconds pass without it (a
 * slow machine runs two test JVMs).
 */
fun idleUntil(condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 15000
    while (!condition()) {
        if (System.currentTimeMillis() > end) throw AssertionError("still not so after 15 s")
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(5)
    }
}

/**
 * Like idleUntil, with the looper's clock moving on a frame at a time, so that layouts and delayed
 * posts run too (pagers create their pages, hints shown after a delay appear).
 */
fun idleFramesUntil(condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 15000
    while (!condition()) {
        if (System.currentTimeMillis() > end) throw AssertionError("still not so after 15 s")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
    }
}

/** The first TextView under the view that shows this text (or, with exact false, contains it), or null. */
fun findText(view: View, text: String, exact: Boolean = true): TextView? {
    if (view is TextView && view.isShown && (if (exact) view.text.toString() == text else view.text.contains(text))) return view
    if (view is ViewGroup) {
        for (i in 0 until view.childCount) findText(view.getChildAt(i), text, exact)?.let { return it }
    }
    return null
}

/** Clicks the view, or the nearest view around it that takes clicks (e.g. a list row). */
fun clickItem(view: View) {
    var target: View? = view
    while (target != null && !target.hasOnClickListeners()) target = target.parent as? View
    (target ?: view).performClick()
}

/** Taps the list's row that shows this text, as a user's tap on a ListView row does. */
fun tapRow(list: ListView, text: String) {
    val position = (0 until list.childCount).first { findText(list.getChildAt(it), text) != null }
    list.performItemClick(list.getChildAt(position), list.firstVisiblePosition + position, 0)
}

/** Starts the app from its launcher, as a user does, and returns the main screen it reaches. */
fun launchApp(): MainActivity {
    val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
    idleUntil { shadowOf(splash).peekNextStartedActivity() != null }
    return Robolectric.buildActivity(MainActivity::class.java, shadowOf(splash).nextStartedActivity).setup().get()
}

/**
 * Waits, as compose's waitUntil does ([timeoutMillis] at most), for the condition. Robolectric's
 * looper clock stands still while Compose waits for idle, so a layout that a late answer asks for
 * (it comes with the looper's next frame) would hold that wait up for Espresso's whole minute: a
 * wait for idle that lasts a second gives way, and the looper moves on a frame before the next try.
 */
fun ComposeTestRule.settleUntil(timeoutMillis: Long = 15000, condition: () -> Boolean) {
    val policy = IdlingPolicies.getMasterIdlingPolicy()
    IdlingPolicies.setMasterPolicyTimeout(1, TimeUnit.SECONDS)
    try {
        waitUntil(timeoutMillis) {
            try {
                condition()
            } catch (notIdle: AppNotIdleException) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
                false
            }
        }
    } finally {
        IdlingPolicies.setMasterPolicyTimeout(policy.idleTimeout, policy.idleTimeoutUnit)
    }
}

/**
 * Steps the compose test clock by hand, a frame at a time with the main looper, until the condition
 * holds (fifteen seconds at most): a composition that animates for ever, left by an earlier test's
 * screens, never lets Compose idle while the clock advances on its own.
 */
fun ComposeTestRule.stepUntil(condition: () -> Boolean) {
    mainClock.autoAdvance = false
    settleUntil {
        mainClock.advanceTimeByFrame()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        condition()
    }
}
