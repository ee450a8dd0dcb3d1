// Stand-in for MPAndroidChart (com.github.mikephil.charting): a bar chart (vertical bars).
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

public class BarChart extends BarLineChartBase<BarData> {

    protected boolean drawValueAboveBar = true;

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDrawValueAboveBar(boolean drawValueAboveBar) {
        this.drawValueAboveBar = drawValueAboveBar;
        invalidate();
    }

    /** The bars' largest value, and how many bars there are, as {max, count}. */
    protected float[] extent() {
        float max = 0f;
        int count = 0;
        for (BarDataSet set : getData().getDataSets()) {
            for (BarEntry e : set.getValues()) {
                max = Math.max(max, e.getY());
                count++;
            }
        }
        Float minimum = getAxisLeft().getAxisMinimum();
        if (max <= (minimum != null ? minimum : 0f)) {
            max = (minimum != null ? minimum : 0f) + 1f;
        }
        return new float[]{max, count};
    }

    @Override
    protected void drawData(Canvas canvas) {
        float[] extent = extent();
        if (extent[1] == 0) {
            return;
        }
        float left = dp(extraLeftOffset);
        float slot = (getWidth() - left) / extent[1];
        int index = 0;
        paint.setStyle(Paint.Style.FILL);
        for (BarDataSet set : getData().getDataSets()) {
            for (int i = 0; i < set.getValues().size(); i++) {
                BarEntry e = set.getValues().get(i);
                // Negative values give empty bars here, where the library draws them down from
                // zero.
                float height = Math.max(0f, e.getY()) / extent[0] * getHeight();
                float x = left + slot * index;
                paint.setColor(set.getColor(i));
                canvas.drawRect(x + slot * 0.15f, getHeight() - height, x + slot * 0.85f, getHeight(), paint);
                index++;
            }
        }
    }
}
