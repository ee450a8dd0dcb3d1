/*
 * Requests a custom token for a String id. Unlike the other interactors, it extends
 * BaseCachedSharedInteractor, names its API type through getApi, and its makeCall gets no session
 * token. The Bundle supplies an optional email and an optional Type, each with a fallback.
 * Lifetime is 0, and invalidate does nothing.
 */
package org.dorvarel.model.remote.api.rest.user;

import android.content.Context;
import android.os.Bundle;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.dorvarel.model.remote.api.infrastructure.BettingApi;
import org.dorvarel.model.remote.api.rest.base.BaseCachedSharedInteractor;
import org.dorvarel.model.remote.entity.signin.SignUpModel;

import retrofit2.Call;

@Singleton
public class GetTokenInteractor extends BaseCachedSharedInteractor<SignUpModel, String, BettingApi> {

    @Inject
    public GetTokenInteractor(Context context) {
        super(context);
    }

    @Override
    public Class<BettingApi> getApi() {
        return BettingApi.class;
    }

    @Override
    protected Call<SignUpModel> makeCall(BettingApi bettingApi, String id, Bundle parameters) {
        // parameters must not be null, because getString is called on it directly.
        String email = parameters.getString("email");
        // A "type" entry that is not a Type would throw ClassCastException at this cast.
        Type type = parameters.getSerializable("type") != null ? ((GetTokenInteractor.Type) parameters.getSerializable("type")) : null;
        // A missing email falls back to the fixed address. A missing type sends ANON, whose
        // toString gives "anon".
        return bettingApi.getCustomToken(id,
                email == null ? "user@vk.com" : email,
                type == null ? Type.ANON.toString() : type.toString());
    }

    @Override
    public void invalidate(String id) {
    }

    @Override
    public long getLifetime(String id, Bundle parameters) {
        return 0;
    }

    /**
     * Each constant's toString returns the lowercase wire value passed to its constructor, not the
     * constant's name.
     */
    public enum Type {
        VK("vk"),
        ANON("anon");
        private String name;

        Type(String type) {
            name = type;
        }

        @Override
        public String toString() {
            return name;
        }
    }
}
