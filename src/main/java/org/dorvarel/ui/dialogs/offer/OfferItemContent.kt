package org.dorvarel.ui.dialogs.offer

import android.content.Context
import androidx.viewbinding.ViewBinding
import kotlinx.serialization.Serializable

/**
 * One element of an offer page, placed over the offer background.
 */
interface OfferItemContent {
    val id: String
    val layoutParams: LayoutParams

    /**
     * Inflates and fills the element's view, positioned inside the view with id anchorId and scaled
     * by scaleX/scaleY. onDismiss closes the offer.
     */
    fun init(
        builder: OfferFragment.Builder,
        context: Context,
        anchorId: Int,
        scaleX: Float,
        scaleY: Float,
        onDismiss: () -> Unit
    ): ViewBinding

    /**
     * Position of the element inside the anchor, as fractions (0..1) of the free space horizontally
     * (x) and vertically (y).
     */
    @Serializable
    data class LayoutParams(val x: Float, val y: Float)
}
