// Stand-in for the Facebook SDK's com.facebook.login.LoginManager. There is no Facebook app behind
// it: the user's login ends with a placeholder account, "Facebook Player", whose access token is
// made from its id, name and e-mail, told to the callback registered with the latest
// CallbackManager (callers may register right after asking to log in).
package com.facebook.login;

import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import androidx.fragment.app.Fragment;

import com.facebook.CallbackManager;
import com.facebook.AccessToken;
import com.facebook.FacebookCallback;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Collection;

public class LoginManager {
    private static final LoginManager INSTANCE = new LoginManager();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private CallbackManager.Impl callbackManager;

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    /** No one is logged in, so there is nothing to log out. */
    public void logOut() {
    }

    public void logInWithReadPermissions(Fragment fragment, Collection<String> permissions) {
        mainHandler.post(() -> {
            if (callbackManager != null && callbackManager.getCallback() != null) {
                callbackManager.getCallback().onSuccess(new LoginResult(new AccessToken(placeholderToken())));
            }
        });
    }

    private static String placeholderToken() {
        try {
            String profile = new JSONObject().put("id", "fb-100001").put("name", "Facebook Player")
                    .put("email", "facebook.player@example.org").toString();
            return "fb." + Base64.encodeToString(profile.getBytes("UTF-8"),
                    Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
        } catch (JSONException | java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        CallbackManager.Impl manager = (CallbackManager.Impl) callbackManager;
        manager.setCallback(callback);
        this.callbackManager = manager;
    }
}
