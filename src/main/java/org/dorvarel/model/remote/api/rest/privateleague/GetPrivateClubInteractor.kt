/*
 * Loads one private club by the String id. The Bundle plays no part in the call or the key.
 */
package org.dorvarel.model.remote.api.rest.privateleague

import android.content.Context
import android.os.Bundle

import javax.inject.Inject
import javax.inject.Singleton

import org.dorvarel.model.remote.api.infrastructure.AnalyticsApi
import org.dorvarel.model.remote.api.rest.base.BaseAnalyticsInteractor
import org.dorvarel.model.remote.entity.privateleague.PrivateClubDto

import retrofit2.Call

@Singleton
class GetPrivateClubInteractor @Inject constructor(context: Context) : BaseAnalyticsInteractor<PrivateClubDto, String>(context) {
    override fun makeCall(api: AnalyticsApi, id: String, parameters: Bundle?, token: String): Call<PrivateClubDto> {
        return api.getPrivateClub(token, id)
    }
    /**
     * The key is "pc_" plus the id, for example "pc_12". The other club interactors use their own
     * prefixes, so the same id yields a different string here than in them.
     */
    override fun getHash(id: String, parameters: Bundle?): Int = ("pc_${id}").hashCode()
    /**
     * 10000L, the same as the join requests read.
     */
    override fun getLifetime(id: String, parameters: Bundle?): Long = 10000L
}
