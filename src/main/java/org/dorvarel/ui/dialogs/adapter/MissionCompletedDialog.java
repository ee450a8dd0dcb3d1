/*
 * Shows the reward of a claimed mission in a blurred dialog. The two amounts are fixed when the
 * dialog is built. onCreate writes them into the views only after super.onCreate has run with the
 * layout from getLayoutId.
 */
package org.dorvarel.ui.dialogs.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import org.dorvarel.R;
import org.dorvarel.ui.dialogs.BaseBlurredDialog;
import org.dorvarel.utils.FormatHelper;

/**
 * Shown once a mission is claimed: the betcoins and, when there are any, the tickets it gave.
 */
public class MissionCompletedDialog extends BaseBlurredDialog {

    private final long betcoins;
    private final long tickets;

    public MissionCompletedDialog(Activity activity, long betcoins, long tickets) {
        super(activity);
        this.betcoins = betcoins;
        this.tickets = tickets;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_mission_completed;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((TextView) findViewById(R.id.betcoins)).setText(FormatHelper.getShopBetcoinsFormated(betcoins));
        TextView ticketsView = findViewById(R.id.tickets);
        // The count is set even when it is zero; the next line then hides the whole container, so
        // a 0 is never seen.
        ticketsView.setText(String.valueOf(tickets));
        findViewById(R.id.ticketsContainer).setVisibility(tickets > 0 ? View.VISIBLE : View.GONE);
        // OK only closes the dialog; nothing is reported back to the caller.
        findViewById(R.id.ok).setOnClickListener(v -> dismiss());
    }
}
