/*
 * Shows a purchase-completed dialog with the bought betcoin amount and an OK button that closes
 * it. The amount is passed to the constructor and applied to the bound views in onCreate. When the
 * amount is zero or negative, the amount text and its icon are hidden instead.
 */
package org.dorvarel.ui.dialogs;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import org.dorvarel.R;
import org.dorvarel.utils.FormatHelper;

public class PackPurchaseCompletedDialog extends BaseBlurredDialog {

    @BindView(R.id.balance)
    TextView betcoins;
    @BindView(R.id.betcoin)
    ImageView betcoinIcon;
    private long betcoinsValue;
    private long ticketsValue;

    public PackPurchaseCompletedDialog(Context context, long betcoins) {
        super(context);
        this.betcoinsValue = betcoins;
    }

    public PackPurchaseCompletedDialog(Context context, long betcoins, long tickets) {
        this(context, betcoins);
        this.ticketsValue = tickets;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        buildDialogByArguments();
    }

    private void buildDialogByArguments() {
        // Example: 0 betcoins hides both the balance text and the betcoin icon with GONE, so they
        // take no layout space; 1500 is shown through the shop formatter.
        if (betcoinsValue > 0) {
            betcoins.setText(FormatHelper.getShopBetcoinsFormated(betcoinsValue));
        } else {
            betcoins.setVisibility(View.GONE);
            betcoinIcon.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.ok)
    public void onOkClick() {
        dismiss();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_pack_purchase_completed;
    }
}
