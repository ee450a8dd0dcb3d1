/*
 * Builds and shows a blurred dialog for a bought unlock. The private constructor stores the
 * description and bonus in final fields, so showDialog is the only way in. Its show() call leads
 * to onCreate, which copies those fields into the layout's views and wires ok to dismiss.
 */
package org.dorvarel.ui.dialogs;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import org.dorvarel.R;
import org.dorvarel.utils.FormatHelper;

/**
 * Tells the user an unlock is bought: what it unlocked and the betcoins bonus that came with it.
 */
public class PurchaseUnlockDialog extends BaseBlurredDialog {

    private final String description;
    private final long bonus;

    private PurchaseUnlockDialog(Context context, String description, long bonus) {
        super(context);
        this.description = description;
        this.bonus = bonus;
    }

    public static PurchaseUnlockDialog showDialog(Context context, String description, long bonus) {
        PurchaseUnlockDialog dialog = new PurchaseUnlockDialog(context, description, bonus);
        dialog.show();
        return dialog;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((TextView) findViewById(R.id.description)).setText(description);
        TextView bonusView = findViewById(R.id.balance);
        // Without a bonus only the description shows.
        if (bonus > 0) {
            bonusView.setText(FormatHelper.getShopBetcoinsFormated(bonus));
        } else {
            // GONE also frees the container's space, so the dialog shrinks around the description.
            findViewById(R.id.bonus_container).setVisibility(View.GONE);
        }
        findViewById(R.id.ok).setOnClickListener(v -> dismiss());
    }

    @Override
    protected int getLayoutId() {
        // BaseBlurredDialog asks for its layout here; onCreate expects the ids description,
        // balance, bonus_container and ok in it.
        return R.layout.dialog_purchase_unlock;
    }
}
