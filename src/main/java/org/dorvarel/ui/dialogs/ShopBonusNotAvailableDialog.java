/*
 * Blurred dialog that shows the dialog_buy_to_get_bonus layout and closes itself when the view
 * with id ok is clicked.
 */
package org.dorvarel.ui.dialogs;

import android.content.Context;

import butterknife.OnClick;

import org.dorvarel.R;

public class ShopBonusNotAvailableDialog extends BaseBlurredDialog {
    public ShopBonusNotAvailableDialog(Context context) {
        super(context);
    }

    @OnClick(R.id.ok)
    public void onOkClick(){
        dismiss();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_buy_to_get_bonus;
    }

}
