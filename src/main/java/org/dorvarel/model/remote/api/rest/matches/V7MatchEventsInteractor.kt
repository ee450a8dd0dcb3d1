/*
 * Fetches the event records of a single match, identified by a Long id, through getV7MatchEvents
 * using only the auth token and that id, with no language. getHash, getLifetime and makeCall feed
 * the base interactor, and invalidate drops the entry for one match id using the same key.
 */
package org.dorvarel.model.remote.api.rest.matches

import android.content.Context
import android.os.Bundle
import javax.inject.Inject
import javax.inject.Singleton
import org.dorvarel.model.remote.api.infrastructure.NewVersionBettingApi
import org.dorvarel.model.remote.api.rest.base.BaseNewVersionBettingInteractor
import org.dorvarel.model.remote.entity.matches.events.NewMatchEventRecordModel
import org.dorvarel.utils.HashCoder
import retrofit2.Call

@Singleton
class V7MatchEventsInteractor @Inject constructor(context: Context) :
    BaseNewVersionBettingInteractor<List<NewMatchEventRecordModel>, Long>(context) {

    companion object {
        private const val LIFETIME: Long = 0
    }

    override fun getHash(id: Long, parameters: Bundle?): Int {
        // The Bundle plays no part, so calls for the same id share one key whatever parameters
        // they carry.
        return HashCoder.hashCode(id)
    }

    override fun getLifetime(id: Long, parameters: Bundle?): Long {
        return LIFETIME
    }

    override fun makeCall(
        bettingApi: NewVersionBettingApi,
        id: Long,
        parameters: Bundle?,
        token: String
    ): Call<List<NewMatchEventRecordModel>> {
        val call: Call<List<NewMatchEventRecordModel>> = bettingApi.getV7MatchEvents(token, id)

        return call
    }

    /**
     * Passing null parameters is enough to rebuild the key, because getHash ignores them, so this
     * removes the entry for this id that any earlier request created.
     */
    override fun invalidate(id: Long){
        removeFromCache(getHash(id, null))
    }
}
