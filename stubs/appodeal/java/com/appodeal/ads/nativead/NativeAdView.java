// Stand-in for the Appodeal SDK's native ad container: it keeps the asset views and the ad it is
// given; with no ad network nothing is ever registered at run time.
package com.appodeal.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.appodeal.ads.NativeAd;

public class NativeAdView extends FrameLayout {

    private View titleView;
    private View descriptionView;
    private View iconView;
    private View callToActionView;
    private View adAttributionView;
    private Position adChoicesPosition;
    private NativeAd nativeAd;
    private String placement;

    public NativeAdView(Context context) {
        super(context);
    }

    public NativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTitleView(View view) {
        titleView = view;
    }

    public void setDescriptionView(View view) {
        descriptionView = view;
    }

    public void setIconView(NativeIconView view) {
        iconView = view;
    }

    public void setCallToActionView(View view) {
        callToActionView = view;
    }

    public void setAdAttributionView(View view) {
        adAttributionView = view;
    }

    public void setAdChoicesPosition(Position position) {
        adChoicesPosition = position;
    }

    public void registerView(NativeAd nativeAd) {
        registerView(nativeAd, "default");
    }

    /**
     * Appodeal binds the ad to the asset views here for display and click tracking; this stub
     * leaves those views untouched.
     */
    public void registerView(NativeAd nativeAd, String placement) {
        this.nativeAd = nativeAd;
        this.placement = placement;
    }

    public void destroy() {
        if (nativeAd != null) {
            nativeAd.destroy();
            nativeAd = null;
        }
    }
}
