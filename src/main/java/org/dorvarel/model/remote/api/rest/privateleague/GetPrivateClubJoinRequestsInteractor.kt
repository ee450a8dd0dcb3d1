/*
 * Fetches a page of join requests for the private club given as the String id. Nothing is read
 * from the Bundle, so the call gets only the token and the id.
 */
package org.dorvarel.model.remote.api.rest.privateleague

import android.content.Context
import android.os.Bundle

import javax.inject.Inject
import javax.inject.Singleton

import org.dorvarel.model.remote.api.infrastructure.AnalyticsApi
import org.dorvarel.model.remote.api.rest.base.BaseAnalyticsInteractor
import org.dorvarel.model.remote.entity.privateleague.PrivateClubJoinRequestsPageDto

import retrofit2.Call

@Singleton
class GetPrivateClubJoinRequestsInteractor @Inject constructor(context: Context) : BaseAnalyticsInteractor<PrivateClubJoinRequestsPageDto, String>(context) {
    override fun makeCall(api: AnalyticsApi, id: String, parameters: Bundle?, token: String): Call<PrivateClubJoinRequestsPageDto> {
        return api.getPrivateClubJoinRequests(token, id)
    }
    /**
     * For example, id "12" gives "pc_jr_12". Like the call, the key depends on the id alone.
     */
    override fun getHash(id: String, parameters: Bundle?): Int = ("pc_jr_${id}").hashCode()
    override fun getLifetime(id: String, parameters: Bundle?): Long = 10000L
}
