package org.dorvarel.model.remote.api.rest.base;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import retrofit2.Call;

/**
 * An interactor whose calls carry the signed-in user's token. With no one signed in, or when the
 * token can't be had, listeners hear NO_AUTH and no request is made.
 */
public abstract class BaseTokenInteractor<T, S, API> extends BaseCachedSharedInteractor<T, S, API> {

    public BaseTokenInteractor(Context context) {
        super(context);
    }

    protected abstract Call<T> makeCall(API api, S id, Bundle params, String token);

    /**
     * Token interactors make their calls with the token; see createCall.
     */
    @Override
    protected final Call<T> makeCall(API api, S id, Bundle params) {
        throw new UnsupportedOperationException("a token interactor's call needs the token");
    }

    @Override
    protected void createCall(final S id, final Bundle params, final CallReady<T> ready) {
        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        if (user == null) {
            ready.onNoAuth();
            return;
        }
        user.getIdToken(false).addOnCompleteListener(task -> {
            if (task.isSuccessful() && task.getResult() != null && task.getResult().getToken() != null) {
                ready.onCall(makeCall(getService(), id, params, task.getResult().getToken()));
            } else {
                ready.onNoAuth();
            }
        });
    }
}
