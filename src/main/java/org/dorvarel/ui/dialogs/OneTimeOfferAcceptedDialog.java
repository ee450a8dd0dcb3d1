package org.dorvarel.ui.dialogs;

import android.content.Context;

import butterknife.OnClick;

import org.dorvarel.R;

/**
 * Thanks the user once the one-time offer was bought; OneTimeOffer shows it after the purchase
 * completed and the profile resyncs.
 */
public class OneTimeOfferAcceptedDialog extends BaseBlurredDialog {

    public OneTimeOfferAcceptedDialog(Context context) {
        super(context);
    }

    @OnClick(R.id.ok)
    public void onOkClick() {
        dismiss();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_one_time_offer_accepted;
    }
}
