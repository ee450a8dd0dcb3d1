/*
 * Sends an e-mail and password sign-in request through BettingApi and reports the outcome to
 * listeners the caller sets. A caller gets an instance from with(context), sets the e-mail,
 * password and listeners through the chained setters, and then calls signIn(), which queues the
 * request and returns at once. On a successful response the headers go to Profiler and the body
 * goes to the success listener. An error response is logged and, like a failed transport, is
 * passed to the failure listener when one is set.
 */
package org.dorvarel.model.remote.api.rest.signin;

import android.content.Context;

import org.dorvarel.model.remote.api.infrastructure.BettingApi;
import org.dorvarel.model.remote.api.rest.base.BaseInteractor;
import org.dorvarel.model.remote.entity.signin.SignUpModel;
import org.dorvarel.utils.Profiler;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SignInInteractor extends BaseInteractor<BettingApi> {

    public interface OnSuccessSignIn {
        void successSignIn(SignUpModel resp);
    }

    /** Told when the server refuses or cannot be reached (e.g. a wrong password, a taken e-mail). */
    public interface OnFailedSignIn {
        void failedSignIn();
    }

    private OnFailedSignIn onFailed;

    private OnSuccessSignIn onSuccessSignin;

    private String email;
    private String pass;

    /**
     * Creates the instance by reflection through the implicit no-argument constructor and then
     * attaches the context. If reflection fails, the stack trace is printed and a RuntimeException
     * is thrown, so the method never returns null.
     */
    public static SignInInteractor with(Context context) {
        try {
            SignInInteractor interactor = SignInInteractor.class.newInstance();
            interactor.setContext(context);
            return interactor;
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        throw new RuntimeException("Instance creation failed");
    }

    @Override
    public Class<BettingApi> getApi() {
        return BettingApi.class;
    }

    public SignInInteractor signIn() {
        // The email and pass fields are read at this point, so setters called after signIn() don't
        // affect this request. The listener fields are read only when the callback runs.
        mRetrofitService.signIn(email, pass).enqueue(new Callback<SignUpModel>() {
            @Override
            public void onResponse(Call<SignUpModel> call, Response<SignUpModel> response) {
                if (response.isSuccessful()) {
                    Profiler.showHeaders(getContext(), response.headers());
                    onSuccessSignin.successSignIn(response.body());
                } else {
                    errorLog(getContext(), response.errorBody());
                    // The failure listener is optional; without one, an error response is only
                    // logged.
                    if (onFailed != null) onFailed.failedSignIn();
                }
            }

            @Override
            public void onFailure(Call<SignUpModel> call, Throwable t) {
                t.printStackTrace();
                // A transport failure reaches the same failure listener as an error response, so
                // the listener can't tell the two apart.
                if (onFailed != null) onFailed.failedSignIn();
            }
        });
        return this;
    }

    public SignInInteractor setPass(String pass) {
        this.pass = pass;
        return this;
    }

    public SignInInteractor setEmail(String email) {
        this.email = email;
        return this;
    }

    public SignInInteractor setOnSuccessSignIn(OnSuccessSignIn onSuccess) {
        this.onSuccessSignin = onSuccess;
        return this;
    }

    public SignInInteractor setOnFailedSignIn(OnFailedSignIn onFailed) {
        this.onFailed = onFailed;
        return this;
    }
}
