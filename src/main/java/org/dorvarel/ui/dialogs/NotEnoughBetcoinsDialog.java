/*
 * Offers to cover a betcoin shortfall by exchanging tickets. onCreate injects dependencies, shows
 * the prompt and asks for the ticket price of the full betcoin amount. onFetched stores that
 * price, or sends the user to the shop when they lack tickets. The OK button starts the exchange
 * through onExchanged. A success there refreshes the progress profile, and onProfileFetched then
 * closes the dialog. onDismiss reports success or cancellation to the listener.
 */
package org.dorvarel.ui.dialogs;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.Set;

import javax.inject.Inject;

import org.dorvarel.DorvaRelApp;
import org.dorvarel.R;
import org.dorvarel.bus.NavigateMessage;
import org.dorvarel.model.local.entity.FullUserProfileModel;
import org.dorvarel.model.remote.api.FetchStat;
import org.dorvarel.model.remote.api.FetchedResponseMessage;
import org.dorvarel.model.remote.api.rest.base.BaseCachedSharedInteractor;
import org.dorvarel.model.remote.api.rest.shop.ExchangeTicketsDirectlyInteractor;
import org.dorvarel.model.remote.api.rest.shop.GetTicketsInsteadOfCoinsInfoInteractor;
import org.dorvarel.model.remote.entity.ResponseModel;
import org.dorvarel.model.remote.entity.shop.BetTicketExchangeModel;
import org.dorvarel.model.remote.entity.user.UserProgressModel;
import org.dorvarel.services.user.UserService;
import org.dorvarel.ui.fragment.shop.ExchangeListener;
import org.dorvarel.utils.DimensionsUtil;
import org.greenrobot.eventbus.EventBus;

