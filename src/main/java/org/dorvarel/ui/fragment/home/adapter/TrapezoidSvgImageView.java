package org.dorvarel.ui.fragment.home.adapter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image drawn inside a trapezoid: the top edge spans the full width, the bottom edge is inset
 * by a sixth of the width on each side (the background of a big navigation button).
 */
public class TrapezoidSvgImageView extends AppCompatImageView {

    private final Path path = new Path();

    public TrapezoidSvgImageView(Context context) {
        super(context);
    }

    public TrapezoidSvgImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TrapezoidSvgImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        float inset = w / 6f;
        path.reset();
        path.moveTo(0, 0);
        path.lineTo(w, 0);
        path.lineTo(w - inset, h);
        path.lineTo(inset, h);
        path.close();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.save();
        canvas.clipPath(path);
        super.onDraw(canvas);
        canvas.restore();
    }
}
