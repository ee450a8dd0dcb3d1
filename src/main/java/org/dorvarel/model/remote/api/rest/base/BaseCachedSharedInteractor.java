package org.dorvarel.model.remote.api.rest.base;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;

import org.dorvarel.model.local.Language;
import org.dorvarel.model.remote.api.FetchStat;
import org.dorvarel.model.remote.api.FetchedResponseMessage;
import org.dorvarel.model.remote.api.config.ApiConfigResolver;
import org.dorvarel.utils.HashCoder;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Loads one kind of result from the backend and keeps it for its lifetime, per key. Listeners
 * that ask for the same key while a request is on its way share that request, unless the key was
 * invalidated since it started; all are told on the main thread.
 *
 * @param <T>   the result
 * @param <S>   the key a result is loaded for
 * @param <API> the Retrofit interface the call goes through
 */
public abstract class BaseCachedSharedInteractor<T, S, API> {
    private static final String TAG = "Interactor";
    private static final int HTTP_UNAUTHORIZED = 401;
    private static final Map<String, Object> services = new HashMap<>();

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Map<Integer, CacheEntry<T>> cache = new HashMap<>();
    private final Map<Integer, List<OnFetchedListener<T, S>>> waiting = new HashMap<>();
    private final Set<List<OnFetchedListener<T, S>>> inFlight = Collections.newSetFromMap(new IdentityHashMap<>());

