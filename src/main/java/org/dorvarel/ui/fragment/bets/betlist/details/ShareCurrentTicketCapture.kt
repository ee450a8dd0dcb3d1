/*
 * Captures the ticket on screen as a bitmap for sharing. It switches the ticket into share-capture
 * mode, waits, then pixel-copies the area given by the stored layout coordinates, widened by the
 * margins. A captured bitmap goes to `finishLoadingAndOpenChooser`. A `null` bitmap, or
 * coordinates that are missing or detached, leads to `shareTicketOffscreenAndFallback`.
 * `forShareCapture` is reset to `false` before either continuation runs.
 */
package org.dorvarel.ui.fragment.bets.betlist.details

import android.view.Window
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.fragment.app.FragmentActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import org.dorvarel.model.local.entity.OddType
import org.dorvarel.model.remote.api.rest.user.bets.models.BetsListModel
import org.dorvarel.utils.TicketSharePixelCapture

/**
 * Must run in a coroutine, because it suspends for the delay before capturing. The result is
 * delivered through callbacks rather than returned.
 */
internal suspend fun shareCurrentTicketCapture(
    ticketShareCoordsHolder: BetTicketShareLayoutAnchor,
    activity: FragmentActivity,
    sharePixelCopyWindow: (() -> Window?)?,
    shareExpandSidesPx: Int,
    shareExpandTopPx: Int,
    shareExpandBottomPxSingleLeg: Int,
    forShareCapture: MutableState<Boolean>,
    afterSharePosted: () -> Unit,
    requestBetShareInstallLink: (betId: Long, (String?) -> Unit) -> Unit,
    betIdToShare: Long,
    isSingleLegTicket: Boolean,
    shareChooserState: MutableState<BetShareChooserState?>,
    itemToShare: BetsListModel,
    widthPx: Int,
    oddTye: State<OddType>,
    shareScope: CoroutineScope,
    shareExpandBottomPx: Int,
) {
    // Must be set before the delay so the recomposed ticket can report fresh coordinates through
    // the anchor.
    forShareCapture.value = true
    // Give the ticket time to recompose in share-capture mode before reading its pixels
    delay(96L)
    // Read only after the delay, so it reflects the layout in share-capture mode.
    val coords = ticketShareCoordsHolder.coordinates
    // Detached coordinates would give no valid window position, so they take the offscreen path
    // instead.
    if (coords != null && coords.isAttached) {
        // Left and right both use `shareExpandSidesPx`. The bottom margin depends on leg count: a
        // single-leg ticket uses `shareExpandBottomPxSingleLeg`, and any other ticket uses
        // `shareExpandBottomPx`.
        TicketSharePixelCapture.captureToBitmap(
            activity,
            coords,
            sharePixelCopyWindow?.invoke(),
            shareExpandSidesPx,
            shareExpandTopPx,
            shareExpandSidesPx,
            if (isSingleLegTicket) shareExpandBottomPxSingleLeg else shareExpandBottomPx,
        ) { bitmap ->
            forShareCapture.value = false
            // The chooser receives a one-element list holding the captured bitmap.
            if (bitmap != null) {
                finishLoadingAndOpenChooser(
                    afterSharePosted,
                    activity,
                    requestBetShareInstallLink,
                    betIdToShare,
                    isSingleLegTicket,
                    shareChooserState,
                    listOf(bitmap),
                )
            } else {
                // The fallback receives every capture parameter, including the flag and the
                // anchor, so it can drive its own capture.
                shareTicketOffscreenAndFallback(
                    activity = activity,
                    item = itemToShare,
                    previewWidthPx = widthPx,
                    oddTye = oddTye,
                    shareScope = shareScope,
                    afterSharePosted = afterSharePosted,
                    requestBetShareInstallLink = requestBetShareInstallLink,
                    betIdToShare = betIdToShare,
                    isSingleLegTicket = isSingleLegTicket,
                    shareChooserState = shareChooserState,
                    forShareCapture = forShareCapture,
                    ticketShareCoordsHolder = ticketShareCoordsHolder,
                    sharePixelCopyWindow = sharePixelCopyWindow,
                    shareExpandSidesPx = shareExpandSidesPx,
                    shareExpandTopPx = shareExpandTopPx,
                    shareExpandBottomPxSingleLeg = shareExpandBottomPxSingleLeg,
                    shareExpandBottomPx = shareExpandBottomPx,
                )
            }
        }
    } else {
        // Clears capture mode before falling back, as the success path does inside the callback.
        forShareCapture.value = false
        shareTicketOffscreenAndFallback(
            activity = activity,
            item = itemToShare,
            previewWidthPx = widthPx,
            oddTye = oddTye,
            shareScope = shareScope,
            afterSharePosted = afterSharePosted,
            requestBetShareInstallLink = requestBetShareInstallLink,
            betIdToShare = betIdToShare,
            isSingleLegTicket = isSingleLegTicket,
            shareChooserState = shareChooserState,
            forShareCapture = forShareCapture,
            ticketShareCoordsHolder = ticketShareCoordsHolder,
            sharePixelCopyWindow = sharePixelCopyWindow,
            shareExpandSidesPx = shareExpandSidesPx,
            shareExpandTopPx = shareExpandTopPx,
            shareExpandBottomPxSingleLeg = shareExpandBottomPxSingleLeg,
            shareExpandBottomPx = shareExpandBottomPx,
        )
    }
}
