// Stand-in for Firebase Authentication's user: signed in with the backend's custom token, a guest
// until an account of a provider (e-mail and password, Facebook, Google) is linked to it or the
// backend marks its account registered (FirebaseAuth.markRegistered). A social
// account's profile is read from its token (the social stand-ins make it from the profile); once
// one is linked, the ID token carries it: the custom token, a dot, and the claims (name, e-mail,
// provider and the account's id) as URL-safe Base64 JSON.
package com.google.firebase.auth;

import android.net.Uri;
import android.util.Base64;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class FirebaseUser {
    private final String token;
    private final List<UserInfo> providers = new ArrayList<>();
    private String email;
    boolean emailVerified;
    /** The claims of the last linked social account; null while none is linked. */
    private String claims;

    FirebaseUser(String token) {
        this.token = token;
    }

    public String getEmail() {
        return email;
    }

    public Uri getPhotoUrl() {
        return null;
    }

    /** A guest: no account of any provider is linked, and the backend has not registered the account. */
    public boolean isAnonymous() {
        return providers.isEmpty() && !FirebaseAuth.getInstance().isRegistered(token);
    }

    public boolean isEmailVerified() {
        return emailVerified;
    }

    public List<UserInfo> getProviderData() {
        return Collections.unmodifiableList(providers);
    }

    public Task<GetTokenResult> getIdToken(boolean forceRefresh) {
        return Tasks.forResult(new GetTokenResult(claims == null ? token : token + "." + claims));
    }

    /** Links the provider's account; a provider can be linked once. */
    public Task<AuthResult> linkWithCredential(AuthCredential credential) {
        final String provider = credential.getProvider();
        for (UserInfo info : providers) {
            if (info.getProviderId().equals(provider)) {
                return Tasks.forException(new IllegalStateException("this account is linked already"));
            }
        }
        if (credential.token != null) {
            try {
                String payload = credential.token.substring(credential.token.lastIndexOf('.') + 1);
                JSONObject profile = new JSONObject(new String(Base64.decode(payload, Base64.URL_SAFE), "UTF-8"));
                if (email == null) email = profile.optString("email", null);
                String out = new JSONObject().put("name", profile.optString("name", null)).put("email", email)
                        .put("sign_in_provider", provider).put("provider_id", profile.getString("id")).toString();
                claims = Base64.encodeToString(out.getBytes("UTF-8"), Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
            } catch (JSONException | IllegalArgumentException | java.io.UnsupportedEncodingException e) {
                return Tasks.forException(new IllegalStateException("the credential's token is not valid"));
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
