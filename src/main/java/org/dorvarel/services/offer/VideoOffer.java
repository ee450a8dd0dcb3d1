/*
 * Shows Appodeal rewarded videos and, when one finishes, claims the matching reward and shows a
 * dialog for it. show() records which offer type is pending, and the betlist id for a lost-betlist
 * bonus. It plays the video at once if one is cached; otherwise it shows progress, starts caching
 * and lets onRewardedVideoLoaded play it. onRewardedVideoFinished sends the claim through one of
 * two interactors and resets the pending type. The matching listener then shows a RewardInfoDialog
 * and refreshes the user's progress.
 */
package org.dorvarel.services.offer;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.appodeal.ads.Appodeal;
import com.appodeal.ads.RewardedVideoCallbacks;

import javax.inject.Inject;

import org.dorvarel.DorvaRelApp;
import org.dorvarel.R;
import org.dorvarel.model.remote.api.FetchStat;
import org.dorvarel.model.remote.api.FetchedResponseMessage;
import org.dorvarel.model.remote.api.rest.base.BaseCachedSharedInteractor;
import org.dorvarel.model.remote.api.rest.energy.EnergyRewardInteractor;
import org.dorvarel.model.remote.api.rest.user.video.VideoRewardInteractor;
import org.dorvarel.model.remote.entity.ResponseModel;
import org.dorvarel.model.remote.entity.energy.EnergyRewardModel;
import org.dorvarel.model.remote.entity.user.video.VideoResponseModel;
import org.dorvarel.services.user.UserService;
import org.dorvarel.ui.ProgressDisplay;
import org.dorvarel.ui.dialogs.RewardInfoDialog;

/**
 * One instance acts as both the Offer and the Appodeal rewarded-video callback receiver, so the
 * state kept from show() is read later by the callbacks.
 */
public class VideoOffer implements Offer, RewardedVideoCallbacks {

    @Inject
    EnergyRewardInteractor energyRewardInteractor;
    @Inject
    VideoRewardInteractor videoRewardInteractor;


    /**
     * The offer type waiting for a finished video; NONE means a finish should claim nothing.
     */
    private VideoOfferType current = VideoOfferType.NONE;
    private final Activity context;
    private final ProgressDisplay progressDisplay;
    private final UserService userService;
    /**
     * Betlist id taken from the show() bundle, used only when current is BETLIST_LOST_BONUS.
     */
    private int betlistId;
    /**
     * Set only when show() has to wait for caching, and read by onRewardedVideoLoaded to play the
     * deferred video.
     */
    private String currentPlacementId;

    public VideoOffer(Activity context, ProgressDisplay progressDisplay, UserService userService) {
        this.context = context;
        this.userService = userService;
        this.progressDisplay = progressDisplay;

        // Registers this object for rewarded-video events before injection runs, so the interactor
        // fields stay unset until the next statement completes.
        Appodeal.setRewardedVideoCallbacks(this);

        ((DorvaRelApp) context.getApplicationContext()).getComponent().inject(this);

    }


    @Override
    public void init(){}

    @Override
    public boolean show(Bundle bundle, String placementId) {
        if (bundle != null) {
            current = (VideoOfferType) bundle.getSerializable("type");
            // Only this type needs the extra "id"; an "id" sent with any other type is ignored.
            if (current == VideoOfferType.BETLIST_LOST_BONUS) {
                betlistId = bundle.getInt("id");
            }
        } else {
            current = VideoOfferType.NONE;
        }

        // With a video already cached, placementId is used directly and currentPlacementId stays
        // as it was.
        if (Appodeal.isLoaded(Appodeal.REWARDED_VIDEO)) {
            Appodeal.show(context, Appodeal.REWARDED_VIDEO, placementId);
            return true;
        } else {
            // Remember the placement so the video is shown once caching completes
            this.currentPlacementId = placementId;
            // Progress stays on screen until one of the load, load-failure or show-failure
            // callbacks hides it.
            progressDisplay.displayProgress();
            Appodeal.cache(context, Appodeal.REWARDED_VIDEO);
            return false;
        }

    }

    @Override
    public boolean isLoaded() {
        return true;
    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
        Appodeal.setRewardedVideoCallbacks(this);
    }

    @Override
    public void onRewardedVideoLoaded(boolean b) {
        progressDisplay.hideProgress();
        if (current != VideoOfferType.NONE && currentPlacementId != null) {
            Appodeal.show(context, Appodeal.REWARDED_VIDEO, currentPlacementId);
        }
    }

