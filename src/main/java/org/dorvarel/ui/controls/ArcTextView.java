/*
 * A custom View that draws its text centred along an upward arc. onMeasure sizes the view from the
 * measured text width and the paint's text size. onDraw rebuilds the arc from the current width
 * and padding and lays the text along it. setText replaces the text and invalidates the view,
 * which triggers a redraw.
 */
package org.dorvarel.ui.controls;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

/**
 * A title drawn along an upward arc (the heading of a dialog's badge).
 */
public class ArcTextView extends View {

    /**
     * The paint, path and oval are fields, so onDraw only resets them and allocates nothing per
     * frame.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path arc = new Path();
    private final RectF oval = new RectF();
    private CharSequence text = "";

    public ArcTextView(Context context) {
        this(context, null);
    }

    public ArcTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
        paint.setTypeface(Typeface.DEFAULT_BOLD);
        paint.setTextAlign(Paint.Align.CENTER);
        // Multiplying by scaledDensity makes the size follow the user's font scale, like an 18sp
        // text.
        paint.setTextSize(18 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setText(CharSequence text) {
        this.text = text != null ? text : "";
        invalidate();
    }

    public CharSequence getText() {
        return text;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The view asks for 1.3 times the text width and 2.2 times the text size, each plus
        // padding. For example, text measuring 100px asks for 130px of width. resolveSize lets an
        // exact or at-most parent spec override these requests.
        int width = resolveSize(Math.round(paint.measureText(text.toString()) * 1.3f) + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize(Math.round(paint.getTextSize() * 2.2f) + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth();
        // Starting the oval one text height below the top padding leaves room for glyphs drawn
        // above the arc line.
        float top = paint.getTextSize() + getPaddingTop();
        // The arc is the top of an oval three times as wide as its height.
        oval.set(getPaddingLeft(), top, width - getPaddingRight(), top + width / 1.5f);
        arc.reset();
        // The arc starts at 200 degrees and sweeps 140 clockwise to 340, so it is symmetric about
        // 270, the top of the oval. Centre-aligned text therefore lands at the arc's peak.
        arc.addArc(oval, 200, 140);
        canvas.drawTextOnPath(text.toString(), arc, 0, 0, paint);
    }
}
