// Stand-in for the VK SDK's com.vk.sdk.VKServiceActivity, the screen a VK login runs in. There is
// no VK app or account behind it: it closes at once as cancelled. It has to be declared in the
// app's manifest like the real one.
package com.vk.sdk;

import android.app.Activity;
import android.os.Bundle;

public class VKServiceActivity extends Activity {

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
        setResult(RESULT_CANCELED);
        finish();
    }
}
