/*
 * Leaves the FlashBet session named by id through MiniGameApi, sending the token and the language.
 * The response is the resulting FlashBetGameSessionDto.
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
class LeaveFlashBetSessionInteractor @Inject constructor(context: Context) :
    BaseGamesInteractor<FlashBetGameSessionDto, String>(context) {

    /**
     * A null id is sent as an empty string rather than failing on the client.
     */
    override fun makeCall(api: MiniGameApi, id: String?, parameters: Bundle?, token: String): Call<FlashBetGameSessionDto> =
        api.leaveFlashBetSession(
            token,
            id ?: "",
            flashBetApiLanguage(context)
        )

    /**
     * Lifetime is always 0.
     */
    override fun getLifetime(id: String?, parameters: Bundle?): Long = 0
}
