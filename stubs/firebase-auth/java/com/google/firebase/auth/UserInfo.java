// Stand-in for Firebase Authentication's linked-account info.
package com.google.firebase.auth;

public interface UserInfo {
    String getProviderId();
}
