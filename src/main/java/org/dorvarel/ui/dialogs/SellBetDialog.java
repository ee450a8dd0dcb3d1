/*
 * Dialog that offers to sell a bet list back for betcoins. It fetches the sale offer for the
 * betlist id it was built with, shows the betcoin amount the sale would yield, and submits the
 * sale when the user confirms. The offer arrives through onFetched, which stores it in
 * sellBetInfoModel. onOkClick reads that field and sends its sell coefficient with the request.
 * The onBetSold listener then compares that coefficient with the one the sale returns, to decide
 * between reloading the offer and failing. Dependencies come from the app component in onCreate,
 * before the first load.
 */
package org.dorvarel.ui.dialogs;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import javax.inject.Inject;

import org.dorvarel.DorvaRelApp;
import org.dorvarel.R;
import org.dorvarel.bus.BetlistUpdatedMessage;
import org.dorvarel.bus.NavigateMessage;
import org.dorvarel.model.remote.api.FetchStat;
import org.dorvarel.model.remote.api.FetchedResponseMessage;
import org.dorvarel.model.remote.api.rest.base.BaseCachedSharedInteractor;
import org.dorvarel.model.remote.api.rest.shop.GetSellBetInfoInteractor;
import org.dorvarel.model.remote.api.rest.shop.SellBetInteractor;
import org.dorvarel.model.remote.entity.ResponseModel;
import org.dorvarel.model.remote.entity.analytics.TrackEventType;
import org.dorvarel.model.remote.entity.shop.SellBetInfoModel;
import org.dorvarel.model.remote.entity.shop.SellResultModel;
import org.dorvarel.services.analytics.AnalyticsService;
import org.dorvarel.services.user.UserService;
import org.dorvarel.utils.FormatHelper;
import org.greenrobot.eventbus.EventBus;

public class SellBetDialog extends BaseBlurredDialog implements BaseCachedSharedInteractor.OnFetchedListener<SellBetInfoModel, Long> {

    /**
     * Tolerance for comparing the submitted and returned sell coefficients, so float rounding
     * alone is not read as a changed offer.
     */
    private static final float COEF_EPSILON = 0.0001f;

    @BindView(R.id.progress)
    View progress;
    @BindView(R.id.subMessage)
    TextView subMessage;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.message)
    TextView message;
    @BindView(R.id.betcoins)
    TextView betcoins;
    @BindView(R.id.contentGroup)
    View contentGroup;

    @Inject
    UserService userService;
    @Inject
    GetSellBetInfoInteractor getSellBetInfoInteractor;
    @Inject
    SellBetInteractor sellBetInteractor;
    @Inject
    AnalyticsService analyticsService;

    /**
     * Stays null until a successful, sellable offer arrives. onOkClick treats null as nothing to
     * sell.
     */
    private SellBetInfoModel sellBetInfoModel;

    private long betlistId;

    public SellBetDialog(Context context, long betlistId) {
        super(context);
        this.betlistId = betlistId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((DorvaRelApp) getContext().getApplicationContext()).getComponent().inject(this);
        // loadOffer calls getSellBetInfoInteractor, so it must follow the inject call above.
        loadOffer();
    }

    @OnClick(R.id.ok)
    public void onOkClick() {
        if (sellBetInfoModel == null) {
            dismiss();
            return;
        }

        progress.setVisibility(View.VISIBLE);
        contentGroup.setVisibility(View.GONE);

        contentGroup.setVisibility(View.INVISIBLE);

        // The coefficient travels as request args, so onBetSold can read back from
        // response.getArgs() exactly what the user confirmed.
        Bundle bundle = new Bundle();
        bundle.putFloat("coef", sellBetInfoModel.getSellCoefficient());

        sellBetInteractor.load(onBetSold, betlistId, bundle);

        analyticsService.sendTrackEvent(TrackEventType.SELL_BET);
    }

    private void loadOffer() {
        contentGroup.setVisibility(View.INVISIBLE);
        progress.setVisibility(View.VISIBLE);

        // The dialog itself is the listener, so the result comes back in onFetched.
        getSellBetInfoInteractor.load(this, betlistId);
    }

    private void offerToBuyTickets(boolean showToast) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("tab", ShopDialogFragment.Tab.PACKS);
        bundle.putBoolean("close", true);

        if (showToast) {
            Toast.makeText(getContext(), R.string.not_enough_tickets, Toast.LENGTH_SHORT).show();
        }

        EventBus.getDefault().post(new NavigateMessage<>(NavigateMessage.Target.SHOP,
                bundle));
    }

    @OnClick(R.id.close)
    public void onCloseClick() {
        dismiss();
    }

    @Override
    public void onFetched(FetchedResponseMessage<SellBetInfoModel, Long> response) {
        // A failed fetch closes the dialog instead of showing an error.
        if (response.getStat() != FetchStat.SUCCESS) {
            dismiss();
            return;
        }

        contentGroup.setVisibility(View.VISIBLE);
        progress.setVisibility(View.INVISIBLE);

        if (!response.getModel().isSellAvailable()) {
            Toast.makeText(getContext(), R.string.bet_sale_not_available_now, Toast.LENGTH_SHORT).show();
            dismiss();
            return;
        }

        // The offer is stored only after both checks pass, so an unsellable offer never enables
        // the sale in onOkClick.
        sellBetInfoModel = response.getModel();

        // Shows the net gain, which is the money return minus the betcoin price. For example, a
        // return of 150 and a price of 100 show 50.
        betcoins.setText(FormatHelper.getShopBetcoinsFormated(response.getModel().getMoneyReturn()
                - response.getModel().getBetcoinPrice()));
    }

    /**
     * Handles the sale result. On a failed request the dialog stays open with its content
     * restored, but only if it is still showing, since it may have been closed while waiting.
     */
    private final BaseCachedSharedInteractor.OnFetchedListener<ResponseModel<SellResultModel>, Long> onBetSold = new BaseCachedSharedInteractor.OnFetchedListener<ResponseModel<SellResultModel>, Long>() {
        @Override
        public void onFetched(FetchedResponseMessage<ResponseModel<SellResultModel>, Long> response) {
            if (response.getStat() != FetchStat.SUCCESS) {
                if (isShowing()) {
                    contentGroup.setVisibility(View.VISIBLE);
                    progress.setVisibility(View.GONE);

                    Toast.makeText(getContext(),  R.string.error, Toast.LENGTH_SHORT).show();
                }

                return;
            }

            // A refused sale is checked by coefficient. For example, sending 1.25 and getting back
            // 1.20 differs by 0.05, which is above COEF_EPSILON, so the offer is reloaded. A
            // difference within 0.0001 means the refusal has another cause, and the dialog closes
            // with an error.
            if (!response.getModel().getResponse().isSellSuccessful()) {
                // A changed sell coefficient means the offer moved; reload it instead of failing
                if (Math.abs(response.getArgs().getFloat("coef") - response.getModel().getResponse().getSellCoefficient()) > COEF_EPSILON) {
                    loadOffer();
                    Toast.makeText(getContext(), R.string.return_amount_updated, Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getContext(), R.string.error, Toast.LENGTH_SHORT).show();
                    dismiss();
                }
            } else {
                // On success, other listeners are told the bet list changed, and the user's
                // progress info is invalidated and then synced again before the dialog closes.
                EventBus.getDefault().post(new BetlistUpdatedMessage());

                userService.invalidate(UserService.InfoKind.PROGRESS);
                userService.syncProfile(UserService.InfoKind.PROGRESS);

                dismiss();
            }
        }
    };

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_sell_bet;
    }
}
