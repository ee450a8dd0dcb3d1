/*
 * Fetches the user's tag slugs through AnalyticsApi and adds a lambda-based load on top of the
 * base listener API. The key is Unit, so there is a single entry.
 */
package org.dorvarel.model.remote.api.rest.user

import android.content.Context
import android.os.Bundle

import javax.inject.Inject
import javax.inject.Singleton

import org.dorvarel.model.remote.api.FetchStat
import org.dorvarel.model.remote.api.FetchedResponseMessage
import org.dorvarel.model.remote.api.infrastructure.AnalyticsApi
import org.dorvarel.model.remote.api.rest.base.BaseAnalyticsInteractor
import org.dorvarel.model.remote.api.rest.base.BaseCachedSharedInteractor

import org.dorvarel.model.remote.entity.user.UserTagSlugsDto

import retrofit2.Call

@Singleton
class GetUserTagSlugsInteractor @Inject constructor(context: Context) :
    BaseAnalyticsInteractor<UserTagSlugsDto, Unit>(context) {

    override fun makeCall(
        analyticsApi: AnalyticsApi,
        id: Unit,
        parameters: Bundle?,
        token: String
    ): Call<UserTagSlugsDto> {
        return analyticsApi.getUserTagSlugs(token)
    }

    /**
     * Returns zero for the single Unit key, whatever the parameters.
     */
    override fun getLifetime(id: Unit, parameters: Bundle?): Long = 0L

    /**
     * Loads the tags: a SUCCESS goes to onSuccess, any other result to onError; onComplete runs
     * after either.
     */
    fun load(
        onSuccess: (FetchedResponseMessage<UserTagSlugsDto, Unit>) -> Unit,
        onError: ((FetchedResponseMessage<UserTagSlugsDto, Unit>) -> Unit)?,
        onComplete: (() -> Unit)?
    ) {
        // Wraps the three lambdas in one OnFetchedListener and starts the base load with the Unit
        // key.
        load(BaseCachedSharedInteractor.OnFetchedListener { message ->
            if (message.stat == FetchStat.SUCCESS) {
                onSuccess(message)
            } else {
                // When onError is null, any non-SUCCESS result is dropped, yet onComplete still
                // runs.
                onError?.invoke(message)
            }
            // Runs once for each delivered message, after either the success or the error branch.
            onComplete?.invoke()
        }, Unit)
    }
}
