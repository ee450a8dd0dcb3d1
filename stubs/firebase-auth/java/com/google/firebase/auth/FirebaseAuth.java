// Stand-in for Firebase Authentication (com.google.firebase:firebase-auth is not served here).
// It keeps the signed-in user in memory: a custom token from the game's backend signs the user
// in, and that token is the user's ID token, which the backend (or its stand-in) accepts. The
// backend marks the custom token of a registered account (markRegistered, as it would through
// Firebase's Admin SDK), so its user is no guest. A verification mail is not sent but kept: its
// link is lastVerificationLink(), and applying its code verifies the user's e-mail.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    private FirebaseUser currentUser;
    private final java.util.Map<String, FirebaseUser> verificationCodes = new java.util.HashMap<>();
    private String lastVerificationLink;
    private final java.util.Set<String> registeredTokens = java.util.concurrent.ConcurrentHashMap.newKeySet();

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

    /** For the backend: the account that this custom token signs in to is registered. */
    public void markRegistered(String customToken) {
        registeredTokens.add(customToken);
    }

    boolean isRegistered(String customToken) {
        return registeredTokens.contains(customToken);
    }

    /** No e-mail service stands behind this stand-in, so no reset mail is sent. */
    public Task<Void> sendPasswordResetEmail(String email) {
        return Tasks.forException(new IllegalStateException("no e-mail actions in the sign-in stand-in"));
    }

    /** A code of a verification mail verifies that user's e-mail, once. */
    public Task<Void> applyActionCode(String code) {
        FirebaseUser user = verificationCodes.remove(code);
        if (user == null) {
            return Tasks.forException(new IllegalStateException("invalid or used action code"));
        }
        user.emailVerified = true;
        return Tasks.forResult(null);
    }

    /** The link of the last verification mail, as the user would open it; null when none was sent. */
    public String lastVerificationLink() {
        return lastVerificationLink;
    }

    void queueVerification(FirebaseUser user) {
        String code = java.util.UUID.randomUUID().toString();
        verificationCodes.put(code, user);
        lastVerificationLink = "https://dorvarel.firebaseapp.com/__/auth/action?mode=verifyEmail&oobCode=" + code;
    }
}
