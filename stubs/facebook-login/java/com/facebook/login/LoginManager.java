// Stand-in for the Facebook SDK's com.facebook.login.LoginManager. There is no Facebook app or
// account behind it: a login never signs in and ends as cancelled, told to the callback
// registered with the latest CallbackManager (callers may register right after asking to log in).
package com.facebook.login;

import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;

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
                callbackManager.getCallback().onCancel();
            }
        });
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        CallbackManager.Impl manager = (CallbackManager.Impl) callbackManager;
        manager.setCallback(callback);
        this.callbackManager = manager;
    }
}
