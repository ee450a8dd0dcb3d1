/*
 * Combines an inflated TimerView and EnergyBar into one widget and hands both to controllers
 * through EnergyViewController. Its own XML attributes decide whether the timer shows and are
 * forwarded to the timer for color, size and background. setEnergy and setInfinite redraw the bar
 * and record the resulting state. The block counters read the bar's tagged children and return 0
 * before the bar is found.
 */
package org.dorvarel.ui.views.energy

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import org.dorvarel.R
import org.dorvarel.ui.views.TimerView

class EnergyView : ConstraintLayout,
    EnergyViewController {

    private var energyViewState: EnergyViewState = EnergyViewState.NOT_FULL
    private var energyBar: EnergyBar? = null
    private var timerController: TimerController? = null

    override fun getTimerController() = timerController

    val state: EnergyViewState
        get() = energyViewState

    val emptyBlockListSize: Int
        get() {
            return energyBar?.getEmptyBlockListSize() ?: 0
        }

    val blockListSize: Int
        get() {
            return energyBar?.getBlockListSize() ?: 0
        }

    constructor(context: Context) : super(
        context
    ) {
        initLayout(null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(
        context,
        attrs
    ) {
        initLayout(attrs)
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initLayout(attrs)
    }

    /**
     * Initializes layout as combination with Energy wallet and timer
     */
    private fun initLayout(attrs: AttributeSet?) {
        this.layoutParams = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        )
        val layoutInflater = LayoutInflater.from(context)
        // Inflation passes an AttributeSet, so this TimerView goes through the constructor that
        // creates its handlers.
        layoutInflater.inflate(R.layout.energy_view, this, true)
        val timer = findViewById<TimerView>(R.id.timer)
        // With null attrs, as from the one-argument constructor, the array holds only defaults, so
        // the timer shows with default styling.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.EnergyView)
        val showTimerView = typedArray?.getBoolean(
            0, true
        ) ?: true
        // Reads indices 1 to 3 of this EnergyView array, so it must run before recycle.
        timer.setCustomAttributes(typedArray)
        timerController = timer
        if (showTimerView) {
            timer.visibility = View.VISIBLE
        } else {
            timer.visibility = View.GONE
        }
        typedArray?.recycle()
        energyBar = findViewById(R.id.energyAmountContainer)
    }

    override fun isActive(): Boolean {
        // Always true, so controller callbacks always update this view.
        return true
    }

    override fun setEnergy(energyCount: Int, maxEnergy: Int) {
        energyBar?.addEnergyBlock(energyCount, maxEnergy)
        // FULL when the count reaches or exceeds the maximum; any lower count is NOT_FULL.
        if (energyCount >= maxEnergy) {
            energyViewState = EnergyViewState.FULL
        } else {
            energyViewState = EnergyViewState.NOT_FULL
        }
    }

    override fun setInfinite(millis: Long) {
        energyBar?.setInfinite()
        // The timer counts down to the booster expiry, and its end listener fires just as it does
        // for a normal countdown.
        timerController?.startTimer(millis)
        energyViewState = EnergyViewState.INFINITE
    }

    enum class EnergyViewState {
        INFINITE, FULL, NOT_FULL
    }
}
