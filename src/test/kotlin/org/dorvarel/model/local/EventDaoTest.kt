/*
 * Exercises the event DAO on an in-memory Room database that allows main-thread queries, so every
 * call runs synchronously in the test. The event helper builds events for two users, 7 and 8, and
 * each test checks that reads, counts, read-marking and clearing stay within one user.
 */
package org.dorvarel.model.local

import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import org.dorvarel.model.local.entity.Event
import org.dorvarel.model.local.entity.EventParam
import org.dorvarel.model.local.entity.NotificationType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EventDaoTest {
    /**
     * A fresh in-memory database for each test instance, closed again in the After method.
     */
    private val db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), AppDatabase::class.java)
        .allowMainThreadQueries().build()
    private val dao = db.eventDao()

    @After
    fun close() = db.close()

    /**
     * userUuid is built from userId, so the count by UUID can be checked against the same user as
     * the count by id.
     */
    private fun event(uid: String, userId: Int, type: String, created: Long) = Event().apply {
        this.uid = uid
        this.userId = userId
        this.userUuid = "uuid-$userId"
        typeName = type
        this.created = created
    }

    @Test
    fun storesEventsWithParamsNewestFirst() {
        val first = dao.insertEvent(event("a", 7, "follow", 1))
        dao.insertEvent(event("b", 7, "bet", 2))
        dao.insertEvent(event("c", 8, "bet", 3))
        dao.insertEventParams(EventParam(first, "followerId", "42"))

        // Arguments are user, offset and limit; "b" was created at 2 and "a" at 1, so "b" comes
        // first.
        val events = dao.getEvents(7, 0, 10)
        assertEquals(listOf("b", "a"), events.map { it.uid })
        assertEquals(NotificationType.FOLLOW, events[1].type)
        events[1].params = dao.getEventParamsForEvent(first)
        assertEquals(mapOf("followerId" to "42"), events[1].paramsAsMap)
        // Offset 1 with limit 1 skips the newest and returns only "a".
        assertEquals(listOf("a"), dao.getEvents(7, 1, 1).map { it.uid })
    }

    @Test
    fun countsUnreadAndReadsOneOrAll() {
        dao.insertEvent(event("a", 7, "bet", 1))
        dao.insertEvent(event("b", 7, "bet", 2))
        dao.insertEvent(event("c", 8, "bet", 3))
        // Freshly inserted events count as new, so both of user 7's count and user 8's does not.
        assertEquals(2, dao.getNewCountById(true, 7))
        assertEquals(2, dao.getNewCountByUUID(true, "uuid-7"))

        dao.readEvent("a")
        assertEquals(1, dao.getNewCountById(true, 7))
        // The false query counts events no longer new: only "a", just read.
        assertEquals(1, dao.getNewCountById(false, 7))

        dao.readAllNew(7)
        assertEquals(0, dao.getNewCountById(true, 7))
        assertEquals(1, dao.getNewCountById(true, 8))
        assertFalse(dao.getEvents(7, 0, 10).any { it.isNew })
    }

    @Test
    fun clearsOnlyTheUsersEvents() {
        val id = dao.insertEvent(event("a", 7, "bet", 1))
        dao.insertEventParams(EventParam(id, "k", "v"))
        dao.insertEvent(event("c", 8, "bet", 3))
        // Params are cleared by event id, as an Int, before the events themselves.
        dao.clearEventParams(id.toInt())
        dao.clearEvents(7)
        assertEquals(0, dao.getEvents(7, 0, 10).size)
        assertEquals(0, dao.getEventParamsForEvent(id).size)
        assertEquals(1, dao.getEvents(8, 0, 10).size)
    }
}
