package org.dorvarel.model.local.dao;

import java.util.List;

import org.dorvarel.model.local.entity.Event;
import org.dorvarel.model.local.entity.EventParam;

public interface EventDao {

    List<Event> getEvents(int time, int page, int limit);

    int getNewCountByUUID(boolean isLive, String time);

    int getNewCountById(boolean isLive, int time);

    Event getEventById(int eventId);

    long insertEvent(Event event);

    /**
     * Varargs lets callers pass any number of params, including none, or an existing array
     * directly.
     */
    long[] insertEventParams(EventParam ...eventParam);

    void readEvent(String eventId);

    void readAllNew(int activityId);

    void clearEvents(int activityId);

    List<EventParam> getEventParamsForEvent(long eventId);

    void clearEventParams(int eventId);
}
