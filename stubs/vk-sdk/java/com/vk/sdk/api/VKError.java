// Stand-in for the VK SDK's com.vk.sdk.api.VKError (the VK SDK is not served here).
package com.vk.sdk.api;

public class VKError {
    public static final int VK_CANCELED = -102;

    public final int errorCode;

    public VKError(int errorCode) {
        this.errorCode = errorCode;
    }

    @Override
    public String toString() {
        return "VKError " + errorCode;
    }
}
