/*
 * Deletes one user's stored events and all their params as one database transaction on a
 * background thread, then tells the listener on the main thread. The params rows are cleared
 * first, event by event, using the ids read from that user's events, and only then the events
 * themselves.
 */
package org.dorvarel.model.local.interactor;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.dorvarel.model.local.AppDatabase;
import org.dorvarel.model.local.dao.EventDao;
import org.dorvarel.model.local.entity.Event;
import org.dorvarel.model.remote.api.FetchStat;
import org.dorvarel.model.remote.api.FetchedResponseMessage;
import org.dorvarel.model.remote.api.rest.base.BaseCachedSharedInteractor;

/**
 * Removes every stored event of a user together with their params, on a background thread; the
 * listener is told on the main thread.
 */
@Singleton
public class RemoveUserLocalEventsInteractor {
    private final AppDatabase appDatabase;
    private final EventDao eventDao;
    private final Executor executor = Executors.newSingleThreadExecutor();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    @Inject
    public RemoveUserLocalEventsInteractor(AppDatabase appDatabase) {
        this.appDatabase = appDatabase;
        this.eventDao = appDatabase.eventDao();
    }

    public void load(final BaseCachedSharedInteractor.OnFetchedListener<Boolean, Integer> listener,
                     final Integer userId, final Bundle params) {
        executor.execute(() -> {
            // Inside runInTransaction the reads and deletes commit together; if one throws, Room
            // rolls them all back, the exception leaves the task and no message is posted.
            appDatabase.runInTransaction(() -> {
                for (Event event : eventDao.getEvents(userId, 0, Integer.MAX_VALUE)) {
                    // This order matters: the ids come from getEvents, so the params are cleared
                    // while those event rows are still there to be listed.
                    eventDao.clearEventParams((int) event.getId());
                }
                eventDao.clearEvents(userId);
            });
            final FetchedResponseMessage<Boolean, Integer> message =
                    new FetchedResponseMessage<>(FetchStat.SUCCESS, true, userId, params);
            mainHandler.post(() -> {
                if (listener != null) {
                    listener.onFetched(message);
                }
            });
        });
    }
}
