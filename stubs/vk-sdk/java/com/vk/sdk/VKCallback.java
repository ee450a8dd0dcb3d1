// Stand-in for the VK SDK's com.vk.sdk.VKCallback: how a VK request ends.
package com.vk.sdk;

import com.vk.sdk.api.VKError;

public interface VKCallback<RESULT> {
    void onResult(RESULT res);

    void onError(VKError error);
}
