// Stand-in for the Appodeal SDK's static entry point: initialising succeeds, but no ad is ever
// loaded, so every cache request ends in a failed-to-load callback and nothing can be shown.
package com.appodeal.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.appodeal.ads.initializing.ApdInitializationCallback;

import java.util.Collections;
import java.util.List;

public final class Appodeal {

    public static final int INTERSTITIAL = 3;
    public static final int REWARDED_VIDEO = 128;
    public static final int NATIVE = 512;

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private static int initializedTypes;
    private static RewardedVideoCallbacks rewardedVideoCallbacks;
    private static InterstitialCallbacks interstitialCallbacks;
    private static NativeCallbacks nativeCallbacks;

    private Appodeal() {
    }

    public static void initialize(Context context, String appKey, int adTypes,
                                  final ApdInitializationCallback callback) {
        initializedTypes |= adTypes;
        if (callback != null) {
            MAIN.post(new Runnable() {
                @Override
                public void run() {
                    callback.onInitializationFinished(null);
                }
            });
        }
    }

    public static boolean isInitialized(int adType) {
        return (initializedTypes & adType) == adType;
    }

    public static void setTesting(boolean testing) {
    }

    public static void setAutoCache(int adTypes, boolean autoCache) {
    }

    public static void setUserId(String userId) {
    }

    public static void setRewardedVideoCallbacks(RewardedVideoCallbacks callbacks) {
        rewardedVideoCallbacks = callbacks;
    }

    public static void setInterstitialCallbacks(InterstitialCallbacks callbacks) {
        interstitialCallbacks = callbacks;
    }

    public static void setNativeCallbacks(NativeCallbacks callbacks) {
        nativeCallbacks = callbacks;
    }

    /** No ad network answers, so each requested type reports a failed load. */
    public static void cache(Activity activity, final int adTypes) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if ((adTypes & REWARDED_VIDEO) != 0 && rewardedVideoCallbacks != null) {
                    rewardedVideoCallbacks.onRewardedVideoFailedToLoad();
                }
                if ((adTypes & INTERSTITIAL) == INTERSTITIAL && interstitialCallbacks != null) {
                    interstitialCallbacks.onInterstitialFailedToLoad();
                }
                if ((adTypes & NATIVE) != 0 && nativeCallbacks != null) {
                    nativeCallbacks.onNativeFailedToLoad();
                }
            }
        });
    }

    public static boolean isLoaded(int adType) {
        return false;
    }

    public static boolean canShow(int adType, String placement) {
        return false;
    }

    /** Nothing is loaded, so nothing is shown. */
    public static boolean show(Activity activity, int adType, String placement) {
        return false;
    }

    public static List<NativeAd> getNativeAds(int count) {
        return Collections.emptyList();
    }

    public static int getAvailableNativeAdsCount() {
        return 0;
    }
}
