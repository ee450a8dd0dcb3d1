/*
 * Reports a watched rewarded video to the server and returns the VideoResponseModel reply. The
 * endpoint depends on the VideoOfferType: a lost-betlist bonus sends a betlist id, and any other
 * type sends its constant name. The lifetime is zero and invalidate does nothing.
 */
package org.dorvarel.model.remote.api.rest.user.video;

import android.content.Context;
import android.os.Bundle;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.dorvarel.model.remote.api.infrastructure.BettingApi;
import org.dorvarel.model.remote.api.rest.base.BaseBettingInteractor;
import org.dorvarel.model.remote.entity.user.video.VideoResponseModel;
import org.dorvarel.services.offer.VideoOffer.VideoOfferType;

import retrofit2.Call;

@Singleton
public class VideoRewardInteractor extends BaseBettingInteractor<VideoResponseModel, VideoOfferType> {

    private static final long LIFETIME = 0;

    @Inject
    public VideoRewardInteractor(Context context) {
        super(context);
    }

    @Override
    protected Call<VideoResponseModel> makeCall(BettingApi api, VideoOfferType type, Bundle params, String token) {
        if (type == VideoOfferType.BETLIST_LOST_BONUS) {
            return api.sendBetlistVideoWatched(token, params.getInt("id"));
        }
        return api.sendVungleCallback(token, type.name());

    }

    @Override
    public long getLifetime(VideoOfferType beanId, Bundle params) {
        return LIFETIME;
    }

    @Override
    public void invalidate(VideoOfferType arg) {
        //do nothing
    }

}
