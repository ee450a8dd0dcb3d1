/*
 * Fills a banner view with an Appodeal native ad, reconciling asynchronous ad loading with fill
 * requests that may arrive first. requestNew registers this object for native callbacks and starts
 * caching when the promo service allows promos; onNativeLoaded keeps the first available ad and
 * completes any waiting fill. fillView binds the ad's title, description, icon and call-to-action
 * into the view, parks the view until an ad loads, or asks the controller to hide the banner. Load
 * or show failures hide any waiting banner and set isError; release destroys the held ad and
 * detaches the callbacks.
 */
package org.dorvarel.services.offer.banner;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.appodeal.ads.Appodeal;
import com.appodeal.ads.NativeAd;
import com.appodeal.ads.NativeCallbacks;
import com.appodeal.ads.nativead.NativeAdView;
import com.appodeal.ads.nativead.NativeIconView;
import com.appodeal.ads.nativead.Position;

import org.dorvarel.R;
import org.dorvarel.services.offer.PromoService;

public class AppodealBannerProvider implements BannerProvider, NativeCallbacks {

    private final Activity context;
    private final PromoService promoService;
    private NativeAd nativeAd;
    /**
     * At most one view waits for an ad; a later fillView before the load replaces it.
     */
    private View pendingView;
    /**
     * Last controller passed to fillView; the callbacks use it to hide the banner, so it stays
     * null until the first fill.
     */
    private BannerController bannerController;
    /**
     * While set, every fillView hides the banner instead of waiting; a later successful load
     * clears it.
     */
    private boolean isError;

    public AppodealBannerProvider(Activity context, PromoService promoService) {
        this.context = context;
        this.promoService = promoService;
    }

    @Override
    public void onNativeLoaded() {
        // Fetches all cached native ads but keeps only the first; with none available nothing
        // changes and a pending view keeps waiting.
        int count = Appodeal.getAvailableNativeAdsCount();
        if (count > 0) {
            nativeAd = (NativeAd) Appodeal.getNativeAds(count).get(0);
            isError = false;
            if (pendingView != null) {
                fillView(bannerController, pendingView);
                pendingView = null;
            }
        }
    }

    @Override
    public void onNativeFailedToLoad() {
        if (pendingView != null) {
            if (bannerController != null) {
                bannerController.hideBanner();
            }
            pendingView = null;
        }
        isError = true;
    }

    @Override
    public void onNativeShown(NativeAd ad) {

    }

    @Override
    public void onNativeShowFailed(NativeAd ad) {
        // A failed show is handled exactly like a failed load.
        if (pendingView != null) {
            if (bannerController != null) {
                bannerController.hideBanner();
            }
            pendingView = null;
        }
        isError = true;
    }

    @Override
    public void onNativeClicked(NativeAd ad) {

    }

    @Override
    public void onNativeExpired() {
    }

    @Override
    public void requestNew() {
        if (promoService.shouldDisplayPromo(PromoService.PromoCase.DEFAULT)) {
            Appodeal.setNativeCallbacks(this);
            Appodeal.cache(context, Appodeal.NATIVE);
        }
    }

    @Override
    public void release() {
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        Appodeal.setNativeCallbacks(null);
        // Clearing the pending view means no later load can fill a view after release.
        pendingView = null;
    }

    @Override
    public void fillView(BannerController controller, View view) {
        bannerController = controller;
        if (!isError &&
                promoService.shouldDisplayPromo(PromoService.PromoCase.DEFAULT)) {
            // no ad yet: remember the view and fill it once the ad is loaded
            if (nativeAd == null) {
                pendingView = view;
                return;
            }
            NativeAdView nativeAdView = view.findViewById(R.id.adView);
            nativeAdView.setVisibility(View.VISIBLE);
            TextView title = view.findViewById(R.id.title);
            TextView description = view.findViewById(R.id.description);
            TextView sponsored = view.findViewById(R.id.ad);
            NativeIconView icon = view.findViewById(R.id.icon);
            TextView button = view.findViewById(R.id.action);
            // If any of these five child views is missing, the ad view is still made visible but
            // nothing is bound or registered with the ad.
            if (title != null && description != null && sponsored != null && icon != null && button != null) {
                title.setText(nativeAd.getTitle());
                nativeAdView.setTitleView(title);
                description.setText(nativeAd.getDescription());
                nativeAdView.setDescriptionView(description);
                nativeAdView.setIconView(icon);
                button.setText(nativeAd.getCallToAction());
                nativeAdView.setCallToActionView(button);
                nativeAdView.setAdChoicesPosition(Position.END_TOP);
                nativeAdView.setAdAttributionView(sponsored);
                nativeAdView.registerView(nativeAd);
            }
        } else {
            if (bannerController != null) {
                bannerController.hideBanner();
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.appodeal_banner;
    }
}
