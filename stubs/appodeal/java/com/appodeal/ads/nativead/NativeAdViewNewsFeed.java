// Stand-in for the Appodeal SDK's ready-made news-feed native ad view.
package com.appodeal.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;

public class NativeAdViewNewsFeed extends NativeAdView {
    public NativeAdViewNewsFeed(Context context) {
        super(context);
    }

    public NativeAdViewNewsFeed(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
