/*
 * Loads challenge details by id through the shared cached interactor base and requests them in the
 * device language picked from the BIG_9 group. load puts the id into a Bundle and hands off to the
 * base, which later calls makeCall with the token. The overrides set a lifetime of 5 * 60 * 1000 =
 * 300000, allow two retries and mark the load as critical.
 */
package org.dorvarel.model.remote.api.interactor

import android.content.Context
import android.os.Bundle

import javax.inject.Inject

import org.dorvarel.model.remote.api.infrastructure.NewVersionBettingApi
import org.dorvarel.model.remote.api.rest.base.BaseCachedSharedInteractor
import org.dorvarel.model.remote.api.rest.base.BaseNewVersionBettingInteractor
import org.dorvarel.model.remote.entity.challenges.V7ChallengeDetailsResponseModel
import org.dorvarel.utils.SupportedLanguagesManager

import retrofit2.Call

class NewChallengeDetailsInteractor @Inject constructor(
    context: Context
) : BaseNewVersionBettingInteractor<V7ChallengeDetailsResponseModel, Long>(context) {

    override fun load(
        listener: BaseCachedSharedInteractor.OnFetchedListener<V7ChallengeDetailsResponseModel, Long>,
        challengeId: Long
    ) {
        // The id is stored under challengeId in the parameters as well as being passed as the id
        // key.
        val params = Bundle().apply {
            putLong("challengeId", challengeId)
        }
        super.load(listener, challengeId, params)
    }

    override fun makeCall(
        api: NewVersionBettingApi,
        id: Long,
        parameters: Bundle?,
        token: String
    ): Call<V7ChallengeDetailsResponseModel> {
        return api.getChallengeDetails(
            token,
            id,
            SupportedLanguagesManager.getSupportedLanguage(context, SupportedLanguagesManager.LangTypeGroup.BIG_9)
        )
    }

    override fun getLifetime(id: Long, parameters: Bundle?): Long {
        return 5 * 60 * 1000
    }

    override fun getRetryCount(): Int {
        return 2
    }

    override fun isCritical(): Boolean {
        return true
    }
}
