/*
 * Builds the request that uploads a new profile photo. makeCall hands the photo path to
 * PhotoProcessor together with the interactor's context and the label "image", then passes the
 * result and the token to BettingApi.changePhoto. The String type argument is that path, and
 * getLifetime returns the constant LIFETIME of zero for every path and params.
 */
package org.dorvarel.model.remote.api.rest.user.changephoto;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.dorvarel.model.remote.api.infrastructure.BettingApi;
import org.dorvarel.model.remote.api.rest.base.BaseBettingInteractor;
import org.dorvarel.model.remote.api.rest.user.changephoto.model.ChangePhotoModel;
import org.dorvarel.ui.fragment.settings.PhotoProcessor;

import retrofit2.Call;

@Singleton
public class ChangeProfilePhotoInteractor extends BaseBettingInteractor<ChangePhotoModel, String> {

    private static final long LIFETIME = 0L;

    @Inject
    public ChangeProfilePhotoInteractor(Context context) {
        super(context);
    }

    @Override
    public void invalidate(String s) {

    }

    @Override
    protected Call<ChangePhotoModel> makeCall(BettingApi api, String photoPath, Bundle params, String token) {
        Log.d("PHOTOTEST", "PHOTO PATH IS " + photoPath);
        // The photo is encoded when makeCall runs, before the returned Call is executed, so the
        // path has to be valid at this moment.
        return api.changePhoto(token, PhotoProcessor.encodeBitmapFile(getContext(), photoPath, "image"));
    }

    @Override
    public long getLifetime(String id, Bundle params) {
        return LIFETIME;
    }
}
