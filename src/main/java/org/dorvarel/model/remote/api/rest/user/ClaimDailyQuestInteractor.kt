/*
 * Claims one daily quest through the analytics API, sending the auth token, the id and the app's
 * supported language. Claims are never kept: the lifetime is zero and invalidate does nothing.
 */
package org.dorvarel.model.remote.api.rest.user

import android.content.Context
import android.os.Bundle

import javax.inject.Inject
import javax.inject.Singleton

import org.dorvarel.model.remote.api.infrastructure.AnalyticsApi
import org.dorvarel.model.remote.api.rest.base.BaseAnalyticsInteractor
import org.dorvarel.model.remote.entity.quest.UserClaimDailyQuestResponseDto
import org.dorvarel.utils.SupportedLanguagesManager

import retrofit2.Call

@Singleton
class ClaimDailyQuestInteractor @Inject constructor(context: Context) :
    BaseAnalyticsInteractor<UserClaimDailyQuestResponseDto, String>(context) {

    override fun makeCall(
        analyticsApi: AnalyticsApi,
        id: String,
        parameters: Bundle?,
        token: String
    ): Call<UserClaimDailyQuestResponseDto> {
        // The language comes from the BIG_9 group, the same lookup GetDailyQuestsInteractor uses
        // when it loads the quest list.
        val lang = SupportedLanguagesManager.getSupportedLanguage(
            context,
            SupportedLanguagesManager.LangTypeGroup.BIG_9
        )
        return analyticsApi.claimDailyQuest(token, id, lang!!)
    }

    override fun getLifetime(id: String, parameters: Bundle?): Long = 0L

    override fun invalidate(id: String) {
        // No cache for claim actions.
    }
}
