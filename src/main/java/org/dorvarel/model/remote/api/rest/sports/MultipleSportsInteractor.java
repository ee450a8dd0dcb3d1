/*
 * Singleton interactor that loads sports data for a set of integer ids, with the id array as its
 * key. It calls BettingApi.getSportsInfo with the ids joined into one string and a language chosen
 * from the BIG_9 supported-language group.
 */
package org.dorvarel.model.remote.api.rest.sports;

import android.content.Context;
import android.os.Bundle;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.dorvarel.model.remote.api.infrastructure.BettingApi;
import org.dorvarel.model.remote.api.rest.base.BaseBettingInteractor;
import org.dorvarel.model.remote.entity.ResponseModel;
import org.dorvarel.model.remote.entity.sports.SportsDataModel;
import org.dorvarel.utils.Convertor;
import org.dorvarel.utils.SupportedLanguagesManager;

import retrofit2.Call;

@Singleton
public class MultipleSportsInteractor extends BaseBettingInteractor<ResponseModel<List<SportsDataModel>>, int[]> {

    @Inject
    public MultipleSportsInteractor(Context context) {
        super(context);
    }

    @Override
    protected Call<ResponseModel<List<SportsDataModel>>> makeCall(BettingApi RestApi, int[] param, Bundle params, String token) {
        // The ids are copied into a new array of the same length and order before conversion, so
        // Convertor works on the copy and not on the key array; for example, {3, 7} is copied as
        // {3, 7}. A null key fails here at param.length.
        int [] newParam = new int[param.length];
        System.arraycopy(param, 0, newParam, 0, param.length);
        return RestApi.getSportsInfo(Convertor.intArrayToString(newParam), SupportedLanguagesManager.getSupportedLanguage(SupportedLanguagesManager.LangTypeGroup.BIG_9));
    }

    @Override
    public long getLifetime(int[] param, Bundle params) {
        // Zero is returned for every key and params, unlike the fixed lifetimes used by the shop
        // interactors.
        return 0;
    }
}
