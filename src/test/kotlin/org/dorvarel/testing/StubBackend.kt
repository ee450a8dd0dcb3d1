package org.dorvarel.testing

import android.os.Looper
import com.google.firebase.auth.FirebaseAuth
import org.dorvarel.model.remote.api.config.ApiConfigResolver
import org.dorvarel.stubserver.StubServer
import org.junit.rules.ExternalResource
import org.robolectric.Shadows.shadowOf

/**
 * Starts the stand-in backend for a test, points the app at it and signs in as a seed user (or
 * signs out, for a null uid).
 */
class StubBackend(private val uid: String? = "player-1") : ExternalResource() {
    lateinit var server: StubServer

    override fun before() {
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
    }
}

/** Runs the main looper until the condition holds or five seconds pass. */
fun idleUntil(condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 5000
    while (!condition() && System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(5)
    }
}
