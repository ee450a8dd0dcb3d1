/*
 * Builds the Retrofit call that pages through the user's private challenges. It reads offset and
 * limit from the request Bundle and sends them with the token and a language code that
 * SupportedLanguagesManager picks for the BIG_9 group. Besides the request, it overrides policy
 * hooks of BaseNewVersionBettingInteractor: marked critical, lifetime 0 and a retry count of 2.
 * One instance is shared through @Singleton.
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
class NewUserPrivateChallengesInteractor @Inject constructor(context: Context) :
    BaseNewVersionBettingInteractor<NewUserBattlesResponseModel, Long>(context) {

    override fun makeCall(
        api: NewVersionBettingApi,
        id: Long,
        parameters: Bundle,
        token: String,
    ): Call<NewUserBattlesResponseModel> {
        // Missing keys fall back to offset 0 and limit 10, so an empty Bundle asks for items 0 to
        // 9.
        val offset = parameters.getInt("offset", 0)
        val limit = parameters.getInt("limit", 10)
        
        Log.d("NewUserPrivateChallengesInteractor", "makeCall - offset: $offset, limit: $limit")
        
        // Arguments go by position as token, offset, limit, language, so they must keep the
        // parameter order of getNewUserPrivateChallenges.
        return api.getNewUserPrivateChallenges(
            token,
            offset,
            limit,
            SupportedLanguagesManager.getSupportedLanguage(
                context,
                SupportedLanguagesManager.LangTypeGroup.BIG_9
            )
        )
    }

    /**
     * Only delegates, so invalidating an id behaves exactly as in the base class.
     */
    override fun invalidate(id: Long) {
        super.invalidate(id)
    }

    override fun isCritical(): Boolean = true

    override fun getLifetime(id: Long, parameters: Bundle): Long = 0 // No caching for user challenges

    override fun getRetryCount(): Int = 2
}
