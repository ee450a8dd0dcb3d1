/*
 * Shows a blurred dialog reporting the result of exchanging all tickets. The given response model
 * supplies the new betcoin amount and the old ticket count, which are formatted the same way, and
 * the ok button dismisses the dialog.
 */
package org.dorvarel.ui.dialogs;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import org.dorvarel.R;
import org.dorvarel.model.remote.entity.user.ExchangeAllTicketsResponseModel;
import org.dorvarel.utils.FormatHelper;

public class ExchangeAllTicketsDialog extends BaseBlurredDialog {

    @BindView(R.id.betcoins)
    TextView betcoins;
    @BindView(R.id.tickets)
    TextView tickets;
    private final ExchangeAllTicketsResponseModel model;

    public ExchangeAllTicketsDialog(Context context, ExchangeAllTicketsResponseModel model) {
        super(context);
        this.model = model;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The bound text views are used right after super.onCreate, so they must already be bound
        // by then. The model must be non-null, or this line throws.
        betcoins.setText(FormatHelper.getShopBetcoinsFormated(model.getNewBetcoins()));
        tickets.setText(FormatHelper.getShopBetcoinsFormated(model.getOldTickets()));
    }

    @OnClick(R.id.ok)
    public void onOkClick() {
        dismiss();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.tickets_exchange_dialog;
    }
}
