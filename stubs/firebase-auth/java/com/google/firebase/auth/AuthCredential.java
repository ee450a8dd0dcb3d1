// Stand-in for Firebase Authentication's credential of a sign-in provider.
package com.google.firebase.auth;

public class AuthCredential {
    private final String provider;
    /** The e-mail of a password credential; null for the social providers. */
    final String email;

    AuthCredential(String provider) {
        this(provider, null);
    }

    AuthCredential(String provider, String email) {
        this.provider = provider;
        this.email = email;
    }

    public String getProvider() {
        return provider;
    }
}
