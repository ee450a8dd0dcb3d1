/*
 * Paints its text through a shader on the text paint: a vertical two-colour linear gradient over
 * the view's height, set after layout. Until the first layout there is no shader.
 */
package org.dorvarel.ui.views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text filled with the gold gradient (prices, rewards).
 */
public class GradientTextView extends AppCompatTextView {

    public GradientTextView(Context context) {
        super(context);
    }

    public GradientTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GradientTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The gradient's end point depends on getHeight(), so it is rebuilt only when the bounds
        // changed. For example, at 60 px height the first colour sits at y 0 and the second at y
        // 60.
        if (changed) {
            getPaint().setShader(new LinearGradient(0, 0, 0, getHeight(),
                    Color.parseColor("#FFE7A0"), Color.parseColor("#E0A82E"), Shader.TileMode.CLAMP));
        }
    }
}
