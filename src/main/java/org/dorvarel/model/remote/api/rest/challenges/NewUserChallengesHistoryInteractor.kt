/*
 * Requests the user's challenge history from NewVersionBettingApi, filtered by participant state
 * and paged by offset and limit. Only one instance exists per injection graph. The base class
 * passes the service and event token to makeCall, and the match id is not used in the request.
 */
package org.dorvarel.model.remote.api.rest.challenges

import android.content.Context
import android.os.Bundle
import android.util.Log

import javax.inject.Inject
import javax.inject.Singleton

import org.dorvarel.model.remote.api.infrastructure.NewVersionBettingApi
import org.dorvarel.model.remote.api.rest.base.BaseNewVersionBettingInteractor
import org.dorvarel.model.remote.entity.challenges.V7UserBattlesHistoryResponseModel
import org.dorvarel.utils.SupportedLanguagesManager

import retrofit2.Call

@Singleton
class NewUserChallengesHistoryInteractor @Inject constructor(context: Context) : BaseNewVersionBettingInteractor<V7UserBattlesHistoryResponseModel, Long>(context) {
    
    override fun makeCall(service: NewVersionBettingApi, matchId: Long, arguments: Bundle, eventToken: String): Call<V7UserBattlesHistoryResponseModel> {
        val offset = arguments.getInt("offset", 0)
        val limit = arguments.getInt("limit", 10)
        // An absent "participantState" key becomes 0, which the log below labels as all states.
        // Any other integer is forwarded unchanged.
        val participantState = arguments.getInt("participantState", 0)
        // The language comes from the BIG_9 group, the same choice used by the other interactors
        // in this package.
        val lang = SupportedLanguagesManager.getSupportedLanguage(context, SupportedLanguagesManager.LangTypeGroup.BIG_9)
        
        Log.d("NewUserChallengesHistoryInteractor", "makeCall - offset: $offset, limit: $limit, participantState: $participantState (0 = all), lang: $lang")
        Log.d("NewUserChallengesHistoryInteractor", "Making API call to /api/v7/challenges/history with participantState: $participantState")
        // The state comes before the paging values. For example, a bundle holding only
        // participantState 2 sends (token, 2, 0, 10, lang).
        return service.getNewUserChallengesHistoryWithState(eventToken, participantState, offset, limit, lang)
    }
    
    override fun isCritical(): Boolean = true
    
    override fun getRetryCount(): Int = 2
    
    /**
     * Only delegates to the base; it adds no history-specific clearing.
     */
    override fun invalidate(entryID: Long) {
        super.invalidate(entryID)
    }
    
    /**
     * Zero for every identifier and bundle, the same as the other list interactors in this
     * package.
     */
    override fun getLifetime(identifier: Long, arguments: Bundle): Long = 0L
}
