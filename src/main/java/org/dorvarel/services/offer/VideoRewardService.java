package org.dorvarel.services.offer;

/**
 * Rewards for watching a video at a placement. A client connected for a placement and reference
 * id receives the answers of getVideoRewardInfo and redeemReward made for the same pair.
 */
public interface VideoRewardService {

    /**
     * @param referenceId what the reward is tied to (e.g. "betlist_12"), or null
     */
    void connectClient(PromoService.PromoPlacement placement, String referenceId, VideoRewardServiceClient client);

    void disconnectClient(PromoService.PromoPlacement placement, String referenceId);

    /**
     * Answers through onVideoRewardInfoUpdated whether a video can be watched now and how much it
     * would add. @param amount the amount the reward is based on, or null
     */
    void getVideoRewardInfo(PromoService.PromoPlacement placement, Number amount, String referenceId);

    /**
     * Shows the video and claims the reward; the outcome arrives through
     * onVideoRewardRequestProcessed. @param amount the amount the reward is based on, or null
     */
    void redeemReward(PromoService.PromoPlacement placement, Number amount, String referenceId);

    enum RewardedVideoResult {
        SUCCESS,
        NOT_AVAILABLE,
        FAILED
    }

    interface VideoRewardServiceClient {

        void onVideoRewardRequestProcessed(RewardedVideoResult result, long amount);

        void onVideoRewardInfoUpdated(boolean available, long amount);
    }
}
