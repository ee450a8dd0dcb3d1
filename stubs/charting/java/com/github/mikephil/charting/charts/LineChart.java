// Stand-in for MPAndroidChart (com.github.mikephil.charting): a line chart: each data set as a line with dots, optionally filled below, x labels under it.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.List;

public class LineChart extends BarLineChartBase<LineData> {

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private float minX;
    private float maxX;
    private float minY;
    private float maxY;

    private boolean computeBounds() {
        boolean any = false;
        float dataMinX = Float.MAX_VALUE, dataMaxX = -Float.MAX_VALUE;
        // The y range is the data's own minimum and maximum, ignoring any axis minimum and adding
        // no padding, while the library adds ten percent space above and below by default.
        minY = Float.MAX_VALUE;
        maxY = -Float.MAX_VALUE;
        for (LineDataSet set : getData().getDataSets()) {
            for (Entry e : set.getValues()) {
                any = true;
                dataMinX = Math.min(dataMinX, e.getX());
                dataMaxX = Math.max(dataMaxX, e.getX());
                minY = Math.min(minY, e.getY());
                maxY = Math.max(maxY, e.getY());
            }
        }
        if (!any) {
            return false;
        }
        minX = dataMinX;
        maxX = dataMaxX;
        if (visibleXMax > 0 && maxX - minX > visibleXMax) {
            // With no moveViewToX call, the last window of x values is shown, while the library
            // starts at the lowest x.
            float start = Float.isNaN(viewStartX) ? maxX - visibleXMax : viewStartX;
            minX = Math.max(dataMinX, Math.min(start, dataMaxX - visibleXMax));
            maxX = minX + visibleXMax;
        }
        if (maxX == minX) {
            maxX = minX + 1;
        }
        if (maxY == minY) {
            maxY = minY + 1;
        }
        return true;
    }

    private float labelHeight() {
        return getXAxis().isDrawLabelsEnabled() ? dp(18) : 0f;
    }

    private float toScreenX(float x) {
        float left = dp(8 + extraLeftOffset);
        return left + (x - minX) / (maxX - minX) * (getWidth() - left - dp(8));
    }

    private float toScreenY(float y) {
        float top = dp(8);
        float bottom = getHeight() - labelHeight() - dp(4);
        return bottom - (y - minY) / (maxY - minY) * (bottom - top);
    }

    @Override
    protected void drawData(Canvas canvas) {
        // Axis lines, grid lines and y labels are never drawn here, whatever the axis flags say,
        // while the library draws all three by default.
        if (!computeBounds()) {
            return;
        }
        int save = canvas.save();
        canvas.clipRect(0, 0, getWidth(), getHeight() - labelHeight());
        for (LineDataSet set : getData().getDataSets()) {
            List<Entry> entries = set.getValues();
            if (entries.isEmpty()) {
                continue;
            }
            Path line = new Path();
            for (int i = 0; i < entries.size(); i++) {
                float sx = toScreenX(entries.get(i).getX());
                float sy = toScreenY(entries.get(i).getY());
                if (i == 0) line.moveTo(sx, sy); else line.lineTo(sx, sy);
            }
            if (set.isDrawFilledEnabled()) {
                Path fill = new Path(line);
                float bottom = getHeight() - labelHeight();
                fill.lineTo(toScreenX(entries.get(entries.size() - 1).getX()), bottom);
                fill.lineTo(toScreenX(entries.get(0).getX()), bottom);
                fill.close();
                Drawable drawable = set.getFillDrawable();
                if (drawable != null) {
                    int fillSave = canvas.save();
                    canvas.clipPath(fill);
                    drawable.setBounds(0, 0, getWidth(), (int) bottom);
                    drawable.draw(canvas);
                    canvas.restoreToCount(fillSave);
                } else {
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(set.getFillColor());
                    canvas.drawPath(fill, paint);
                }
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(dp(2));
            paint.setColor(set.getColor(0));
            canvas.drawPath(line, paint);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(set.getCircleColor());
            for (Entry e : entries) {
                canvas.drawCircle(toScreenX(e.getX()), toScreenY(e.getY()), dp(3), paint);
            }
        }
        canvas.restoreToCount(save);
        XAxis xAxis = getXAxis();
        if (xAxis.isDrawLabelsEnabled()) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(xAxis.getTextColor());
            paint.setTextSize(dp(11));
            paint.setTextAlign(Paint.Align.CENTER);
            // A label goes at every whole x in view, where the library chooses the label count and
            // spacing itself.
            for (int x = (int) Math.ceil(minX); x <= maxX; x++) {
                canvas.drawText(xAxis.getFormattedLabel(x), toScreenX(x), getHeight() - dp(4), paint);
            }
        }
    }

    @Override
    protected float[] findNearest(float x, float y, Entry[] out) {
        if (!computeBounds()) {
            return null;
        }
        float best = Float.MAX_VALUE;
        float[] position = null;
        for (LineDataSet set : getData().getDataSets()) {
            for (Entry e : set.getValues()) {
                float distance = Math.abs(toScreenX(e.getX()) - x);
                if (distance < best) {
                    best = distance;
                    out[0] = e;
                    position = new float[]{toScreenX(e.getX()), toScreenY(e.getY())};
                }
            }
        }
        return position;
    }
}
