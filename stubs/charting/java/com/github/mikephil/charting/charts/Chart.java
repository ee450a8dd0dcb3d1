// Stand-in for MPAndroidChart (com.github.mikephil.charting): a chart view; subclasses draw their data. A touch picks the nearest entry and shows the
// marker there, if one is set.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

public abstract class Chart<T extends ChartData<?>> extends View {

    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final float density;
    private final Legend legend = new Legend();
    private T data;
    private MarkerView marker;
    private Entry highlighted;
    private float highlightX;
    private float highlightY;

    public Chart(Context context) {
        this(context, null);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
    }

    public void setData(T data) {
        this.data = data;
        highlighted = null;
        invalidate();
    }

    public T getData() {
        return data;
    }

    /**
     * Ignored, so no description is ever drawn, while the library draws the description text in a
     * corner of the chart.
     */
    public void setDescription(Description description) {
    }

    /**
     * The legend is kept but never drawn here, while the library draws it beside the chart by
     * default.
     */
    public Legend getLegend() {
        return legend;
    }

    public void setMarker(MarkerView marker) {
        this.marker = marker;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null) {
            return;
        }
        drawData(canvas);
        if (marker != null && highlighted != null) {
            marker.refreshContent(highlighted, new Highlight(highlighted.getX(), highlighted.getY()));
            marker.draw(canvas, highlightX, highlightY);
        }
    }

    protected abstract void drawData(Canvas canvas);

    /** The entry drawn nearest to a touch and where it is drawn; null when none. */
    protected float[] findNearest(float x, float y, Entry[] out) {
        return null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (marker == null || data == null) {
            return super.onTouchEvent(event);
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE) {
            Entry[] found = new Entry[1];
            float[] position = findNearest(event.getX(), event.getY(), found);
            if (position != null) {
                highlighted = found[0];
                highlightX = position[0];
                highlightY = position[1];
                invalidate();
            }
            return true;
        }
        return super.onTouchEvent(event);
    }

    protected float dp(float value) {
        return value * density;
    }
}
