/*
 * Runs once after layout to fit the offer background image into the root view, then builds the
 * offer's elements on top of it. The image is sized from the root's measured size and the
 * drawable's aspect ratio. Element views are anchored to the image's id and added to the root.
 */
package org.dorvarel.ui.dialogs.offer

import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import org.dorvarel.ui.dialogs.OffersDialogFragment

class OfferBackgroundLayoutListener(private val offerFragment: OfferFragment) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        // Unregistered first, since changing layoutParams below triggers another layout pass that
        // would otherwise rerun this handler.
        offerFragment.binding.offerBgIv.viewTreeObserver.removeOnGlobalLayoutListener(this)
        // 500 dp converted to pixels with the system display density.
        val maxSize = 500 * Resources.getSystem().displayMetrics.density

        val availableWidth = offerFragment.binding.root.width.toFloat() - ((offerFragment.binding.offerBgIv.layoutParams as?
                ViewGroup.MarginLayoutParams)?.marginStart ?: 0) - ((offerFragment.binding.offerBgIv.layoutParams
                as? ViewGroup.MarginLayoutParams)?.marginEnd ?: 0)
        // The close button's height is also taken out of the vertical space.
        val availableHeight = offerFragment.binding.root.height.toFloat() - ((offerFragment.binding.offerBgIv.layoutParams as?
                ViewGroup.MarginLayoutParams)?.topMargin ?: 0) - ((offerFragment.binding.offerBgIv.layoutParams as?
                ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0) - offerFragment.binding.closeBtnIv.height
        val bgImageAspectRatio =
            offerFragment.binding.offerBgIv.drawable.intrinsicWidth.toFloat() / offerFragment.binding.offerBgIv.drawable.intrinsicHeight.toFloat()
        val bgImageActualAspectRatio = offerFragment.binding.offerBgIv.width.toFloat() / offerFragment.binding.offerBgIv.height.toFloat()

        val layoutParams = offerFragment.binding.offerBgIv.layoutParams

        // Fit the background into the available space, keeping the image's aspect ratio
        if (bgImageAspectRatio > availableWidth / availableHeight) {
            layoutParams.width = maxSize.toInt().coerceAtMost(availableWidth.toInt())
            layoutParams.height = (layoutParams.width / bgImageAspectRatio).toInt()
        } else {
            layoutParams.height = maxSize.toInt().coerceAtMost(availableHeight.toInt())
            layoutParams.width = (layoutParams.height * bgImageAspectRatio).toInt()
        }
        offerFragment.binding.offerBgIv.layoutParams = layoutParams

        // Elements are built in reverse list order, skipping BetcoinContent; each one's callback
        // dismisses the parent OffersDialogFragment.
        offerFragment.builder.elements.reversed().filter { it !is BetcoinContent }.forEach {
            val view = it.init(offerFragment.builder, offerFragment.requireContext(), offerFragment.binding.offerBgIv.id, 1f, 1f) {
                (offerFragment.parentFragment as OffersDialogFragment).dismissAllowingStateLoss()
            }

            offerFragment.binding.root.addView(view.root)
            offerFragment.binding.root.requestLayout()
            offerFragment.binding.progress.visibility = View.GONE
        }
        // Each ButtonContent click shows progress and requests a signature for the offer id, with
        // results going to the fragment's listener.
        offerFragment.builder.elements.filterIsInstance<ButtonContent>().forEach {
            it.initClickListener {
                offerFragment.binding.progress.visibility = View.VISIBLE
                offerFragment.getSignatureForOfferInteractor.load(offerFragment.getSignatureForOfferListener, offerFragment.builder.id, null)
            }
        }
    }
}
