/*
 * Turns the signed-in guest into a linked account and reports each attempt to an
 * OnLoginOperationCompletedListener. E-mail, Facebook and Google credentials are linked to the
 * current Firebase user through link. VK is handled by the backend interactor instead. The e-mail
 * path first renames the account and links only after the rename succeeds. validateCredentials
 * checks the form input beforehand and leaves Firebase untouched.
 */
package org.dorvarel.services.user;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Patterns;

import com.facebook.AccessToken;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.EmailAuthProvider;
import com.google.firebase.auth.FacebookAuthProvider;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GoogleAuthProvider;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.dorvarel.R;
import org.dorvarel.model.domain.CredentialsValidationResult;
import org.dorvarel.model.remote.api.FetchStat;
import org.dorvarel.model.remote.api.rest.user.ChangeNameInteractor;
import org.dorvarel.model.remote.api.rest.user.UpdateVKProfileInteractor;

/**
 * Turns the guest account into a full one by linking an e-mail and password, a Facebook, Google
 * or VK account to it.
 */
@Singleton
public class SocialConnectionService {
    /**
     * Counted in characters on the untrimmed password, so spaces count toward the six.
     */
    private static final int MIN_PASSWORD_LENGTH = 6;

    private final Context context;
    private final UpdateVKProfileInteractor updateVKProfileInteractor;
    private final ChangeNameInteractor changeNameInteractor;

    @Inject
    public SocialConnectionService(Context context, UpdateVKProfileInteractor updateVKProfileInteractor,
                                   ChangeNameInteractor changeNameInteractor) {
        this.context = context;
        this.updateVKProfileInteractor = updateVKProfileInteractor;
        this.changeNameInteractor = changeNameInteractor;
    }

    /**
     * A well-formed e-mail and a password of at least six characters.
     */
    public CredentialsValidationResult validateCredentials(String email, String password) {
        // The e-mail is checked first, so when both fields are bad only the e-mail message is
        // returned. It is trimmed here just as connectEmailToAnonymous trims it, so the checked
        // value is the one that gets linked.
        if (email == null || !Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches()) {
            return new CredentialsValidationResult(false, context.getString(R.string.invalid_email));
        }
        if (password == null || password.length() < MIN_PASSWORD_LENGTH) {
            return new CredentialsValidationResult(false, context.getString(R.string.password_too_short));
        }
        return new CredentialsValidationResult(true, null);
    }

    /**
     * Gives the account the nickname, then links the e-mail and password to the guest: a refused
     * nickname leaves the guest unlinked, so the same form can be sent again.
     */
    public void connectEmailToAnonymous(final String nickname, final String email, final String password,
                                        final OnLoginOperationCompletedListener listener) {
        // The two steps are not undone together: after a successful rename, a failed link still
        // leaves the new nickname in place.
        changeNameInteractor.load(message -> {
            if (message.getStat() == FetchStat.SUCCESS) {
                link(EmailAuthProvider.getCredential(email.trim(), password), listener);
            } else {
                listener.onLoginOperationFailed(null);
            }
        }, nickname);
    }

    public void connectFBToAnonymous(Activity activity, AccessToken accessToken, OnLoginOperationCompletedListener listener) {
        link(FacebookAuthProvider.getCredential(accessToken.getToken()), listener);
    }

    public void connectGoogleToAnonymous(Activity activity, GoogleSignInAccount account, OnLoginOperationCompletedListener listener) {
        // The credential is built from the ID token alone, with no access token.
        link(GoogleAuthProvider.getCredential(account.getIdToken(), null), listener);
    }

    /**
     * VK has no Firebase provider: the backend ties the VK account to the user.
     */
    public void connectVKToAnonymous(Activity activity, String email, String accessToken, final OnLoginOperationCompletedListener listener) {
        // Only the e-mail goes in the bundle; the VK access token is passed as its own argument to
        // the interactor.
        Bundle params = new Bundle();
        params.putString("email", email);
        updateVKProfileInteractor.load(message -> {
            if (message.getStat() == FetchStat.SUCCESS) {
                listener.onLoginOperationCompleted();
            } else {
                // The backend path gives no error text, so failures report null.
                listener.onLoginOperationFailed(null);
            }
        }, accessToken, params);
    }

    private void link(AuthCredential credential, final OnLoginOperationCompletedListener listener) {
        // Without a signed-in user the listener is told at once, inside this call, before any
        // request is made.
        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        if (user == null) {
            listener.onLoginOperationFailed(null);
            return;
        }
        Task<AuthResult> task = user.linkWithCredential(credential);
        // A Task listener added without an executor runs on the main thread, so the listener may
        // touch views.
        task.addOnCompleteListener(result -> {
            if (result.isSuccessful()) {
                listener.onLoginOperationCompleted();
            } else {
                // Firebase's exception message, when there is one, is passed on as the error text,
                // otherwise null.
                listener.onLoginOperationFailed(result.getException() != null ? result.getException().getMessage() : null);
            }
        });
    }

    /**
     * Each connect method calls exactly one of these, once. The error text may be null.
     */
    public interface OnLoginOperationCompletedListener {
        void onLoginOperationCompleted();

        void onLoginOperationFailed(String error);
    }
}
