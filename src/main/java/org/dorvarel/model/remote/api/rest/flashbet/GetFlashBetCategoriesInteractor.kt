/*
 * Fetches the FlashBet categories for one sport through MiniGameApi. The call gets the token from
 * the base class, the id given by the caller and the language from flashBetApiLanguage(context).
 */
package org.dorvarel.model.remote.api.rest.flashbet

import android.content.Context
import android.os.Bundle
import javax.inject.Inject
import javax.inject.Singleton
import org.dorvarel.games.flashbet.model.FlashBetCategoryDto
import org.dorvarel.model.remote.api.infrastructure.MiniGameApi
import org.dorvarel.model.remote.api.rest.base.BaseGamesInteractor
import retrofit2.Call

@Singleton
class GetFlashBetCategoriesInteractor @Inject constructor(context: Context) :
    BaseGamesInteractor<List<FlashBetCategoryDto>, String>(context) {

    /**
     * A null id is not rejected: it is sent to the API as an empty string.
     */
    override fun makeCall(api: MiniGameApi, id: String?, parameters: Bundle?, token: String): Call<List<FlashBetCategoryDto>> =
        api.getFlashBetCategoriesForSport(
            token,
            id ?: "",
            flashBetApiLanguage(context)
        )

    /**
     * Reports a lifetime of 0 for every id and bundle.
     */
    override fun getLifetime(id: String?, parameters: Bundle?): Long = 0
}
