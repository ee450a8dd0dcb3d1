/*
 * Shows a daily bonus popup with a coin amount, an optional ticket count and an optional button
 * that doubles the bonus. showDialog fills the private fields and then calls show. onCreate binds
 * the views and copies those fields into them, so every value must be set before show runs. The
 * listener decides whether the double button appears, and it receives the choice from either
 * button.
 */
package org.dorvarel.ui.dialogs;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import org.dorvarel.R;

public class DailyBonusDialog extends BaseDialog {
    private int bonus;
    private int ticketBonus;

    @BindView(R.id.balance)
    TextView betcoins;

    @BindView(R.id.ticketIcon)
    ImageView ticketIcon;

    @BindView(R.id.ticketCount)
    TextView ticketCount;

    @BindView(R.id.getDouble)
    View getDouble;

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.desc)
    TextView desc;

    private String titleText;
    private String descText;

    private BonusDialogListener listener;


    public DailyBonusDialog(Context context) {
        super(R.layout.dialog_daily_store_bonus, context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        betcoins.setText(String.valueOf(bonus));
        // A ticket bonus of zero or less hides both the count and its icon, so no ticket count is
        // shown.
        if(ticketBonus>0){
            ticketCount.setText(String.valueOf(ticketBonus));
        }else {
            ticketCount.setVisibility(View.GONE);
            ticketIcon.setVisibility(View.GONE);
        }

        title.setText(titleText);
        desc.setText(Html.fromHtml(descText));
        if (listener.isDoubleBonusAvailable()) {
            getDouble.setVisibility(View.VISIBLE);
        } else getDouble.setVisibility(View.GONE);
    }

    /**
     * The fields are assigned before show() because show() runs onCreate on first display, and
     * onCreate reads every one of them. The listener must be non-null, since onCreate and both
     * click handlers call it.
     */
    public static DailyBonusDialog showDialog(Context context, int bonus, int ticketBonus, BonusDialogListener listener, String titleText, String descText) {
        DailyBonusDialog view = new DailyBonusDialog(context);
        view.bonus = bonus;
        view.listener = listener;
        view.titleText = titleText;
        view.descText = descText;
        view.ticketBonus = ticketBonus;
        view.show();
        return view;
    }

    /**
     * Dismisses first and then passes the click to the listener; onOkClick keeps the same order.
     */
    @OnClick(R.id.getDouble)
    public void onGetDoubleClick() {
        dismiss();
        listener.onGetDoubleClick();
    }

    @OnClick(R.id.ok)
    public void onOkClick() {
        dismiss();
        listener.onOkClick();
    }

    public interface BonusDialogListener {

        boolean isDoubleBonusAvailable();

        void onGetDoubleClick();

        void onOkClick();
    }
}
