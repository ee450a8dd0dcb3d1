/*
 * Holds one competition's fetched data and the user's bet choices, which are kept in the
 * shared-pref wrapper under competitionId and userId. fetchCompetitionInfo stores a one-shot
 * listener and loads through the interactor. onFetched keeps the model, passes it to that
 * listener, then reports the bet product to the observer. addBet, selectRandom and clearBets write
 * to the prefs and then report the new coefficient product and count. acceptCompetition sends ids
 * and coefficients only when every match has a choice; an error response copies server
 * coefficients back into the bet models and reports the first error code.
 */
package org.dorvarel.services.competitions

import android.os.Bundle
import android.util.Log
import org.dorvarel.bus.CompetitionsUpdatedMessage
import org.dorvarel.model.local.entity.competitions.BetCoefState
import org.dorvarel.model.remote.api.FetchStat
import org.dorvarel.model.remote.api.FetchedResponseMessage
import org.dorvarel.model.remote.api.rest.base.BaseCachedSharedInteractor.OnFetchedListener
import org.dorvarel.model.remote.api.rest.competition.CompetitionAcceptInteractor
import org.dorvarel.model.remote.api.rest.competition.GetCompetitionMatchesInteractor
import org.dorvarel.model.remote.entity.ResponseModel
import org.dorvarel.model.remote.entity.competition.CompetitionAcceptModel
import org.dorvarel.model.remote.entity.competition.CompetitionDataModel
import org.dorvarel.model.remote.entity.matches.details.MatchDetailsBetDataModel
import org.dorvarel.services.competitions.listener.CompetitionObserver
import org.dorvarel.services.competitions.listener.OnCompetitionsFetchedListener
import org.dorvarel.ui.fragment.competitions.tabs.adapter.MatchesStateChangedListener
import org.dorvarel.utils.sharedPref.CompetitionSharedPref
import org.dorvarel.utils.sharedPref.CompetitionSharedPrefWrapper
import org.greenrobot.eventbus.EventBus

