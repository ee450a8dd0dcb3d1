// Stand-in for Firebase Authentication (com.google.firebase:firebase-auth is not served here).
// It keeps the signed-in user in memory: a custom token from the game's backend signs the user
// in, and that token is the user's ID token, which the backend (or its stand-in) accepts.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    private FirebaseUser currentUser;

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public Task<AuthResult> signInWithCustomToken(String token) {
        currentUser = new FirebaseUser(token);
        return Tasks.forResult(new AuthResult());
    }

    public void signOut() {
        currentUser = null;
    }

    /** No e-mail service stands behind this stand-in, so no reset mail is sent. */
    public Task<Void> sendPasswordResetEmail(String email) {
        return Tasks.forException(new IllegalStateException("no e-mail actions in the sign-in stand-in"));
    }

    /** No e-mail service stands behind this stand-in, so an action code never applies. */
    public Task<Void> applyActionCode(String code) {
        return Tasks.forException(new IllegalStateException("no e-mail actions in the sign-in stand-in"));
    }
}
