/*
 * Reads every stored event of one user, with each event's params, on a background thread, then
 * hands the filled list to a listener on the main thread. As a singleton it owns one single-thread
 * executor, so overlapping loads queue and run in the order they were asked for.
 */
package org.dorvarel.model.local.interactor;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.List;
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
 * Loads the stored events of a user, newest first, each with its params. The database is read on
 * a background thread; the listener is told on the main thread.
 */
@Singleton
public class LoadEventsInteractor {
    private final EventDao eventDao;
    private final Executor executor = Executors.newSingleThreadExecutor();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    @Inject
    public LoadEventsInteractor(AppDatabase appDatabase) {
        this.eventDao = appDatabase.eventDao();
    }

    public void load(final BaseCachedSharedInteractor.OnFetchedListener<List<Event>, Integer> listener,
                     final Integer userId, final Bundle params) {
        executor.execute(() -> {
            // The bounds 0 and Integer.MAX_VALUE span the whole non-negative int range, so the
            // read is not cut to a page.
            List<Event> events = eventDao.getEvents(userId, 0, Integer.MAX_VALUE);
            for (Event event : events) {
                // This makes one extra query per event, and each entity is filled in place before
                // the message is built; the post comes after the loop, so the main thread never
                // sees a half-filled list.
                event.setParams(eventDao.getEventParamsForEvent(event.getId()));
            }
            final FetchedResponseMessage<List<Event>, Integer> message =
                    new FetchedResponseMessage<>(FetchStat.SUCCESS, events, userId, params);
            mainHandler.post(() -> {
                if (listener != null) {
                    listener.onFetched(message);
                }
            });
        });
    }
}
