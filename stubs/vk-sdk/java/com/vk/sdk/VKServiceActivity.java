// Stand-in for the VK SDK's com.vk.sdk.VKServiceActivity, the screen a VK login runs in. There is
// no VK app behind it: the user's login ends at once with a placeholder account, "VK Player",
// whose access token is made from its id, name and e-mail. It has to be declared in the app's
// manifest like the real one.
package com.vk.sdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Base64;

import org.json.JSONException;
import org.json.JSONObject;

public class VKServiceActivity extends Activity {
    static final String EXTRA_ACCESS_TOKEN = "access_token";
    static final String EXTRA_EMAIL = "email";

    public enum VKServiceType {
        Authorization(10485),
        Captcha(14079),
        Validation(11477);

        private final int outerCode;

        VKServiceType(int outerCode) {
            this.outerCode = outerCode;
        }

        public int getOuterCode() {
            return outerCode;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String email = "vk.player@example.org";
        try {
            String profile = new JSONObject().put("id", "vk-100001").put("name", "VK Player")
                    .put("email", email).toString();
            String token = "vk." + Base64.encodeToString(profile.getBytes("UTF-8"),
                    Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
            setResult(RESULT_OK, new Intent().putExtra(EXTRA_ACCESS_TOKEN, token).putExtra(EXTRA_EMAIL, email));
        } catch (JSONException | java.io.UnsupportedEncodingException e) {
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
