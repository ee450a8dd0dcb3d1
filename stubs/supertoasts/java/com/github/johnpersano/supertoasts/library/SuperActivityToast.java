// Stand-in for SuperToasts (com.github.johnpersano.supertoasts.library.SuperActivityToast): a
// coloured message bar shown at the bottom of the activity for a while, fading in and out.
package com.github.johnpersano.supertoasts.library;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public class SuperActivityToast {

    private final Context context;
    private CharSequence text = "";
    private int duration = 2000;
    private int color = Color.DKGRAY;

    private SuperActivityToast(Context context) {
        this.context = context;
    }

    /** The style and the toast type are not read by this stand-in. */
    public static SuperActivityToast create(Context context, Style style, int type) {
        return new SuperActivityToast(context);
    }

    public SuperActivityToast setText(CharSequence text) {
        this.text = text;
        return this;
    }

    public SuperActivityToast setDuration(int durationMs) {
        this.duration = durationMs;
        return this;
    }

    /** The frame style is not read by this stand-in. */
    public SuperActivityToast setFrame(int frame) {
        return this;
    }

    public SuperActivityToast setColor(int color) {
        this.color = color;
        return this;
    }

    /** The animation kind is not read by this stand-in: the bar always fades. */
    public SuperActivityToast setAnimations(int animations) {
        return this;
    }

    public void show() {
        if (!(context instanceof Activity)) {
            return;
        }
        final ViewGroup root = ((Activity) context).findViewById(android.R.id.content);
        if (root == null) {
            return;
        }
        float density = context.getResources().getDisplayMetrics().density;
        final TextView bar = new TextView(context);
        bar.setText(text);
        bar.setTextColor(Color.WHITE);
        bar.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        bar.setBackgroundColor(color);
        int padding = Math.round(16 * density);
        bar.setPadding(padding, padding, padding, padding);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        bar.setAlpha(0f);
        root.addView(bar, params);
        bar.animate().alpha(1f).setDuration(250).start();
        bar.postDelayed(new Runnable() {
            @Override
            public void run() {
                bar.animate().alpha(0f).setDuration(250).withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        root.removeView(bar);
                    }
                }).start();
            }
        }, duration);
    }
}
