/*
 * Shows one timed purchase offer inside an OffersDialogFragment parent and runs its purchase. The
 * arguments from newInstance supply the offer Builder and the placement. onViewCreated asks
 * BillingService for the old and new products, and detailsGot fills in the prices, the discount
 * badge and the coins. A tap on the prices fetches a signature from
 * GetSignatureForOfferInteractor; its listener starts the billing purchase, which ends in
 * purchaseCompleted or purchaseFailed. Meanwhile a one-second Timer, rebuilt in onResume and
 * cancelled in onPause, updates the countdown and reloads ServerInfo each minute so that onFetched
 * can correct for clock drift.
 */
package org.dorvarel.ui.dialogs.offer

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.Fragment

import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Unbinder

import com.android.billingclient.api.SkuDetails

import java.util.Timer
import java.util.TimerTask

import javax.inject.Inject

import org.dorvarel.DorvaRelApp
import org.dorvarel.R
import org.dorvarel.bus.OffersUpdatedMessage
import org.dorvarel.databinding.DialogOfferBinding
import org.dorvarel.model.remote.api.FetchStat
import org.dorvarel.model.remote.api.FetchedResponseMessage
import org.dorvarel.model.remote.api.rest.ServerInfoInteractor
import org.dorvarel.model.remote.api.rest.analytics.GetSignatureForOfferInteractor
import org.dorvarel.model.remote.api.rest.base.BaseCachedSharedInteractor
import org.dorvarel.model.remote.entity.analytics.OfferModel
import org.dorvarel.model.remote.entity.analytics.PurchasePlacement
import org.dorvarel.model.remote.entity.analytics.PurchaseType
import org.dorvarel.model.remote.entity.server.ServerInfo
import org.dorvarel.services.analytics.AnalyticsService
import org.dorvarel.services.billing.BillingService
import org.dorvarel.services.user.UserService
import org.dorvarel.ui.dialogs.OffersDialogFragment
import org.dorvarel.ui.dialogs.PackPurchaseCompletedDialog
import org.dorvarel.utils.DateHelper
import org.dorvarel.utils.FormatHelper
import org.dorvarel.utils.PicassoHelper
import org.dorvarel.utils.isOfferExpired
import org.greenrobot.eventbus.EventBus

