/*
 * A singleton that keeps the bonus days in a StateFlow and draws them from the reward interactor's
 * callback. Each new collector of data triggers a load. A successful load both publishes the days
 * and tells DailyBonusService whether a day is available. schedulePresentation reads the last
 * loaded days, waits until the fragment is resumed, and then has the service show its claim flow.
 * A successful claim refreshes the profile progress and reloads the days. Because the object is a
 * singleton, presentedDay and the attached activity are kept across screens.
 */
package org.dorvarel.ui.fragment.dailybonus.controller

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withResumed
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.onSubscription
import kotlinx.coroutines.launch
import org.dorvarel.model.remote.api.FetchStat
import org.dorvarel.model.remote.api.FetchedResponseMessage
import org.dorvarel.model.remote.api.rest.base.BaseCachedSharedInteractor
import org.dorvarel.model.remote.api.rest.reward.DailyRewardInfoInteractor
import org.dorvarel.model.remote.entity.ResponseModel
import org.dorvarel.model.remote.entity.reward.DailyRewardInfo
import org.dorvarel.model.remote.entity.shop.RewardState
import org.dorvarel.services.daily.DailyBonusService
import org.dorvarel.services.offer.OfferService
import org.dorvarel.services.user.UserService
import org.dorvarel.ui.ProgressDisplay
import org.dorvarel.ui.fragment.dailybonus.model.DailyBonusData
import org.dorvarel.ui.fragment.dailybonus.model.DailyBonusDay
import org.dorvarel.ui.fragment.dailybonus.model.DailyBonusState

/**
 * The home daily bonus: the days and their states loaded from the server (reloaded whenever a
 * collector starts and after a claim), and the claim dialog of the DailyBonusService, shown
 * automatically once per due day.
 */
@Singleton
class DailyBonusController @Inject constructor(
    private val dailyRewardInfoInteractor: DailyRewardInfoInteractor,
    private val dailyBonusService: DailyBonusService,
    private val userService: UserService
) {
    /**
     * This holds null until the first successful load. Later failures keep the last published
     * value.
     */
    private val state = MutableStateFlow<DailyBonusData?>(null)

    /**
     * onSubscription runs load for every new collector, so each screen that collects data starts a
     * fresh request.
     */
    val data: Flow<DailyBonusData?> = state.onSubscription { load() }

    /** The day number last presented automatically, so a due day pops up only once. */
    private var presentedDay: Int? = null
    private var presenting = false
    private var attachedActivity: Activity? = null

    private val onInfoFetched =
        BaseCachedSharedInteractor.OnFetchedListener<ResponseModel<DailyRewardInfo>, Void> { message: FetchedResponseMessage<ResponseModel<DailyRewardInfo>, Void> ->
            val info = message.model?.response
            // Failed fetches and empty responses change nothing, so neither the flow nor the
            // service state is touched.
            if (message.stat == FetchStat.SUCCESS && info != null) {
                // A missing betcoins amount becomes 0, and a missing or unknown state becomes
                // NOT_AVAILABLE through stateOf.
                val days = info.bonuses.orEmpty().map { day ->
                    DailyBonusDay(day.dayNumber, day.betcoins ?: 0L, stateOf(day.state))
                }
                // One AVAILABLE day is enough to mark the bonus AVAILABLE. An empty day list, or
                // one where no day is available, is reported as CONSUMED.
                dailyBonusService.setDailyAvailable(
                    if (days.any { it.state == DailyBonusState.AVAILABLE }) RewardState.AVAILABLE else RewardState.CONSUMED,
                    DailyBonusService.DailyBonusType.HOME
                )
                state.value = DailyBonusData(days)
            }
        }

    /** Held here because the service keeps its listener only weakly. */
    private val onDailyBonusGot = DailyBonusService.OnDailyBonusListener { received ->
        if (received) {
            // Progress is invalidated before the sync is requested, and load then refreshes the
            // days after the claim.
            userService.invalidate(UserService.InfoKind.PROGRESS)
            userService.syncProfile(UserService.InfoKind.PROGRESS)
            load()
        }
    }

    /**
     * Both the result and any failure arrive through onInfoFetched. There is no second listener.
     */
    private fun load() {
        dailyRewardInfoInteractor.load(onInfoFetched, null)
    }

    /**
     * Shows the claim dialog over the fragment's activity once the fragment is resumed, when a day
     * is due that was not presented yet (with force, also when it was).
     */
    fun schedulePresentation(fragment: Fragment, force: Boolean = false) {
        // The due day is the first AVAILABLE day in the cached list. Example: day 1 CONSUMED and
        // day 2 AVAILABLE gives day 2. Nothing happens before the first load or when no day is
        // due.
        val due = state.value?.bonuses.orEmpty().firstOrNull { it.state == DailyBonusState.AVAILABLE } ?: return
        // presenting stops a second launch while one is still waiting for the resumed state.
        // Without force, a day already shown is skipped.
        if (presenting || (!force && presentedDay == due.dayNumber)) return
        presenting = true
        fragment.lifecycleScope.launch {
            try {
                // withResumed suspends until the fragment reaches RESUMED. If the lifecycle ends
                // first, the block does not run and finally still clears presenting.
                fragment.withResumed {
                    // presentedDay is recorded inside the resumed block, so a wait that never
                    // completes does not mark the day as presented.
                    presentedDay = due.dayNumber
                    present(fragment.requireActivity())
                }
            } finally {
                presenting = false
            }
        }
    }

    private fun present(activity: Activity) {
        // The service is attached again only when the activity instance changes. An activity that
        // does not implement ProgressDisplay is passed as null for that argument.
        if (attachedActivity !== activity) {
            attachedActivity = activity
            dailyBonusService.attach(activity, activity as? ProgressDisplay, OfferService())
            (activity as? androidx.lifecycle.LifecycleOwner)?.lifecycle?.addObserver(LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_DESTROY && attachedActivity === activity) {
                    attachedActivity = null
                    dailyBonusService.detach()
                }
            })
        }
        // The result comes back through onDailyBonusGot, which is kept in a field of this
        // singleton so that it stays reachable.
        dailyBonusService.getDaily(DailyBonusService.DailyBonusType.HOME, onDailyBonusGot)
    }

    /**
     * Any state other than AVAILABLE or CONSUMED, including null, maps to NOT_AVAILABLE.
     */
    private fun stateOf(state: RewardState?): DailyBonusState = when (state) {
        RewardState.AVAILABLE -> DailyBonusState.AVAILABLE
        RewardState.CONSUMED -> DailyBonusState.CONSUMED
        else -> DailyBonusState.NOT_AVAILABLE
    }
}
