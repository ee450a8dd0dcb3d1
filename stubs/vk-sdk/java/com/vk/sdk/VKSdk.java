// Stand-in for the VK SDK's com.vk.sdk.VKSdk. A VK login never signs in here: the result of a
// login screen is reported to the callback as a cancelled-login error.
package com.vk.sdk;

import android.content.Intent;

import com.vk.sdk.api.VKError;

public class VKSdk {

    /** The SDK is never set up with custom parameters. */
    public static boolean isCustomInitialize() {
        return false;
    }

    /**
     * True when the result is the VK login's (its request code), which then goes to the callback.
     */
    public static boolean onActivityResult(int requestCode, int resultCode, Intent data, VKCallback<VKAccessToken> callback) {
        if (requestCode != VKServiceActivity.VKServiceType.Authorization.getOuterCode()) {
            return false;
        }
        callback.onError(new VKError(VKError.VK_CANCELED));
        return true;
    }
}
