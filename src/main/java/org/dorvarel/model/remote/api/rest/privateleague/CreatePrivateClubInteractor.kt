/*
 * Creates a private club from a CreatePrivateClubRequestDto that the caller puts in the Bundle
 * under "createBody", and returns the created club. The Unit id is unused.
 */
package org.dorvarel.model.remote.api.rest.privateleague

import android.content.Context
import android.os.Bundle

import javax.inject.Inject
import javax.inject.Singleton

import org.dorvarel.model.remote.api.infrastructure.AnalyticsApi
import org.dorvarel.model.remote.api.rest.base.BaseAnalyticsInteractor
import org.dorvarel.model.remote.entity.privateleague.CreatePrivateClubRequestDto
import org.dorvarel.model.remote.entity.privateleague.PrivateClubDto

import retrofit2.Call

@Singleton
class CreatePrivateClubInteractor @Inject constructor(context: Context) : BaseAnalyticsInteractor<PrivateClubDto, Unit>(context) {
    override fun makeCall(api: AnalyticsApi, id: Unit, parameters: Bundle?, token: String): Call<PrivateClubDto> {
        // The cast is to a non-null type, so null parameters or a missing key make it throw. A
        // value of another type throws ClassCastException.
        val body = parameters?.getSerializable("createBody") as CreatePrivateClubRequestDto
        return api.createPrivateClub(token, body)
    }
    /**
     * The key embeds the body's toString(), so it follows whatever that Dto prints. A missing body
     * gives "create_pc_null".
     */
    override fun getHash(id: Unit, parameters: Bundle?): Int = ("create_pc_${parameters?.getSerializable("createBody")}").hashCode()
    override fun getLifetime(id: Unit, parameters: Bundle?): Long = 0L
}
