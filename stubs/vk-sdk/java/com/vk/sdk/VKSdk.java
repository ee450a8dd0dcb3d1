// Stand-in for the VK SDK's com.vk.sdk.VKSdk. The result of the login screen (VKServiceActivity)
// goes to the callback: its placeholder account's token, or a cancelled-login error.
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
        String token = data == null ? null : data.getStringExtra(VKServiceActivity.EXTRA_ACCESS_TOKEN);
        if (resultCode != android.app.Activity.RESULT_OK || token == null) {
            callback.onError(new VKError(VKError.VK_CANCELED));
            return true;
        }
        VKAccessToken accessToken = new VKAccessToken();
        accessToken.accessToken = token;
        accessToken.email = data.getStringExtra(VKServiceActivity.EXTRA_EMAIL);
        callback.onResult(accessToken);
        return true;
    }
}
