/*
 * Shows a reward notice. showDialog sets its texts, icon and amount in plain fields before show(),
 * and onCreate, run on that first show, binds the views with ButterKnife and copies the fields
 * into them. OK dismisses the dialog. Each share button posts a ShareMessage on the default
 * EventBus with the same text built from the amount, leaving the sharing itself to the bus's
 * subscribers.
 */
package org.dorvarel.ui.dialogs;

import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import org.dorvarel.R;
import org.dorvarel.bus.ShareMessage;
import org.greenrobot.eventbus.EventBus;

/**
 * Tells the user a reward was got: a title, the name it was got for, a description, its icon and
 * the betcoins, with buttons to share it (Facebook, VK, other) and OK. Create it through showDialog.
 */
public class RewardGotDialog extends BaseDialog {

    @BindView(R.id.name)
    TextView subtitle;

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.desc)
    TextView desc;

    @BindView(R.id.icon)
    ImageView icon;

    @BindView(R.id.money)
    TextView money;

    private String titleText;
    private String subtitleText;
    private String descText;
    private int iconRes;
    private long amount;

    public RewardGotDialog(Context context) {
        super(R.layout.dialog_reward_got, context);
    }

    /** The dialog is shown before it is returned. */
    public static RewardGotDialog showDialog(Context context, long amount, String title, String subtitle,
                                             String desc, int iconRes) {
        // The public constructor leaves every field at its default; they must be set before
        // show(), because onCreate reads them.
        RewardGotDialog dialog = new RewardGotDialog(context);
        dialog.amount = amount;
        dialog.titleText = title;
        dialog.subtitleText = subtitle;
        dialog.descText = desc;
        dialog.iconRes = iconRes;
        dialog.show();
        return dialog;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before the setText calls, since the @BindView fields stay null until
        // then.
        ButterKnife.bind(this);
        title.setText(titleText);
        subtitle.setText(subtitleText);
        desc.setText(descText);
        icon.setImageResource(iconRes);
        // The amount shows as a bare number, e.g. 1500 becomes "1500", with no grouping.
        money.setText(String.valueOf(amount));
    }

    @OnClick(R.id.ok)
    public void onClick() {
        dismiss();
    }

    @OnClick(R.id.facebook)
    public void shareFacebookClick() {
        EventBus.getDefault().post(new ShareMessage(ShareMessage.Target.FACEBOOK).setMsg(getSharedString()));
    }

    @OnClick(R.id.vk)
    public void shareVKClick() {
        EventBus.getDefault().post(new ShareMessage(ShareMessage.Target.VK).setMsg(getSharedString()));
    }

    @OnClick(R.id.email)
    public void shareEmailClick() {
        EventBus.getDefault().post(new ShareMessage(ShareMessage.Target.OTHER).setMsg(getSharedString()));
    }

    private String getSharedString() {
        // Only the amount fills the reward_got_msg format; the title and description are not part
        // of the shared text.
        return getContext().getString(R.string.reward_got_msg, amount);
    }
}
