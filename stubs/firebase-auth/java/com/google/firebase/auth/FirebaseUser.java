// Stand-in for Firebase Authentication's user: signed in with the backend's custom token, a guest
// until an account of a provider (e-mail and password, Facebook, Google) is linked to it.
package com.google.firebase.auth;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FirebaseUser {
    private final String token;
    private final List<UserInfo> providers = new ArrayList<>();
    private String email;
    boolean emailVerified;

    FirebaseUser(String token) {
        this.token = token;
    }

    public String getEmail() {
        return email;
    }

    public Uri getPhotoUrl() {
        return null;
    }

    /** A guest: no account of any provider is linked. */
    public boolean isAnonymous() {
        return providers.isEmpty();
    }

    public boolean isEmailVerified() {
        return emailVerified;
    }

    public List<UserInfo> getProviderData() {
        return Collections.unmodifiableList(providers);
    }

    public Task<GetTokenResult> getIdToken(boolean forceRefresh) {
        return Tasks.forResult(new GetTokenResult(token));
    }

    /** Links the provider's account; a provider can be linked once. */
    public Task<AuthResult> linkWithCredential(AuthCredential credential) {
        final String provider = credential.getProvider();
        for (UserInfo info : providers) {
            if (info.getProviderId().equals(provider)) {
                return Tasks.forException(new IllegalStateException("this account is linked already"));
            }
        }
        providers.add(() -> provider);
        if (credential.email != null) {
            email = credential.email;
        }
        return Tasks.forResult(new AuthResult());
    }

    /** The mail goes to the stand-in's outbox (FirebaseAuth.lastVerificationLink). */
    public Task<Void> sendEmailVerification() {
        if (email == null) {
            return Tasks.forException(new IllegalStateException("no e-mail linked"));
        }
        FirebaseAuth.getInstance().queueVerification(this);
        return Tasks.forResult(null);
    }

    public Task<Void> reload() {
        return Tasks.forResult(null);
    }
}
