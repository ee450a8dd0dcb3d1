/*
 * Approves a join request for a private club. Both identifiers come from the Bundle under "clubId"
 * and "requestId", and the Unit id carries nothing.
 */
package org.dorvarel.model.remote.api.rest.privateleague

import android.content.Context
import android.os.Bundle

import javax.inject.Inject
import javax.inject.Singleton

import org.dorvarel.model.remote.api.infrastructure.AnalyticsApi
import org.dorvarel.model.remote.api.rest.base.BaseAnalyticsInteractor
import org.dorvarel.model.remote.entity.privateleague.PrivateClubJoinRequestDto

import retrofit2.Call

@Singleton
class ApprovePrivateClubJoinRequestInteractor @Inject constructor(context: Context) : BaseAnalyticsInteractor<PrivateClubJoinRequestDto, Unit>(context) {
    override fun makeCall(api: AnalyticsApi, id: Unit, parameters: Bundle?, token: String): Call<PrivateClubJoinRequestDto> {
        // Precondition: parameters must be non-null and hold both strings, otherwise a !! throws
        // NullPointerException before any request is made.
        return api.approvePrivateClubJoinRequest(token, parameters!!.getString("clubId")!!, parameters.getString("requestId")!!)
    }
    /**
     * The key is built from both ids, so clubId "7" and requestId "42" give "pc_approve_7_42". A
     * missing value appears as "null" inside the string.
     */
    override fun getHash(id: Unit, parameters: Bundle?): Int = ("pc_approve_${parameters?.getString("clubId")}_${parameters?.getString("requestId")}").hashCode()
    override fun getLifetime(id: Unit, parameters: Bundle?): Long = 0L
}
