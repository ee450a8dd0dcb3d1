/*
 * Builder collects texts, an amount, button titles, a colour, listeners and dismiss flags, and
 * build hands that same builder to the dialog. onCreate reads the builder once to fill the layout.
 * setText hides any empty text view, and the amount row appears only when an amount was set.
 * setUpButton decides, for each button, whether it is visible, which background it gets and
 * whether a click closes the dialog before its listener runs.
 */
package org.dorvarel.ui.dialogs;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import java.util.Locale;

import org.dorvarel.R;

/**
 * A message dialog with a title, an optional subtitle, description and betcoin amount, and up to
 * three buttons. Built with {@link Builder}. The first button is always shown (titled "OK" unless
 * set); the second and third only when they have a title.
 */
public class InfoDialog extends BaseBlurredDialog {

    /**
     * Background colour of a button; buttons without one use the default gold.
     */
    public enum ButtonColor {
        GREEN
    }

    /**
     * The builder is kept by reference, not copied. Setter calls made after build still take
     * effect if they happen before the dialog is first shown, because onCreate is what reads the
     * fields.
     */
    private final Builder builder;

    private InfoDialog(Builder builder) {
        super(builder.context);
        this.builder = builder;
        // One flag governs both back and outside taps, and it is false unless allowDismiss(true)
        // was called.
        setCancelable(builder.allowDismiss);
        setCanceledOnTouchOutside(builder.allowDismiss);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_info;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setText(R.id.title, builder.title);
        setText(R.id.subtitle, builder.subtitle);
        setText(R.id.desc, builder.desc);

        View moneyContainer = findViewById(R.id.moneyContainer);
        // money is boxed so that null means no amount. money(0) shows the row with "0", whereas
        // never calling money hides it.
        if (builder.money != null) {
            ((TextView) findViewById(R.id.money))
                    .setText(String.format(Locale.getDefault(), "%,d", builder.money));
            moneyContainer.setVisibility(View.VISIBLE);
        } else {
            moneyContainer.setVisibility(View.GONE);
        }

        // Only null falls back to the OK string. An empty title still shows the button with no
        // text, because setUpButton hides a button on null only.
        String firstTitle = builder.firstButtonTitle != null
                ? builder.firstButtonTitle : getContext().getString(R.string.uikit_ok);
        // The dismiss flag is true whenever there is no listener, so a listener-less button still
        // closes the dialog. With a listener it closes only if dismissOnFirstButtonClick was set.
        // The first button never takes a colour.
        setUpButton(R.id.firstButton, firstTitle, null,
                builder.onFirstButtonClick, builder.dismissOnFirstButtonClick || builder.onFirstButtonClick == null);
        setUpButton(R.id.secondButton, builder.secondButtonTitle, builder.secondButtonColor,
                builder.onSecondButtonClick, builder.dismissOnSecondButtonClick || builder.onSecondButtonClick == null);
        // The third button has no dismiss setter. With a listener it never closes the dialog by
        // itself, so that listener must dismiss the dialog it receives.
        setUpButton(R.id.thirdButton, builder.thirdButtonTitle, null,
                builder.onThirdButtonClick, builder.onThirdButtonClick == null);
    }

    private void setText(int id, String text) {
        TextView view = findViewById(id);
        // TextUtils.isEmpty treats null and "" alike, so an unset title, subtitle or description
        // hides its view.
        if (TextUtils.isEmpty(text)) {
            view.setVisibility(View.GONE);
        } else {
            view.setText(text);
            view.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A button without a title stays hidden. A button with no listener only closes the dialog.
     */
    private void setUpButton(int id, String title, ButtonColor color,
                             OnDialogButtonClickListener listener, boolean dismiss) {
        TextView button = findViewById(id);
        if (title == null) {
            button.setVisibility(View.GONE);
            return;
        }
        button.setVisibility(View.VISIBLE);
        button.setText(title);
        // Only GREEN swaps the background; a null colour keeps the layout's own drawable.
        if (color == ButtonColor.GREEN) {
            button.setBackgroundResource(R.drawable.uikit_button_green);
        }
        // dismiss runs before the listener, so the listener sees a closing dialog. When dismiss is
        // false, the listener gets this dialog and can close it itself.
        button.setOnClickListener(v -> {
            if (dismiss) dismiss();
            if (listener != null) listener.onClick(this);
        });
    }

    public static class Builder {
        private final Context context;
        private String title;
        private String subtitle;
        private String desc;
        /**
         * A Long rather than a long, so null can stand for no amount until money(...) is called.
         */
        private Long money;
        private String firstButtonTitle;
        private String secondButtonTitle;
        private String thirdButtonTitle;
        private ButtonColor secondButtonColor;
        private OnDialogButtonClickListener onFirstButtonClick;
        private OnDialogButtonClickListener onSecondButtonClick;
        private OnDialogButtonClickListener onThirdButtonClick;
        private boolean allowDismiss;
        private boolean dismissOnFirstButtonClick;
        private boolean dismissOnSecondButtonClick;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder subtitle(String subtitle) {
            this.subtitle = subtitle;
            return this;
        }

        public Builder desc(String desc) {
            this.desc = desc;
            return this;
        }

        /**
         * A betcoin amount shown under the text.
         */
        public Builder money(long money) {
            this.money = money;
            return this;
        }

        public Builder firstButtonTitle(String title) {
            this.firstButtonTitle = title;
            return this;
        }

        public Builder secondButtonTitle(String title) {
            this.secondButtonTitle = title;
            return this;
        }

        public Builder thirdButtonTitle(String title) {
            this.thirdButtonTitle = title;
            return this;
        }

        public Builder secondButtonColor(ButtonColor color) {
            this.secondButtonColor = color;
            return this;
        }

        public Builder onFirstButtonClick(OnDialogButtonClickListener listener) {
            this.onFirstButtonClick = listener;
            return this;
        }

        public Builder onSecondButtonClick(OnDialogButtonClickListener listener) {
            this.onSecondButtonClick = listener;
            return this;
        }

        public Builder onThirdButtonClick(OnDialogButtonClickListener listener) {
            this.onThirdButtonClick = listener;
            return this;
        }

        /**
         * Whether back and taps outside close the dialog (default: no).
         */
        public Builder allowDismiss(boolean allowDismiss) {
            this.allowDismiss = allowDismiss;
            return this;
        }

        /**
         * Whether the first button closes the dialog before its listener runs. A button with no
         * listener always closes it.
         */
        public Builder dismissOnFirstButtonClick(boolean dismiss) {
            this.dismissOnFirstButtonClick = dismiss;
            return this;
        }

        public Builder dismissOnSecondButtonClick(boolean dismiss) {
            this.dismissOnSecondButtonClick = dismiss;
            return this;
        }

        public InfoDialog build() {
            return new InfoDialog(this);
        }
    }
}