class OfferFragment : Fragment(), BillingService.DetailsGotListener,
    BaseCachedSharedInteractor.OnFetchedListener<ServerInfo, Void>,
    BillingService.PurchaseListener {
    /**
     * Holds the layout inflated in onCreateView; binding throws if it is read before onCreateView
     * sets this.
     */
    private var _binding: DialogOfferBinding? = null
    val binding get() = _binding!!

    /**
     * Set from the arguments in onCreate and read by every later callback; onViewCreated relies on
     * onCreate having already run.
     */
    lateinit var builder: Builder
    private var newSku: SkuDetails? = null
    /**
     * The store code and signature returned by the signature request; storeCode is used again for
     * the analytics event once the purchase completes.
     */
    private var storeCode: String? = null
    private var offerToken: String? = null
    private var scaleAnimation: ObjectAnimator? = null
    private var snowAnimation: ObjectAnimator? = null

    /**
     * Replaced by initTimer on each resume and set to null in onPause, so a paused fragment has no
     * running ticks.
     */
    private var timer: Timer? = Timer()
    /**
     * Counts the ticks that reach the UI thread in updateTimer and decides when server time is
     * resynced.
     */
    private var numberOfTicks = 0
    /**
     * Server time minus local time in milliseconds, added to the local clock in timeLeft; it stays
     * 0 until the first successful ServerInfo fetch.
     */
    private var timestampCorrection = 0L

    @Inject
    lateinit var userService: UserService

    @Inject
    lateinit var analyticsService: AnalyticsService

    @Inject
    lateinit var billingService: BillingService

    @Inject
    lateinit var serverInfoInteractor: ServerInfoInteractor

    @Inject
    lateinit var getSignatureForOfferInteractor: GetSignatureForOfferInteractor

    private var unbinder: Unbinder? = null
    /**
     * Checked by every timer task, so a tick that fires after onPause returns without updating
     * anything.
     */
    private var paused: Boolean = false
    private var placementType: PurchasePlacement? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = DialogOfferBinding.inflate(inflater, container, false)
        // ButterKnife binds the @OnClick handlers to the same root view that the view binding
        // inflated.
        unbinder = ButterKnife.bind(this, binding.root)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The image URL is null when the builder never received one.
        PicassoHelper
            .with(context)
            .setImageView(binding.middleView)
            .setImageUrl(builder?.middleImageUrl)
            .load()

        // Both codes are requested in one call; the answer comes back to detailsGot as a map,
        // which is read there by store code.
        billingService.getProductDetails(
            listOf(builder?.oldStoreCode, builder?.newStoreCode),
            this
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Dependencies are injected here, before any later lifecycle callback uses an @Inject
        // field.
        requireActivity().applicationContext.let {
            (it as DorvaRelApp).component.inject(this)
        }

        // Both keys are the ones newInstance writes.
        builder = requireArguments().getParcelable("builder")!!
        placementType = arguments?.getSerializable("placementType") as PurchasePlacement
    }

    override fun onPause() {
        super.onPause()
        // Stopping the timer and the animations here pairs with onResume, which rebuilds them from
        // scratch.
        paused = true
        timer?.cancel()
        timer = null
        snowAnimation?.cancel()
        scaleAnimation?.cancel()
    }

    override fun onResume() {
        super.onResume()
        paused = false
        // The scale animation is only created here; updateTimer starts it on the next tick, while
        // the snow fade starts at once.
        initAnimations()
        initTimer()
        snowAnimation?.start()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Once unbinder is null, isActive returns false, so billing and network callbacks that
        // arrive later are ignored.
        unbinder?.unbind()
        unbinder = null
    }

    @OnClick(R.id.closeButton)
    fun onCloseButtonClick() {
        // Assumes the parent fragment is an OffersDialogFragment; dismissing it closes this offer
        // too.
        binding.progress.visibility = View.GONE
        (parentFragment as OffersDialogFragment).dismiss()
    }

    override fun detailsGot(details: Map<String, SkuDetails>) {
        try {
            // An expired offer, an inactive fragment or an empty product map dismisses the whole
            // parent dialog without showing anything; dismissAllowingStateLoss lets this work even
            // after the activity has saved its state.
            if (builder?.expiresAt.isOfferExpired() || !isActive() || details.isEmpty()) {
                (parentFragment as OffersDialogFragment).dismissAllowingStateLoss()
                return
            }

            // Either lookup is null if billing returned nothing for that code, and
            // buildPriceAndReturnResult then yields 0.
            newSku = details[builder?.newStoreCode]
            val oldSku = details[builder?.oldStoreCode]

            buildSaleInfoContainer()

            binding.offerTitle.setText(builder?.title ?: getString(R.string.now_only))
            binding.subtitle.text = builder?.subTitle ?: getString(R.string.mega_winners)

            val newPrice = buildPriceAndReturnResult(binding.newPrice, newSku)
            val oldPrice = buildPriceAndReturnResult(binding.oldPrice, oldSku)

            // Prices are in micros, so their ratio has no unit: a new price of 2,990,000 and an
            // old one of 4,990,000 give a factor of 0.599 and, after truncation, 40 percent. The
            // badge appears only when both prices are known.
            if (newPrice > 0 && oldPrice > 0) {
                val factor = newPrice / oldPrice.toFloat()
                val percents = ((1.0 - factor) * 100).toInt()
                binding.saleIcon.text = String.format(getString(R.string.sale_with_percent), percents)
                binding.saleIcon.visibility = View.VISIBLE
            }

            // The buy area appears if at least one price was found, even when no discount badge is
            // shown.
            if (newPrice > 0 || oldPrice > 0) {
                binding.buyContainer.visibility = View.VISIBLE
            }

            binding.progress.visibility = View.GONE
        } catch (e: Exception) {
            Log.e("OFFERS", "Failed to get sku details", e)
        }
    }

    private fun buildSaleInfoContainer() {
        builder?.apply {
            // The coin amount and the sale info block appear only when the coin count is nonzero.
            if (betcoins != 0) {
                binding.betcoinsAmount.visibility = View.VISIBLE
                binding.betcoinsAmount.text = FormatHelper.getShopBetcoinsFormated(betcoins)
                binding.betcoinsIcon.visibility = View.VISIBLE
                binding.saleInfoContainer.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Puts the SKU's formatted price into tv and returns its amount in micros, or 0 when there is
     * no SKU or no price; detailsGot treats 0 as unknown.
     */
    private fun buildPriceAndReturnResult(tv: TextView, sku: SkuDetails?): Long {
        if (binding.oldPrice == null || sku == null) {
            return 0
        }

        sku.price?.let {
            tv.text = it
            tv.visibility = View.VISIBLE
            return sku.priceAmountMicros
        }

        return 0
    }

    @OnClick(R.id.pricesViews)
    fun onResultDialogClick() {
        // Nothing happens when the offer has no id; otherwise the progress indicator stays visible
        // until the listener or a purchase callback hides it.
        builder?.id?.let {
            binding.progress.visibility = View.VISIBLE

            getSignatureForOfferInteractor.load(
                getSignatureForOfferListener,
                it,
                null
            )
        }
    }

    /**
     * Runs when the signature request finishes. A failed request hides the progress indicator and
     * shows an error toast, and a success without a signature hides it silently. Otherwise the
     * store code and signature are kept and the purchase starts with the server's store code,
     * reporting back to purchaseCompleted or purchaseFailed.
     */
    val getSignatureForOfferListener =
        BaseCachedSharedInteractor.OnFetchedListener<OfferModel, String> {
            if (!isActive()) {
                return@OnFetchedListener
            }

            if (it.stat != FetchStat.SUCCESS) {
                binding.progress.visibility = View.GONE
                Toast.makeText(activity, getString(R.string.error), Toast.LENGTH_LONG).show()
                return@OnFetchedListener
            }

            storeCode = it.model.newStoreCode
            offerToken = it.model.signature ?: run {
                binding.progress.visibility = View.GONE
                return@OnFetchedListener
            }

            // The purchase starts only if the offer itself has a new store code, although the code
            // passed on comes from the server response.
            if (builder?.newStoreCode != null) {
                billingService.purchaseOfferItem(activity, it.model.newStoreCode, offerToken, this)
            }
        }

    /**
     * Refreshes the user's progress and general info and syncs the profile. It then reports the
     * purchase, shows the completion dialog with the offer's coin count, closes the offers dialog
     * and posts OffersUpdatedMessage to EventBus subscribers.
     */
    override fun purchaseCompleted() {
        if (!isActive()) {
            return
        }

        timer?.cancel()

        binding.progress.visibility = View.GONE

        userService.invalidate()
        userService.invalidate(UserService.InfoKind.PROGRESS, UserService.InfoKind.GENERAL)
        userService.syncProfile(UserService.InfoKind.PROGRESS, UserService.InfoKind.GENERAL)

        // The analytics event is sent only when both the store code from the signature response
        // and the placement are known.
        storeCode?.let {
            placementType?.let { pt ->
                analyticsService.sendPurchaseEvent(it, pt, PurchaseType.PACKS)
            }
        }
        PackPurchaseCompletedDialog(activity, if (builder != null) builder!!.betcoins.toLong() else 0L).show()

        (parentFragment as OffersDialogFragment).dismiss()
        EventBus.getDefault().post(OffersUpdatedMessage())
    }

    override fun purchaseFailed(error: BillingService.BillingError) {
        if (!isActive()) {
            return
        }

        binding.progress.visibility = View.GONE

        // A user cancel only hides the progress indicator and keeps the offer open; every other
        // error closes the offers dialog and shows a toast.
        if (error != BillingService.BillingError.CANCELED) {
            (parentFragment as OffersDialogFragment).dismissAllowingStateLoss()
            Toast.makeText(requireContext(), getString(R.string.error), Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Receives the ServerInfo requested by updateTimer, and a failed fetch leaves the previous
     * correction in place. For example, a server time of 1,000,005,000 ms against a local time of
     * 1,000,000,000 ms gives a correction of 5,000.
     */
    override fun onFetched(responseMessage: FetchedResponseMessage<ServerInfo, Void>) {
        if (responseMessage.stat != FetchStat.SUCCESS) {
            return
        }

        // Offset between server time and the local clock
        timestampCorrection = DateHelper.getMillisFromSeconds(responseMessage.model.currentTimestamp) - System.currentTimeMillis()
    }

    /**
     * Cancels any running timer and starts a new one. Its task runs at once and then every 1000 ms
     * on the Timer's background thread, which is why updateTimer moves to the UI thread.
     */
    private fun initTimer() {
        timer?.let {
            if (it != null) {
                it.cancel()
            }
        }

        timer = Timer()
        paused = false
        timer!!.schedule(object : TimerTask() {
            override fun run() {
                if (paused) return

                updateTimer()
            }
        }, 0, 1000)
    }

    /**
     * Unregistered users get neither the countdown nor the server time resync.
     */
    private fun updateTimer() {
        if (!userService.isRegistered) {
            return
        }

        // activity is null once the fragment is detached, and the tick is then dropped.
        if (activity != null) {
            activity!!.runOnUiThread {
                val timeLeft = timeLeft
                if (binding.timerTimeView != null) {
                    binding.timerTimeView.text = DateHelper.formatMillisToHourMinSecs(timeLeft)
                    // The first tick after a resume starts the pulse created in initAnimations;
                    // later ticks leave it running.
                    if (scaleAnimation != null && !scaleAnimation!!.isRunning) {
                        scaleAnimation!!.start()
                    }
                }
                // Resync server time once a minute
                if (numberOfTicks++ % 60 == 0) {
                    // The post-increment tests the old value, so the reload fires on ticks 0, 60,
                    // 120 and so on; numberOfTicks is not reset on resume, so this spacing carries
                    // across pauses.
                    serverInfoInteractor.load(this, null)
                }
            }
        }
    }

    /**
     * Milliseconds left until expiry in corrected server time: expiresAt 10,000 with a local clock
     * of 4,000 and a correction of 1,000 gives 5,000. The value goes negative after expiry, and an
     * unset expiry counts as 0.
     */
    private val timeLeft: Long
        get() = (builder?.expiresAt ?: 0) - (System.currentTimeMillis() + timestampCorrection)

    /**
     * False once the fragment is removed or detached, or has passed onDestroy, where unbinder
     * becomes null.
     */
    private fun isActive(): Boolean {
        return isAdded && !isDetached && unbinder != null
    }

    /**
     * Builds fresh animators on each resume. The snow view's alpha moves between 0.2 and 1 over
     * 1000 ms per pass. The timer text keeps scale 1 for the first half of each 500 ms pass, then
     * grows to 1.15, and both animations reverse without end.
     */
    private fun initAnimations() {
        val snowAlphaAnimationFrom = PropertyValuesHolder.ofFloat("alpha", 0.2f, 1f)
        val snowAlphaAnimationTo = PropertyValuesHolder.ofFloat("alpha", 1f, 0.2f)
        snowAnimation = ObjectAnimator.ofPropertyValuesHolder(binding.snowView, snowAlphaAnimationFrom, snowAlphaAnimationTo).apply {
            repeatMode = ObjectAnimator.REVERSE
            repeatCount = ObjectAnimator.INFINITE
            duration = 1000
        }

        val scaleXHolder = PropertyValuesHolder.ofFloat("scaleX", 1f, 1f, 1.15f)
        val scaleYHolder = PropertyValuesHolder.ofFloat("scaleY", 1f, 1f, 1.15f)
        scaleAnimation = ObjectAnimator.ofPropertyValuesHolder(binding.timerTimeView, scaleXHolder, scaleYHolder).apply {
            repeatMode = ObjectAnimator.REVERSE
            repeatCount = ObjectAnimator.INFINITE
            duration = 500
        }
    }

    /**
     * Carries the offer's display data and store codes into the fragment arguments as a
     * Parcelable. The setters are fluent and build returns a copy, so later changes to the
     * original do not reach a copy already handed on.
     */
    class Builder(): Parcelable {
        var middleImageUrl: String? = null
            private set

        var tickets = 0
            private set

        var betcoins = 0
            private set

        var title: String? = null
            private set

        var subTitle: String? = null
            private set

        var newStoreCode: String? = null
            private set

        var oldStoreCode: String? = null
            private set

        var expiresAt: Long = 0
            private set

        var id: String? = null
            private set

        var elements: List<OfferItemContent> = emptyList()
            private set

        fun middleImageUrl(middleImageUrl: String): Builder {
            this.middleImageUrl = middleImageUrl
            return this
        }

        fun tickets(tickets: Int): Builder {
            this.tickets = tickets
            return this
        }

        fun betcoins(betcoins: Int): Builder {
            this.betcoins = betcoins
            return this
        }

        fun title(title: String): Builder {
            this.title = title
            return this
        }

        fun subTitle(subTitle: String): Builder {
            this.subTitle = subTitle
            return this
        }

        fun newStoreCode(newStoreCode: String): Builder {
            this.newStoreCode = newStoreCode
            return this
        }

        fun oldStoreCode(oldStoreCode: String): Builder {
            this.oldStoreCode = oldStoreCode
            return this
        }

        fun expiresAt(expiresAt: Long): Builder {
            this.expiresAt = expiresAt
            return this
        }

        fun id(id: String): Builder {
            this.id = id
            return this
        }

        fun elements(elements: List<OfferItemContent>): Builder {
            this.elements = elements
            return this
        }

        /**
         * Copies every field, including elements, where the copy shares the same list object.
         */
        constructor(builder: Builder) : this() {
            middleImageUrl = builder.middleImageUrl
            tickets = builder.tickets
            betcoins = builder.betcoins
            title = builder.title
            subTitle = builder.subTitle
            newStoreCode = builder.newStoreCode
            oldStoreCode = builder.oldStoreCode
            expiresAt = builder.expiresAt
            id = builder.id
            elements = builder.elements
        }

        fun build(): Builder {
            return Builder(this)
        }

        /**
         * Reads the fields in exactly the order writeToParcel writes them, so changing one side
         * alone shifts every later value. elements is not in the parcel, so a builder read back
         * from a parcel always has an empty list.
         */
        constructor(parcel: Parcel) : this() {
            middleImageUrl = parcel.readString()
            tickets = parcel.readInt()
            betcoins = parcel.readInt()
            title = parcel.readString()
            subTitle = parcel.readString()
            newStoreCode = parcel.readString()
            oldStoreCode = parcel.readString()
            expiresAt = parcel.readLong()
            id = parcel.readString()
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(middleImageUrl)
            parcel.writeInt(tickets)
            parcel.writeInt(betcoins)
            parcel.writeString(title)
            parcel.writeString(subTitle)
            parcel.writeString(newStoreCode)
            parcel.writeString(oldStoreCode)
            parcel.writeLong(expiresAt)
            parcel.writeString(id)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Android needs this object, named CREATOR, to read a Builder back out of a Bundle.
         */
        companion object CREATOR : Parcelable.Creator<Builder> {
            override fun createFromParcel(parcel: Parcel): Builder {
                return Builder(parcel)
            }

            override fun newArray(size: Int): Array<Builder?> {
                return arrayOfNulls(size)
            }
        }
    }

    companion object {
        /**
         * Stores the builder and the placement under the keys that onCreate reads back.
         */
        fun newInstance(builder: Builder, placementType: PurchasePlacement): OfferFragment {
            val fragment = OfferFragment()
            val args = Bundle()
            args.putParcelable("builder", builder)
            args.putSerializable("placementType", placementType)
            fragment.arguments = args
            return fragment
        }
    }
}
