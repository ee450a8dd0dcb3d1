// Stand-in for the tooltips library (com.tooltip:tooltip, Tooltip + Tooltip.Builder): a text
// bubble in a PopupWindow above its anchor view.
package com.tooltip;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

public class Tooltip {

    private final View anchor;
    private final PopupWindow popupWindow;

    private Tooltip(Builder builder) {
        this.anchor = builder.anchor;
        Context context = anchor.getContext();
        float density = context.getResources().getDisplayMetrics().density;
        // Builds a plain rounded text bubble with no arrow, whereas the real library also draws an
        // arrow pointing at the anchor.
        TextView text = new TextView(context);
        text.setText(builder.text);
        text.setTextColor(Color.WHITE);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        int padding = Math.round(8 * density);
        text.setPadding(padding, padding / 2, padding, padding / 2);
        GradientDrawable background = new GradientDrawable();
        background.setColor(builder.backgroundColor);
        background.setCornerRadius(6 * density);
        text.setBackground(background);

        popupWindow = new PopupWindow(text, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Cancelable: a touch outside the bubble closes it.
        popupWindow.setOutsideTouchable(builder.cancelable);
        if (builder.dismissOnClick) {
            text.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
    }

    /** Shows the bubble centred above the anchor. */
    public void show() {
        View content = popupWindow.getContentView();
        content.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int x = (anchor.getWidth() - content.getMeasuredWidth()) / 2;
        // This stub always puts the bubble above the anchor and centred on it; the real library
        // places it on the side chosen by its gravity setting.
        int y = -anchor.getHeight() - content.getMeasuredHeight();
        popupWindow.showAsDropDown(anchor, x, y);
    }

    public void dismiss() {
        popupWindow.dismiss();
    }

    public static class Builder {
        private final View anchor;
        private boolean cancelable;
        private boolean dismissOnClick;
        private int backgroundColor = Color.DKGRAY;
        private CharSequence text = "";

        public Builder(View anchor) {
            this.anchor = anchor;
        }

        /** The style is not read by this stand-in. */
        public Builder(View anchor, int styleRes) {
            this(anchor);
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setDismissOnClick(boolean dismissOnClick) {
            this.dismissOnClick = dismissOnClick;
            return this;
        }

        public Builder setBackgroundColor(int color) {
            this.backgroundColor = color;
            return this;
        }

        public Builder setText(CharSequence text) {
            this.text = text;
            return this;
        }

        public Tooltip build() {
            return new Tooltip(this);
        }

        public Tooltip show() {
            Tooltip tooltip = build();
            tooltip.show();
            return tooltip;
        }
    }
}
