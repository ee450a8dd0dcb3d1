/*
 * Fetches per-user battle action counts from NewVersionBettingApi. The request carries only the
 * event token and the app language. The match id and bundle are ignored, so every identifier
 * yields the same request.
 */
package org.dorvarel.model.remote.api.rest.challenges

import android.content.Context
import android.os.Bundle

import javax.inject.Inject
import javax.inject.Singleton

import org.dorvarel.model.remote.api.infrastructure.NewVersionBettingApi
import org.dorvarel.model.remote.api.rest.base.BaseNewVersionBettingInteractor
import org.dorvarel.model.remote.entity.challenges.UserBattleActionCountsModel
import org.dorvarel.utils.SupportedLanguagesManager

import retrofit2.Call

@Singleton
class NewUserBattleActionCountsInteractor @Inject constructor(context: Context) : BaseNewVersionBettingInteractor<UserBattleActionCountsModel, Long>(context) {
    
    /**
     * The bundle is nullable here and is never read, so a null bundle is accepted.
     */
    override fun makeCall(service: NewVersionBettingApi, matchId: Long, arguments: Bundle?, eventToken: String): Call<UserBattleActionCountsModel> {
        val lang = SupportedLanguagesManager.getSupportedLanguage(context, SupportedLanguagesManager.LangTypeGroup.BIG_9)
        
        return service.getUserBattleActionCounts(eventToken, lang)
    }
    
    /**
     * The only interactor among these that returns false here.
     */
    override fun isCritical(): Boolean = false
    
    override fun getRetryCount(): Int = 2
    
    /**
     * 60000 for every identifier; this is the only nonzero lifetime among these interactors.
     */
    override fun getLifetime(identifier: Long, arguments: Bundle?): Long = 60000
}
