// Stand-in for Firebase Authentication's ID token result.
package com.google.firebase.auth;

import java.util.Collections;
import java.util.Map;

public class GetTokenResult {
    private final String token;

    GetTokenResult(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }

    /** The backend's custom token carries no extra claims here. */
    public Map<String, Object> getClaims() {
        return Collections.emptyMap();
    }
}
