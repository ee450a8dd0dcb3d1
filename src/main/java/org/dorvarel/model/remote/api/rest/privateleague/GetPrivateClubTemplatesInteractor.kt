/*
 * Loads one page of private club templates, with the offset and limit read from the optional
 * parameter Bundle. makeCall and getHash apply the same defaults, so the cache key always names
 * the page that was actually requested.
 */
package org.dorvarel.model.remote.api.rest.privateleague

import android.content.Context
import android.os.Bundle

import javax.inject.Inject
import javax.inject.Singleton

import org.dorvarel.model.remote.api.infrastructure.AnalyticsApi
import org.dorvarel.model.remote.api.rest.base.BaseAnalyticsInteractor
import org.dorvarel.model.remote.entity.privateleague.PrivateClubTemplatesPageDto

import retrofit2.Call

@Singleton
class GetPrivateClubTemplatesInteractor @Inject constructor(
        context: Context
) : BaseAnalyticsInteractor<PrivateClubTemplatesPageDto, Unit>(context) {

    /**
     * Bundle keys for paging. Callers store Ints under them, because only getInt reads them.
     */
    companion object {
        const val PARAM_OFFSET = "offset"
        const val PARAM_LIMIT = "limit"
    }

    override fun makeCall(
            analyticsApi: AnalyticsApi,
            id: Unit,
            parameters: Bundle?,
            token: String
    ): Call<PrivateClubTemplatesPageDto> {
        // getInt gives the default when the key is absent, and the elvis covers a null Bundle, so
        // no parameters at all means offset 0 and limit 20.
        val offset = parameters?.getInt(PARAM_OFFSET, 0) ?: 0
        val limit = parameters?.getInt(PARAM_LIMIT, 20) ?: 20
        return analyticsApi.getPrivateClubTemplates(token, offset, limit)
    }

    /**
     * Must keep the defaults used in makeCall. Otherwise an empty Bundle would be cached under a
     * key for a different page. Offset 40 and limit 20 hash "private_club_templates_40_20".
     */
    override fun getHash(id: Unit, parameters: Bundle?): Int {
        val offset = parameters?.getInt(PARAM_OFFSET, 0) ?: 0
        val limit = parameters?.getInt(PARAM_LIMIT, 20) ?: 20
        return "private_club_templates_${offset}_${limit}".hashCode()
    }

    override fun getLifetime(id: Unit, parameters: Bundle?): Long = 60_000L
}
