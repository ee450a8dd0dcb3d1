/*
 * Offers the user, after a web game win, to collect the betcoins or watch a video for a bonus.
 * onCreate reads the amount from the arguments, connects to the video reward service for the
 * mini-game placement and requests the offer. The service's callbacks set Compose state that the
 * screen reads, so the screen recomposes when the bonus or availability changes. Collect, dismiss
 * and a successful video each close the dialog.
 */
package org.dorvarel.ui.dialogs.webgame

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.DialogFragment
import javax.inject.Inject
import org.dorvarel.DorvaRelApp
import org.dorvarel.services.offer.PromoService
import org.dorvarel.services.offer.VideoRewardService
import org.dorvarel.ui.dialogs.webgame.compose.WebGameWinVideoOfferScreen

/**
 * A web game win: collect the betcoins won, or watch a video for the bonus the video service
 * offers on them (the mini-game video placement).
 */
class WebGameWinVideoOfferDialogFragment : DialogFragment(), VideoRewardService.VideoRewardServiceClient {

    @Inject
    lateinit var videoRewardService: VideoRewardService

    private var betcoins = 0L
    /**
     * One key serves connect, info, redeem and disconnect: a win of 500 betcoins gives
     * "webgame_win_500".
     */
    private val referenceId get() = "webgame_win_$betcoins"
    private var bonus by mutableLongStateOf(0L)
    private var videoAvailable by mutableStateOf(false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (requireContext().applicationContext as DorvaRelApp).component.inject(this)
        // requireArguments throws when the fragment has no arguments, so create it with
        // newInstance.
        betcoins = requireArguments().getLong(ARG_BETCOINS)
        videoRewardService.connectClient(PromoService.PromoPlacement.MINI_GAME, referenceId, this)
        videoRewardService.getVideoRewardInfo(PromoService.PromoPlacement.MINI_GAME, betcoins, referenceId)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent {
                WebGameWinVideoOfferScreen(
                    betcoins = betcoins,
                    bonusBetcoins = bonus,
                    isVideoAvailable = videoAvailable,
                    onCollectClick = { dismissAllowingStateLoss() },
                    onVideoClick = {
                        videoRewardService.redeemReward(PromoService.PromoPlacement.MINI_GAME, betcoins, referenceId)
                    },
                    onDismiss = { dismissAllowingStateLoss() }
                )
            }
        }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
            // A null background removes the window's own background, leaving only what the Compose
            // screen draws.
            setBackgroundDrawable(null)
        }
    }

    override fun onDestroy() {
        // This uses the same placement and id as connectClient, so the client removed is this one.
        videoRewardService.disconnectClient(PromoService.PromoPlacement.MINI_GAME, referenceId)
        super.onDestroy()
    }

    override fun onVideoRewardInfoUpdated(available: Boolean, amount: Long) {
        videoAvailable = available
        bonus = amount
    }

    /** A paid-out video closes the offer; a failed one leaves it open to collect. */
    override fun onVideoRewardRequestProcessed(result: VideoRewardService.RewardedVideoResult, amount: Long) {
        // The amount is not read, and any result other than SUCCESS hides the video option by
        // clearing videoAvailable.
        if (result == VideoRewardService.RewardedVideoResult.SUCCESS) dismissAllowingStateLoss()
        else videoAvailable = false
    }

    companion object {
        private const val ARG_BETCOINS = "betcoins"

        @JvmStatic
        fun newInstance(betcoins: Long) = WebGameWinVideoOfferDialogFragment().apply {
            arguments = Bundle().apply { putLong(ARG_BETCOINS, betcoins) }
        }
    }
}
