/*
 * Shows a casino welcome dialog and reports, once it closes, whether the user accepted it.
 * onCreate binds the views, renders the HTML notice and registers the dialog as its own dismiss
 * listener. It then puts inline images into two text views. The OK button sets the accepted flag
 * before dismissing. Every dismissal ends in onDismiss, which calls the listener's onAccepted or
 * onRejected depending on that flag.
 */
package org.dorvarel.ui.dialogs;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import org.dorvarel.R;
import org.dorvarel.utils.DimensionsUtil;

public class CasinoWelcomeDialog extends BaseDialog implements DialogInterface.OnDismissListener {
    @BindView(R.id.no_gambling) TextView noGambling;
    @BindView(R.id.coinText) TextView coinText;
    @BindView(R.id.close_button) ImageView closeButton;
    @BindView(R.id.powered_by) TextView poweredBy;

    /**
     * May be null, in which case dismissal reports nothing.
     */
    private CasinoAcceptedListener listener;
    /**
     * Only onOkClick sets this. Closing with the close button, or any other dismissal, leaves it
     * false, so onDismiss reports a rejection.
     */
    private boolean accepted;

    public interface CasinoAcceptedListener {
        void onAccepted();
        void onRejected();
    }

    public CasinoWelcomeDialog(Context context, CasinoAcceptedListener listener) {
        super(R.layout.dialog_casino_welcome, context);
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        noGambling.setText(Html.fromHtml(getContext().getString(R.string.no_gambling)));

        setOnDismissListener(this);

        setupTextWithTvBetLogo();
        setupTextWithCoinLogo();
    }

    @OnClick(R.id.ok)
    public void onOkClick() {
        // Must be set before dismiss(), because dismiss() leads to onDismiss, which reads this
        // flag.
        accepted = true;
        dismiss();
    }

    @OnClick(R.id.close_button)
    public void onCloseButtonClick() {
        dismiss();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (listener == null) {
            return;
        }

        if (accepted) {
            listener.onAccepted();
        } else {
            listener.onRejected();
        }
    }

    /**
     * Appends two spaces to the string and turns the second one into the logo. For a 10-character
     * string the text is 12 long and the span covers index 11 only.
     */
    private void setupTextWithTvBetLogo() {
        int logoHeight = DimensionsUtil.getPixelsFromDp(getContext(), 20);

        String powered = getContext().getString(R.string.odds_powered_by);
        Spannable spelling = new SpannableString(powered + "  ");

        Drawable tvBetLogo = context.getResources().getDrawable(R.drawable.tvbet);
        // The logo is three times as wide as it is tall and centred on the baseline. If the dp
        // conversion gives 40 px, the bounds are (0, -20, 120, 20).
        tvBetLogo.setBounds(0, -logoHeight / 2, 3 * logoHeight, logoHeight / 2);
        ImageSpan span = new ImageSpan(tvBetLogo, ImageSpan.ALIGN_BASELINE);
        spelling.setSpan(span, powered.length()+1, powered.length() + 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        poweredBy.setText(spelling);
    }

    /**
     * Works the same way as the logo line: the coin replaces the second appended space, and the
     * ")" stays after it.
     */
    private void setupTextWithCoinLogo() {
        int logoSize = DimensionsUtil.getPixelsFromDp(getContext(), 16);

        String powered = getContext().getString(R.string.internal_virtual_currency);
        Spannable spelling = new SpannableString(powered + "  )");

        Drawable coin = context.getResources().getDrawable(R.drawable.betcoin);
        // Integer division rounds toward zero, so a size of 32 px gives bounds (0, -3, 32, 32).
        coin.setBounds(0, -logoSize / 10, logoSize, logoSize);
        ImageSpan span = new ImageSpan(coin, ImageSpan.ALIGN_BOTTOM);
        spelling.setSpan(span, powered.length()+1, powered.length() + 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        coinText.setText(spelling);
    }
}
