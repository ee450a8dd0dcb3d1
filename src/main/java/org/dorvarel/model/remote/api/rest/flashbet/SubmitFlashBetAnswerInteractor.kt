/*
 * Submits one answer in a FlashBet session through MiniGameApi. The id names the target of the
 * submission. The chosen answer comes from the Bundle and is wrapped in a FlashBetAnswerRequest
 * body.
 */
package org.dorvarel.model.remote.api.rest.flashbet

import android.content.Context
import android.os.Bundle
import javax.inject.Inject
import javax.inject.Singleton
import org.dorvarel.games.flashbet.model.FlashBetAnswerRequest
import org.dorvarel.games.flashbet.model.FlashBetGameSessionDto
import org.dorvarel.model.remote.api.infrastructure.MiniGameApi
import org.dorvarel.model.remote.api.rest.base.BaseGamesInteractor
import retrofit2.Call

@Singleton
class SubmitFlashBetAnswerInteractor @Inject constructor(context: Context) :
    BaseGamesInteractor<FlashBetGameSessionDto, String>(context) {

    override fun makeCall(api: MiniGameApi, id: String?, parameters: Bundle?, token: String): Call<FlashBetGameSessionDto> {
        // The answer is read as a Long under the key "answerId". If the bundle or the key is
        // missing, the value is 0L, and that 0 is still submitted.
        val answerId = parameters?.getLong("answerId", 0L) ?: 0L
        // The id defaults to an empty string and is sent along with the language.
        return api.submitFlashBetAnswer(
            token,
            id ?: "",
            flashBetApiLanguage(context),
            FlashBetAnswerRequest(answerId)
        )
    }

    /**
     * Lifetime is 0 for every input.
     */
    override fun getLifetime(id: String?, parameters: Bundle?): Long = 0
}
