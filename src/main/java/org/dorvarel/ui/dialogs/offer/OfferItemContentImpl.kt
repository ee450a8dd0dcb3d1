/*
 * Builds an offer element's view in a fixed order. init stores the close callback, asks the
 * subclass to inflate its binding, pins the root to the anchor with bias and scale, and then lets
 * the subclass fill the view with bind. PlacedOfferItemContent takes the element's id and
 * placement from its constructor.
 */
package org.dorvarel.ui.dialogs.offer

import android.content.Context
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Common element behaviour: inflate with viewBinding, place over the anchor, then fill with bind.
 */
@Serializable
abstract class OfferItemContentImpl : OfferItemContent {

    /**
     * Closes the offer; set by init.
     */
    @Transient
    protected var onDismiss: () -> Unit = {}

    /**
     * init calls this first, so a subclass can keep the binding it inflates here and use it later
     * in bind.
     */
    abstract fun viewBinding(context: Context): ViewBinding

    abstract fun bind(builder: OfferFragment.Builder)

    abstract val viewLayoutId: Int

    override fun init(
        builder: OfferFragment.Builder,
        context: Context,
        anchorId: Int,
        scaleX: Float,
        scaleY: Float,
        onDismiss: () -> Unit
    ): ViewBinding {
        this.onDismiss = onDismiss
        val binding = viewBinding(context)
        binding.root.layoutParams = ConstraintLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply {
            // Tying all four sides to the anchor makes the biases choose a spot inside it: an x of
            // 0 is the start edge, 0.5 is the centre and 1 is the end. The same holds for y from
            // top to bottom.
            startToStart = anchorId
            endToEnd = anchorId
            topToTop = anchorId
            bottomToBottom = anchorId
            horizontalBias = layoutParams.x
            verticalBias = layoutParams.y
        }
        binding.root.scaleX = scaleX
        binding.root.scaleY = scaleY
        // bind runs last, after the binding exists and is placed, so a subclass may read or post
        // to its views.
        bind(builder)
        return binding
    }
}

/**
 * An element that keeps the id and place it is made with.
 */
abstract class PlacedOfferItemContent(
    override val id: String,
    override val layoutParams: OfferItemContent.LayoutParams
) : OfferItemContentImpl()
