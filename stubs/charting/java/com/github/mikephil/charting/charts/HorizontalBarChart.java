// Stand-in for MPAndroidChart (com.github.mikephil.charting): a bar chart with horizontal bars, one per row, with value labels along the left axis.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

public class HorizontalBarChart extends BarChart {

    public HorizontalBarChart(Context context) {
        super(context);
    }

    public HorizontalBarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void drawData(Canvas canvas) {
        float[] extent = extent();
        if (extent[1] == 0) {
            return;
        }
        YAxis axis = getAxisLeft();
        float labels = axis.isDrawLabelsEnabled() ? dp(16) : 0f;
        float left = dp(extraLeftOffset);
        float width = getWidth() - left - dp(8);
        float slot = (getHeight() - labels) / extent[1];
        int index = 0;
        paint.setStyle(Paint.Style.FILL);
        for (BarDataSet set : getData().getDataSets()) {
            for (int i = 0; i < set.getValues().size(); i++) {
                BarEntry e = set.getValues().get(i);
                float length = Math.max(0f, e.getY()) / extent[0] * width;
                // Rows run top down in entry order, where the library puts the lowest x at the
                // bottom.
                float y = labels + slot * index;
                paint.setColor(set.getColor(i));
                canvas.drawRect(left, y + slot * 0.15f, left + length, y + slot * 0.85f, paint);
                index++;
            }
        }
        if (axis.isDrawLabelsEnabled()) {
            paint.setColor(axis.getTextColor());
            paint.setTextSize(dp(10));
            paint.setTextAlign(Paint.Align.LEFT);
            // Only two labels are drawn, zero and the largest value, where the library spaces
            // several along the axis.
            canvas.drawText(axis.getFormattedLabel(0f), left, dp(12), paint);
            paint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(axis.getFormattedLabel(extent[0]), left + width, dp(12), paint);
        }
    }
}
