package org.dorvarel.services.push;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.dorvarel.model.local.AppDatabase;
import org.dorvarel.model.local.dao.EventDao;
import org.dorvarel.model.local.entity.Event;
import org.dorvarel.model.local.entity.EventParam;
import org.dorvarel.services.analytics.UserEventTrackingService;
import org.dorvarel.services.user.UserService;

/**
 * Keeps received pushes as events of the signed-in user in the local database, each with its data
 * as params, and counts the unread ones. Database work runs on one background thread, in order.
 */
@Singleton
public class PushEventsService implements PushStorageProvider {

    private static final String KEY_TYPE = "type";
    private static final String KEY_TITLE = "title";
    private static final String KEY_MESSAGE = "message";

    private final EventDao eventDao;
    private final UserService userService;
    private final UserEventTrackingService userEventTrackingService;
    private final Executor executor = Executors.newSingleThreadExecutor();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private volatile int eventsCount;

    @Inject
    public PushEventsService(AppDatabase appDatabase, UserService userService,
                             UserEventTrackingService userEventTrackingService) {
        this.eventDao = appDatabase.eventDao();
        this.userService = userService;
        this.userEventTrackingService = userEventTrackingService;
    }

    /** The unread count as last read from the database. */
    @Override
    public int getEventsCount() {
        return eventsCount;
    }

    /**
     * Stores a push as a new, unread event of the current user. Its "type", "title" and "message"
     * fill the event; every data entry is kept as a param.
     */
    public void saveEvent(final String uid, final Map<String, String> data) {
        final int userId = currentUserId();
        executor.execute(() -> {
            Event event = new Event();
            event.setUid(uid);
            event.setUserId(userId);
            event.setTypeName(data.get(KEY_TYPE));
            event.setTitle(data.get(KEY_TITLE));
            event.setMessage(data.get(KEY_MESSAGE));
            event.setCreated(System.currentTimeMillis());
            long eventId = eventDao.insertEvent(event);
            event.setId(eventId);

            List<EventParam> params = new ArrayList<>();
            for (Map.Entry<String, String> entry : data.entrySet()) {
                params.add(new EventParam(eventId, entry.getKey(), entry.getValue()));
            }
            eventDao.insertEventParams(params.toArray(new EventParam[0]));
            event.setParams(params);

            eventsCount = eventDao.getNewCountById(true, userId);
            mainHandler.post(() -> userEventTrackingService.trackPushEvent(event));
        });
    }

    /** Marks every event of the user as read. */
    public void readAll(final int userId) {
        executor.execute(() -> {
            eventDao.readAllNew(userId);
            if (userId == currentUserId()) {
                eventsCount = 0;
            }
        });
    }

    /** Reads the unread count of the current user again, e.g. after signing in. */
    public void refreshEventsCount() {
        final int userId = currentUserId();
        executor.execute(() -> eventsCount = eventDao.getNewCountById(true, userId));
    }

    private int currentUserId() {
        return (int) userService.getDorvarelUserIdOrZero();
    }
}
