/*
 * Asks MiniGameApi for the caller's pending FlashBet session. The id type is Unit, so the request
 * carries only the token and the language.
 */
package org.dorvarel.model.remote.api.rest.flashbet

import android.content.Context
import android.os.Bundle
import javax.inject.Inject
import javax.inject.Singleton
import org.dorvarel.games.flashbet.model.FlashBetGameSessionDto
import org.dorvarel.model.remote.api.infrastructure.MiniGameApi
import org.dorvarel.model.remote.api.rest.base.BaseGamesInteractor
import retrofit2.Call

@Singleton
class GetPendingFlashBetSessionInteractor @Inject constructor(context: Context) :
    BaseGamesInteractor<FlashBetGameSessionDto, Unit>(context) {

    /**
     * Every call returns the same constant hash, because a Unit id and the ignored bundle give
     * nothing that could tell one request from another.
     */
    override fun getHash(id: Unit?, parameters: Bundle?): Int =
        "pending".hashCode()

    /**
     * Both id and parameters are ignored here.
     */
    override fun makeCall(api: MiniGameApi, id: Unit?, parameters: Bundle?, token: String): Call<FlashBetGameSessionDto> =
        api.getFlashBetPendingSession(
            token,
            flashBetApiLanguage(context)
        )

    /**
     * Lifetime is 0 in every case.
     */
    override fun getLifetime(id: Unit?, parameters: Bundle?): Long = 0
}
