/*
 * Room queries over the event and event_param tables: paged reads, counts of new events, marking
 * events read, inserts and deletes.
 */
package org.dorvarel.model.local.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

import org.dorvarel.model.local.entity.Event;
import org.dorvarel.model.local.entity.EventParam;

@Dao
public interface EventDao {

    /**
     * Pages count from zero: with page 2 and limit 20 the offset is 40, so rows 41 to 60 come
     * back, newest first. Rows with equal created values are ordered by id descending, which keeps
     * page boundaries stable.
     */
    @Query("SELECT * FROM event WHERE user_id = :time ORDER BY created DESC, id DESC LIMIT :limit OFFSET :page * :limit")
    List<Event> getEvents(int time, int page, int limit);

    @Query("SELECT COUNT(*) FROM event WHERE is_new = :isLive AND user_uuid = :time")
    int getNewCountByUUID(boolean isLive, String time);

    @Query("SELECT COUNT(*) FROM event WHERE is_new = :isLive AND user_id = :time")
    int getNewCountById(boolean isLive, int time);

    /**
     * Room returns null when no row has that id.
     */
    @Query("SELECT * FROM event WHERE id = :eventId")
    Event getEventById(int eventId);

    /**
     * Returns the row id of the inserted event.
     */
    @Insert
    long insertEvent(Event event);

    @Insert
    long[] insertEventParams(EventParam ...eventParam);

    /**
     * Matches the uid column, not the numeric id used by getEventById.
     */
    @Query("UPDATE event SET is_new = 0 WHERE uid = :eventId")
    void readEvent(String eventId);

    @Query("UPDATE event SET is_new = 0 WHERE user_id = :activityId AND is_new = 1")
    void readAllNew(int activityId);

    @Query("DELETE FROM event WHERE user_id = :activityId")
    void clearEvents(int activityId);

    @Query("SELECT * FROM event_param WHERE event_id = :eventId")
    List<EventParam> getEventParamsForEvent(long eventId);

    @Query("DELETE FROM event_param WHERE event_id = :eventId")
    void clearEventParams(int eventId);
}
