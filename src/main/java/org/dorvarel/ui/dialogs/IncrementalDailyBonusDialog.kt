/*
 * Shows the daily bonus as a three-column grid of six days plus a separate seventh "special" day,
 * loads their states from the reward info interactor, and reports the outcome to the listener when
 * the dialog closes. onCreate injects the services, registers for video reward updates and starts
 * the load. The fetched list drives two paths: if a day is available, a video-reward query may
 * reveal a "multiply" button; if none is, a one-second timer counts down to the next reward and
 * reloads when it passes. Taps only record selectedItem and multiplyActivated; onDismiss turns
 * them into exactly one onSelected or onCanceled call.
 */
package org.dorvarel.ui.dialogs

import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import com.squareup.picasso.Picasso
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import org.dorvarel.DorvaRelApp
import org.dorvarel.R
import org.dorvarel.model.remote.api.FetchStat
import org.dorvarel.model.remote.api.FetchedResponseMessage
import org.dorvarel.model.remote.api.rest.base.BaseCachedSharedInteractor
import org.dorvarel.model.remote.api.rest.reward.DailyRewardInfoInteractor
import org.dorvarel.model.remote.entity.ResponseModel
import org.dorvarel.model.remote.entity.reward.DailyBonusItem
import org.dorvarel.model.remote.entity.reward.DailyRewardInfo
import org.dorvarel.model.remote.entity.shop.RewardState
import org.dorvarel.services.daily.DailyBonusService
import org.dorvarel.services.daily.IncrementalDailyRewardListener
import org.dorvarel.services.experiments.ABTestService
import org.dorvarel.services.offer.PromoService
import org.dorvarel.services.offer.VideoRewardService
import org.dorvarel.services.user.UserService
import org.dorvarel.ui.dialogs.adapter.DailyBonusAdapter
import org.dorvarel.ui.views.AlphaPressButton
import org.dorvarel.utils.DateHelper
import org.dorvarel.utils.FormatHelper

