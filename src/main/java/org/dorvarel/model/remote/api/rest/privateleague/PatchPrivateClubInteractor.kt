/*
 * Updates the settings of the private club named by the String id, using a settings body taken
 * from the parameter Bundle, and returns the updated club.
 */
package org.dorvarel.model.remote.api.rest.privateleague

import android.content.Context
import android.os.Bundle

import javax.inject.Inject
import javax.inject.Singleton

import org.dorvarel.model.remote.api.infrastructure.AnalyticsApi
import org.dorvarel.model.remote.api.rest.base.BaseAnalyticsInteractor
import org.dorvarel.model.remote.entity.privateleague.PatchPrivateClubSettingsRequestDto
import org.dorvarel.model.remote.entity.privateleague.PrivateClubDto

import retrofit2.Call

@Singleton
class PatchPrivateClubInteractor @Inject constructor(
    context: Context
) : BaseAnalyticsInteractor<PrivateClubDto, String>(context) {

    override fun makeCall(
        api: AnalyticsApi,
        id: String,
        parameters: Bundle?,
        token: String
    ): Call<PrivateClubDto> {
        // The non-null cast throws when the Bundle or the body is missing.
        val body = parameters?.getSerializable(PrivateLeagueParams.PATCH_BODY)
            as PatchPrivateClubSettingsRequestDto
        return api.patchPrivateClub(token, id, body)
    }

    /**
     * The key combines the id with the body's toString(). For example, id "abc" with a body
     * rendering as X hashes "pc_patch_abc_X", so different settings for the same club get
     * different keys.
     */
    override fun getHash(id: String, parameters: Bundle?) =
        "pc_patch_${id}_${parameters?.getSerializable(PrivateLeagueParams.PATCH_BODY)}".hashCode()

    override fun getLifetime(id: String, parameters: Bundle?) = 0L
}
