package org.dorvarel.model.remote.entity.signin;

import com.google.gson.annotations.SerializedName;

public class SignUpModel {

    /**
     * The custom token the app signs in to Firebase Auth with.
     */
    @SerializedName("token")
    private String token;

    public String getToken() {
        return token;
    }
}
