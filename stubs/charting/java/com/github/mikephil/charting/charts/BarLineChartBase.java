// Stand-in for MPAndroidChart (com.github.mikephil.charting): a chart with an x axis and left and right value axes, showing a window of x values.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;

public abstract class BarLineChartBase<T extends ChartData<?>> extends Chart<T> {

    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final XAxis xAxis = new XAxis();
    protected float visibleXMax = -1f;
    protected float viewStartX = Float.NaN;
    protected float extraLeftOffset;

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    /** At most maxXRange x units are shown at once (the minimum is not used here). */
    public void setVisibleXRange(float minXRange, float maxXRange) {
        visibleXMax = maxXRange;
        invalidate();
    }

    /** Shows the window starting at this x value. */
    public void moveViewToX(float xValue) {
        viewStartX = xValue;
        invalidate();
    }

    public void setExtraLeftOffset(float offsetDp) {
        extraLeftOffset = offsetDp;
        invalidate();
    }
}