class IncrementalDailyBonusDialog(context: Context, var listenerIncremental: IncrementalDailyRewardListener) :
    BaseBlurredDialog(context), VideoRewardService.VideoRewardServiceClient {

    @Inject
    lateinit var userService: UserService

    @Inject
    lateinit var dailyRewardInfoInteractor: DailyRewardInfoInteractor

    @Inject
    lateinit var videoRewardService: VideoRewardService

    @BindView(R.id.ok)
    lateinit var ok: AlphaPressButton

    @BindView(R.id.close)
    lateinit var close: View

    @BindView(R.id.specialCheck)
    lateinit var specialCheck: View

    @BindView(R.id.specialDayIcon)
    lateinit var specialDayIcon: ImageView

    @BindView(R.id.day_label)
    lateinit var day_label: TextView

    @BindView(R.id.betcoins)
    lateinit var betcoins: TextView

    @BindView(R.id.betcoinBalance)
    lateinit var betcoinBalance: View

    @BindView(R.id.specialDay)
    lateinit var specialDay: View

    @BindView(R.id.list)
    lateinit var list: RecyclerView

    @BindView(R.id.nextAvailable)
    lateinit var nextAvailable: TextView

    @BindView(R.id.progress)
    lateinit var progress: View

    @BindView(R.id.multiplyBetcoinsBonus)
    lateinit var multiplyBonusBetcoins: TextView

    @BindView(R.id.videoRewardIcon)
    lateinit var videoRewardIcon: View

    @BindView(R.id.multiplyBonusTitle)
    lateinit var multiplyBonusTitle: TextView

    @BindView(R.id.multiplyBonus)
    lateinit var multiplyBonusButton: View

    @Inject
    lateinit var abTestService: ABTestService

    /**
     * Latest bonus list from the server; empty until the first successful fetch, so the button
     * handlers find no available day before then.
     */
    private var days: List<DailyBonusItem> = emptyList()

    /**
     * Set only by the ok handler just before dismiss; onDismiss reads it to choose between
     * onSelected and onCanceled.
     */
    private var selectedItem: DailyBonusItem? = null

    private var adapter: DailyBonusAdapter? = null

    /**
     * Passed to the listener with the selection; true only when the ok click came through the
     * multiply button.
     */
    private var multiplyActivated = false;

    /**
     * Created with the dialog and used only to post and cancel onTimerTicks.
     */
    private var handler = Handler()

    /**
     * Target time for the countdown; cleared once it passes so the reload is triggered once per
     * expiry.
     */
    private var nextRewardDateTime: Date? = null

    /**
     * Set in onDismiss so a fetch that finishes after closing does not start the countdown again.
     */
    private var dismissed = false

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (context.applicationContext as DorvaRelApp).component.inject(this)
        videoRewardService.connectClient(PromoService.PromoPlacement.DAILY_BONUS, null, this)

        list.layoutManager = GridLayoutManager(context, 3)
        adapter = DailyBonusAdapter(context)
        list.adapter = adapter
        specialDay.visibility = View.GONE
        // The spinner shows and ok stays hidden until onDailyInfoFetched has a valid list.
        progress.visibility = View.VISIBLE
        ok.visibility = View.INVISIBLE
        nextAvailable.visibility = View.GONE

        dailyRewardInfoInteractor.load(onDailyInfoFetched, null)

        ok.setOnClickListener {
            // Picks the first AVAILABLE day; dismissing then hands it to the listener through
            // onDismiss. With no available day, only a toast is shown and the dialog stays open.
            days.firstOrNull { it.state == RewardState.AVAILABLE }?.let {
                selectedItem = it
                dismiss()
            } ?: run {
                Toast.makeText(context, R.string.daily_bonus_already, Toast.LENGTH_SHORT).show()
            }
        }

        multiplyBonusButton.setOnClickListener {
            // Sets the flag before reusing the ok handler, so the selection and dismissal logic
            // lives in one place.
            multiplyActivated = true
            ok.performClick()
        }


        close.setOnClickListener {
            dismiss()
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Every dismissal, including via close, unregisters from video updates and calls the
        // listener once.
        videoRewardService.disconnectClient(PromoService.PromoPlacement.DAILY_BONUS, null)
        selectedItem?.let {
            listenerIncremental.onSelected(DailyBonusService.DailyBonusType.HOME, it, multiplyActivated)
        } ?: listenerIncremental.onCanceled()
        dismissed = true
        // Cancels any pending tick so the countdown stops posting once the dialog is gone.
        handler.removeCallbacks(onTimerTicks)
        super.onDismiss(dialog)
    }

    /**
     * Fills the separate seventh-day view: it is highlighted when AVAILABLE, and shows a check
     * mark instead of the coin amount when CONSUMED.
     */
    private fun fillSpecialDay(it: DailyBonusItem) {
        specialDay.visibility = View.VISIBLE
        specialDay.isSelected = (it.state == RewardState.AVAILABLE)
        if (it.state == RewardState.CONSUMED) {
            specialCheck.visibility = View.VISIBLE
            betcoinBalance.visibility = View.GONE
        } else {
            betcoinBalance.visibility = View.VISIBLE
            specialCheck.visibility = View.GONE
        }
        day_label.text = String.format(
            Locale.getDefault(), "%s %d", context.getString(R.string.rank_day), it.dayNumber
        )
        betcoins.text = FormatHelper.getShopBetcoinsFormated(it.betcoins)
        Picasso.get().load(it.photoUrl).into(specialDayIcon)
    }

    private val onDailyInfoFetched = object :
        BaseCachedSharedInteractor.OnFetchedListener<ResponseModel<DailyRewardInfo>, Void> {
        @SuppressLint("SetTextI18n")
        override fun onFetched(message: FetchedResponseMessage<ResponseModel<DailyRewardInfo>, Void>) {
            progress.visibility = View.GONE
            // Any failure, a null response or fewer than seven days ends with an error toast and
            // ok left hidden.
            if (message.getStat() == FetchStat.SUCCESS) {
                val response = message.model?.response
                if (response != null) {
                    days = response.bonuses
                    if (days.size < 7) {
                        Toast.makeText(context, R.string.error, Toast.LENGTH_SHORT).show()
                        return
                    }
                    // Days are split by index: indices 0–5 go to the grid, which fills two rows of
                    // three, and index 6 is the special day. Entries past the seventh are not
                    // shown.
                    adapter?.newItems(days.take(6))
                    fillSpecialDay(days[6])

                    ok.visibility = View.VISIBLE
                    val available = days.any { it.state == RewardState.AVAILABLE }
                    // ok turns active only when at least one of the days, including the special
                    // day, is AVAILABLE.
                    ok.isActive = available
                    if (!available) {
                        nextAvailable.visibility = View.VISIBLE
                        nextRewardDateTime = response.nextRewardAfter
                        // Runs the first tick at once; that tick reposts itself through
                        // rescheduleTimer.
                        if (!dismissed) onTimerTicks.run()
                    } else {
                        nextAvailable.visibility = View.GONE
                        val availableItem = days.first { it.state == RewardState.AVAILABLE }
                        // Asks for video reward info based on the available day's coins; the
                        // answer arrives in onVideoRewardInfoUpdated.
                        videoRewardService.getVideoRewardInfo(
                            PromoService.PromoPlacement.DAILY_BONUS, availableItem.betcoins, null
                        )
                    }
                } else {
                    Toast.makeText(context, R.string.error, Toast.LENGTH_SHORT).show()
                }
            } else {
                Toast.makeText(context, R.string.error, Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun onVideoRewardRequestProcessed(videoRedeemResult: VideoRewardService.RewardedVideoResult, amount: Long) {
        //ignore
    }

    @SuppressLint("SetTextI18n")
    override fun onVideoRewardInfoUpdated(isAvailable: Boolean, amount: Long) {
        try {
            val availableItem = days.firstOrNull { it.state == RewardState.AVAILABLE }
            if (isAvailable && availableItem != null) {
                multiplyBonusTitle.text = context.getString(
                    R.string.multiply_your_bonus,
                    FormatHelper.getFormattedMultiplierCoef(availableItem.betcoins, availableItem.betcoins + amount)
                )
                multiplyBonusBetcoins.text = "${availableItem.betcoins + amount}"
                multiplyBonusButton.visibility = View.VISIBLE
                videoRewardIcon.visibility = View.VISIBLE
            } else {
                multiplyBonusButton.visibility = View.GONE
                videoRewardIcon.visibility = View.GONE
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun getLayoutId(): Int = R.layout.dialog_incremental_daily_bonus

    /**
     * Reposts itself every second until onDismiss removes it or the next reward time passes, at
     * which point the reward info is reloaded. The label is refreshed only while the dialog is
     * showing, but the ticking continues regardless.
     */
    private val onTimerTicks: Runnable = Runnable {
        nextRewardDateTime?.let {
            // Once the target time is reached, the stored target is cleared and the spinner
            // returns. The interactor is invalidated before load, and the early return skips
            // rescheduling, so ticking resumes only if the new data still has no available day.
            if (it.time <= System.currentTimeMillis()) {
                nextRewardDateTime = null
                nextAvailable.visibility = View.GONE
                progress.visibility = View.VISIBLE
                dailyRewardInfoInteractor.invalidate()
                dailyRewardInfoInteractor.load(onDailyInfoFetched, null)
                return@Runnable
            }
            if (isShowing) {
                nextAvailable.text = getNextRewardlabel(it)
            }
        }
        rescheduleTimer()
    }

    /**
     * The remaining time is the target minus now. A target 90,000 ms ahead formats 90,000 ms
     * through DateHelper into the label string.
     */
    private fun getNextRewardlabel(it: Date): String {
        return context.getString(
            R.string.next_bonus_will_be_in,
            DateHelper.formatMillisToHourMinSecs(it.time - System.currentTimeMillis())
        )
    }

    private fun rescheduleTimer() {
        // Removing before posting keeps at most one tick pending, even if a fresh fetch calls run
        // while a tick is already queued.
        handler.removeCallbacks(onTimerTicks)
        handler.postDelayed(onTimerTicks, 1000)
    }
}
