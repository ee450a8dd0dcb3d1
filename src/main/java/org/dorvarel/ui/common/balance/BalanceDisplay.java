/*
 * A horizontal, vertically centred row inflated from the balance_display layout, with the balance
 * text bound by ButterKnife.
 */
package org.dorvarel.ui.common.balance;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.dorvarel.R;
import org.dorvarel.bus.NavigateMessage;
import org.greenrobot.eventbus.EventBus;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * The betcoin balance with its icons; tapping any part of it opens the shop.
 */
public class BalanceDisplay extends LinearLayout {

    @BindView(R.id.betcoins)
    TextView balance;

    public BalanceDisplay(Context context) {
        this(context, null);
    }

    public BalanceDisplay(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        inflate(context, R.layout.balance_display, this);
        // Binding must follow the inflate, or the betcoins view would not be found.
        ButterKnife.bind(this);
    }

    /**
     * Posts a NavigateMessage for the shop target, with null as its second argument, on the
     * default EventBus.
     */
    void betcoinsClick() {
        EventBus.getDefault().post(new NavigateMessage(NavigateMessage.Target.SHOP, null));
    }
}
