/*
 * A Builder collects items, each an icon resource, a title string resource and a tag, plus an
 * optional listener. build() hands them to the private constructor, which creates the whole view
 * tree at once: a rounded vertical list inside a focusable PopupWindow, with one row per item in
 * the order the items were added. Clicking a row dismisses the window and then passes that row's
 * MenuItem to the listener, whose tag tells the caller which choice was made. show() only anchors
 * the already built window below a view.
 */
package org.dorvarel.ui.views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A popup list of items, each an icon and a title carrying a tag; choosing one closes the popup
 * and hands the item to the listener.
 */
public class CustomPopupMenu<T> {

    /**
     * Called from a row's click handler after the popup has been dismissed.
     */
    public interface MenuItemSelectedListener<T> {
        void onMenuSelected(MenuItem<T> item);
    }

    public static class MenuItem<T> {
        private final int iconRes;
        private final int titleRes;
        private final T tag;

        /**
         * Package-private, so code outside this package creates items only through
         * Builder.addItem.
         */
        MenuItem(int iconRes, int titleRes, T tag) {
            this.iconRes = iconRes;
            this.titleRes = titleRes;
            this.tag = tag;
        }

        public T getTag() {
            return tag;
        }

        public int getIcon() {
            return iconRes;
        }
    }

    public static class Builder<T> {
        private final Context context;
        /**
         * Kept in insertion order without any duplicate check, so adding the same tag twice gives
         * two rows.
         */
        private final List<MenuItem<T>> items = new ArrayList<>();
        /**
         * May stay null; rows then still close the popup when clicked.
         */
        private MenuItemSelectedListener<T> listener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder<T> addItem(int iconRes, int titleRes, T tag) {
            items.add(new MenuItem<>(iconRes, titleRes, tag));
            return this;
        }

        public Builder<T> setListener(MenuItemSelectedListener<T> listener) {
            this.listener = listener;
            return this;
        }

        public CustomPopupMenu<T> build() {
            // Rows are built only in the constructor, so items added to this builder after build()
            // do not appear in that menu.
            return new CustomPopupMenu<>(context, items, listener);
        }
    }

    private final PopupWindow popupWindow;

    private CustomPopupMenu(Context context, List<MenuItem<T>> items, final MenuItemSelectedListener<T> listener) {
        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.parseColor("#23283A"));
        // The radius is in pixels, e.g. 8 × density 2.0 = 16 px.
        background.setCornerRadius(8 * density);
        list.setBackground(background);
        int padding = Math.round(12 * density);
        // The final true makes the window focusable, so it takes key input such as Back, which
        // dismisses it.
        popupWindow = new PopupWindow(list, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A non-null background drawable is what lets PopupWindow dismiss on outside touches on
        // older Android versions; it is transparent so the list's rounded background shows
        // through.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        for (final MenuItem<T> item : items) {
            LinearLayout row = new LinearLayout(context);
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setGravity(Gravity.CENTER_VERTICAL);
            // The end padding is doubled, e.g. at density 2.0 the start, top and bottom get 24 px
            // and the end gets 48 px.
            row.setPadding(padding, padding, padding * 2, padding);
            ImageView icon = new ImageView(context);
            icon.setImageResource(item.iconRes);
            int iconSize = Math.round(24 * density);
            LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(iconSize, iconSize);
            // Uses the same padding as the gap between the icon and the title.
            iconParams.setMarginEnd(padding);
            row.addView(icon, iconParams);
            TextView title = new TextView(context);
            title.setText(item.titleRes);
            title.setTextColor(Color.WHITE);
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            row.addView(title);
            // The anonymous listener captures this loop's item, so each row reports its own entry.
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismissing first means the popup is already closed when the listener runs.
                    popupWindow.dismiss();
                    if (listener != null) {
                        listener.onMenuSelected(item);
                    }
                }
            });
            list.addView(row);
        }
    }

    /** Shows the menu below the anchor. */
    public void show(View anchor) {
        popupWindow.showAsDropDown(anchor);
    }
}
