/*
 * Fetches the challenge list for one match through NewVersionBettingApi. Callers start a fetch
 * with load, passing a listener, the match id and an optional bundle. The base class supplies the
 * service and event token to makeCall, which turns them into a paged, language-tagged request.
 */
package org.dorvarel.model.remote.api.rest.challenges

import android.content.Context
import android.os.Bundle
import android.util.Log

import javax.inject.Inject

import org.dorvarel.model.remote.api.infrastructure.NewVersionBettingApi
import org.dorvarel.model.remote.api.rest.base.BaseCachedSharedInteractor
import org.dorvarel.model.remote.api.rest.base.BaseNewVersionBettingInteractor
import org.dorvarel.model.remote.entity.challenges.NewChallengesResponseModel
import org.dorvarel.utils.SupportedLanguagesManager

import retrofit2.Call

class NewChallengesInteractor @Inject constructor(context: Context) : BaseNewVersionBettingInteractor<NewChallengesResponseModel, Long>(context) {
    
    /**
     * Only delegates to the base, so fetching and listener delivery work exactly as in
     * BaseNewVersionBettingInteractor.
     */
    override fun load(listener: BaseCachedSharedInteractor.OnFetchedListener<NewChallengesResponseModel, Long>, matchId: Long, arguments: Bundle?) {
        super.load(listener, matchId, arguments)
    }
    
    override fun makeCall(service: NewVersionBettingApi, matchId: Long, arguments: Bundle, eventToken: String): Call<NewChallengesResponseModel> {
        // Missing keys fall back to an offset of 0 and a limit of 10, so an empty bundle requests
        // the first ten challenges.
        val page = arguments.getInt("offset", 0)
        val size = arguments.getInt("limit", 10)
        val lang = SupportedLanguagesManager.getSupportedLanguage(context, SupportedLanguagesManager.LangTypeGroup.BIG_9)
        
        Log.d("NewChallengesInteractor", "makeCall - matchId: $matchId, offset: $page, limit: $size, lang: $lang")
        // The argument order is token, match, offset, limit, language; for example, offset 20 with
        // limit 5 sends (token, matchId, 20, 5, lang).
        return service.getNewChallenges(eventToken, matchId, page, size, lang)
    }
    
    override fun isCritical(): Boolean = true
    
    override fun getRetryCount(): Int = 2
    
    override fun invalidate(entryID: Long) {
        super.invalidate(entryID)
    }
    
    /**
     * Returns zero for every match id and bundle, unlike the 60000 used by
     * NewUserBattleActionCountsInteractor.
     */
    override fun getLifetime(identifier: Long, arguments: Bundle): Long = 0L
}
