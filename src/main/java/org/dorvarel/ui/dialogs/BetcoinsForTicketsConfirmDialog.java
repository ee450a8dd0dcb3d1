/*
 * Asks the user to confirm a shop product, picked by store code and shown with its betcoins and
 * tickets amounts. onCreate injects the products interactor and starts a load with this dialog as
 * listener. onFetched then picks the matching product and fills the title, icon, betcoins and
 * tickets views, and the exchange button reports the store code to the
 * PurchaseConfirmationListener. Any dismissal without a confirmed exchange reports a user cancel
 * to that same listener.
 */
package org.dorvarel.ui.dialogs;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.List;

import javax.inject.Inject;

import org.dorvarel.DorvaRelApp;
import org.dorvarel.R;
import org.dorvarel.model.remote.api.FetchStat;
import org.dorvarel.model.remote.api.FetchedResponseMessage;
import org.dorvarel.model.remote.api.rest.base.BaseCachedSharedInteractor;
import org.dorvarel.model.remote.api.rest.shop.GetBetcoinProductsInteractor;
import org.dorvarel.model.remote.entity.ResponseModel;
import org.dorvarel.model.remote.entity.shop.ShopItemModel;
import org.dorvarel.services.billing.PurchaseConfirmationListener;
import org.dorvarel.ui.controls.ArcTextView;
import org.dorvarel.utils.FormatHelper;
import org.dorvarel.utils.PicassoHelper;

public class BetcoinsForTicketsConfirmDialog extends BaseBlurredDialog implements BaseCachedSharedInteractor.OnFetchedListener<ResponseModel<List<ShopItemModel>>, Void> {

    @BindView(R.id.betcoins)
    TextView betcoins;
    @BindView(R.id.price)
    TextView tickets;
    @BindView(R.id.icon)
    ImageView icon;
    @BindView(R.id.label)
    ArcTextView title;

    @Inject
    GetBetcoinProductsInteractor getBetcoinsForTicketsInteractor;

    private String id;
    private PurchaseConfirmationListener listener;

    private ShopItemModel shopItemModel;
    /**
     * Set just before dismiss on a confirmed exchange, so that onDismiss does not also report a
     * cancel.
     */
    private boolean success = false;

    public BetcoinsForTicketsConfirmDialog(Context context, String code, PurchaseConfirmationListener listener) {
        super(context);
        this.id = code;
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((DorvaRelApp) getOwnerActivity().getApplicationContext()).getComponent().inject(this);
        getBetcoinsForTicketsInteractor.load(this, null);
    }

    @Override
    public void onFetched(FetchedResponseMessage<ResponseModel<List<ShopItemModel>>, Void> message) {
        // A failed fetch is ignored, which leaves shopItemModel null so the exchange button stays
        // inert.
        if (message.getStat() != FetchStat.SUCCESS)
            return;

        // The first item whose store code equals id wins; if none matches, nothing is stored or
        // shown.
        for (ShopItemModel item : message.getModel().getResponse()) {
            if (item.getStoreCode().equals(id)) {
                shopItemModel = item;
                updateScreen();
                return;
            }
        }
    }

    private void updateScreen() {
        title.setText(shopItemModel.getName());
        PicassoHelper.with(getOwnerActivity()).setImageUrl(shopItemModel.getIcon()).setImageView(icon).load();
        betcoins.setText(FormatHelper.getDialogBetcoinsFormated(shopItemModel.getBetcoins()));
        tickets.setText(FormatHelper.getDialogBetcoinsFormated(shopItemModel.getTickets()));
    }

    @OnClick(R.id.exchange)
    public void onExchangeClick() {
        if (shopItemModel == null)
            return;

        // With no listener the click does nothing, not even dismiss.
        if (listener != null) {
            success = true;
            listener.onPurchaseConfirmed(shopItemModel.getStoreCode());
            dismiss();
        }
    }

    @OnClick(R.id.close)
    public void onCloseClick() {
        dismiss();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Runs on any dismissal, onCloseClick included, unless an exchange was confirmed first.
        if (listener != null && !success) {
            listener.onPurchaseCanceledByUser();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_betcoins_for_tickets;
    }
}
