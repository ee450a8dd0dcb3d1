package org.dorvarel.model.remote.api.rest.base;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.IOException;

import okhttp3.ResponseBody;

/**
 * The older interactor form: built with setContext, it calls mRetrofitService directly and hands
 * results to its own listener.
 */
public abstract class BaseInteractor<API> {
    private static final String TAG = "Interactor";

    protected API mRetrofitService;
    private Context context;

    public abstract Class<API> getApi();

    public void setContext(Context context) {
        this.context = context;
        // Its listeners touch views: its calls answer on the main thread, as Retrofit's do on a
        // device.
        mRetrofitService = BaseCachedSharedInteractor.createService(getApi(),
                command -> new Handler(Looper.getMainLooper()).post(command));
    }

    public Context getContext() {
        return context;
    }

    /**
     * Logs a failed response's error body.
     */
    protected void errorLog(Context context, ResponseBody errorBody) {
        try {
            Log.e(TAG, errorBody == null ? "no error body" : errorBody.string());
        } catch (IOException e) {
            Log.e(TAG, "unreadable error body", e);
        }
    }
}
