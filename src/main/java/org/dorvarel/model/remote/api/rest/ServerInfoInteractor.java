/*
 * Fetches ServerInfo through BettingApi for the session id that BaseBettingInteractor hands to
 * makeCall, with no key and no parameters.
 */
package org.dorvarel.model.remote.api.rest;

import android.content.Context;
import android.os.Bundle;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.dorvarel.model.remote.api.infrastructure.BettingApi;
import org.dorvarel.model.remote.api.rest.base.BaseBettingInteractor;
import org.dorvarel.model.remote.entity.server.ServerInfo;

import retrofit2.Call;

@Singleton
public class ServerInfoInteractor extends BaseBettingInteractor<ServerInfo, Void> {

    @Inject
    public ServerInfoInteractor(Context context) {
        super(context);
    }

    @Override
    protected Call<ServerInfo> makeCall(BettingApi bettingApi, Void key, Bundle params, String sid) {
        return bettingApi.getServerInfo(sid);
    }

    @Override
    public long getLifetime(Void key, Bundle params) {
        return 0;
    }
}
