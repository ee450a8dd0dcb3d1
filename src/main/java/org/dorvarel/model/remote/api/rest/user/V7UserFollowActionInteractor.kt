/*
 * Builds the follow request for one user id on top of BaseNewVersionBettingInteractor. getHash
 * supplies the cache key, makeCall turns the stored token and the id into a Retrofit call, and
 * getLifetime reports a lifetime of zero for every request.
 */
package org.dorvarel.model.remote.api.rest.user

import android.content.Context
import android.os.Bundle

import javax.inject.Inject
import javax.inject.Singleton

import org.dorvarel.model.remote.api.infrastructure.NewVersionBettingApi
import org.dorvarel.model.remote.api.rest.base.BaseNewVersionBettingInteractor
import org.dorvarel.model.remote.entity.followers.NewUserFollowerResponseModel
import org.dorvarel.utils.HashCoder

import retrofit2.Call

@Singleton
class V7UserFollowActionInteractor @Inject constructor(context: Context) : BaseNewVersionBettingInteractor<NewUserFollowerResponseModel, Int>(context) {

    companion object {
        private val LIFETIME = 0L
    }

    /**
     * The key combines the id with the "action" string, which is empty when the bundle or that
     * entry is missing. makeCall sends only the token and the id, so the action changes the key
     * but not the request.
     */
    override fun getHash(id: Int, parameters: Bundle?): Int{
        val action = parameters?.getString("action") ?: ""
        return HashCoder.hashCode(id, action)
    }

    override fun makeCall(bettingApi: NewVersionBettingApi, id: Int, parameters: Bundle?, token: String): Call<NewUserFollowerResponseModel> {
        return bettingApi.followUser(token, id)
    }

    override fun getLifetime(id: Int, parameters: Bundle?): Long {
        return LIFETIME
    }

    override fun invalidate(id: Int) {

    }
}
