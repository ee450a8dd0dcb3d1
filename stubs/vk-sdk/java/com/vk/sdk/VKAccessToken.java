// Stand-in for the VK SDK's com.vk.sdk.VKAccessToken: what a VK login gives.
package com.vk.sdk;

public class VKAccessToken {
    public String accessToken;
    public String email;
}
