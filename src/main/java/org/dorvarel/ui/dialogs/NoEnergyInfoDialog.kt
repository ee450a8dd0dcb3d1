/*
 * Shows a dialog that offers energy, either by trading tickets or by watching a rewarded video, in
 * one of two layouts picked by dialogType. onCreate binds the views, injects the services, fills
 * in the energy display and the timer, and then starts two loads. Their listeners later store the
 * ticket exchange rate and switch on the video button. The refill button depends on that stored
 * rate: until the price load succeeds, tapping it only closes the dialog. Both action buttons pass
 * their work on through EventBus messages or the exchange interactor, and then dismiss.
 */
package org.dorvarel.ui.dialogs

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import java.util.Locale

import javax.inject.Inject

import org.dorvarel.DorvaRelApp
import org.dorvarel.R
import org.dorvarel.bus.NavigateMessage
import org.dorvarel.bus.OfferMessage
import org.dorvarel.model.remote.api.FetchStat
import org.dorvarel.model.remote.api.FetchedResponseMessage
import org.dorvarel.model.remote.api.rest.base.BaseCachedSharedInteractor
import org.dorvarel.model.remote.api.rest.energy.GetEnergyPriceInfo
import org.dorvarel.model.remote.api.rest.energy.TicketToEnergyExchangeInteractor
import org.dorvarel.model.remote.api.rest.reward.SingleRewardInfoInteractor
import org.dorvarel.model.remote.entity.ResponseModel
import org.dorvarel.model.remote.entity.analytics.TrackEventType
import org.dorvarel.model.remote.entity.energy.EnergyInfoPriceModel
import org.dorvarel.model.remote.entity.energy.TicketToEnergyExchangeModel
import org.dorvarel.model.remote.entity.promo.PromoType
import org.dorvarel.model.remote.entity.reward.RewardInfo
import org.dorvarel.model.remote.entity.shop.RewardState
import org.dorvarel.services.analytics.AnalyticsService
import org.dorvarel.services.daily.DailyBonusService.DailyBonusType
import org.dorvarel.services.offer.PromoService
import org.dorvarel.services.offer.VideoOffer
import org.dorvarel.services.user.UserService
import org.dorvarel.ui.controls.ArcTextView
import org.dorvarel.ui.views.AlphaPressButton
import org.dorvarel.ui.views.TimerView
import org.dorvarel.ui.views.energy.EnergyView
import org.greenrobot.eventbus.EventBus

