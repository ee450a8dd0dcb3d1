/*
 * Shop tab that lists boosters with a ticket cost and lets the user exchange tickets for one.
 * Items come from shopItemsInteractor through boosterLoadListener, which keeps only the available
 * ones. A click checks the user's ticket balance and then asks for confirmation; on confirm the
 * item is held in pendingItem and an exchange is requested by its store code. exchangeListener
 * then refreshes progress, posts an energy sync event, reloads the list and shows a result dialog
 * for the held item.
 */
package org.dorvarel.ui.fragment.shop;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.dorvarel.DorvaRelApp;
import org.dorvarel.R;
import org.dorvarel.bus.ShopTicketTabNavigationMessage;
import org.dorvarel.model.remote.api.FetchStat;
import org.dorvarel.model.remote.api.rest.base.BaseCachedSharedInteractor;
import org.dorvarel.model.remote.api.rest.energy.ShopEnergyInteractor;
import org.dorvarel.model.remote.api.rest.shop.ExchangeTicketsInteractor;
import org.dorvarel.model.remote.entity.ResponseModel;
import org.dorvarel.model.remote.entity.energy.EnergySyncMessage;
import org.dorvarel.model.remote.entity.shop.ShopItemModel;
import org.dorvarel.model.remote.entity.user.UserProgressModel;
import org.dorvarel.services.analytics.AnalyticsService;
import org.dorvarel.services.billing.PurchaseConfirmationListener;
import org.dorvarel.services.user.UserService;
import org.dorvarel.ui.base.SingleItemAdapter;
import org.dorvarel.ui.dialogs.BoosterConfirmationDialog;
import org.dorvarel.ui.dialogs.BoosterToTicketExchangeResultDialog;
import org.dorvarel.ui.fragment.shop.adapter.ShopBoostersAdapter;
import org.greenrobot.eventbus.EventBus;

public class ShopBoostersFragment extends BaseShopFragment<ShopItemModel> {
    @Inject
    ShopEnergyInteractor shopItemsInteractor;
    @Inject
    ExchangeTicketsInteractor ticketsInteractor;
    @Inject
    AnalyticsService analyticsService;

    /**
     * Item confirmed for exchange, kept until exchangeListener shows its result dialog and clears
     * it.
     */
    private ShopItemModel pendingItem;

    public static ShopBoostersFragment newInstance() {
        return new ShopBoostersFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((DorvaRelApp)requireActivity().getApplicationContext()).getComponent().inject(this);
    }

    @Override
    protected void loadItems(BaseCachedSharedInteractor.OnFetchedListener<ResponseModel<List<ShopItemModel>>, Void> listener) {
        // The given listener is not passed on. Results reach boosterLoadListener, which filters
        // the items and fills the adapter itself, so the base onFetched is not used here.
        shopItemsInteractor.load(boosterLoadListener, null);
    }

    @Override
    protected SingleItemAdapter<ShopItemModel> getNewAdapter() {
        return new ShopBoostersAdapter(getLifecycleActivity());
    }

    @Override
    public void itemClicked(final ShopItemModel item) {
        // Example: a user with 3 tickets who clicks an item costing 5 is sent to the tickets tab
        // through the bus and shown a toast, and no dialog opens.
        if(getUserService().getShortProfile().getUserProgressModel().getTickets() < item.getTickets()) {
            EventBus.getDefault().post(new ShopTicketTabNavigationMessage());
            Toast.makeText(getContext(), getContext().getString(R.string.not_enough_tickets),
                    Toast.LENGTH_SHORT).show();
            return;
        }
        new BoosterConfirmationDialog(getLifecycleActivity(), item, new PurchaseConfirmationListener() {
            @Override
            public void onPurchaseConfirmed(String token) {
                // pendingItem is set only after confirmation, so a canceled dialog leaves any
                // earlier value untouched.
                pendingItem = item;
                displayProgress();
                ticketsInteractor.load(exchangeListener, item.getStoreCode());
            }

            @Override
            public void onPurchaseCanceledByUser() {
            }
        }).show();
    }

    // Shows only the boosters that are currently available.
    private BaseCachedSharedInteractor.OnFetchedListener<ResponseModel<List<ShopItemModel>>, Void> boosterLoadListener =
            message -> {
                // On failure, or when the fragment is inactive, nothing changes and the list stays
                // hidden behind progress.
                if (message.getStat() == FetchStat.SUCCESS && isActive()) {
                    List<ShopItemModel> items = new ArrayList<>();
                    for (ShopItemModel item : message.getModel().getResponse()) {
                        if (item.isAvailable()) {
                            items.add(item);
                        }
                    }
                    getAdapter().newItems(items);
                    hideProgress();
                }
            };

    private BaseCachedSharedInteractor.OnFetchedListener<ResponseModel<UserProgressModel>, String> exchangeListener
            = message -> {
        // Views are not touched once the fragment is inactive. Progress is hidden on failure as
        // well, but only a success refreshes the data.
        if (!isActive()) return;
        hideProgress();
        if (message.getStat() != FetchStat.SUCCESS) return;
        getUserService().invalidate(UserService.InfoKind.PROGRESS);
        getUserService().syncProfile(UserService.InfoKind.PROGRESS);
        EventBus.getDefault().post(new EnergySyncMessage());
        // Passes this fragment, but results still arrive through boosterLoadListener. The list is
        // refreshed while progress stays hidden.
        loadItems(ShopBoostersFragment.this);
        // The result dialog is shown once per held item; clearing the item afterwards keeps a
        // later response from showing it again.
        if (pendingItem != null) {
            new BoosterToTicketExchangeResultDialog(getContext(), pendingItem).show();
            pendingItem = null;
        }
    };
}
