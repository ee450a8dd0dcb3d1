/*
 * Runs the local event interactors against an in-memory Room database and checks their effects
 * through the DAO. Each interactor answers through a callback, so the await helper stores the
 * message, idles until it arrives and requires a SUCCESS stat before the test reads its model. The
 * test loads, marks read and removes user 7's events while user 8's stay untouched.
 */
package org.dorvarel.model.local.interactor

import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import org.dorvarel.model.local.AppDatabase
import org.dorvarel.model.local.entity.Event
import org.dorvarel.model.local.entity.EventParam
import org.dorvarel.model.remote.api.FetchStat
import org.dorvarel.model.remote.api.FetchedResponseMessage
import org.dorvarel.testing.idleUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LocalEventsInteractorTest {
    private val db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), AppDatabase::class.java)
        .allowMainThreadQueries().build()
    private val dao = db.eventDao()

    @After
    fun close() = db.close()

    /**
     * Inserts one "bet" event, then its params under the new row id, and returns that id so the
     * params can be checked later.
     */
    private fun insert(uid: String, userId: Int, created: Long, vararg params: Pair<String, String>): Long {
        val id = dao.insertEvent(Event().apply {
            this.uid = uid
            this.userId = userId
            typeName = "bet"
            this.created = created
        })
        dao.insertEventParams(*params.map { EventParam(id, it.first, it.second) }.toTypedArray())
        return id
    }

    /**
     * start is handed a callback that stores the message; idleUntil then runs until the interactor
     * has called it.
     */
    private fun <T> await(start: ((FetchedResponseMessage<T, Int>) -> Unit) -> Unit): FetchedResponseMessage<T, Int> {
        var result: FetchedResponseMessage<T, Int>? = null
        start { result = it }
        idleUntil { result != null }
        assertNotNull(result)
        assertEquals(FetchStat.SUCCESS, result!!.stat)
        return result!!
    }

    @Test
    fun loadsReadsAndRemovesAUsersEvents() {
        insert("a", 7, 1, "id" to "3")
        insert("b", 7, 2, "followerId" to "42", "title" to "Hi")
        val other = insert("c", 8, 3, "id" to "9")

        // The message id echoes the user id passed to load, and the model lists that user's events
        // newest first with their params attached.
        val loaded = await<List<Event>> { done -> LoadEventsInteractor(db).load({ done(it) }, 7, null) }
        assertEquals(7, loaded.id)
        assertEquals(listOf("b", "a"), loaded.model.map { it.uid })
        assertEquals(mapOf("followerId" to "42", "title" to "Hi"), loaded.model[0].paramsAsMap)
        assertEquals(mapOf("id" to "3"), loaded.model[1].paramsAsMap)

        assertEquals(2, dao.getNewCountById(true, 7))
        await<Boolean> { done -> ReadAllEventsInteractor(db).load({ done(it) }, 7, null) }
        assertEquals(0, dao.getNewCountById(true, 7))
        assertEquals(1, dao.getNewCountById(true, 8))

        // Ids are taken before removal so the params can still be looked up once the events are
        // gone.
        val removedIds = loaded.model.map { it.id }
        val removed = await<Boolean> { done -> RemoveUserLocalEventsInteractor(db).load({ done(it) }, 7, null) }
        assertEquals(true, removed.model)
        assertEquals(emptyList<Event>(), dao.getEvents(7, 0, 10))
        removedIds.forEach { assertEquals(0, dao.getEventParamsForEvent(it).size) }
        assertEquals(listOf("c"), dao.getEvents(8, 0, 10).map { it.uid })
        // User 8's event keeps its one param, so removal touched only user 7.
        assertEquals(1, dao.getEventParamsForEvent(other).size)
    }
}
