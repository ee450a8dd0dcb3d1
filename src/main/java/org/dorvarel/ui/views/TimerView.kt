/*
 * Shows a countdown to a target timestamp, redrawn once a second from a Handler until fewer than
 * DEFAULT_TIME_BEFORE_CALLBACK milliseconds remain. startTimer stores the target and posts the
 * first tick. Each run subtracts the current time and a correction offset, shows the result and
 * reposts itself. At the end it marks the time over, notifies the TimeEndListener and resets the
 * text. Window attach and detach pause and resume the ticks without changing the countdown state.
 */
package org.dorvarel.ui.views

import android.content.Context
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.os.Handler
import android.util.AttributeSet
import android.util.TypedValue

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

import org.dorvarel.R
import org.dorvarel.services.energy.TimeCorrectionController
import org.dorvarel.services.energy.TimeCorrectionListener
import org.dorvarel.ui.views.energy.TimeEndListener
import org.dorvarel.ui.views.energy.TimerController
import org.dorvarel.utils.convertMillsInTextDays

class TimerView : AppCompatTextView, Runnable, TimerController,
    TimeCorrectionListener {

    private var timeEndListener: TimeEndListener? = null
    /**
     * Starts true, so run only resets the text until startTimer clears it; only this class can
     * change it.
     */
    override var isTimeOver = true
        private set
    private var nextRecoveryTimestamp: Long = 0
    /**
     * Milliseconds subtracted from the remaining time on every tick; only calculateTimestamp sets
     * it.
     */
    private var correctionTime: Long = 0
    private var timerHandler: Handler? = null
    private var serverTimeCorrectionHandler: Handler? = null
    private var timeCorrectionController: TimeCorrectionController? = null

    private val timeCorrectionServerRunner = Runnable {
        timeCorrectionController?.getCorrectedTime()
    }

    /**
     * Returns the target timestamp given to startTimer, not the milliseconds left.
     */
    override fun getRemainedTime(): Long {
        return nextRecoveryTimestamp
    }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        attrs?.let {
            val array = context.obtainStyledAttributes(it, R.styleable.TimerView)
            array?.let { safeArray -> init(safeArray) }
            array?.recycle()
        }
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        attrs?.let {
            val array =
                context.obtainStyledAttributes(it, R.styleable.TimerView)
            array?.let { safeArray -> init(safeArray) }
            array?.recycle()
        }
    }

    private fun init(ta: TypedArray) {
        val text = ta.getString(0)
        // Both handlers are created only here, and this runs only when attributes are supplied;
        // otherwise they stay null and every post or removal is skipped. Handler() binds to the
        // looper of the thread building the view.
        timerHandler = Handler()
        serverTimeCorrectionHandler = Handler()
        // Requests the correction 60 ms after construction, and startTimer requests it again.
        serverTimeCorrectionHandler?.postDelayed(timeCorrectionServerRunner, 60L)
        timeCorrectionController = TimeCorrectionController(context, this)
        if (text != null) {
            this.text = DEFAULT_TIME_TEXT
        }
    }

    fun setCustomAttributes(array: TypedArray?) {
        // Indices 2, 3 and 1 are read from whatever styleable array the caller obtained, and
        // EnergyView passes its own; a null array keeps the current color and size and falls back
        // to the default background.
        val textColor = array?.getColor(2, ContextCompat.getColor(context, R.color.blackCyan_selected))
        textColor?.let { this.setTextColor(textColor) }
        val textSize = array?.getDimension(3, resources.getDimension(R.dimen.font_size_tiny))
        if (textSize != null) {
            // getDimension returns pixels, hence COMPLEX_UNIT_PX.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
        }
        val background: Drawable? = array?.getDrawable(1)
        if (background != null) {
            this.background = background
        } else {
            this.background = ContextCompat.getDrawable(context, R.drawable.timer_shape)
        }
        this.text = DEFAULT_TIME_TEXT
    }

    override fun run() {
        if (isTimeOver) {
            stopTimer()
        } else {
            // Example: a target 10,000 ms ahead with a correction of 500 leaves 9,500, which is
            // shown and ticked again a second later; at 1,999 or less the countdown ends.
            val left =
                nextRecoveryTimestamp - System.currentTimeMillis() - correctionTime
            val text = left.convertMillsInTextDays()
            // On the final tick stopTimer replaces this text with DEFAULT_TIME_TEXT.
            this.setText(text)
            if (left < DEFAULT_TIME_BEFORE_CALLBACK) {
                isTimeOver = true
                timeEndListener?.timeEnd()
                stopTimer()
            } else {
                timerHandler?.postDelayed(this, 1000L)
            }
        }
    }

    override fun setTimeEndListener(timeEndListener: TimeEndListener) {
        this.timeEndListener = timeEndListener
    }

    override fun stopTimer() {
        eraseTimer()
        text = DEFAULT_TIME_TEXT
    }

    override fun startTimer(milliseconds: Long) {
        // Removing pending ticks first keeps a single run chain when a countdown is restarted; the
        // display changes only at the first tick, one second later.
        eraseTimer()
        timeCorrectionController?.getCorrectedTime()
        nextRecoveryTimestamp = milliseconds
        isTimeOver = false
        timerHandler?.postDelayed(this, 1000L)
    }

    private fun eraseTimer() {
        timerHandler?.removeCallbacks(this)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Resumes the ticks removed on detach, since detaching leaves isTimeOver false.
        if (!isTimeOver) {
            eraseTimer()
            timerHandler?.postDelayed(this, 1000L)
        }
    }

    override fun onDetachedFromWindow() {
        eraseTimer()
        super.onDetachedFromWindow()
    }

    override fun calculateTimestamp(corrected: Long) {
        correctionTime = corrected
    }
}
