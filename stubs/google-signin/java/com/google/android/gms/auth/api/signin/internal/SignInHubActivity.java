// Stand-in for Google Sign-In's sign-in screen. There is no Google account behind it: the user's
// sign-in (the intent the app starts) ends at once with a placeholder account, "Google Player",
// whose ID token is made from its id, name and e-mail (read back by the Firebase Auth stand-in).
// It has to be declared in the app's manifest.
package com.google.android.gms.auth.api.signin.internal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Base64;

import org.json.JSONException;
import org.json.JSONObject;

public class SignInHubActivity extends Activity {
    public static final String EXTRA_ID_TOKEN = "idToken";
    public static final String EXTRA_EMAIL = "email";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String email = "google.player@example.org";
        try {
            String profile = new JSONObject().put("id", "google-100001").put("name", "Google Player")
                    .put("email", email).toString();
            String idToken = "google." + Base64.encodeToString(profile.getBytes("UTF-8"),
                    Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
            setResult(RESULT_OK, new Intent().putExtra(EXTRA_ID_TOKEN, idToken).putExtra(EXTRA_EMAIL, email));
        } catch (JSONException | java.io.UnsupportedEncodingException e) {
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
