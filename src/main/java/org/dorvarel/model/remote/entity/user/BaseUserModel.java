/*
 * Gson fills a user's profile fields and settings from snake_case keys. Only the two push flags
 * have setters, so they are the only fields code can change after parsing. Every other value stays
 * as the reply gave it.
 */
package org.dorvarel.model.remote.entity.user;

import com.google.gson.annotations.SerializedName;

public class BaseUserModel {

    @SerializedName("id")
    private Integer id;

    @SerializedName("name")
    private String name;

    @SerializedName("email")
    private String email;

    @SerializedName("photo_url")
    private String photoUrl;

    @SerializedName("referral_code")
    private String referralCode;

    /**
     * A primitive int, so a missing or null key reads as 0, the same as a real 0.
     */
    @SerializedName("invited_by")
    private int invitedBy;

    @SerializedName("bet_push")
    private boolean betPush;

    @SerializedName("match_push")
    private boolean matchPush;

    /**
     * Kept as the raw string from the reply; no date parsing happens here.
     */
    @SerializedName("offer_expiration")
    private String offerExpiration;

    /**
     * A primitive, so it reads false when the key is missing.
     */
    @SerializedName("video_enabled")
    private boolean videoEnabled;

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getEmail() {
        return email;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public String getReferralCode() {
        return referralCode;
    }

    public int getInvitedBy() {
        return invitedBy;
    }

    public boolean isBetPush() {
        return betPush;
    }

    public void setBetPush(boolean betPush) {
        this.betPush = betPush;
    }

    public boolean isMatchPush() {
        return matchPush;
    }

    public void setMatchPush(boolean matchPush) {
        this.matchPush = matchPush;
    }

    public String getOfferExpiration() {
        return offerExpiration;
    }

    public boolean isVideoEnabled() {
        return videoEnabled;
    }
}
