// Stand-in for Firebase Authentication's credential of a sign-in provider.
package com.google.firebase.auth;

public class AuthCredential {
    private final String provider;
    /** The e-mail of a password credential; null for the social providers. */
    final String email;
    /** The social provider's token (its placeholder account's profile); null for a password. */
    final String token;

    AuthCredential(String provider, String email) {
        this(provider, email, null);
    }

    AuthCredential(String provider, String email, String token) {
        this.provider = provider;
        this.email = email;
        this.token = token;
    }

    public String getProvider() {
        return provider;
    }
}
