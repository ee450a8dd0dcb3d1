/*
 * Gathers six independently fetched parts of the signed-in user's profile into one mutable holder.
 * Each setter replaces one part and leaves the rest as they were, so the parts may be filled in
 * any order and at different times.
 */
package org.dorvarel.model.local.entity;

import org.dorvarel.model.remote.entity.challenge.ChallengeInfoModel;
import org.dorvarel.model.remote.entity.user.BaseUserModel;
import org.dorvarel.model.remote.entity.user.UserFavouritesInfoModel;
import org.dorvarel.model.remote.entity.user.UserProgressModel;
import org.dorvarel.model.remote.entity.user.UserRankInfoModel;
import org.dorvarel.model.remote.entity.user.details.UserBetStatsModel;

/**
 * The signed-in user's profile as the app holds it: each part comes from its own request and is
 * null until that request has answered.
 */
public class FullUserProfileModel {
    /**
     * Any of these fields may be null, so readers must check each getter on its own rather than
     * assume that one part implies another.
     */
    private BaseUserModel userModel;
    private UserRankInfoModel userRankInfoModel;
    private UserProgressModel userProgressModel;
    private UserFavouritesInfoModel userFavouritesInfoModel;
    private UserBetStatsModel userBetStatsModel;
    private ChallengeInfoModel challengeInfoModel;

    /**
     * Returns the stored object itself, so changes made through it are seen by every holder of
     * this profile.
     */
    public BaseUserModel getUserModel() {
        return userModel;
    }

    /**
     * Setting null clears the part, which makes it look unanswered again.
     */
    public void setUserModel(BaseUserModel userModel) {
        this.userModel = userModel;
    }

    public UserRankInfoModel getUserRankInfoModel() {
        return userRankInfoModel;
    }

    public void setUserRankInfoModel(UserRankInfoModel userRankInfoModel) {
        this.userRankInfoModel = userRankInfoModel;
    }

    public UserProgressModel getUserProgressModel() {
        return userProgressModel;
    }

    public void setUserProgressModel(UserProgressModel userProgressModel) {
        this.userProgressModel = userProgressModel;
    }

    public UserFavouritesInfoModel getUserFavouritesInfoModel() {
        return userFavouritesInfoModel;
    }

    public void setUserFavouritesInfoModel(UserFavouritesInfoModel userFavouritesInfoModel) {
        this.userFavouritesInfoModel = userFavouritesInfoModel;
    }

    public UserBetStatsModel getUserBetStatsModel() {
        return userBetStatsModel;
    }

    public void setUserBetStatsModel(UserBetStatsModel userBetStatsModel) {
        this.userBetStatsModel = userBetStatsModel;
    }

    public ChallengeInfoModel getChallengeInfoModel() {
        return challengeInfoModel;
    }

    public void setChallengeInfoModel(ChallengeInfoModel challengeInfoModel) {
        this.challengeInfoModel = challengeInfoModel;
    }
}
