package org.dorvarel.ui.dialogs;

import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import org.dorvarel.R;

/** Tells the user a reward arrived: a title, a message and the amount of betcoins, closed with OK. */
public class RewardReceivedDialog extends BaseDialog {

    private final int amount;
    private final String title;
    private final String message;
    private final boolean animateAmount;

    private RewardReceivedDialog(Context context, int amount, String title, String message, boolean animateAmount) {
        super(R.layout.dialog_reward_received, context);
        this.amount = amount;
        this.title = title;
        this.message = message;
        this.animateAmount = animateAmount;
    }

    public static RewardReceivedDialog showDialog(Context context, int amount, String title, String message) {
        return showDialog(context, amount, title, message, false);
    }

    /**
     * Shows the dialog and returns it, so the caller can listen for its dismissal. With
     * animateAmount the amount counts up from zero.
     */
    public static RewardReceivedDialog showDialog(Context context, int amount, String title, String message,
                                                  boolean animateAmount) {
        RewardReceivedDialog dialog = new RewardReceivedDialog(context, amount, title, message, animateAmount);
        dialog.show();
        return dialog;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((TextView) findViewById(R.id.title)).setText(title);
        ((TextView) findViewById(R.id.desc)).setText(message);
        final TextView money = findViewById(R.id.money);
        if (animateAmount) {
            ValueAnimator animator = ValueAnimator.ofInt(0, amount);
            animator.addUpdateListener(a -> money.setText(String.valueOf(a.getAnimatedValue())));
            animator.start();
        } else {
            money.setText(String.valueOf(amount));
        }
        findViewById(R.id.ok).setOnClickListener(v -> dismiss());
    }
}
