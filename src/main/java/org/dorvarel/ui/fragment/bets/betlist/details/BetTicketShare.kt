package org.dorvarel.ui.fragment.bets.betlist.details

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.ViewGroup
import android.view.Window
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentActivity
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.dorvarel.R
import org.dorvarel.model.local.entity.OddType
import org.dorvarel.model.remote.api.rest.user.bets.models.BetsListModel

/** Where the current ticket was last laid out, so its pixels can be copied for sharing. */
class BetTicketShareLayoutAnchor {
    var coordinates: LayoutCoordinates? = null
}

/** What the share chooser of a ticket was opened with: the ticket's pictures and its install link. */
data class BetShareChooserState(
    val betId: Long,
    val images: List<Bitmap>,
    val installLink: String?,
    val isSingleLeg: Boolean,
)

/**
 * Asks for the bet's install link, then opens the system share chooser with the ticket's picture
 * (when there is one) and the link. The chooser state is kept for the host.
 */
internal fun finishLoadingAndOpenChooser(
    afterSharePosted: () -> Unit,
    activity: FragmentActivity,
    requestBetShareInstallLink: (betId: Long, (String?) -> Unit) -> Unit,
    betIdToShare: Long,
    isSingleLegTicket: Boolean,
    shareChooserState: MutableState<BetShareChooserState?>,
    images: List<Bitmap>,
) {
    requestBetShareInstallLink(betIdToShare) { link ->
        val chooser = BetShareChooserState(betIdToShare, images, link, isSingleLegTicket)
        shareChooserState.value = chooser
        openShareChooser(activity, chooser)
        afterSharePosted()
    }
}

/**
 * The fallback when the on-screen pixels can't be copied: the ticket is drawn once more, in share
 * mode and [previewWidthPx] wide, in a view the user doesn't see, and that drawing is shared. When
 * even that gives no picture, the link is shared alone.
 */
internal fun shareTicketOffscreenAndFallback(
    activity: FragmentActivity,
    item: BetsListModel,
    previewWidthPx: Int,
    oddTye: State<OddType>,
    shareScope: CoroutineScope,
    afterSharePosted: () -> Unit,
    requestBetShareInstallLink: (betId: Long, (String?) -> Unit) -> Unit,
    betIdToShare: Long,
    isSingleLegTicket: Boolean,
    shareChooserState: MutableState<BetShareChooserState?>,
    forShareCapture: MutableState<Boolean>,
    ticketShareCoordsHolder: BetTicketShareLayoutAnchor,
    sharePixelCopyWindow: (() -> Window?)?,
    shareExpandSidesPx: Int,
    shareExpandTopPx: Int,
    shareExpandBottomPxSingleLeg: Int,
    shareExpandBottomPx: Int,
) {
    forShareCapture.value = false
    val host = (sharePixelCopyWindow?.invoke() ?: activity.window)?.decorView as? ViewGroup
    if (host == null || previewWidthPx <= 0) {
        finishLoadingAndOpenChooser(afterSharePosted, activity, requestBetShareInstallLink, betIdToShare,
            isSingleLegTicket, shareChooserState, emptyList())
        return
    }
    val widthDp = previewWidthPx / activity.resources.displayMetrics.density
    val offscreen = ComposeView(activity).apply {
        alpha = 0f
        setContent {
            androidx.compose.foundation.layout.Column(Modifier.width(widthDp.dp)) {
                PaperBetTicket(
                    item = item,
                    oddType = oddTye.value,
                    onClickAddReward = {},
                    onExpiredVideoRewardClick = {},
                    videoAvailable = false,
                    rewardAmount = 0L,
                    onMatchClick = { _, _ -> },
                    hideActions = true,
                )
            }
        }
    }
    host.addView(offscreen, ViewGroup.LayoutParams(previewWidthPx, ViewGroup.LayoutParams.WRAP_CONTENT))
    shareScope.launch {
        // One frame or so for the offscreen ticket to be laid out before it is drawn.
        val bitmap = try {
            delay(96L)
            if (offscreen.width > 0 && offscreen.height > 0) {
                Bitmap.createBitmap(offscreen.width, offscreen.height, Bitmap.Config.ARGB_8888)
                    .also { offscreen.draw(Canvas(it)) }
            } else {
                null
            }
        } finally {
            host.removeView(offscreen)
        }
        finishLoadingAndOpenChooser(afterSharePosted, activity, requestBetShareInstallLink, betIdToShare,
            isSingleLegTicket, shareChooserState, listOfNotNull(bitmap))
    }
}

/** The picture goes through the app's file provider (cache "photos/"); the link is the text. */
private fun openShareChooser(activity: FragmentActivity, chooser: BetShareChooserState) {
    val send = Intent(Intent.ACTION_SEND)
    val image = chooser.images.firstOrNull()
    if (image != null) {
        val dir = File(activity.cacheDir, "photos").apply { mkdirs() }
        val file = File(dir, "ticket_${chooser.betId}.png")
        FileOutputStream(file).use { image.compress(Bitmap.CompressFormat.PNG, 100, it) }
        send.type = "image/png"
        send.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(activity, activity.packageName + ".fileprovider", file))
        send.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    } else {
        send.type = "text/plain"
    }
    chooser.installLink?.let { send.putExtra(Intent.EXTRA_TEXT, it) }
    try {
        activity.startActivity(Intent.createChooser(send, activity.getString(R.string.bet_paper_share_slip)))
    } catch (e: ActivityNotFoundException) {
        // No app can take the ticket.
    }
}
