/*
 * Sends a sign-up request with username, name, e-mail and password through BettingApi and reports
 * the result to listeners set by the caller. A caller gets an instance from with(context), fills
 * in all four fields and both listeners through the chained setters, and then calls signUp(),
 * which queues the request and returns right away. A successful response passes its headers to
 * Profiler and its body to the success listener. An error response is logged and then goes, like a
 * transport failure, to the failure listener if one is set.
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

public class SignUpInteractor extends BaseInteractor<BettingApi> {

    public interface OnSuccessSignUp {
        void successSignUp(SignUpModel response);
    }

    /** Told when the server refuses or cannot be reached (e.g. a wrong password, a taken e-mail). */
    public interface OnFailedSignUp {
        void failedSignUp();
    }

    private OnFailedSignUp onFailed;

    private OnSuccessSignUp onSuccessSignUp;

    private String username;
    private String name;
    private String email;
    private String pass;

    /**
     * Builds the instance by reflection through the implicit no-argument constructor and then
     * attaches the context. On a reflection error the stack trace is printed and a
     * RuntimeException is thrown, so callers never receive null.
     */
    public static SignUpInteractor with(Context context) {
        try {
            SignUpInteractor interactor = SignUpInteractor.class.newInstance();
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

    public SignUpInteractor signUp() {
        // All four field values are taken here, in the order username, name, email, pass, so they
        // must be set before signUp() is called. Later changes don't reach this request.
        mRetrofitService.signUp(username, name, email, pass).enqueue(new Callback<SignUpModel>() {
            @Override
            public void onResponse(Call<SignUpModel> call, Response<SignUpModel> response) {
                if (response.isSuccessful()) {
                    Profiler.showHeaders(getContext(), response.headers());
                    onSuccessSignUp.successSignUp(response.body());
                } else {
                    errorLog(getContext(), response.errorBody());
                    // Without a failure listener, an error response leaves only the log entry.
                    if (onFailed != null) onFailed.failedSignUp();
                }
            }

            @Override
            public void onFailure(Call<SignUpModel> call, Throwable t) {
                t.printStackTrace();
                // A transport failure is reported through the same failure listener as a server
                // error, with no detail passed along.
                if (onFailed != null) onFailed.failedSignUp();
            }
        });
        return this;
    }

    public SignUpInteractor setName(String name) {
        this.name = name;
        return this;
    }

    public SignUpInteractor setUsername(String username) {
        this.username = username;
        return this;
    }

    public SignUpInteractor setPass(String pass) {
        this.pass = pass;
        return this;
    }

    public SignUpInteractor setEmail(String email) {
        this.email = email;
        return this;
    }

    public SignUpInteractor setOnSuccessSignUp(OnSuccessSignUp onSuccess) {
        this.onSuccessSignUp = onSuccess;
        return this;
    }

    public SignUpInteractor setOnFailedSignUp(OnFailedSignUp onFailed) {
        this.onFailed = onFailed;
        return this;
    }
}
