package org.dorvarel.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text button that dims while pressed. An inactive button is shown faded but still takes
 * clicks, so the screen can tell the user why the action isn't available.
 */
public class AlphaPressButton extends AppCompatTextView {

    private boolean active = true;

    public AlphaPressButton(Context context) {
        super(context);
        setClickable(true);
    }

    public AlphaPressButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }

    public AlphaPressButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setClickable(true);
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
        setAlpha(restingAlpha());
    }

    private float restingAlpha() {
        return active ? 1f : 0.4f;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                setAlpha(restingAlpha() * 0.6f);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                setAlpha(restingAlpha());
                break;
        }
        return super.onTouchEvent(event);
    }
}
