/*
 * Loads the user's daily quests in the app's supported language and caches them for a short time.
 * Because id is Unit, the key from getHash depends only on the language. Switching language
 * creates a new entry, while repeated calls in the same language share one entry.
 */
package org.dorvarel.model.remote.api.rest.user

import android.content.Context
import android.os.Bundle

import javax.inject.Inject
import javax.inject.Singleton

import org.dorvarel.model.remote.api.infrastructure.AnalyticsApi
import org.dorvarel.model.remote.api.rest.base.BaseAnalyticsInteractor
import org.dorvarel.model.remote.entity.quest.UserDailyQuestInstanceDto
import org.dorvarel.utils.SupportedLanguagesManager

import retrofit2.Call

@Singleton
class GetDailyQuestsInteractor @Inject constructor(context: Context) :
    BaseAnalyticsInteractor<UserDailyQuestInstanceDto, Unit>(context) {

    override fun makeCall(
        analyticsApi: AnalyticsApi,
        id: Unit,
        parameters: Bundle?,
        token: String
    ): Call<UserDailyQuestInstanceDto> {
        val lang = SupportedLanguagesManager.getSupportedLanguage(
            context,
            SupportedLanguagesManager.LangTypeGroup.BIG_9
        )
        return analyticsApi.getDailyQuests(token, lang!!)
    }

    override fun getHash(id: Unit, parameters: Bundle?): Int {
        val lang = SupportedLanguagesManager.getSupportedLanguage(
            context,
            SupportedLanguagesManager.LangTypeGroup.BIG_9
        )
        // A null language gives the key string "daily_quests_null", which is still one stable
        // entry.
        return "daily_quests_$lang".hashCode()
    }

    /**
     * The lifetime is 15,000 ms, which is fifteen seconds.
     */
    override fun getLifetime(id: Unit, parameters: Bundle?): Long = 15_000L
}