    public BaseCachedSharedInteractor(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public abstract Class<API> getApi();

    protected abstract Call<T> makeCall(API api, S id, Bundle params);

    /**
     * How long, in milliseconds, a result stays cached; 0 keeps none.
     */
    public abstract long getLifetime(S id, Bundle params);

    /**
     * The cache key of a request. Results are kept per key and per language, so a change of
     * language loads them again.
     */
    public int getHash(S id, Bundle params) {
        return HashCoder.hashCode(id, Language.getCurrent().getCode());
    }

    public void invalidate(S id) {
        removeFromCache(getHash(id, null));
    }

    /** Drops the cached result of a request whose key also depends on its params. */
    public void invalidate(S id, Bundle params) {
        removeFromCache(getHash(id, params));
    }

    /**
     * Drops every cached result of this interactor.
     */
    public void invalidate() {
        clearCache();
    }

    public void removeFromCache(int hash) {
        synchronized (cache) {
            cache.remove(hash);
        }
        // A request on its way may answer from before the change; later loads don't share it.
        synchronized (waiting) {
            waiting.remove(hash);
        }
    }

    public void clearCache() {
        synchronized (cache) {
            cache.clear();
        }
        synchronized (waiting) {
            waiting.clear();
        }
    }

    /**
     * A critical call is tried again, up to getRetryCount() more times, when the server can't be
     * reached.
     */
    public boolean isCritical() {
        return false;
    }

    public int getRetryCount() {
        return 1;
    }

    /**
     * The model handed to listeners, with INVALID, when the server answers with an error.
     */
    public T transformErrorBody(String errorBody) {
        return null;
    }

    /**
     * Runs on the main thread before the listeners of a result are told.
     */
    protected void onBeforeListenersNotified(FetchedResponseMessage<T, S> message) {
    }

    public void load(OnFetchedListener<T, S> listener, S id) {
        load(listener, id, null);
    }

    /**
     * Tells the listener (which may be null) the cached result when it is still fresh, else
     * loads it, sharing a request already on its way for the same key.
     */
    public void load(final OnFetchedListener<T, S> listener, final S id, final Bundle params) {
        final int hash = getHash(id, params);
        CacheEntry<T> cached;
        synchronized (cache) {
            cached = cache.get(hash);
        }
        if (cached != null && System.currentTimeMillis() - cached.time < getLifetime(id, params)) {
            final FetchedResponseMessage<T, S> message = new FetchedResponseMessage<>(FetchStat.SUCCESS, cached.model, id, params);
            mainHandler.post(() -> {
                if (listener != null) {
                    listener.onFetched(message);
                }
            });
            return;
        }
        final List<OnFetchedListener<T, S>> listeners;
        synchronized (waiting) {
            List<OnFetchedListener<T, S>> shared = waiting.get(hash);
            if (shared != null) {
                if (listener != null) {
                    shared.add(listener);
                }
                return;
            }
            listeners = new ArrayList<>();
            if (listener != null) {
                listeners.add(listener);
            }
            waiting.put(hash, listeners);
            inFlight.add(listeners);
        }
        createCall(id, params, new CallReady<T>() {
            @Override
            public void onCall(Call<T> call) {
                execute(call, id, params, hash, listeners, isCritical() ? getRetryCount() : 0);
            }

            @Override
            public void onNoAuth() {
                finish(hash, listeners, new FetchedResponseMessage<>(FetchStat.NO_AUTH, null, id, params));
            }
        });
    }

    /**
     * Builds the call for a request and hands it on; a token interactor first fetches the token.
     */
    protected void createCall(S id, Bundle params, CallReady<T> ready) {
        ready.onCall(makeCall(getService(), id, params));
    }

    private void execute(final Call<T> call, final S id, final Bundle params, final int hash,
                         final List<OnFetchedListener<T, S>> listeners, final int retriesLeft) {
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> c, Response<T> response) {
                if (response.isSuccessful()) {
                    T model = response.body();
                    boolean current;
                    synchronized (waiting) {
                        current = waiting.get(hash) == listeners;
                    }
                    if (current && getLifetime(id, params) > 0) {
                        synchronized (cache) {
                            cache.put(hash, new CacheEntry<>(model));
                        }
                    }
                    finish(hash, listeners, new FetchedResponseMessage<>(FetchStat.SUCCESS, model, id, params));
                } else if (response.code() == HTTP_UNAUTHORIZED) {
                    finish(hash, listeners, new FetchedResponseMessage<>(FetchStat.NO_AUTH, null, id, params));
                } else {
                    finish(hash, listeners, new FetchedResponseMessage<>(FetchStat.INVALID, transformErrorBody(readBody(response.errorBody())), id, params));
                }
            }

            @Override
            public void onFailure(Call<T> c, Throwable t) {
                if (t instanceof IOException && retriesLeft > 0) {
                    execute(c.clone(), id, params, hash, listeners, retriesLeft - 1);
                    return;
                }
                Log.w(TAG, "request failed", t);
                finish(hash, listeners, new FetchedResponseMessage<>(t instanceof IOException ? FetchStat.NO_CONNECTION : FetchStat.INVALID, null, id, params));
            }
        });
    }

    private static String readBody(ResponseBody body) {
        if (body == null) {
            return null;
        }
        try {
            return body.string();
        } catch (IOException e) {
            return null;
        }
    }

    private void finish(final int hash, final List<OnFetchedListener<T, S>> listeners,
                        final FetchedResponseMessage<T, S> message) {
        mainHandler.post(() -> {
            onBeforeListenersNotified(message);
            synchronized (waiting) {
                if (waiting.get(hash) == listeners) {
                    waiting.remove(hash);
                }
                inFlight.remove(listeners);
            }
            for (OnFetchedListener<T, S> listener : listeners) {
                listener.onFetched(message);
            }
        });
    }

    /**
     * The listener hears nothing more of the requests it waits for.
     */
    public void unsubscribe(OnFetchedListener<T, S> listener) {
        synchronized (waiting) {
            for (List<OnFetchedListener<T, S>> listeners : inFlight) {
                Iterator<OnFetchedListener<T, S>> it = listeners.iterator();
                while (it.hasNext()) {
                    if (it.next() == listener) {
                        it.remove();
                    }
                }
            }
        }
    }

    protected API getService() {
        return createService(getApi());
    }

    /**
     * One Retrofit service per API interface and backend address.
     */
    public static <A> A createService(Class<A> api) {
        return createService(api, null);
    }

    /**
     * As createService(api); with callbacks, the service's enqueued calls answer through that
     * executor.
     */
    @SuppressWarnings("unchecked")
    static <A> A createService(Class<A> api, Executor callbacks) {
        String baseUrl = ApiConfigResolver.getApiConfig().getBaseUrl();
        String key = api.getName() + "@" + baseUrl + (callbacks == null ? "" : "@callbacks");
        synchronized (services) {
            Object service = services.get(key);
            if (service == null) {
                Retrofit.Builder builder = new Retrofit.Builder()
                        .baseUrl(baseUrl)
                        .addConverterFactory(GsonConverterFactory.create());
                if (callbacks != null) {
                    builder.callbackExecutor(callbacks);
                }
                service = builder.build().create(api);
                services.put(key, service);
            }
            return (A) service;
        }
    }

    public interface OnFetchedListener<T, S> {
        void onFetched(FetchedResponseMessage<T, S> message);
    }

    protected interface CallReady<T> {
        void onCall(Call<T> call);

        void onNoAuth();
    }

    private static final class CacheEntry<T> {
        final T model;
        final long time = System.currentTimeMillis();

        CacheEntry(T model) {
            this.model = model;
        }
    }
}
