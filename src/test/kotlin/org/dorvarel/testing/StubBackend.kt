package org.dorvarel.testing

import android.content.ContentProvider
import android.content.Context
import android.content.pm.PackageManager
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.auth.FirebaseAuth
import org.dorvarel.model.remote.api.config.ApiConfigResolver
import org.dorvarel.stubserver.StubServer
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * Starts the stand-in backend for a test, points the app at it and signs in as a seed user (or
 * signs out, for a null uid). It also creates the content providers the manifest declares, as
 * Android does when the app's process starts (Robolectric leaves that out).
 */
class StubBackend(private val uid: String? = "player-1") : ExternalResource() {
    lateinit var server: StubServer

    override fun before() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_PROVIDERS).providers?.forEach {
            Robolectric.buildContentProvider(Class.forName(it.name).asSubclass(ContentProvider::class.java)).create(it)
        }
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
