/*
 * Loads the current user's BaseUserModel from the betting API using only the apiKey, and keeps it
 * for 60 s. As an Invalidatable it lets callers drop the cached entry, either alone or followed
 * straight away by a fresh load.
 */
package org.dorvarel.model.remote.api.rest.user;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.dorvarel.model.remote.api.Invalidatable;
import org.dorvarel.model.remote.api.infrastructure.BettingApi;
import org.dorvarel.model.remote.api.rest.base.BaseBettingInteractor;
import org.dorvarel.model.remote.entity.ResponseModel;
import org.dorvarel.model.remote.entity.user.BaseUserModel;

import retrofit2.Call;

@Singleton
public class MyInfoInteractor extends BaseBettingInteractor<ResponseModel<BaseUserModel>, Void>

        implements Invalidatable {

    private static final long LIFETIME = 60 * 1000; //60s

    @Inject
    public MyInfoInteractor(Context context) {
        super(context);
    }

    @Override
    protected Call<ResponseModel<BaseUserModel>> makeCall(BettingApi bettingApi, Void request, Bundle params, String apiKey) {
        return bettingApi.getMyInfo(apiKey);
    }

    @Override
    public long getLifetime(Void request, Bundle params) {
        return LIFETIME;
    }

    @Override
    public void invalidate(Void request) {
        // A Void request always maps to getHash(null, null), so this is the key the user model is
        // stored under.
        removeFromCache(getHash(null, null));
    }

    @Override
    public void invalidate(boolean toReload) {
        Log.d("PUSHTEST", "INVALIDATING USER MODEL...");
        // Both branches remove the same key. With toReload the removal comes first, so load(null,
        // null) runs only after the old entry under that key is gone.
        if (toReload){
            removeFromCache(getHash(null, null));
            this.load(null, null);
        } else {
            removeFromCache(getHash(null, null));
        }
    }
    /**
     * Reports itself to the base class as critical, and getRetryCount below reports a fixed count
     * of 2.
     */
    @Override
    public boolean isCritical(){
        return true;
    }

    @Override
    public int getRetryCount(){
        return 2;
    }

}
