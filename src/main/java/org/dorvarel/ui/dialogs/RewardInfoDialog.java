/*
 * Shows a reward notice with a title, an optional subtitle and description, an amount beside an
 * icon, and one button. Callers set up a nested Builder and call build, which stores the builder
 * on the dialog. onCreate binds the views and copies the builder's values into them. The button
 * dismisses the dialog and then passes the click to the builder's listener. With no custom icon, a
 * fixed-size coin icon and an accent-colored amount are shown; setting an icon switches to margins
 * and a blue amount.
 */
package org.dorvarel.ui.dialogs;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import org.dorvarel.R;
import org.dorvarel.utils.DimensionsUtil;

public class RewardInfoDialog extends BaseDialog {
    /**
     * Any negative money, this value included, is shown as the ∞ sign instead of a number.
     */
    public static final int INFINITY = -1;
    @BindView(R.id.subtitle)
    TextView subtitle;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.desc)
    TextView desc;
    @BindView(R.id.rewardAmount)
    TextView rewardAmount;
    @BindView(R.id.ok)
    TextView button;
    @BindView(R.id.rewardIcon)
    View rewardIcon;
    private Builder builder;


    /**
     * Only the two-argument constructor calls this one, so every dialog made by Builder.build gets
     * a builder.
     */
    private RewardInfoDialog(Context context) {
        super(R.layout.reward_info_dialog, context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Without a builder, the bound views keep whatever the layout defines.
        if (builder == null) {
            return;
        }
        title.setText(builder.title);
        // Example: money 1000 shows "1000" and money -1 shows "∞", while 0 is still printed as
        // "0".
        rewardAmount.setText(builder.money >= 0 ? String.valueOf(builder.money) : "∞");
        button.setText(builder.button);

        // A null subtitle or description hides its view with GONE so it takes no space. The
        // default Builder leaves both null.
        if (builder.subtitle != null) {
            subtitle.setText(builder.subtitle);
        } else {
            subtitle.setVisibility(View.GONE);
        }
        if (builder.desc != null) {
            desc.setText(builder.desc);
        } else {
            desc.setVisibility(View.GONE);
        }
        // The cast requires rewardIcon's parent to be a LinearLayout; any other parent makes it
        // throw ClassCastException.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rewardIcon.getLayoutParams();
        layoutParams.gravity = Gravity.CENTER;
        // isDefault becomes false only through setIconResId, which also sets iconId, so unboxing
        // iconId in the other branch never meets null.
        if (builder.isDefault) {
            layoutParams.height = DimensionsUtil.getPixelsFromDp(context, 58);
            layoutParams.width = DimensionsUtil.getPixelsFromDp(context, 58);
            rewardIcon.setBackground(ContextCompat.getDrawable(context, R.drawable.betcoin));
            rewardAmount.setTextColor(ContextCompat.getColor(context, R.color.colorAccent));

        } else {
            // In this branch the icon keeps its layout size and only margins change: 16dp before
            // the amount and 64dp before the icon.
            LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) rewardAmount.getLayoutParams();
            layoutParams1.leftMargin = DimensionsUtil.getPixelsFromDp(context, 16);
            layoutParams.leftMargin = DimensionsUtil.getPixelsFromDp(context, 64);
            rewardIcon.setBackground(ContextCompat.getDrawable(context, builder.iconId));
            rewardAmount.setTextColor(ContextCompat.getColor(context, R.color.blue));
        }
        // Setting the params again applies the gravity, size and margin edits made above to the
        // icon.
        this.rewardIcon.setLayoutParams(layoutParams);
        // The dismiss listener is attached here, so it also fires for the dismiss done by the
        // button.
        if (builder.dismissListener != null) {
            setOnDismissListener(builder.dismissListener);
        }
    }

    /**
     * Dismisses first, then forwards the clicked view to the builder's click listener if one was
     * set; with no listener the button only closes the dialog.
     */
    @OnClick(R.id.ok)
    public void onClick(View view) {
        dismiss();
        if (builder != null && builder.listener != null) {
            builder.listener.onClick(view);
        }
    }

    /**
     * Collects the dialog's settings, starting from money 1000, title Congratulations!, button OK
     * and the coin icon. Each setter returns the builder so calls can be chained.
     */
    public static class Builder {
        private long money = 1_000;
        private String title = "Congratulations!";
        private String subtitle;
        private String desc = null;
        private View.OnClickListener listener;
        private String button = "OK";
        private Integer iconId = null;
        private boolean isDefault = true;
        private Context context;
        private DialogInterface.OnDismissListener dismissListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setMoney(long money) {
            this.money = money;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setSubtitle(String subtitle) {
            this.subtitle = subtitle;
            return this;
        }

        public Builder setDesc(String desc) {
            this.desc = desc;
            return this;
        }

        public Builder setClickListener(View.OnClickListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setDismissListener(DialogInterface.OnDismissListener dismissListener) {
            this.dismissListener = dismissListener;
            return this;
        }

        public Builder setIconResId(@DrawableRes int resId) {
            isDefault = false;
            iconId = resId;
            return this;
        }

        public Builder setButton(String button) {
            this.button = button;
            return this;
        }

        /**
         * The dialog keeps this builder object itself, so setter calls made after build but before
         * onCreate still change what it shows.
         */
        public RewardInfoDialog build() {
            return new RewardInfoDialog(context, this);
        }
    }

    private RewardInfoDialog(Context context, Builder builder) {
        this(context);
        this.builder = builder;
    }
}
