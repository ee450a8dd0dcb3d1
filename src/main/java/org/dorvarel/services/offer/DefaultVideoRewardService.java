/*
 * Routes a rewarded-video request from a client to the ad controller and back. redeemReward
 * records the pending placement and shows the ad on the activity currently resumed. The ad
 * callbacks then decide whether the video counts, and a video that counts is claimed through
 * VideoRewardInteractor before the client is answered. Clients are looked up by key(placement,
 * referenceId) only at answer time, so a client must connect before asking and stay connected
 * until answered. A single pending claim is kept, so a second redeemReward before the first ad
 * closes replaces it.
 */
package org.dorvarel.services.offer;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.dorvarel.model.remote.api.FetchStat;
import org.dorvarel.model.remote.api.rest.user.video.VideoRewardInteractor;
import org.dorvarel.services.ads.rewarded.AppodealRewardedAdController;
import org.dorvarel.services.ads.rewarded.RewardedAdListener;
import org.dorvarel.services.user.UserService;

/**
 * Rewarded videos of the app's placements. A video is offered while the rewarded ad of the
 * placement is ready; when the user has watched it, the reward is claimed on the server and the
 * client connected for the placement and reference id is told the amount received.
 */
@Singleton
public class DefaultVideoRewardService implements VideoRewardService, RewardedAdListener {

    private final AppodealRewardedAdController rewardedAdController;
    private final VideoRewardInteractor videoRewardInteractor;
    private final UserService userService;
    /**
     * Keyed by key(placement, referenceId); connecting a second client for the same pair replaces
     * the first.
     */
    private final Map<String, VideoRewardServiceClient> clients = new HashMap<>();
    /**
     * The activity between its resume and its pause, or null; redeemReward needs it to show the
     * ad.
     */
    private Activity resumedActivity;
    /** The claim waiting for the video on screen: its placement and reference id. */
    private PromoService.PromoPlacement pendingPlacement;
    private String pendingReferenceId;
    /**
     * Set false when an ad is shown and true by onUserEarnedReward; onAdDismissed reads it.
     */
    private boolean rewardEarned;

