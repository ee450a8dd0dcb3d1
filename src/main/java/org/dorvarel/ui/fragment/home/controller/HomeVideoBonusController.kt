package org.dorvarel.ui.fragment.home.controller

import android.app.Activity
import androidx.fragment.app.Fragment
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import org.dorvarel.R
import org.dorvarel.services.offer.PromoService
import org.dorvarel.services.offer.VideoRewardService
import org.dorvarel.ui.dialogs.RewardReceivedDialog

/**
 * The home video bonus: a tap asks the VideoRewardService for the video, and its outcome becomes
 * an event for the home screen (the collect dialog with the amount, or a message). Events wait in
 * the channel until the home screen collects them.
 */
@Singleton
class HomeVideoBonusController @Inject constructor(
    private val videoRewardService: VideoRewardService
) : VideoRewardService.VideoRewardServiceClient {

    private val eventChannel = Channel<HomeVideoBonusEvent>(Channel.BUFFERED)

    val events: Flow<HomeVideoBonusEvent> = eventChannel.receiveAsFlow()

    fun onVideoRewardClick(activity: Activity) {
        videoRewardService.connectClient(PromoService.PromoPlacement.HOME_VIDEO_BONUS, null, this)
        videoRewardService.redeemReward(PromoService.PromoPlacement.HOME_VIDEO_BONUS, null, null)
    }

    fun showCollectDialog(fragment: Fragment, amount: Long) {
        val context = fragment.requireContext()
        RewardReceivedDialog.showDialog(
            context,
            amount.toInt(),
            context.getString(R.string.video_bonus),
            context.getString(R.string.you_received_bonus_for_activity),
            true
        )
    }

    override fun onVideoRewardRequestProcessed(result: VideoRewardService.RewardedVideoResult, amount: Long) {
        val event = when (result) {
            VideoRewardService.RewardedVideoResult.SUCCESS -> HomeVideoBonusEvent.ShowCollectDialog(amount)
            VideoRewardService.RewardedVideoResult.NOT_AVAILABLE -> HomeVideoBonusEvent.ShowMessage(R.string.video_not_available)
            VideoRewardService.RewardedVideoResult.FAILED -> HomeVideoBonusEvent.ShowMessage(R.string.error)
        }
        eventChannel.trySend(event)
    }

    override fun onVideoRewardInfoUpdated(available: Boolean, amount: Long) {
    }
}
