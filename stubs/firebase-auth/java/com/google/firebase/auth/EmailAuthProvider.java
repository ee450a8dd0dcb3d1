// Stand-in for Firebase Authentication's e-mail and password provider.
package com.google.firebase.auth;

public class EmailAuthProvider {
    public static AuthCredential getCredential(String email, String password) {
        return new AuthCredential("password", email);
    }
}
