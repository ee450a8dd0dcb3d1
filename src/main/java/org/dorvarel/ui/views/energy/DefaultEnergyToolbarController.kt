/*
 * Keeps an energy view in step with the server's energy data. syncUserEnergy requests the user's
 * energy info. On success, while the view reports itself active, updateUi either shows the
 * infinite state until a booster expires or redraws the bar and starts or stops the view's timer.
 * The controller registers itself as the timer's end listener, so a finished countdown sends the
 * recovery request. Its success also invalidates and resyncs the user's progress before the same
 * redraw.
 */
package org.dorvarel.ui.views.energy

import android.content.Context

import org.dorvarel.model.remote.api.FetchStat
import org.dorvarel.model.remote.api.rest.base.BaseCachedSharedInteractor
import org.dorvarel.model.remote.api.rest.energy.EnergyMeInteractor
import org.dorvarel.model.remote.api.rest.energy.UserEnergyRecoverInteractor
import org.dorvarel.model.remote.entity.ResponseModel
import org.dorvarel.model.remote.entity.energy.BoosterModel
import org.dorvarel.model.remote.entity.energy.EnergyMeInfoModel
import org.dorvarel.services.user.UserService
import org.dorvarel.utils.DateHelper

class DefaultEnergyToolbarController(
    context: Context,
    private val energyViewController: EnergyViewController,
    private val userService: UserService
) : TimeEndListener {

    private var energyMeInteractor: EnergyMeInteractor? = null
    private var timerController: TimerController? = null
    private var userEnergyRecoverInteractor: UserEnergyRecoverInteractor? = null

    init {
        energyMeInteractor = EnergyMeInteractor(context)
        timerController = energyViewController.getTimerController()
        timerController?.setTimeEndListener(this)
        userEnergyRecoverInteractor = UserEnergyRecoverInteractor(context)
    }

    fun syncUserEnergy() {
        energyMeInteractor?.load(energyListener, null)
    }

    override fun timeEnd() {
        // Runs when the countdown ends; the server result comes back through
        // userEnergyRecoverListener.
        userEnergyRecoverInteractor?.load(userEnergyRecoverListener, null)
    }

    private val energyListener =
        BaseCachedSharedInteractor.OnFetchedListener<ResponseModel<EnergyMeInfoModel>, Void> { message ->
            if (message.stat == FetchStat.SUCCESS) {
                // Responses other than SUCCESS, and any response while the view is inactive, leave
                // the display unchanged.
                if (energyViewController.isActive()) {
                    val energyMeInfoModel = message.model.response
                    updateUi(energyMeInfoModel)
                }
            }
        }

    private val userEnergyRecoverListener = BaseCachedSharedInteractor.OnFetchedListener<ResponseModel<EnergyMeInfoModel>, Void>
    { message ->
        if (message.stat == FetchStat.SUCCESS) {
            if (energyViewController.isActive()) {
                userService.invalidate(UserService.InfoKind.PROGRESS)
                userService.syncProfile(UserService.InfoKind.PROGRESS)
                val energyMeInfoModel = message.model.response
                updateUi(energyMeInfoModel)
            }
        }
    }

    private fun updateUi(energyMeInfoModel: EnergyMeInfoModel) {
        // An INFINITE booster overrides the counts: its expiry date, converted to milliseconds,
        // becomes the timer target through setInfinite.
        val infinityDate = checkForInfiniteBooster(energyMeInfoModel.activeBoosters)
        if (infinityDate != null) {
            energyViewController.setInfinite(DateHelper.dateToMillis(infinityDate))
        } else {
            // Example: 3 of 10 starts the timer toward nextUpdate and draws 3 full and 7 empty
            // blocks, while 10 of 10 or more stops it; the bar is redrawn only when a timer
            // controller exists.
            timerController?.let { controller ->
                if (energyMeInfoModel.currentEnergy >= energyMeInfoModel.maxEnergy) {
                    controller.stopTimer()
                } else {
                    controller.startTimer(DateHelper.dateToMillis(energyMeInfoModel.nextUpdate))
                }
                energyViewController.setEnergy(
                    energyMeInfoModel.currentEnergy.toInt(),
                    energyMeInfoModel.maxEnergy.toInt()
                )
            }
        }
    }

    companion object {

        fun checkForInfiniteBooster(list: List<BoosterModel>): String? {
            // Returns the exp string of the first INFINITE booster, or null when there is none or
            // the list is empty.
            return list.find { it.type == BoosterModel.BoosterType.INFINITE }?.exp
        }
    }
}
