/*
 * Checks the shared cached interactors against the StubBackend rule: answers from the cache within
 * its lifetime, a fresh fetch after invalidate, separate caching per key, the stat for a stopped
 * server, a refused token and an error body, and a listener that unsubscribed. The await extension
 * loads with a capturing listener and idles until that listener is called, returning the first
 * message it hears.
 */
package org.dorvarel.model.remote.api

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.auth.FirebaseAuth
import org.dorvarel.model.remote.api.rest.base.BaseCachedSharedInteractor
import org.dorvarel.model.remote.api.rest.user.InviteCodeInteractor
import org.dorvarel.model.remote.api.rest.user.MyInfoInteractor
import org.dorvarel.model.remote.api.rest.user.UserInteractor
import org.dorvarel.testing.StubBackend
import org.dorvarel.testing.idleUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class InteractorCacheTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    @get:Rule
    val backend = StubBackend()
    private val server get() = backend.server

    /**
     * Generic over any BaseCachedSharedInteractor, so each interactor type can be awaited the same
     * way.
     */
    private fun <T, S> BaseCachedSharedInteractor<T, S, *>.await(id: S): FetchedResponseMessage<T, S> {
        var result: FetchedResponseMessage<T, S>? = null
        load({ result = it }, id)
        idleUntil { result != null }
        return result!!
    }

    @Test
    fun servesFromCacheWithinLifetimeAndFetchesAgainAfterInvalidate() {
        val interactor = MyInfoInteractor(context)
        assertEquals("Mara Jovic", interactor.await(null).model.response.name)

        // Changes the server's data directly; the next load still gives the old name because it
        // comes from the cache.
        server.state().user(1).addProperty("name", "Mara J.")
        assertEquals("Mara Jovic", interactor.await(null).model.response.name)

        // The null is typed as Void? to match the interactor's key type.
        interactor.invalidate(null as Void?)
        assertEquals("Mara J.", interactor.await(null).model.response.name)
    }

    @Test
    fun keysThatHashApartAreCachedApart() {
        val interactor = UserInteractor(context)
        // Ids 2 and 3 return different users, so a cache mixing the keys would give the first name
        // twice.
        assertEquals("Tom Becker", interactor.await(2).model.response.name)
        assertEquals("Ivo Petrov", interactor.await(3).model.response.name)
    }

    @Test
    fun tellsNoConnectionWhenNothingListens() {
        server.stop()
        val message = MyInfoInteractor(context).await(null)
        assertEquals(FetchStat.NO_CONNECTION, message.stat)
    }

    @Test
    fun tellsNoAuthWhenTheServerRefusesTheToken() {
        // Signs in with a token the server refuses, so the load reports NO_AUTH.
        FirebaseAuth.getInstance().signInWithCustomToken("not-a-session")
        assertEquals(FetchStat.NO_AUTH, MyInfoInteractor(context).await(null).stat)
    }

    @Test
    fun handsTheErrorBodyToTransformErrorBody() {
        val message = InviteCodeInteractor(context).await("NO-SUCH-CODE")
        assertEquals(FetchStat.INVALID, message.stat)
        // The error body reaches the model's meta code, which equals the interactor's
        // INVALID_CODE.
        assertEquals(InviteCodeInteractor.INVALID_CODE, message.model.metaModel.code)
    }

    @Test
    fun aListenerThatUnsubscribedHearsNothing() {
        val interactor = MyInfoInteractor(context)
        var heard: FetchedResponseMessage<*, *>? = null
        // Declared with loose type arguments and cast below to the listener type the interactor
        // takes.
        val gone = BaseCachedSharedInteractor.OnFetchedListener<Any?, Void?> { heard = it }
        @Suppress("UNCHECKED_CAST")
        interactor.load(gone as BaseCachedSharedInteractor.OnFetchedListener<org.dorvarel.model.remote.entity.ResponseModel<org.dorvarel.model.remote.entity.user.BaseUserModel>, Void>, null)
        // Unsubscribed before the load finishes; the later await succeeds while this listener's
        // capture stays null.
        interactor.unsubscribe(gone)
        assertEquals(FetchStat.SUCCESS, interactor.await(null).stat)
        assertNull(heard)
    }
}
