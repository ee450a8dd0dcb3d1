/*
 * Loads one page of tips from a single expert, whose id is the Long key. makeCall and getHash both
 * read "offset" and "limit" from the optional Bundle with the same defaults, 0 and 20, so the page
 * that is requested and the hash it is filed under agree. getLifetime returns a fixed 60000 for
 * every page.
 */
package org.dorvarel.model.remote.api.rest.tips;

import android.content.Context;
import android.os.Bundle;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.dorvarel.model.local.Language;
import org.dorvarel.model.remote.api.infrastructure.BettingApi;
import org.dorvarel.model.remote.api.rest.base.BaseBettingInteractor;
import org.dorvarel.model.remote.entity.ResponseModel;
import org.dorvarel.model.remote.entity.tips.TiplistModel;
import org.dorvarel.utils.HashCoder;

import retrofit2.Call;

@Singleton
public class GetTipsInteractor extends BaseBettingInteractor<ResponseModel<List<TiplistModel>>, Long> {

    /**
     * Page size used when the Bundle is null or has no "limit" key.
     */
    public static final int DEFAULT_LIMIT = 20;
    public static final int DEFAULT_OFFSET = 0;
    private static final long LIFETIME = 60000L;

    @Inject
    public GetTipsInteractor(Context context) {
        super(context);
    }

    @Override
    protected Call<ResponseModel<List<TiplistModel>>> makeCall(BettingApi bettingApi, Long id, Bundle parameters, String token) {
        int offset = DEFAULT_OFFSET;
        int limit = DEFAULT_LIMIT;
        // A null Bundle keeps both defaults. A Bundle with offset 40 and no limit asks for offset
        // 40 and limit 20.
        if (parameters != null) {
            offset = parameters.getInt("offset", DEFAULT_OFFSET);
            limit = parameters.getInt("limit", DEFAULT_LIMIT);
        }
        return bettingApi.getTipsFromExpert(token, id, offset, limit);
    }

    /**
     * Each page is kept apart: the key holds the page's offset and limit besides the expert.
     */
    @Override
    public int getHash(Long id, Bundle parameters) {
        // These defaults must stay equal to those in makeCall. The current language code is also
        // mixed into the hash, so the same page fetched in another language gets a different hash.
        int offset = parameters == null ? DEFAULT_OFFSET : parameters.getInt("offset", DEFAULT_OFFSET);
        int limit = parameters == null ? DEFAULT_LIMIT : parameters.getInt("limit", DEFAULT_LIMIT);
        return HashCoder.hashCode(id, offset, limit, Language.getCurrent().getCode());
    }

    @Override
    public long getLifetime(Long id, Bundle parameters) {
        return LIFETIME;
    }
}