class DefaultCompetitionPresenter(
    internal val getCompetitionsActiveInteractor: GetCompetitionMatchesInteractor,
    private val competitionId: Int,
    private val competitionAcceptInteractor: CompetitionAcceptInteractor,
    private val matchesStateChangedListener: MatchesStateChangedListener?,
    competitionSharedPrefWrapper: CompetitionSharedPrefWrapper,
    private val observer: CompetitionObserver?,
    private val userId: Int
) : CompetitionPresenter {

    /**
     * Null until the first successful fetch and replaced on every later success. The reads below
     * return 0, false or an empty result while it is null.
     */
    internal var dataModel: CompetitionDataModel? = null
    /**
     * Set by fetchCompetitionInfo and cleared only after a successful response. A failed load
     * leaves it pending, so a later successful load still reaches it.
     */
    private var competitionsFetchedListener: OnCompetitionsFetchedListener? = null
    private val onFetched: OnFetchedListener<ResponseModel<CompetitionDataModel>, Int> =
        object : OnFetchedListener<ResponseModel<CompetitionDataModel>, Int> {
            override fun onFetched(responseMessage: FetchedResponseMessage<ResponseModel<CompetitionDataModel>, Int>) {
                // A failed fetch keeps the previous dataModel and the pending listener.
                if (responseMessage.stat !== FetchStat.SUCCESS) {
                    return
                }
                // A success with a null response overwrites any earlier model with null.
                dataModel = responseMessage.model.response
                if (dataModel != null) {
                    competitionSharedPrefWrapper.clearCompetitionsBefore(
                        responseMessage.model.response.id
                    )
                }
                // Copied into a local val so the null check below can smart-cast it.
                val observer = competitionsFetchedListener
                if (dataModel != null && observer != null) {
                    observer.onCompetitionsFetched(dataModel!!)
                    // Runs after the listener, so the observer gets the product for this model's
                    // bets; false marks the update as not caused by a touch.
                    notifyBetsChanged(false)
                }
                // Also cleared when dataModel is null, so an empty success still uses up the
                // listener.
                competitionsFetchedListener = null
            }
        }

    private val acceptCompetitionListener: OnFetchedListener<CompetitionAcceptModel, Int> =
        object : OnFetchedListener<CompetitionAcceptModel, Int> {
            override fun onFetched(responseMessage: FetchedResponseMessage<CompetitionAcceptModel, Int>) {
                if (responseMessage.stat === FetchStat.SUCCESS) {
                    val fetchedModel = responseMessage.model
                    val response = fetchedModel?.response
                    if (response != null) {
                        // The fee is 0 when no competition model has been fetched.
                        matchesStateChangedListener?.onCompetitionAccepted(
                            response.participantId,
                            dataModel?.enterFee ?: 0L
                        )
                        EventBus.getDefault().post(CompetitionsUpdatedMessage())
                        // Invalidating here makes the next fetchCompetitionInfo load again instead
                        // of reusing cached data.
                        getCompetitionsActiveInteractor.invalidate()
                    } else {
                        Log.w("CompetitionPresenter", "Response is null for competition accept")
                        return
                    }
                } else {
                    // Server returned error
                    val errorResponse = if (responseMessage.model != null) responseMessage.model.response else null
                    if (errorResponse == null) {
                        Log.w("CompetitionPresenter", "Response is null for competition accept error")
                        return
                    }

                    // Step #0. Save new coefficients that changed during server validation.
                    val betFlatList = getBetFlatList()
                    val grabbedBetModelList = errorResponse.competitionGrabbedBetModelList

                    if (grabbedBetModelList != null) {
                        for (grabbedBetModel in grabbedBetModelList) {
                            // Grabbed ids that are not in the current model are skipped.
                            val betDataModel = betFlatList[grabbedBetModel.id]
                            if (betDataModel != null) {
                                betDataModel.grabbedCoeficient = grabbedBetModel.coeff
                            }
                        }
                    }

                    // Only the first error code is reported.
                    val errorCodes = errorResponse.errorCodes
                    if (errorCodes != null && errorCodes.isNotEmpty()) {
                        matchesStateChangedListener?.onMatchesChanged(
                            CompetitionBetStatus.getBetByNumber(errorCodes[0])
                        )
                    }
                }
            }
        }
    /**
     * Stored as the CompetitionSharedPref type; every bet read and write in this class goes
     * through it.
     */
    private val competitionSharedPrefWrapper: CompetitionSharedPref = competitionSharedPrefWrapper

    // All bets of all matches, keyed by their grabbed bet id.
    internal fun getBetFlatList(): Map<Long, MatchDetailsBetDataModel> {
        if (dataModel == null || dataModel!!.matchDetailsDataModelList == null) return emptyMap()
        return dataModel!!.matchDetailsDataModelList
            .flatMap { it.betSections }
            .flatMap { it.groups }
            .flatMap { it.bets }
            .associateBy({ it.grabbedBetId }, { it })
    }

    /**
     * Returns true whatever the state of dataModel.
     */
    override fun isFetched(): Boolean = true

    override fun fetchCompetitionInfo(
        listener: OnCompetitionsFetchedListener,
        forceUpdate: Boolean
    ) {
        competitionsFetchedListener = listener
        // Invalidating before load makes a forced update skip the cached result.
        if (forceUpdate) {
            getCompetitionsActiveInteractor.invalidate()
        }
        getCompetitionsActiveInteractor.load(onFetched, competitionId, null)
    }

    override fun acceptCompetition() {
        // With 5 matches and 4 selected, the method returns here, no request is sent and no
        // listener fires. With no model, both counts can be 0 and the request is still sent.
        if (getTotalMatchesCount() != getSelectedMatchesCount()) return
        val bundle = generateBundleForAcceptCompetition()
        competitionAcceptInteractor.load(acceptCompetitionListener, competitionId, bundle)
    }

    override fun getBetState(betId: Long, coef: Double): BetCoefState {
        // The coefficient is narrowed to Float to match how selectBet stores it.
        return competitionSharedPrefWrapper.getBetStatus(
            competitionId,
            userId,
            betId,
            coef.toFloat()
        )
    }

    override fun isExistSelectedBetForMatch(matchId: Int): Boolean {
        return competitionSharedPrefWrapper.isExistSelectedBetForMatch(
            competitionId,
            userId,
            matchId
        )
    }

    override fun isExistSelectedBetForMatchByIndex(matchIndex: Int): Boolean {
        // A negative index is not checked here; only an index at or past the list size returns
        // false.
        if (dataModel == null || dataModel!!.matchDetailsDataModelList == null || dataModel!!.matchDetailsDataModelList.size <= matchIndex) {
            return false
        }
        val matchId = dataModel!!.matchDetailsDataModelList[matchIndex].match.id
        return competitionSharedPrefWrapper.isExistSelectedBetForMatch(
            competitionId,
            userId,
            matchId
        )
    }

    override fun addBet(matchId: Int, betId: Long, coef: Double, isLocked: Boolean) {
        // A locked bet changes no prefs; only the observer hears of the click.
        if (isLocked) {
            observer?.onLockedBetClicked()
        } else {
            competitionSharedPrefWrapper.selectBet(
                competitionId,
                userId,
                betId,
                matchId,
                coef.toFloat()
            )
            // true marks this update as caused by the user's tap, unlike the other calls.
            notifyBetsChanged(true)
        }
    }

    override fun clearBets() {
        competitionSharedPrefWrapper.clear(userId, competitionId)
        notifyBetsChanged(false)
    }

    override fun getCompetitionId(): Int {
        return if (dataModel == null) 0 else dataModel!!.id
    }

    override fun selectRandom() {
        if (dataModel == null) return
        if (dataModel!!.matchDetailsDataModelList == null) return
        // Each match gets at most one random choice. Only bets in available groups that are
        // themselves available are pooled across all sections. A match with no such bets keeps
        // whatever choice it had.
        for (matchDetailsDataModel in dataModel!!.matchDetailsDataModelList) {
            val availableBets: MutableList<MatchDetailsBetDataModel> = ArrayList()
            for (betSectionsDataModel in matchDetailsDataModel.betSections) {
                val sectionBets: List<MatchDetailsBetDataModel> = betSectionsDataModel.groups
                    .filter { item -> item.group.isAvailable() }
                    .flatMap { it.bets }
                    .filter { item -> item.isAvailable }
                availableBets.addAll(sectionBets)
            }
            if (availableBets.isNotEmpty()) {
                // Uses the Kotlin default Random, so repeated calls may pick different bets.
                val betDataModel = availableBets.random()
                competitionSharedPrefWrapper.selectBet(
                    competitionId,
                    userId,
                    betDataModel.grabbedBetId,
                    matchDetailsDataModel.match.id!!,
                    betDataModel.grabbedCoeficient.toFloat()
                )
            }
            // Runs once per match inside the loop, so the observer sees the running product after
            // each match.
            notifyBetsChanged(false)
        }
    }

    override fun getTotalMatchesCount(): Int {
        if (dataModel == null) return 0
        return if (dataModel!!.matchDetailsDataModelList == null) 0 else dataModel!!.matchDetailsDataModelList.size
    }

    override fun getSelectedMatchesCount(): Int {
        // Counts stored records, not matches in dataModel, so it can differ from
        // getTotalMatchesCount.
        return competitionSharedPrefWrapper.getBetsCount(competitionId, userId)
    }

    override fun getJackpot(): Long {
        return dataModel?.jackpot ?: 0L
    }

    private fun notifyBetsChanged(isTouchEvent: Boolean) {
        observer?.onBetsChanged(
            calculateFinalCoef().toDouble(),
            competitionSharedPrefWrapper.getBetsCount(competitionId, userId),
            isTouchEvent
        )
    }

    /**
     * Multiplies the coefficients of every stored bet for this competition and user. For example,
     * 1.5 and 2.0 give 3.0; with no bets it returns 1.0.
     */
    private fun calculateFinalCoef(): Float {
        var result = 1.0f
        val records = competitionSharedPrefWrapper.getBetsForCompetition(competitionId, userId)
        for (record in records) {
            result *= record.coefficient
        }
        return result
    }

    private fun generateBundleForAcceptCompetition(): Bundle {
        val bundle = Bundle()
        // Runs first so that stored records carry the model's current coefficients before they are
        // read back.
        storeCurrentCoefs()
        val records = competitionSharedPrefWrapper.getBetsForCompetition(competitionId, userId)
        // The two arrays are parallel: index i pairs a stored grabbed id with its coefficient.
        val grabbedBetIds = LongArray(records.size)
        val grabbedBetCoefs = FloatArray(records.size)
        for (i in records.indices) {
            val grabbedBetId = records[i].grabbedBetId
            grabbedBetIds[i] = grabbedBetId
            val model = getBetFlatList()[grabbedBetId]
            // The coefficient comes from the current model, not from the pref record; an id absent
            // from the model sends 0.
            grabbedBetCoefs[i] = if (model == null) 0f else model.grabbedCoeficient.toFloat()
        }
        bundle.putLongArray("grabbedBetIds", grabbedBetIds)
        bundle.putFloatArray("grabbedBetCoef", grabbedBetCoefs)
        return bundle
    }

    /**
     * Walks every bet in the model. For each bet whose getBetStatus is not NONE, updateBet writes
     * the model's current coefficient. Bets reported as NONE are left untouched.
     */
    override fun storeCurrentCoefs() {
        if (dataModel == null || dataModel!!.matchDetailsDataModelList == null) return
        for (matchDetailsDataModel in dataModel!!.matchDetailsDataModelList) {
            for (betSectionsDataModel in matchDetailsDataModel.betSections) {
                for (groupSectionModel in betSectionsDataModel.groups) {
                    for (betDataModel in groupSectionModel.bets) {
                        val betId = betDataModel.grabbedBetId
                        val betStatus = competitionSharedPrefWrapper.getBetStatus(
                            competitionId,
                            userId,
                            betId,
                            betDataModel.grabbedCoeficient.toFloat()
                        )
                        if (betStatus != BetCoefState.NONE) {
                            competitionSharedPrefWrapper.updateBet(
                                betDataModel.grabbedBetId,
                                betDataModel.grabbedCoeficient.toFloat()
                            )
                        }
                    }
                }
            }
        }
    }
}
