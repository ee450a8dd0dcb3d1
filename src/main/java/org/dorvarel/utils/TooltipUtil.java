/*
 * Shows short hints either as a Toast or as a PopupWindow holding a styled TextView set centred
 * above an anchor view. The popup goes away on a tap on the label, a touch outside it, or a task
 * posted on the anchor that runs after the given duration, whichever comes first.
 */
package org.dorvarel.utils;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import org.dorvarel.R;

/**
 * Short hints: a toast, or a tooltip bubble above a view that goes away by itself.
 */
public class TooltipUtil {

    private static final int DEFAULT_TOOLTIP_DURATION_MS = 3000;

    public static void displayToast(Context context, String text) {
        // A null context or text shows nothing rather than failing.
        if (context == null || text == null) {
            return;
        }
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public static void displayTooltip(View anchor, String text) {
        displayTooltip(anchor, text, DEFAULT_TOOLTIP_DURATION_MS);
    }

    /** Shows the text above the anchor for durationMs; nothing for a blank text or a detached view. */
    public static void displayTooltip(View anchor, String text, int durationMs) {
        // A null window token means the anchor is not attached to a window, and a popup needs that
        // token to be shown.
        if (anchor == null || text == null || text.trim().isEmpty() || anchor.getWindowToken() == null) {
            return;
        }
        Context context = anchor.getContext();
        // 8 dp sets the side padding, half of it top and bottom, and the corner radius.
        int padding = DimensionsUtil.getPixelsFromDp(context, 8);
        TextView label = new TextView(context);
        label.setText(text);
        label.setTextColor(ContextCompat.getColor(context, R.color.tooltip_text));
        label.setPadding(padding, padding / 2, padding, padding / 2);
        GradientDrawable background = new GradientDrawable();
        background.setColor(ContextCompat.getColor(context, R.color.tooltip_background));
        background.setCornerRadius(padding);
        label.setBackground(background);

        PopupWindow popup = new PopupWindow(label, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popup.setOutsideTouchable(true);
        label.setOnClickListener(v -> popup.dismiss());
        // The label is measured with no limits before it is shown, so its size is known for the
        // offsets below.
        label.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        // Example: a 100x40 anchor and a 60x30 label give x = 20 and y = -(40 + 30) = -70; the
        // drop-down starts at the anchor's bottom, so moving up by both heights puts the label's
        // bottom on the anchor's top, centred.
        int xOffset = (anchor.getWidth() - label.getMeasuredWidth()) / 2;
        int yOffset = -(anchor.getHeight() + label.getMeasuredHeight());
        popup.showAsDropDown(anchor, xOffset, yOffset, Gravity.START);
        anchor.postDelayed(() -> {
            // The user may already have dismissed the popup, so it is dismissed only while still
            // showing.
            if (popup.isShowing()) {
                popup.dismiss();
            }
        }, durationMs);
    }
}
