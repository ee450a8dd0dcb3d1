// Stand-in for the Appodeal SDK's static entry point: initialising succeeds, and a cache request
// loads a placeholder rewarded video or interstitial (types set to auto-cache load at initialising
// and again after each show). Showing one "plays" it at once through the callbacks and uses it up:
// a rewarded video reports shown, finished (one "reward") and closed as finished; an interstitial
// reports shown and closed. No native ad is ever loaded: its cache requests fail.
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

    private static final int PLACEHOLDER_TYPES = INTERSTITIAL | REWARDED_VIDEO;

    private static int initializedTypes;
    private static int autoCacheTypes;
    private static int loadedTypes;
    private static RewardedVideoCallbacks rewardedVideoCallbacks;
    private static InterstitialCallbacks interstitialCallbacks;
    private static NativeCallbacks nativeCallbacks;

    private Appodeal() {
    }

    public static void initialize(Context context, String appKey, int adTypes,
                                  final ApdInitializationCallback callback) {
        initializedTypes |= adTypes;
        if ((adTypes & autoCacheTypes) != 0) {
            cache(null, adTypes & autoCacheTypes);
        }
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
        autoCacheTypes = autoCache ? autoCacheTypes | adTypes : autoCacheTypes & ~adTypes;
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

    /** Loads a placeholder for each requested rewarded video or interstitial; a native ad fails. */
    public static void cache(Activity activity, final int adTypes) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                loadedTypes |= adTypes & PLACEHOLDER_TYPES;
                if ((adTypes & REWARDED_VIDEO) != 0 && rewardedVideoCallbacks != null) {
                    rewardedVideoCallbacks.onRewardedVideoLoaded(false);
                }
                if ((adTypes & INTERSTITIAL) == INTERSTITIAL && interstitialCallbacks != null) {
                    interstitialCallbacks.onInterstitialLoaded(false);
                }
                if ((adTypes & NATIVE) != 0 && nativeCallbacks != null) {
                    nativeCallbacks.onNativeFailedToLoad();
                }
            }
        });
    }

    public static boolean isLoaded(int adType) {
        return (loadedTypes & adType) == adType && (adType & PLACEHOLDER_TYPES) == adType;
    }

    public static boolean canShow(int adType, String placement) {
        return isLoaded(adType);
    }

    /** Plays the loaded placeholder at once and uses it up; false when none is loaded. */
    public static boolean show(Activity activity, final int adType, String placement) {
        if ((adType != REWARDED_VIDEO && adType != INTERSTITIAL) || !isLoaded(adType)) {
            return false;
        }
        loadedTypes &= ~adType;
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (adType == REWARDED_VIDEO && rewardedVideoCallbacks != null) {
                    rewardedVideoCallbacks.onRewardedVideoShown();
                    rewardedVideoCallbacks.onRewardedVideoFinished(1, "reward");
                    rewardedVideoCallbacks.onRewardedVideoClosed(true);
                } else if (adType == INTERSTITIAL && interstitialCallbacks != null) {
                    interstitialCallbacks.onInterstitialShown();
                    interstitialCallbacks.onInterstitialClosed();
                }
                if ((adType & autoCacheTypes) != 0) {
                    cache(null, adType);
                }
            }
        });
        return true;
    }

    public static List<NativeAd> getNativeAds(int count) {
        return Collections.emptyList();
    }

    public static int getAvailableNativeAdsCount() {
        return 0;
    }
}
