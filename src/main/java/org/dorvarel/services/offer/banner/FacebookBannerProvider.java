/*
 * Loads a Google Mobile Ads unified native ad for the banner placement from PromoParams and binds
 * it into a banner layout. requestNew starts the load, and fillView fills a view from the current
 * ad. If fillView runs before any ad has arrived, the view is parked in pendingView and filled
 * once the load callback fires. A failed load sets an error flag, so fillView hides the banner
 * until a later load succeeds.
 */
package org.dorvarel.services.offer.banner;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

import org.dorvarel.services.offer.PromoParams;
import org.dorvarel.services.offer.PromoService;

public class FacebookBannerProvider implements BannerProvider {
    private final Activity context;
    private final PromoService promoService;
    /**
     * Set by a failed load and cleared by a successful one.
     */
    private boolean isError;
    private UnifiedNativeAd nativeAd;
    /**
     * Holds the view that fillView was given before any ad had loaded, so the load callbacks can
     * fill or hide it later.
     */
    private View pendingView;
    private BannerController bannerController;

    public FacebookBannerProvider(Activity context, PromoService promoService) {
        this.context = context;
        this.promoService=promoService;
    }

    @Override
    public void fillView(BannerController bannerController, View view) {
        // Kept so the asynchronous load callbacks can hide the banner or refill the view with the
        // same controller.
        this.bannerController = bannerController;
        // After a failed load every later call hides the banner until a later load succeeds.
        if (isError || !promoService.shouldDisplayPromo(PromoService.PromoCase.DEFAULT)) {
            if (bannerController != null) {
                bannerController.hideBanner();
            }
            return;
        }
        if (nativeAd == null) {
            // Ad not loaded yet; the view is filled once it arrives.
            pendingView = view;
            return;
        }

        TextView title = view.findViewById(org.dorvarel.R.id.title);
        TextView description = view.findViewById(org.dorvarel.R.id.description);
        ImageView cover = view.findViewById(org.dorvarel.R.id.icon);
        Button action = view.findViewById(org.dorvarel.R.id.action);
        MaterialRatingBar ratingBar = view.findViewById(org.dorvarel.R.id.rating);

        // The layout must contain this ad view, since it is dereferenced without a null check.
        UnifiedNativeAdView unifiedNativeAdView = view.findViewById(org.dorvarel.R.id.adView);
        unifiedNativeAdView.setVisibility(View.VISIBLE);


        // Registering the asset views lets the SDK tie clicks and impressions on them to the ad.
        unifiedNativeAdView.setCallToActionView(action);
        unifiedNativeAdView.setIconView(cover);
        unifiedNativeAdView.setHeadlineView(title);
        unifiedNativeAdView.setBodyView(description);
        unifiedNativeAdView.setStarRatingView(ratingBar);

        title.setText(nativeAd.getHeadline());
        description.setText(nativeAd.getBody());
        action.setText(nativeAd.getCallToAction());

        // Star rating is optional in a native ad, so the bar collapses when there is none.
        if (nativeAd.getStarRating() != null) {
            ratingBar.setVisibility(View.VISIBLE);
            ratingBar.setRating(nativeAd.getStarRating().floatValue());
        } else {
            ratingBar.setVisibility(View.GONE);
        }

        if (nativeAd.getIcon() != null) {
            cover.setImageDrawable(nativeAd.getIcon().getDrawable());
        }

        // Called after the asset views are registered so the SDK binds the ad to all of them.
        unifiedNativeAdView.setNativeAd(nativeAd);
    }

    @Override
    public void requestNew() {
        new AdLoader.Builder(context, PromoParams.getNativeBannerPlacement())
                .forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                    @Override
                    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                        // The previous ad is destroyed before it is replaced, so only one loaded
                        // ad is held at a time.
                        if (nativeAd != null) {
                            nativeAd.destroy();
                        }
                        nativeAd = unifiedNativeAd;
                        isError = false;
                        if (pendingView != null) {
                            // The replayed fillView call still checks shouldDisplayPromo, so the
                            // pending view may be hidden rather than filled.
                            fillView(bannerController, pendingView);
                            pendingView = null;
                        }
                    }
                }).withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                // The banner is hidden only if a view was waiting; the flag set below makes later
                // fillView calls hide it too.
                if (pendingView != null) {
                    if (bannerController != null) {
                        bannerController.hideBanner();
                    }
                    pendingView = null;
                }
                isError = true;
            }
        })
                .withNativeAdOptions(new NativeAdOptions.Builder()
                        .build())
                .build()
                .loadAd(new AdRequest.Builder().build());
    }

    @Override
    public void release() {
        // Only the waiting view is dropped, so a load that finishes later no longer fills a
        // released view; the loaded ad is kept.
        pendingView = null;
    }

    @Override
    public int getLayoutId() {
        return org.dorvarel.R.layout.fb_native_banner;
    }
}