    @Inject
    public DefaultVideoRewardService(Context context, AppodealRewardedAdController rewardedAdController,
                                     VideoRewardInteractor videoRewardInteractor, UserService userService) {
        this.rewardedAdController = rewardedAdController;
        this.videoRewardInteractor = videoRewardInteractor;
        this.userService = userService;
        ((Application) context.getApplicationContext()).registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override public void onActivityResumed(Activity activity) { resumedActivity = activity; }
            // Cleared only when the stored activity pauses, so a late pause of an older activity
            // does not drop a newer one that has already resumed.
            @Override public void onActivityPaused(Activity activity) { if (resumedActivity == activity) resumedActivity = null; }
            @Override public void onActivityCreated(Activity activity, Bundle state) { }
            @Override public void onActivityStarted(Activity activity) { }
            @Override public void onActivityStopped(Activity activity) { }
            @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) { }
            @Override public void onActivityDestroyed(Activity activity) { }
        });
    }

    @Override
    public void connectClient(PromoService.PromoPlacement placement, String referenceId, VideoRewardServiceClient client) {
        clients.put(key(placement, referenceId), client);
    }

    @Override
    public void disconnectClient(PromoService.PromoPlacement placement, String referenceId) {
        clients.remove(key(placement, referenceId));
    }

    @Override
    public void getVideoRewardInfo(PromoService.PromoPlacement placement, Number amount, String referenceId) {
        // With no client connected for the pair the info is dropped. The amount is reported as its
        // long value: 2.7 becomes 2, and null becomes 0.
        VideoRewardServiceClient client = clients.get(key(placement, referenceId));
        if (client != null) {
            client.onVideoRewardInfoUpdated(rewardedAdController.isReady(adPlacement(placement)),
                    amount == null ? 0 : amount.longValue());
        }
    }

    @Override
    public void redeemReward(PromoService.PromoPlacement placement, Number amount, String referenceId) {
        String adPlacement = adPlacement(placement);
        // Without a resumed activity or a ready ad, the client is answered NOT_AVAILABLE at once,
        // inside this call.
        if (resumedActivity == null || !rewardedAdController.isReady(adPlacement)) {
            answer(placement, referenceId, RewardedVideoResult.NOT_AVAILABLE, 0);
            return;
        }
        // The pending state is set before show because the ad callbacks read it once the ad is on
        // screen.
        pendingPlacement = placement;
        pendingReferenceId = referenceId;
        rewardEarned = false;
        // The listener is set on each request so that this ad's callbacks come to this service.
        rewardedAdController.setListener(this);
        rewardedAdController.show(resumedActivity, adPlacement, placement.name());
    }

    @Override
    public void onUserEarnedReward(String placement) {
        rewardEarned = true;
    }

    @Override
    public void onAdDismissed(String placement, boolean finished) {
        // The pending placement is taken and cleared first, so a repeated dismissal finds null and
        // answers nothing a second time.
        PromoService.PromoPlacement claimed = pendingPlacement;
        String referenceId = pendingReferenceId;
        pendingPlacement = null;
        if (claimed == null) {
            return;
        }
        // Only a video that was neither rewarded nor watched to its end fails; either one alone is
        // enough to claim.
        if (!rewardEarned && !finished) {
            answer(claimed, referenceId, RewardedVideoResult.FAILED, 0);
            return;
        }
        Bundle params = new Bundle();
        VideoOffer.VideoOfferType type = offerType(claimed);
        // A bet list claim sends the number after the last underscore: "betlist_12" gives 12, and
        // with no underscore the whole id is parsed.
        if (type == VideoOffer.VideoOfferType.BETLIST_LOST_BONUS && referenceId != null) {
            params.putInt("id", Integer.parseInt(referenceId.substring(referenceId.lastIndexOf('_') + 1)));
        }
        videoRewardInteractor.load(message -> {
            if (message.getStat() == FetchStat.SUCCESS && message.getModel() != null) {
                // The claim changes the user's progress on the server, so local progress is
                // invalidated and synced again before the client hears of it.
                userService.invalidate(UserService.InfoKind.PROGRESS);
                userService.syncProfile(UserService.InfoKind.PROGRESS);
                answer(claimed, referenceId, RewardedVideoResult.SUCCESS,
                        message.getModel().getVideoResponseDataModel().getAmount());
            } else {
                // A failed request or an empty model answers FAILED with amount 0.
                answer(claimed, referenceId, RewardedVideoResult.FAILED, 0);
            }
        }, type, params);
    }

    @Override
    public void onAdFailedToShow(String placement, String reason) {
        // Cleared first here too, so only the claim pending at the failure is answered, and only
        // once.
        PromoService.PromoPlacement claimed = pendingPlacement;
        pendingPlacement = null;
        if (claimed != null) {
            answer(claimed, pendingReferenceId, RewardedVideoResult.FAILED, 0);
        }
    }

    /**
     * Load, show and expiry events leave the pending claim as it is.
     */
    @Override public void onAdLoaded(String placement) { }
    @Override public void onAdFailedToLoad(String placement, String reason) { }
    @Override public void onAdShown(String placement, String network) { }
    @Override public void onAdExpired(String placement) { }

    private void answer(PromoService.PromoPlacement placement, String referenceId, RewardedVideoResult result, long amount) {
        // Looked up at answer time, so a client disconnected in the meantime is not called.
        VideoRewardServiceClient client = clients.get(key(placement, referenceId));
        if (client != null) {
            client.onVideoRewardRequestProcessed(result, amount);
        }
    }

    /**
     * The server's name of the reward that a video at the placement gives; a settled bet list's
     * video, won or lost, is claimed by the list's id.
     */
    private static VideoOffer.VideoOfferType offerType(PromoService.PromoPlacement placement) {
        switch (placement) {
            case DAILY_BONUS:
                return VideoOffer.VideoOfferType.DOUBLE_DAILY_BONUS;
            case SHOP_BONUS:
                return VideoOffer.VideoOfferType.DOUBLE_STORE_BONUS;
            case BET_WON:
            case BET_LOST:
                return VideoOffer.VideoOfferType.BETLIST_LOST_BONUS;
            default:
                // Any other placement, such as HOME_VIDEO_BONUS, is claimed as NONE.
                return VideoOffer.VideoOfferType.NONE;
        }
    }

    private static String adPlacement(PromoService.PromoPlacement placement) {
        // DAILY_BONUS gives "daily_bonus"; Locale.US keeps the lowercasing the same whatever the
        // device locale.
        return placement.name().toLowerCase(Locale.US);
    }

    private static String key(PromoService.PromoPlacement placement, String referenceId) {
        // (UNLOCK_ALL_BET_GROUPS, null) gives "UNLOCK_ALL_BET_GROUPS/null". A null reference id is
        // part of the key, so connect and redeem must both pass null.
        return placement.name() + "/" + referenceId;
    }
}
