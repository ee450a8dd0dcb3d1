/*
 * Builds, in code, a vertical bet cell with a one-line name label above a bold odds label on a
 * rounded background. setBetState is the one place that recolours the background and both labels
 * and sets enabled and alpha. The constructor calls it with BET_AVAILABLE, so a new cell starts in
 * that look and getBetState returns whatever was passed last. Callers fill the text with
 * setBetName and setBetCoef, and can reach the odds label itself through getBetCoefView.
 */
package org.dorvarel.ui.views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.dorvarel.ui.common.BetSelectionState;

/**
 * A bet button: the bet's name over its odds, coloured by its selection state.
 */
public class BetView extends LinearLayout {

    private final TextView betName;
    private final TextView betCoef;
    /**
     * Kept as a field so setBetState can recolour the same drawable in place instead of setting a
     * new background each time.
     */
    private final GradientDrawable background = new GradientDrawable();
    /**
     * Set by the constructor through setBetState, so getBetState has a value from the start.
     */
    private BetSelectionState betState;

    public BetView(Context context) {
        // Delegates with null attributes so a cell created in code gets the same setup as one
        // inflated from XML.
        this(context, null);
    }

    public BetView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        // dp converts density-independent units to pixels, e.g. 6 becomes 12 px at density 2.0 and
        // 9 px at density 1.5.
        int padding = dp(6);
        setPadding(padding, padding, padding, padding);
        background.setCornerRadius(dp(6));
        setBackground(background);

        betName = new TextView(context);
        betName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        // One line cut with an ellipsis at the end keeps a long name from pushing the odds label
        // out of the cell.
        betName.setMaxLines(1);
        betName.setEllipsize(TextUtils.TruncateAt.END);
        betName.setGravity(Gravity.CENTER);
        addView(betName, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        betCoef = new TextView(context);
        betCoef.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        betCoef.setTypeface(null, Typeface.BOLD);
        betCoef.setGravity(Gravity.CENTER);
        addView(betCoef, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        // Must run after both labels exist, because setBetState colours them.
        setBetState(BetSelectionState.BET_AVAILABLE);
    }

    public void setBetName(String name) {
        betName.setText(name);
    }

    public void setBetCoef(String coef) {
        betCoef.setText(coef);
    }

    /**
     * setBetState sets this label's text colour, so a colour set through this reference is
     * replaced on the next state change.
     */
    public TextView getBetCoefView() {
        return betCoef;
    }

    public BetSelectionState getBetState() {
        return betState;
    }

    public void setBetState(BetSelectionState state) {
        betState = state;
        // BET_NOT_AVAILABLE and BET_LOCKED disable the cell and dim it to alpha 0.5 and 0.7.
        // BET_PUT uses the same background value as AppColorPalette.Gold, and the available look
        // uses the same value as BackgroundListBetsItem.
        switch (state) {
            case BET_PUT:
                background.setColor(Color.parseColor("#F5C542"));
                betName.setTextColor(Color.parseColor("#12141C"));
                betCoef.setTextColor(Color.BLACK);
                setEnabled(true);
                setAlpha(1f);
                break;
            case BET_NOT_AVAILABLE:
                background.setColor(Color.parseColor("#23283A"));
                betName.setTextColor(Color.parseColor("#8A8FA3"));
                betCoef.setTextColor(Color.parseColor("#8A8FA3"));
                setEnabled(false);
                setAlpha(0.5f);
                break;
            case BET_LOCKED:
                background.setColor(Color.parseColor("#3A3F50"));
                betName.setTextColor(Color.parseColor("#C4C8D4"));
                betCoef.setTextColor(Color.parseColor("#C4C8D4"));
                setEnabled(false);
                setAlpha(0.7f);
                break;
            case BET_AVAILABLE:
            // Any constant without its own case falls through to the available look.
            default:
                background.setColor(Color.parseColor("#23283A"));
                betName.setTextColor(Color.parseColor("#C4C8D4"));
                betCoef.setTextColor(Color.WHITE);
                setEnabled(true);
                setAlpha(1f);
                break;
        }
    }

    private int dp(int value) {
        // Rounds to the nearest pixel, e.g. 6 × 1.75 = 10.5 becomes 11.
        return Math.round(value * getResources().getDisplayMetrics().density);
    }
}