public class NotEnoughBetcoinsDialog extends BaseBlurredDialog
        implements BaseCachedSharedInteractor.OnFetchedListener<ResponseModel<BetTicketExchangeModel>, Long>, UserService.UserInfoListener {

    /**
     * On failure while the dialog is still showing, it closes and opens the shop with a toast. On
     * success it hides the spinner and rebuilds the message from the new balance. It also marks
     * success and forces a fresh progress fetch, with this dialog as the listener.
     */
    private final BaseCachedSharedInteractor.OnFetchedListener<ResponseModel<UserProgressModel>, Long> onExchanged =
            new BaseCachedSharedInteractor.OnFetchedListener<ResponseModel<UserProgressModel>, Long>() {
                @Override
                public void onFetched(FetchedResponseMessage<ResponseModel<UserProgressModel>, Long> message) {
                    if (message.getStat() != FetchStat.SUCCESS) {
                        if (NotEnoughBetcoinsDialog.this.isShowing()) {
                            NotEnoughBetcoinsDialog.this.dismiss();
                            offerToBuyTickets(true);
                        }
                        return;
                    }
                    progress.setVisibility(View.GONE);
                    setupTextWithCoins();
                    success = true;
                    userService.invalidate(UserService.InfoKind.PROGRESS);
                    userService.getProfile(NotEnoughBetcoinsDialog.this, UserService.InfoKind.PROGRESS);
                }
            };
    @Inject
    ExchangeTicketsDirectlyInteractor exchangeTicketsInteractor;
    @Inject
    UserService userService;
    @BindView(R.id.progress)
    View progress;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.message)
    TextView message;
    @Inject
    GetTicketsInsteadOfCoinsInfoInteractor getTicketsInsteadOfCoinsInfoInteractor;
    /**
     * The total number of betcoins needed. The shortfall is worked out from it against the current
     * balance.
     */
    private long betcoins;
    /**
     * Stays 0 until a successful price reply arrives. It is reported to the listener on success.
     */
    private long ticketsNeeded;
    private ExchangeListener exchangeListener;
    /**
     * Only the exchange callback sets this to true, and the close button sets it back to false.
     * onDismiss reads it.
     */
    private boolean success;

    public NotEnoughBetcoinsDialog(Context context, long betcoins, ExchangeListener exchangeListener) {
        super(context);
        this.betcoins = betcoins;
        this.exchangeListener = exchangeListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((DorvaRelApp) getContext().getApplicationContext()).getComponent().inject(this);
        // Reads userService for the balance, so it must come after the injection above.
        setupTextWithCoins();
        // The request carries the full betcoins amount, not the shortfall used for the exchange.
        getTicketsInsteadOfCoinsInfoInteractor.load(this, betcoins);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_not_enough_betcoins;
    }

    @OnClick(R.id.okButton)
    public void onOkClick() {
        // Either no price has arrived or the price is zero, so there is nothing to exchange.
        if (ticketsNeeded == 0) {
            dismiss();
            return;
        }
        // The message is cleared while the request runs. A successful exchange rebuilds it.
        progress.setVisibility(View.VISIBLE);
        message.setText(null);
        // Checked against the cached short profile before any network call. For example, if 5
        // tickets are needed and the user holds 3, the dialog closes and the shop opens with a
        // toast.
        if (userService.getShortProfile().getUserProgressModel().getTickets() < ticketsNeeded) {
            dismiss();
            offerToBuyTickets(true);
        } else {
            // Sends only the shortfall, not the total betcoins amount.
            exchangeTicketsInteractor.load(onExchanged, getMoneyForExchange());
        }
    }

    private void setupTextWithCoins() {
        // The icon is a 20dp square. Bounds from -size/2 to size/2 center it on the baseline: if
        // size is 60px, the top is -30 and the bottom is 30.
        int size = DimensionsUtil.getPixelsFromDp(getContext(), 20);
        String template = getContext().getString(R.string.do_you_want_to_buy_missing_betcoin, getMoneyForExchange());
        Spannable spannable = new SpannableString(template);
        Drawable d = getContext().getResources().getDrawable(R.drawable.betcoin);
        d.setBounds(0, -size / 2, size, size / 2);
        ImageSpan span = new ImageSpan(d, ImageSpan.ALIGN_BASELINE);
        // A '*' in the formatted string marks where the icon goes. Without one, the method returns
        // before setText and the message text is left as it was.
        int pos = template.indexOf('*');
        if (pos < 0) return;
        spannable.setSpan(span, pos, pos + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        message.setText(spannable);
    }

    private void offerToBuyTickets(boolean showToast) {
        Bundle data = new Bundle();
        data.putSerializable("tab", ShopDialogFragment.Tab.PACKS);
        data.putBoolean("close", true);
        if (showToast) {
            Toast.makeText(getContext(), R.string.not_enough_tickets, Toast.LENGTH_SHORT).show();
        }
        // Posted on the default EventBus, so whatever handles NavigateMessage opens the shop on
        // the packs tab.
        EventBus.getDefault().post(new NavigateMessage<>(NavigateMessage.Target.SHOP, data));
    }

    @OnClick(2131296599)
    public void onCloseClick() {
        // Clearing the flag makes onDismiss report a cancel, even after an exchange that
        // succeeded.
        success = false;
        dismiss();
    }

    @Override
    public void onFetched(FetchedResponseMessage<ResponseModel<BetTicketExchangeModel>, Long> message) {
        // A failed price request leaves ticketsNeeded at 0, so OK simply closes the dialog.
        if (message.getStat() != FetchStat.SUCCESS) {
            return;
        }
        ticketsNeeded = message.getModel().getResponse().getTickets();
        price.setText(String.valueOf(ticketsNeeded));
        // This path opens the shop without a toast, while the OK path shows one.
        if (ticketsNeeded > userService.getShortProfile().getUserProgressModel().getTickets()) {
            dismiss();
            offerToBuyTickets(false);
        }
    }

    @Override
    public void onProfileFetched(FullUserProfileModel model, Set<UserService.InfoKind> infoKinds, FetchStat stat) {
        // Reached after the refetch that onExchanged starts. The dialog closes only when a price
        // was known and the betcoin amount is non-zero.
        if (stat == FetchStat.SUCCESS && ticketsNeeded != 0 && betcoins != 0) {
            dismiss();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // With no listener, nothing is reported. On success the listener receives the full betcoin
        // amount and the ticket price.
        if (exchangeListener != null) {
            if (success) exchangeListener.onExchanged(betcoins, ticketsNeeded);
            else exchangeListener.onCanceled();
        }
    }

    private long getMoneyForExchange() {
        // Shortfall equals required minus balance. For example, 500 needed with a balance of 320
        // gives 180. The balance is read from the cached profile on every call, so the result
        // changes after a refresh.
        return this.betcoins - userService.getShortProfile().getUserProgressModel().getMoneyBalance();
    }
}
