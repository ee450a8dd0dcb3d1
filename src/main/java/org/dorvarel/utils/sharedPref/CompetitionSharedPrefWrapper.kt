/*
 * Stores each user's bet selections per competition in one CompetitionsRecord held in memory. The
 * record is read once from the default SharedPreferences as Gson JSON under a single key. Lookups
 * walk userId to that user's competitions, then competitionId to that competition's bets, which
 * are keyed by matchId. Adding a bet and every clear call write the whole record back as JSON.
 */
package org.dorvarel.utils.sharedPref

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager
import android.util.Log

import com.google.gson.Gson

import javax.inject.Inject
import javax.inject.Singleton

import org.dorvarel.model.local.entity.competitions.BetCoefState
import org.dorvarel.model.local.entity.competitions.CompetitionBetRecord
import org.dorvarel.model.local.entity.competitions.CompetitionBetsRecord
import org.dorvarel.model.local.entity.competitions.CompetitionsRecord
import org.dorvarel.model.local.entity.competitions.UserCompetitionsRecord

@Singleton
class CompetitionSharedPrefWrapper @Inject constructor(
    context: Context,
) : CompetitionSharedPref {

    private val LOG_TAG = this.javaClass.canonicalName.toString()

    private val sharedPref: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
    private val gson = Gson()

    /**
     * Property initializers run in declaration order, so this must stay below sharedPref and gson,
     * which load() reads.
     */
    private var competitionInfo: CompetitionsRecord = load()

    override fun isExistSelectedBetForMatch(competitionId: Int,
                                   userId: Int, matchId: Int): Boolean =
        competitionInfo.userCompetitions[userId]?.competitions?.get(competitionId)?.bets?.get(matchId) != null

    override fun getBetsCount(competitionId: Int,
                              userId: Int): Int =
        competitionInfo.userCompetitions[userId]?.competitions?.get(competitionId)?.bets?.size ?: 0

    override fun getBetsForCompetition(competitionId: Int,
                              userId: Int): List<CompetitionBetRecord> =
        competitionInfo.userCompetitions[userId]?.competitions?.get(competitionId)?.bets?.values?.toList() ?: emptyList()

    override fun getBetStatus(competitionId: Int,
                              userId: Int,
                              betId: Long,
                              coef: Float): BetCoefState {
        // NONE means no stored bet in this competition carries the given grabbedBetId; otherwise
        // the stored coefficient is compared with the new one.
        val bet = getBet(competitionId, userId, betId) ?: return BetCoefState.NONE
        return compareBetCoefs(bet.coefficient, coef)
    }

    override fun updateBet(betId: Long, coef: Float) {
        // Searches across every user and competition, so every stored bet with this grabbedBetId
        // gets the new coefficient in the in-memory record.
        competitionInfo.userCompetitions.values
            .flatMap { it.competitions.values }
            .flatMap { it.bets.values }
            .filter { it.grabbedBetId == betId }
            .forEach { it.coefficient = coef }
    }


    override fun selectBet(competitionId: Int,
                           userId: Int,
                           betId: Long,
                           matchId: Int,
                           coef: Float) {
        addBet(competitionId,
            userId,
            CompetitionBetRecord().also {
                it.coefficient = coef
                it.grabbedBetId = betId
                it.matchId = matchId
            })
    }

    override fun clearCompetitionsBefore(competitionId: Int) {
        // Removing from the keys view drops those entries from the map: with competitionId 5, ids
        // 1 to 4 go and 5 and above stay.
        competitionInfo.userCompetitions.values.forEach { info ->
            info.competitions.keys.removeAll { it < competitionId }
        }
        save(competitionInfo)
    }

    override fun clear() {
        // Swaps in a fresh empty record rather than emptying the old maps.
        competitionInfo = CompetitionsRecord.getEmpty()
        save(competitionInfo)
    }

    override fun clear(userId: Int, competitionId: Int) {
        competitionInfo.userCompetitions[userId]?.competitions?.remove(competitionId)
        save(competitionInfo)
    }

    private fun addBet(competitionId: Int,
                       userId: Int,
                       bet: CompetitionBetRecord) {
        // Builds the missing nested maps on first use, so a new user or competition needs no setup
        // call first.
        val userData = competitionInfo.userCompetitions[userId] ?: UserCompetitionsRecord().also {
            it.competitions = mutableMapOf()
            competitionInfo.userCompetitions[userId] = it
        }
        val competitionData =
            userData.competitions[competitionId] ?: CompetitionBetsRecord().also {
                it.bets = mutableMapOf()
                userData.competitions[competitionId] = it
            }
        // Bets are keyed by matchId, so selecting another bet for the same match replaces the
        // earlier one.
        competitionData.bets[bet.matchId] = bet
        save(competitionInfo)
    }

    private fun getBet(competitionId: Int,
                          userId: Int,
                          betId: Long): CompetitionBetRecord? {
        // Matches on grabbedBetId among the values, not on the map key, and returns the first hit.
        return competitionInfo.userCompetitions[userId]
            ?.competitions?.get(competitionId)
            ?.bets?.values?.firstOrNull { it.grabbedBetId == betId }
    }

    private fun save(competitionBets: CompetitionsRecord) {
        // apply() queues the disk write in the background, while later reads use the in-memory
        // record.
        sharedPref.edit().putString(COMPETITIONS, gson.toJson(competitionBets)).apply()
    }

    private fun load(): CompetitionsRecord {
        try {
            val json = sharedPref.getString(COMPETITIONS, null)
            if (json != null) return gson.fromJson(json,
                CompetitionsRecord::class.java)
        } catch (e: Exception) {
            // A parse failure or a wrong stored type is logged, and the code falls back to an
            // empty record.
            Log.e(LOG_TAG, "Failed to load competitions from shared prefs", e)
        }

        return CompetitionsRecord.getEmpty()
    }

    private fun compareBetCoefs(last: Float, updated: Float): BetCoefState {
        return when {
            // A 0.0001 tolerance hides float noise: last 1.50 and updated 1.55 gives INCREASED,
            // while 1.50 and 1.50005 gives EQUALS.
            updated - last > 0.0001f -> BetCoefState.INCREASED
            last - updated > 0.0001f -> BetCoefState.DECREASED
            else -> BetCoefState.EQUALS
        }
    }

    companion object{
        private const val COMPETITIONS = "competition"
    }
}
