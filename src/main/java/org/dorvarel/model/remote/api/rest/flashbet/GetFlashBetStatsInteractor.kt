/*
 * Loads one page of the FlashBet session history through MiniGameApi. FlashBetStatsParams takes
 * the place of a plain id, so the page number and page size travel together as one typed key.
 */
package org.dorvarel.model.remote.api.rest.flashbet

import android.content.Context
import android.os.Bundle
import javax.inject.Inject
import javax.inject.Singleton
import org.dorvarel.games.flashbet.model.FlashBetSessionHistoryPageDto
import org.dorvarel.model.remote.api.infrastructure.MiniGameApi
import org.dorvarel.model.remote.api.rest.base.BaseGamesInteractor
import retrofit2.Call

@Singleton
class GetFlashBetStatsInteractor @Inject constructor(context: Context) :
    BaseGamesInteractor<FlashBetSessionHistoryPageDto, FlashBetStatsParams>(context) {

    override fun makeCall(
        api: MiniGameApi,
        id: FlashBetStatsParams?,
        parameters: Bundle?,
        token: String
    ): Call<FlashBetSessionHistoryPageDto> {
        // If the caller passes no params, FlashBetStatsParams() fills in page 0 and size 20, which
        // asks for the first 20 entries.
        val params = id ?: FlashBetStatsParams()
        // The token comes first and the language comes last, matching the order used by the other
        // FlashBet calls.
        return api.getFlashBetSessionHistory(
            token,
            params.page,
            params.size,
            flashBetApiLanguage(context)
        )
    }

    /**
     * Returns 0 for every params value.
     */
    override fun getLifetime(id: FlashBetStatsParams?, parameters: Bundle?): Long = 0
}
