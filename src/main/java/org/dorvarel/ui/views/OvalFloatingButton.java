/*
 * Builds, in code, a clickable horizontal pill with an icon at the start and a bold title, lifted
 * by elevation. show() and hide() run 200 ms animations of translationY and alpha. hide() moves
 * the view down by its own height while fading it, then sets GONE at the end. show() sets VISIBLE
 * first and animates back to translation 0 and full alpha.
 */
package org.dorvarel.ui.views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A floating pill button with an icon and a title (e.g. the current match filter). hide() and
 * show() slide it out and back and set GONE / VISIBLE.
 */
public class OvalFloatingButton extends LinearLayout {

    private final ImageView icon;
    private final TextView title;

    public OvalFloatingButton(Context context) {
        this(context, null);
    }

    public OvalFloatingButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int padding = Math.round(12 * density);
        // Asymmetric padding, e.g. at density 2.0 it is 24 px at the start, 12 px at the top and
        // bottom, and 36 px at the end.
        setPadding(padding, padding / 2, padding * 3 / 2, padding / 2);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.parseColor("#F5C542"));
        // A radius far beyond half the button's height gives it fully rounded ends.
        background.setCornerRadius(100 * density);
        setBackground(background);
        // Elevation only casts a shadow because the view has a background.
        setElevation(6 * density);
        setClickable(true);

        icon = new ImageView(context);
        int iconSize = Math.round(24 * density);
        LayoutParams iconParams = new LayoutParams(iconSize, iconSize);
        iconParams.setMarginEnd(Math.round(8 * density));
        addView(icon, iconParams);

        title = new TextView(context);
        title.setTextColor(Color.parseColor("#12141C"));
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        title.setTypeface(null, Typeface.BOLD);
        addView(title);
    }

    public void setTitle(String text) {
        title.setText(text);
    }

    public void setIconDrawable(Drawable drawable) {
        icon.setImageDrawable(drawable);
    }

    public void show() {
        setVisibility(VISIBLE);
        // VISIBLE is set before animating so the slide back can be seen. The animation starts from
        // the current translation and alpha, so it also reverses a hide() that is still running.
        animate().translationY(0f).alpha(1f).setDuration(200).withEndAction(null).start();
    }

    public void hide() {
        // For example, a 48 px high view moves down 48 px while fading to 0. If it has not been
        // laid out, the height is 0 and it only fades. GONE is set in the end action so the view
        // stays visible during the slide.
        animate().translationY(getHeight()).alpha(0f).setDuration(200).withEndAction(new Runnable() {
            @Override
            public void run() {
                setVisibility(GONE);
            }
        }).start();
    }
}
