/*
 * Fetches information for several teams at once, taking an int array of ids and returning a
 * TeamsInfoModel in a language from the BIG_9 group. getHash keys the request by array contents,
 * and makeCall turns a copy of the ids into a string through Convertor.
 */
package org.dorvarel.model.remote.api.rest.teams;

import android.content.Context;
import android.os.Bundle;

import java.util.Arrays;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.dorvarel.model.remote.api.infrastructure.BettingApi;
import org.dorvarel.model.remote.api.rest.base.BaseBettingInteractor;
import org.dorvarel.model.remote.entity.teams.TeamsInfoModel;
import org.dorvarel.utils.Convertor;
import org.dorvarel.utils.SupportedLanguagesManager;

import retrofit2.Call;

@Singleton
public class TeamInfoInteractor extends BaseBettingInteractor<TeamsInfoModel, int[]> {
    /**
     * Returned by getLifetime; ten times SingleTeamInfoInteractor's 60000.
     */
    private static final long LIFETIME = 600000;

    @Inject
    public TeamInfoInteractor(Context context) {
        super(context);
    }

    @Override
    public int getHash(int[] request, Bundle b) {
        // The hash depends on content and order, not identity. For example, {1,2} hashes to
        // 31*(31+1)+2 = 994, while {2,1} hashes to 31*(31+2)+1 = 1024. A null array hashes to 0.
        return Arrays.hashCode(request);
    }

    @Override
    public Call<TeamsInfoModel> makeCall(BettingApi api, int[] request, Bundle b, String token) {
        // The request must be non-null here because its length is read with no check; an empty
        // array gives an empty copy.
        int[] request_clone = new int[request.length];
        // Convertor receives this copy rather than the caller's array, which getHash also reads.
        System.arraycopy(request, 0, request_clone, 0, request.length);
        return api.getTeamInfo(Convertor.intArrayToString(request_clone), SupportedLanguagesManager.getSupportedLanguage(SupportedLanguagesManager.LangTypeGroup.BIG_9));
    }

    @Override
    public long getLifetime(int[] request, Bundle b) {
        return LIFETIME;
    }

    @Override
    public void invalidate(int[] request) {

    }
}
