/*
 * Shop tab that sells ticket packs through BillingService. Loading has two steps:
 * onItemsLoadedListener takes the item list from ticketsShopInteractor, keeps the whole message in
 * responseMessage and asks for product details for every store code. detailsGot then writes store
 * prices into those items and passes the message to the base onFetched, which fills the adapter. A
 * click holds pendingItem and starts a purchase. On success, purchaseCompleted sends analytics
 * with the placement from the arguments, posts a bus message, shows a dialog and refreshes
 * progress.
 */
package org.dorvarel.ui.fragment.shop;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.dorvarel.DorvaRelApp;
import org.dorvarel.bus.PurchaseSuccessMessage;
import org.dorvarel.model.remote.api.FetchStat;
import org.dorvarel.model.remote.api.FetchedResponseMessage;
import org.dorvarel.model.remote.api.rest.base.BaseCachedSharedInteractor;
import org.dorvarel.model.remote.api.rest.shop.NewTicketsShopInteractor;
import org.dorvarel.model.remote.entity.ResponseModel;
import org.dorvarel.model.remote.entity.analytics.PurchasePlacement;
import org.dorvarel.model.remote.entity.analytics.PurchaseType;
import org.dorvarel.model.remote.entity.shop.ShopItemModel;
import org.dorvarel.services.analytics.AnalyticsService;
import org.dorvarel.services.analytics.FirebaseAnalyticsHelper;
import org.dorvarel.services.billing.BillingService;
import org.dorvarel.services.user.UserService;
import org.dorvarel.ui.base.SingleItemAdapter;
import org.dorvarel.ui.dialogs.PackPurchaseCompletedDialog;
import org.dorvarel.ui.fragment.shop.adapter.ShopTicketsAdapter;
import org.greenrobot.eventbus.EventBus;

public class ShopTicketsFragment extends BaseShopFragment<ShopItemModel> implements
        BillingService.PurchaseListener, BillingService.DetailsGotListener {
    /**
     * Key under which newInstance stores the placement and onCreate reads it back.
     */
    private static final String PLACEMENT_KEY = "placement";

    @Inject
    NewTicketsShopInteractor ticketsShopInteractor;
    @Inject
    BillingService billingService;
    @Inject
    AnalyticsService analyticsService;

    private PurchasePlacement purchasePlacement;

    /**
     * The placement travels in the arguments, so it survives when the system recreates the
     * fragment.
     */
    public static ShopTicketsFragment newInstance(PurchasePlacement placement) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(PLACEMENT_KEY, placement);
        ShopTicketsFragment fragment = new ShopTicketsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Item whose purchase is under way; set on click and cleared only by purchaseCompleted.
     */
    private ShopItemModel pendingItem;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments must be non-null here, so instances are expected to come from newInstance.
        purchasePlacement = (PurchasePlacement) getArguments().getSerializable(PLACEMENT_KEY);
        ((DorvaRelApp)getLifecycleActivity().getApplicationContext()).getComponent().inject(this);
    }

    @Override
    protected void loadItems(BaseCachedSharedInteractor.OnFetchedListener<ResponseModel<List<ShopItemModel>>, Void> listener) {
        // Results go to onItemsLoadedListener rather than to the given listener, so nothing is
        // shown until store prices arrive.
        ticketsShopInteractor.load(onItemsLoadedListener, null);
    }

    @Override
    protected SingleItemAdapter<ShopItemModel> getNewAdapter() {
        return new ShopTicketsAdapter(getLifecycleActivity());
    }

    @Override
    public void itemClicked(ShopItemModel item) {
        this.pendingItem = item;
        // Progress stays up until the billing service calls purchaseCompleted or purchaseFailed.
        displayProgress();
        billingService.purchaseItem(getLifecycleActivity(), item.getStoreCode(), this);
    }

    @Override
    public void purchaseCompleted() {
        hideProgress();
        // Analytics, the event and the dialog are skipped when the fragment is no longer active.
        if(!isActive()) return;
        FirebaseAnalyticsHelper.trackPurchase(purchasePlacement, PurchaseType.PACKS);
        if(pendingItem != null) {
            analyticsService.sendPurchaseEvent(pendingItem.getStoreCode(), purchasePlacement, PurchaseType.PACKS);
            EventBus.getDefault().post(new PurchaseSuccessMessage(pendingItem));
            new PackPurchaseCompletedDialog(getLifecycleActivity(), pendingItem.getBetcoins(),
                    pendingItem.getTickets()).show();
            pendingItem = null;
        }
        // Progress info is invalidated and synced even when no item was pending.
        getUserService().invalidate(UserService.InfoKind.PROGRESS);
        getUserService().syncProfile(UserService.InfoKind.PROGRESS);
    }

    @Override
    public void purchaseFailed(BillingService.BillingError error) {
        hideProgress();
        // Only a user cancel with a known item is reported; other errors just hide progress.
        if(error == BillingService.BillingError.CANCELED && pendingItem != null) {
            analyticsService.sendPurchaseCanceled(pendingItem.getStoreCode());
        }
    }

    // Applies the store prices to the loaded items before they are displayed.
    @Override
    public void detailsGot(Map<String, SkuDetails> details) {
        if(details == null) return;
        if(!isActive()) return;
        // Items are changed in place inside responseMessage, so the prices are in the list that
        // onFetched passes to the adapter. A store code with no details keeps the item's existing
        // price.
        for(ShopItemModel item : responseMessage.getModel().getResponse()) {
            SkuDetails skuDetails = details.get(item.getStoreCode());
            if(skuDetails == null) continue;
            item.setPrice(skuDetails.getPrice());
        }
        onFetched(responseMessage);
    }

    private final BaseCachedSharedInteractor.OnFetchedListener<ResponseModel<List<ShopItemModel>>, Void> onItemsLoadedListener
            = new BaseCachedSharedInteractor.OnFetchedListener<ResponseModel<List<ShopItemModel>>, Void>() {
        @Override
        public void onFetched(FetchedResponseMessage<ResponseModel<List<ShopItemModel>>, Void> message) {
            if(message.getStat() == FetchStat.SUCCESS && isActive()) {
                List<String> productIds = new ArrayList<>();
                for(ShopItemModel item : message.getModel().getResponse()) {
                    productIds.add(item.getStoreCode());
                }
                // Kept so that detailsGot, which receives only the details map, can find the items
                // again; a newer load replaces it.
                ShopTicketsFragment.this.responseMessage = message;
                billingService.getProductDetails(productIds, ShopTicketsFragment.this);
            }
        }
    };

    private FetchedResponseMessage<ResponseModel<List<ShopItemModel>>, Void> responseMessage;
}
