/*
 * Requests the challenges currently available to the user from NewVersionBettingApi, paged by
 * offset and limit and tagged with the app language. Only one instance exists per injection graph.
 * The base class provides the service and event token to makeCall.
 */
package org.dorvarel.model.remote.api.rest.challenges

import android.content.Context
import android.os.Bundle
import android.util.Log

import javax.inject.Inject
import javax.inject.Singleton

import org.dorvarel.model.remote.api.infrastructure.NewVersionBettingApi
import org.dorvarel.model.remote.api.rest.base.BaseNewVersionBettingInteractor
import org.dorvarel.model.remote.entity.challenges.NewUserBattlesResponseModel
import org.dorvarel.utils.SupportedLanguagesManager

import retrofit2.Call

@Singleton
class NewUserAvailableChallengesInteractor @Inject constructor(context: Context) : BaseNewVersionBettingInteractor<NewUserBattlesResponseModel, Long>(context) {
    
    override fun makeCall(service: NewVersionBettingApi, matchId: Long, arguments: Bundle, eventToken: String): Call<NewUserBattlesResponseModel> {
        // An absent "offset" key means 0 and an absent "limit" key means 10, so an empty bundle
        // asks for the first ten entries.
        val offset = arguments.getInt("offset", 0)
        val limit = arguments.getInt("limit", 10)
        // The language is chosen from the BIG_9 group; it is sent with the request but not logged.
        val lang = SupportedLanguagesManager.getSupportedLanguage(context, SupportedLanguagesManager.LangTypeGroup.BIG_9)
        
        Log.d("NewUserAvailableChallengesInteractor", "makeCall - offset: $offset, limit: $limit")
        Log.d("NewUserAvailableChallengesInteractor", "Making API call to /api/v7/challenges/user/available")
        // The matchId parameter is not forwarded, so the same request is built whatever id the
        // base passes in.
        return service.getNewUserAvailableChallenges(eventToken, offset, limit, lang)
    }
    
    override fun isCritical(): Boolean = true
    
    override fun getRetryCount(): Int = 2
    
    override fun invalidate(entryID: Long) {
        super.invalidate(entryID)
    }
    
    /**
     * Zero for every identifier, the same as the other list interactors in this package.
     */
    override fun getLifetime(identifier: Long, arguments: Bundle): Long = 0L
}
