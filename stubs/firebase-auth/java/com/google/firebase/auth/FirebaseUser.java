// Stand-in for Firebase Authentication's user: a guest signed in with the backend's custom token.
package com.google.firebase.auth;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Collections;
import java.util.List;

public class FirebaseUser {
    private final String token;

    FirebaseUser(String token) {
        this.token = token;
    }

    public String getEmail() {
        return null;
    }

    public Uri getPhotoUrl() {
        return null;
    }

    /** Signed in by the backend's token alone, with no e-mail or social account linked. */
    public boolean isAnonymous() {
        return true;
    }

    public boolean isEmailVerified() {
        return false;
    }

    public List<UserInfo> getProviderData() {
        return Collections.emptyList();
    }

    public Task<GetTokenResult> getIdToken(boolean forceRefresh) {
        return Tasks.forResult(new GetTokenResult(token));
    }

    /** No account of any provider can be linked to the guest in this stand-in. */
    public Task<AuthResult> linkWithCredential(AuthCredential credential) {
        return Tasks.forException(new IllegalStateException("no account linking in the sign-in stand-in"));
    }

    public Task<Void> reload() {
        return Tasks.forResult(null);
    }
}
