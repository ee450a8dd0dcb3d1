/*
 * Dismisses the private club whose id is passed as the String id and returns the raw ResponseBody
 * rather than a parsed Dto. The Bundle is ignored.
 */
package org.dorvarel.model.remote.api.rest.privateleague

import android.content.Context
import android.os.Bundle

import javax.inject.Inject
import javax.inject.Singleton

import okhttp3.ResponseBody

import org.dorvarel.model.remote.api.infrastructure.AnalyticsApi
import org.dorvarel.model.remote.api.rest.base.BaseAnalyticsInteractor

import retrofit2.Call

@Singleton
class DismissPrivateClubInteractor @Inject constructor(context: Context) : BaseAnalyticsInteractor<ResponseBody, String>(context) {
    override fun makeCall(api: AnalyticsApi, id: String, parameters: Bundle?, token: String): Call<ResponseBody> {
        return api.dismissPrivateClub(token, id)
    }
    /**
     * The key is "pc_dismiss_" plus the id, for example "pc_dismiss_abc".
     */
    override fun getHash(id: String, parameters: Bundle?): Int = ("pc_dismiss_${id}").hashCode()
    override fun getLifetime(id: String, parameters: Bundle?): Long = 0L
}