class NoEnergyInfoDialog(
    context: Activity,
    dialogType: EnergyDialogType,
    nextUpdate: Long,
) : BaseDialog(R.layout.no_energy_dialog, context) {
    @BindView(R.id.energyView)
    lateinit var energyView: EnergyView

    @BindView(R.id.refillMessage)
    lateinit var refillMessage: TextView

    @BindView(R.id.middleContainer)
    lateinit var container: View

    @BindView(R.id.energyAmount)
    lateinit var energyAmount: TextView

    @BindView(R.id.timeContainer)
    lateinit var timeContainer: TimerView

    @BindView(R.id.header_title)
    lateinit var headerTitle: ArcTextView

    /**
     * Stays null until energyInfoPriceListener gets a successful price response. While it is null,
     * onRefillButtonClick starts neither the shop nor an exchange.
     */
    private var ticketExchangeRate: Int? = null
    private val dialogType: EnergyDialogType
    private val nextUpdate: Long

    /**
     * ENERGY_FOR_TICKET shows the EnergyView bar and hides the middle container. NO_ENERGY does
     * the reverse, writes the counts as text and sends an analytics event.
     */
    enum class EnergyDialogType {
        NO_ENERGY,
        ENERGY_FOR_TICKET,
    }

    @Inject
    lateinit var userService: UserService

    @Inject
    lateinit var ticketToEnergyExchangeInteractor: TicketToEnergyExchangeInteractor

    @Inject
    lateinit var getEnergyPriceInfo: GetEnergyPriceInfo

    @Inject
    lateinit var singleRewardInfoInteractor: SingleRewardInfoInteractor

    @Inject
    lateinit var analyticsService: AnalyticsService

    /**
     * Constructor.
     *
     * @param context      the context
     * @param dialogType   the dialog type
     * @param nextUpdate   time to next energy update
     */
    init {
        this.dialogType = dialogType
        this.nextUpdate = nextUpdate
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Views must be bound and the @Inject fields filled before userService and the view fields
        // are used below.
        ButterKnife.bind(this)
        (context.getApplicationContext() as DorvaRelApp).component.inject(this)
        val shortProfileModel = userService.getShortProfile()
        val userProgressModel = shortProfileModel.getUserProgressModel()
        timeContainer.startTimer(nextUpdate)

        // For ENERGY_FOR_TICKET the counts go to the EnergyView. Otherwise they become text: a
        // current energy of 2 and a max of 5 give the you_have string, a line break, then 2/5.
        if (dialogType == EnergyDialogType.ENERGY_FOR_TICKET)
            energyView.setEnergy(
                userProgressModel.getCurrentEnergy(),
                userProgressModel.getMaxEnergy()
            )
        else {
            val text = context.getString(R.string.you_have) + "\n" +
                    userProgressModel.getCurrentEnergy() + "/" + userProgressModel.getMaxEnergy()
            ((findViewById<View>(R.id.subTitle)) as TextView).setText(text)
        }

        if (this.dialogType == EnergyDialogType.ENERGY_FOR_TICKET) {
            headerTitle.setText(context.getString(R.string.get_energy_title))
            ((findViewById<View>(R.id.subTitle)) as TextView).setText(context.getString(R.string.empty_energy_message))
            // LayoutParams.height is in pixels, so this sets 85 px whatever the screen density.
            energyView.getLayoutParams().height = 85
            energyView.setVisibility(View.VISIBLE)
            container.setVisibility(View.GONE)
        } else {
            headerTitle.setText(context.getString(R.string.refill_title))
            container.setBackground(ContextCompat.getDrawable(context, R.drawable.energy_power_big))
            energyView.setVisibility(View.GONE)
            container.setVisibility(View.VISIBLE)
            analyticsService.sendTrackEvent(TrackEventType.NO_ENERGY_DIALOG_SHOWN)
        }

        val watchAdButton = (findViewById<View>(R.id.watchAdButton)) as AlphaPressButton
        // The video button starts inactive. Only energyVideoInfoListener can switch it on, and
        // only when the ENERGY reward is AVAILABLE.
        watchAdButton.setActive(false)

        // Results come back through the listener fields below. They update ticketExchangeRate,
        // refillMessage and the watch button after the dialog is already showing.
        getEnergyPriceInfo.load(energyInfoPriceListener, null)
        singleRewardInfoInteractor.load(
            energyVideoInfoListener,
            DailyBonusType.ENERGY
        )
    }

    @OnClick(R.id.watchAdButton)
    fun onWatchAdButtonClick() {
        val watchAdButton = (findViewById<View>(R.id.watchAdButton)) as AlphaPressButton
        // Tapping while the button is inactive only shows a toast and leaves the dialog open.
        if (!watchAdButton.isActive) {
            Toast.makeText(context, R.string.video_not_available, Toast.LENGTH_SHORT).show()
            return
        }

        // The offer request goes out as an EventBus message whose Bundle carries the ENERGY_BONUS
        // video type under the type key.
        val data = Bundle()
        data.putSerializable("type", VideoOffer.VideoOfferType.ENERGY_BONUS)
        val offerMessage =
            OfferMessage(
                PromoType.REWARDED_VIDEO, PromoService.PromoCase.ENERGY_RECOVERY,
                PromoService.PromoPlacement.ENERGY_BONUS, data
            )
        EventBus.getDefault().post(offerMessage)
        this.dismiss()
    }

    @OnClick(R.id.closeButton)
    fun onCloseButtonClick() {
        this.dismiss()
    }

    @OnClick(R.id.refillButton)
    fun onRefillButtonClick() {
        // exchange tickets for energy, or open the shop when there are too few tickets
        val userProgressModel = userService.getShortProfile().getUserProgressModel()
        val tickets = userProgressModel.getTickets()
        if (ticketExchangeRate != null) {
            // With a rate of 10, 7 tickets open the shop on the PACKS tab, while 12 tickets start
            // an exchange that passes 10 to the interactor. With a rate of 0, zero tickets still
            // go to the shop.
            if (tickets == 0 || tickets < ticketExchangeRate!!) {
                val data = Bundle()
                data.putSerializable("tab", ShopDialogFragment.Tab.PACKS)
                EventBus.getDefault()
                    .post(NavigateMessage(NavigateMessage.Target.SHOP, data))
            } else
                ticketToEnergyExchangeInteractor.load(
                    ticketRewardListener,
                    ticketExchangeRate
                )
        }
        // Dismisses in every branch, including when the rate has not loaded yet, so the exchange
        // result is handled only by ticketRewardListener.
        this.dismiss()
    }

    private val energyInfoPriceListener: BaseCachedSharedInteractor.OnFetchedListener<ResponseModel<EnergyInfoPriceModel>, Any?> =
        object :
            BaseCachedSharedInteractor.OnFetchedListener<ResponseModel<EnergyInfoPriceModel>, Any?> {
            override fun onFetched(
                message: FetchedResponseMessage<ResponseModel<EnergyInfoPriceModel>, Any?>,
            ) {
                // A failed fetch leaves ticketExchangeRate null and refillMessage unchanged.
                if (message.getStat() !== FetchStat.SUCCESS) return

                ticketExchangeRate = message.getModel().response.ticketExchangeRate

                // Puts the rate into the refill_for_message format string using the default
                // locale.
                refillMessage.text = String.format(
                    Locale.getDefault(),
                    context.getString(R.string.refill_for_message),
                    ticketExchangeRate
                )
            }
        }

    private val energyVideoInfoListener: BaseCachedSharedInteractor.OnFetchedListener<ResponseModel<RewardInfo>, DailyBonusType> =
        object :
            BaseCachedSharedInteractor.OnFetchedListener<ResponseModel<RewardInfo>, DailyBonusType> {
            override fun onFetched(
                message: FetchedResponseMessage<ResponseModel<RewardInfo>, DailyBonusType>,
            ) {
                if (message.getStat() !== FetchStat.SUCCESS) return

                val watchButton = (findViewById<View>(R.id.watchAdButton)) as AlphaPressButton
                // Any reward state other than AVAILABLE leaves the button inactive.
                watchButton.setActive(message.getModel().response.state == RewardState.AVAILABLE)
            }
        }

    private val ticketRewardListener: BaseCachedSharedInteractor.OnFetchedListener<ResponseModel<TicketToEnergyExchangeModel>, Int?> =
        object :
            BaseCachedSharedInteractor.OnFetchedListener<ResponseModel<TicketToEnergyExchangeModel>, Int?> {
            override fun onFetched(
                message: FetchedResponseMessage<ResponseModel<TicketToEnergyExchangeModel>, Int?>,
            ) {
                // A successful exchange invalidates and then re-syncs the PROGRESS part of the
                // profile before closing the dialog. A failure returns without either step.
                if (message.getStat() !== FetchStat.SUCCESS) return

                userService.invalidate(UserService.InfoKind.PROGRESS)
                userService.syncProfile(UserService.InfoKind.PROGRESS)

                this@NoEnergyInfoDialog.dismiss()
            }
        }
}
