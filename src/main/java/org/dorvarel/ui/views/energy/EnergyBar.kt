/*
 * Draws energy as a row of equal-weight blocks, full ones first and empty ones after, or swaps
 * them for a single infinite icon. Every redraw clears all children and rebuilds them. The block
 * weight, 1/maxEnergy, lives in a field that the layout-params builder reads, so it must be set
 * before building. Each block is tagged with its BlockType, and the public counters count children
 * by tag.
 */
package org.dorvarel.ui.views.energy

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.core.content.ContextCompat

import org.dorvarel.R

class EnergyBar : LinearLayout {

    enum class BlockType {
        EMPTY,
        FULL
    }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    )

    private var childWeightSum = 0F

    fun addEnergyBlock(energyCount: Int, maxEnergy: Int) {
        // Float division: a max of 10 gives each block weight 0.1, and a max of 0 gives Infinity
        // instead of throwing.
        childWeightSum = 1.toFloat() / maxEnergy
        removeAllViews()
        buildFromScratch(energyCount, maxEnergy)
    }

    fun setInfinite() {
        removeAllViews()
        val view = ImageView(context)
        gravity = Gravity.CENTER
        // Fixed 84 by 40 size in raw pixels, since LayoutParams takes pixels.
        val width = 12 * 7
        val height = 40
        val layoutParams = LinearLayout.LayoutParams(width, height)
        layoutParams.gravity = Gravity.CENTER
        view.layoutParams = layoutParams
        val drawable = ContextCompat.getDrawable(context, R.drawable.ic_infinite)
        val backgroundDrawable =
            ContextCompat.getDrawable(context, R.drawable.transparent_accent_x_letter)
        view.setImageDrawable(drawable)
        view.background = backgroundDrawable
        addView(view)
    }

    private fun buildFromScratch(energyCount: Int, maxEnergy: Int) {
        // Example: 3 of 5 builds FULL at positions 0 to 2 and EMPTY at 3 and 4; a count above the
        // max builds only full blocks.
        if (energyCount > 0) {
            for (i in 0 until energyCount) {
                createAndAddChild(BlockType.FULL, i)
            }
        }
        if (energyCount < maxEnergy) {
            for (i in energyCount until maxEnergy) {
                createAndAddChild(BlockType.EMPTY, i)
            }
        }
    }

    private fun createAndAddChild(blockType: BlockType, position: Int) {
        val emptyBlock = View(context)
        emptyBlock.layoutParams = getDefaultChildLayoutParams()
        emptyBlock.background = ContextCompat.getDrawable(
            context,
            if (blockType == BlockType.FULL) R.drawable.energy_block else R.drawable.energy_block_empty
        )
        // getChildCountByTag matches on this tag.
        emptyBlock.tag = blockType
        this.addView(emptyBlock, position)
    }

    private fun getDefaultChildLayoutParams(): LayoutParams {
        val sideMargin = 4
        val vertexMargin = 2
        // MATCH_PARENT width combined with the shared weight; margins are 4 px left and right and
        // 2 px top and bottom.
        val layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT,
            childWeightSum
        )
        layoutParams.setMargins(
            sideMargin,
            vertexMargin,
            sideMargin,
            vertexMargin
        )
        return layoutParams
    }

    /**
     * After setInfinite the only child has no tag, so both counts are 0.
     */
    private fun getChildCountByTag(tag: BlockType): Int {
        if (childCount == 0) {
            return 0
        }
        var count = 0
        // The range includes childCount itself; getChildAt returns null there, so the null check
        // keeps that index out of the count.
        for (i in 0..childCount) {
            val child = getChildAt(i)
            if (child != null) {
                if (child.tag == tag) {
                    count += 1
                }
            }
        }
        return count
    }

    fun getEmptyBlockListSize(): Int {
        return getChildCountByTag(BlockType.EMPTY)
    }

    fun getBlockListSize(): Int {
        return getChildCountByTag(BlockType.FULL)
    }
}
