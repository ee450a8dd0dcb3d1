// Stand-in for MPAndroidChart (com.github.mikephil.charting): a pie chart (a ring around a hole), with each slice's formatted value drawn on it.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

public class PieChart extends Chart<PieData> {

    private final RectF oval = new RectF();
    private int holeColor = Color.WHITE;
    private boolean drawEntryLabels = true;
    private int entryLabelColor = Color.WHITE;
    private float entryLabelTextSize = 13f;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDrawEntryLabels(boolean drawEntryLabels) {
        this.drawEntryLabels = drawEntryLabels;
    }

    /** This stand-in draws no centre text. */
    public void setDrawCenterText(boolean drawCenterText) {
    }

    public void setEntryLabelColor(int color) {
        this.entryLabelColor = color;
    }

    public void setEntryLabelTextSize(float sizeDp) {
        this.entryLabelTextSize = sizeDp;
    }

    public void setHoleColor(int color) {
        this.holeColor = color;
        invalidate();
    }

    @Override
    protected void drawData(Canvas canvas) {
        float size = Math.min(getWidth(), getHeight()) - dp(8);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        oval.set(cx - size / 2, cy - size / 2, cx + size / 2, cy + size / 2);
        for (PieDataSet set : getData().getDataSets()) {
            float total = 0f;
            for (PieEntry e : set.getValues()) {
                total += Math.max(0f, e.getValue());
            }
            if (total <= 0f) {
                continue;
            }
            float start = -90f;
            for (int i = 0; i < set.getValues().size(); i++) {
                PieEntry e = set.getValues().get(i);
                float sweep = Math.max(0f, e.getValue()) / total * 360f;
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(set.getColor(i));
                canvas.drawArc(oval, start, sweep, true, paint);
                if (sweep > 0f && (set.isDrawValuesEnabled() || drawEntryLabels)) {
                    double middle = Math.toRadians(start + sweep / 2);
                    float radius = size * 0.38f;
                    float tx = cx + (float) (Math.cos(middle) * radius);
                    float ty = cy + (float) (Math.sin(middle) * radius);
                    // Only one text is drawn per slice: the label when entry labels are on,
                    // otherwise the value. The library can draw both together.
                    String text = drawEntryLabels && e.getLabel() != null ? e.getLabel()
                            : set.getValueFormatter() != null ? set.getValueFormatter().getFormattedValue(e.getValue(), e, 0, null)
                            : String.valueOf(e.getValue());
                    paint.setColor(drawEntryLabels ? entryLabelColor : set.getValueTextColor());
                    paint.setTextSize(dp(drawEntryLabels ? entryLabelTextSize : set.getValueTextSize()));
                    paint.setTextAlign(Paint.Align.CENTER);
                    canvas.drawText(text, tx, ty + paint.getTextSize() / 3, paint);
                }
                start += sweep;
            }
        }
        paint.setColor(holeColor);
        // The hole's radius is two fifths of the pie's, where the library's default hole is half
        // the radius, with a translucent ring around it.
        canvas.drawCircle(cx, cy, size * 0.2f, paint);
    }
}
