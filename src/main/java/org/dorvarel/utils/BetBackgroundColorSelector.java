/*
 * colorResForState picks a colour resource for a BetState, and getBackgroundColorForState resolves
 * it through ContextCompat. applyColorToShape puts that colour on a view: it recolours an existing
 * GradientDrawable background, or replaces any other background, or none, with a new rounded
 * shape.
 */
package org.dorvarel.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import androidx.core.content.ContextCompat;

import org.dorvarel.R;
import org.dorvarel.model.remote.entity.bets.BetState;

/**
 * Colours of a bet by its state: won green, lost red, pending yellow, the rest gray.
 */
public class BetBackgroundColorSelector {

    public static int getBackgroundColorForState(Context context, BetState state) {
        return ContextCompat.getColor(context, colorResForState(state));
    }

    /** Fills the view's shape background with the colour of the state. */
    public static void applyColorToShape(View view, BetState state) {
        // A null view is ignored.
        if (view == null) {
            return;
        }
        int color = getBackgroundColorForState(view.getContext(), state);
        Drawable background = view.getBackground();
        // mutate() gives this view its own drawable state, so the colour change does not reach
        // other views built from the same drawable resource.
        if (background instanceof GradientDrawable) {
            ((GradientDrawable) background.mutate()).setColor(color);
        } else {
            GradientDrawable shape = new GradientDrawable();
            // The corner radius comes from DimensionsUtil.getPixelsFromDp for 4.
            shape.setCornerRadius(DimensionsUtil.getPixelsFromDp(view.getContext(), 4));
            shape.setColor(color);
            view.setBackground(shape);
        }
    }

    private static int colorResForState(BetState state) {
        // A null state gets the same colour as states without a case of their own.
        if (state == null) {
            return R.color.bet_state_other;
        }
        switch (state) {
            case WON:
                return R.color.bet_state_won;
            case LOST:
                return R.color.bet_state_lost;
            case PENDING:
                return R.color.bet_state_pending;
            default:
                return R.color.bet_state_other;
        }
    }
}
