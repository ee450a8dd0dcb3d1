/*
 * Fetches one user's grouped achievements from the newer betting API. The base interactor passes
 * the Int user id and a token to makeCall, which also sends a language code. That code is chosen
 * from the BIG_9 group using the context inherited from the base class. getLifetime returns the
 * same fixed value for every user id.
 */
package org.dorvarel.model.remote.api.rest.user

import android.content.Context
import android.os.Bundle

import javax.inject.Inject
import javax.inject.Singleton

import org.dorvarel.model.remote.api.infrastructure.NewVersionBettingApi
import org.dorvarel.model.remote.api.rest.base.BaseNewVersionBettingInteractor
import org.dorvarel.model.remote.entity.achievements.AchievementsGroupedResponseDto
import org.dorvarel.utils.SupportedLanguagesManager

import retrofit2.Call

/**
 * A user's achievements grouped by category (the trophy room); the id is the user id.
 */
@Singleton
class V7UserAchievementsGroupedInteractor @Inject constructor(context: Context) :
    BaseNewVersionBettingInteractor<AchievementsGroupedResponseDto, Int>(context) {

    companion object {
        /**
         * 60,000, kept as a Long to match the return type of getLifetime.
         */
        private const val LIFETIME = 60_000L
    }

    override fun makeCall(
        bettingApi: NewVersionBettingApi,
        id: Int,
        parameters: Bundle?,
        token: String
    ): Call<AchievementsGroupedResponseDto> {
        // The language is looked up on each call, so a change of device language shows up in the
        // next request.
        return bettingApi.getV7UserAchievementsGrouped(
            token,
            id,
            SupportedLanguagesManager.getSupportedLanguage(context, SupportedLanguagesManager.LangTypeGroup.BIG_9)
        )
    }

    override fun getLifetime(id: Int, parameters: Bundle?): Long = LIFETIME
}
