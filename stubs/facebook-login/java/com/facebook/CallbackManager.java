// Stand-in for the Facebook SDK's com.facebook.CallbackManager. It holds the login callback a
// screen registered; no Facebook activity runs here, so no activity result is ever Facebook's.
package com.facebook;

import android.content.Intent;

import com.facebook.login.LoginResult;

public interface CallbackManager {

    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    class Factory {
        public static CallbackManager create() {
            return new Impl();
        }
    }

    /** The registered login callback; LoginManager reports to it. */
    class Impl implements CallbackManager {
        private FacebookCallback<LoginResult> callback;

        public void setCallback(FacebookCallback<LoginResult> callback) {
            this.callback = callback;
        }

        public FacebookCallback<LoginResult> getCallback() {
            return callback;
        }

        @Override
        public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
            return false;
        }
    }
}
