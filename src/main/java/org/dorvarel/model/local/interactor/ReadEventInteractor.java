/*
 * Runs the read-mark update for one event uid on this singleton's own single-thread executor, so
 * calls run in the order made, then posts a reply through a Handler on the main looper.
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
import org.dorvarel.model.remote.api.FetchStat;
import org.dorvarel.model.remote.api.FetchedResponseMessage;
import org.dorvarel.model.remote.api.rest.base.BaseCachedSharedInteractor;

/**
 * Marks one stored event, found by the push's uid, as read, on a background thread; the listener
 * is told on the main thread.
 */
@Singleton
public class ReadEventInteractor {
    private final EventDao eventDao;
    private final Executor executor = Executors.newSingleThreadExecutor();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    @Inject
    public ReadEventInteractor(AppDatabase appDatabase) {
        this.eventDao = appDatabase.eventDao();
    }

    public void load(final BaseCachedSharedInteractor.OnFetchedListener<Boolean, String> listener,
                     final String eventUid, final Bundle params) {
        executor.execute(() -> {
            // The reply does not depend on whether any row matched: an unknown uid still yields
            // SUCCESS with true, keyed by the same uid.
            eventDao.readEvent(eventUid);
            final FetchedResponseMessage<Boolean, String> message =
                    new FetchedResponseMessage<>(FetchStat.SUCCESS, true, eventUid, params);
            mainHandler.post(() -> {
                if (listener != null) {
                    // Skipping a null listener lets callers fire the update without waiting for a
                    // reply.
                    listener.onFetched(message);
                }
            });
        });
    }
}