    @Override
    public void onRewardedVideoFailedToLoad() {
        progressDisplay.hideProgress();
        Toast.makeText(context, R.string.video_not_available, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onRewardedVideoShowFailed() {
        progressDisplay.hideProgress();
        Toast.makeText(context, R.string.video_not_available, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onRewardedVideoShown() {

    }

    @Override
    public void onRewardedVideoFinished(double v, String s) {
        Bundle bundle = new Bundle();

        if (current == VideoOfferType.NONE) {
            return;
        }
        // ENERGY_BONUS goes to the energy interactor with no argument. DOUBLE_STORE_BONUS and
        // DOUBLE_DAILY_BONUS request nothing here but are still reset below.
        if (current == VideoOfferType.ENERGY_BONUS) {
            energyRewardInteractor.load(energyVideoRewardListener, null);
        } else if (current == VideoOfferType.BETLIST_LOST_BONUS) {
            // The stored betlist id is passed in the bundle key that
            // VideoRewardInteractor.makeCall reads.
            bundle.putInt("id", betlistId);
            videoRewardInteractor.load(videoRewardListener, current, bundle);
        }
        current = VideoOfferType.NONE;
    }

    @Override
    public void onRewardedVideoClosed(boolean b) {

    }

    @Override
    public void onRewardedVideoExpired() {

    }

    @Override
    public void onRewardedVideoClicked() {

    }

    /**
     * The type travels in the show() bundle under "type" as a Serializable, which enum constants
     * are.
     */
    public enum VideoOfferType {
        DOUBLE_STORE_BONUS, NONE, DOUBLE_DAILY_BONUS, BETLIST_LOST_BONUS, ENERGY_BONUS
    }


    /**
     * Handles the VideoRewardInteractor reply. Only a SUCCESS status does anything, and other
     * statuses produce no feedback.
     */
    private final BaseCachedSharedInteractor.OnFetchedListener<VideoResponseModel, VideoOfferType> videoRewardListener = new BaseCachedSharedInteractor.OnFetchedListener<VideoResponseModel, VideoOfferType>() {
        @Override
        public void onFetched(FetchedResponseMessage<VideoResponseModel, VideoOfferType> message) {
            if (message.getStat() == FetchStat.SUCCESS) {
                Log.d("VUNGLETEST", "REWARD GOT = " + message.getModel().getVideoResponseDataModel().getAmount());
                String bonusDesc;
                String rewardTitle;
                // The message id is the VideoOfferType passed to load(), and it picks the dialog's
                // title and description.
                VideoOfferType offerType = message.getId();
                if (offerType == VideoOfferType.DOUBLE_DAILY_BONUS) {
                    bonusDesc = context.getString(R.string.daily_bonus_got);
                    rewardTitle = context.getString(R.string.daily_bonus);
                } else if (offerType == VideoOfferType.DOUBLE_STORE_BONUS) {
                    bonusDesc = context.getString(R.string.double_daily_store_bonus_got);
                    rewardTitle = context.getString(R.string.daily_store_bonus);
                } else {
                    bonusDesc = context.getString(R.string.you_received_bonus_for_activity);
                    rewardTitle = context.getString(R.string.video_bonus);
                }
                // The displayed amount is the server amount doubled, except for
                // BETLIST_LOST_BONUS, which uses it as is. For example, 50 becomes 100 for
                // DOUBLE_DAILY_BONUS and stays 50 for BETLIST_LOST_BONUS.
                int betsAmount = message.getModel().getVideoResponseDataModel().getAmount();
                int moneyAmount = betsAmount *
                        (offerType == VideoOfferType.BETLIST_LOST_BONUS ? 1 : 2);
                new RewardInfoDialog.Builder(context)
                        .setMoney(moneyAmount)
                        .setDesc(bonusDesc)
                        .setTitle(rewardTitle)
                        .setButton(context.getString(R.string.ok))
                        .build().show();
                // Invalidates the cached progress first so that the following sync fetches fresh
                // values that include the reward.
                userService.invalidate(UserService.InfoKind.PROGRESS);
                userService.syncProfile(UserService.InfoKind.PROGRESS);
            }
        }
    };

    /**
     * Handles the energy reward reply, showing the server amount unchanged with the energy icon.
     */
    private BaseCachedSharedInteractor.OnFetchedListener<ResponseModel<EnergyRewardModel>, Void> energyVideoRewardListener
               = new BaseCachedSharedInteractor.OnFetchedListener<ResponseModel<EnergyRewardModel>, Void>() {
        @Override
        public void onFetched(FetchedResponseMessage<ResponseModel<EnergyRewardModel>, Void> message) {
            // Unlike the video listener, this one also requires a non-null model before it reads
            // the response.
            if (message.getStat() == FetchStat.SUCCESS && message.getModel() != null) {
                EnergyRewardModel data = message.getModel().getResponse();
                String bonusDesc = context.getString(R.string.you_received_bonus_for_activity);
                String rewardTitle = context.getString(R.string.video_bonus);
                RewardInfoDialog dialog = new RewardInfoDialog.Builder(context)
                        .setMoney(data.getAmount())
                        .setDesc(bonusDesc)
                        .setTitle(rewardTitle)
                        .setButton(context.getString(R.string.ok))
                        .setIconResId(R.drawable.energy)
                        .build();
                dialog.show();
                // Refreshes progress in the same order as the video listener: invalidate first,
                // then sync.
                userService.invalidate(UserService.InfoKind.PROGRESS);
                userService.syncProfile(UserService.InfoKind.PROGRESS);
            }
        }
    };

}
