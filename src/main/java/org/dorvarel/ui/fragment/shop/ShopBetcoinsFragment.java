/*
 * Shows purchasable betcoin packs and a video-reward bonus row in a list. When the user profile is
 * ready it shows progress and fetches the shop items; the fetch listener collects their store
 * codes and asks the billing service for product details. detailsGot keeps only the items the
 * store priced and hands the trimmed response to onFetched, which fills the adapter. Tapping a
 * pack starts a purchase that ends in purchaseCompleted or purchaseFailed, with pendingItem
 * recording which pack was bought, while the video-reward client, connected only while the view
 * exists, updates or redeems the bonus row.
 */
package org.dorvarel.ui.fragment.shop;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.android.billingclient.api.SkuDetails;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.dorvarel.DorvaRelApp;
import org.dorvarel.R;
import org.dorvarel.bus.PurchaseSuccessMessage;
import org.dorvarel.model.local.entity.FullUserProfileModel;
import org.dorvarel.model.remote.api.FetchStat;
import org.dorvarel.model.remote.api.FetchedResponseMessage;
import org.dorvarel.model.remote.api.rest.base.BaseCachedSharedInteractor;
import org.dorvarel.model.remote.api.rest.shop.ExchangeTicketsInteractor;
import org.dorvarel.model.remote.api.rest.shop.GetBetcoinProductsInteractor;
import org.dorvarel.model.remote.api.rest.shop.ShopVisitInteractor;
import org.dorvarel.model.remote.entity.ResponseModel;
import org.dorvarel.model.remote.entity.analytics.PurchasePlacement;
import org.dorvarel.model.remote.entity.analytics.PurchaseType;
import org.dorvarel.model.remote.entity.shop.ShopItemModel;
import org.dorvarel.model.remote.entity.shop.ShopItemModel.ShopItemType;
import org.dorvarel.services.analytics.AnalyticsService;
import org.dorvarel.services.analytics.FirebaseAnalyticsHelper;
import org.dorvarel.services.analytics.UserEventTrackingService;
import org.dorvarel.services.billing.BillingService;
import org.dorvarel.services.daily.DailyBonusService;
import org.dorvarel.services.offer.PromoService;
import org.dorvarel.services.offer.VideoRewardService;
import org.dorvarel.services.user.UserService;
import org.dorvarel.ui.ProgressDisplay;
import org.dorvarel.ui.base.ItemClickListener;
import org.dorvarel.ui.dialogs.PackPurchaseCompletedDialog;
import org.dorvarel.ui.dialogs.RewardReceivedDialog;
import org.dorvarel.ui.fragment.BaseTabFragmentWithProfileInfo;
import org.dorvarel.ui.fragment.shop.adapter.ShopBetcoinsAdapter;
import org.greenrobot.eventbus.EventBus;

public class ShopBetcoinsFragment extends BaseTabFragmentWithProfileInfo implements BillingService.DetailsGotListener, BillingService.PurchaseListener, BaseCachedSharedInteractor.OnFetchedListener<ResponseModel<List<ShopItemModel>>, Void>, ProgressDisplay, ItemClickListener<ShopItemModel>, VideoRewardService.VideoRewardServiceClient {
    @Inject
    GetBetcoinProductsInteractor betcoinsForTicketsInteractor;
    @Inject
    ExchangeTicketsInteractor exchangeTicketsInteractor;
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.progress)
    View progress;
    @Inject
    BillingService billingService;
    @Inject
    FirebaseRemoteConfig firebaseRemoteConfig;
    @Inject
    ShopVisitInteractor shopVisitInteractor;
    @Inject
    AnalyticsService analyticsService;
    @Inject
    UserEventTrackingService userEventTrackingService;
    @Inject
    DailyBonusService dailyBonusService;
    @Inject
    VideoRewardService videoRewardService;
    @Inject
    UserService userService;
    private ShopBetcoinsAdapter adapter;
    /**
     * Set only by onItemsLoadedListener on a successful fetch; detailsGot reads and rewrites it,
     * so it must be set before billing details come back.
     */
    private FetchedResponseMessage<ResponseModel<List<ShopItemModel>>, Void> responseMessage;
    /**
     * Only SUCCESS is handled; any other state returns and leaves the progress view showing.
     */
    private final BaseCachedSharedInteractor.OnFetchedListener<ResponseModel<List<ShopItemModel>>, Void> onItemsLoadedListener = new BaseCachedSharedInteractor.OnFetchedListener<ResponseModel<List<ShopItemModel>>, Void>() {
        @Override
        public void onFetched(FetchedResponseMessage<ResponseModel<List<ShopItemModel>>, Void> responseMessage) {
            if (responseMessage.getStat() == FetchStat.SUCCESS) {
                if (!isActive())
                    return;
                // Example: items with store codes A, B and C give the request list [A, B, C],
                // whose billing answer arrives in detailsGot.
                List<String> ids = new ArrayList<>();
                for (ShopItemModel model : responseMessage.getModel().getResponse()) {
                    ids.add(model.getStoreCode());
                }
                // Stored before the request so detailsGot filters this same list.
                ShopBetcoinsFragment.this.responseMessage = responseMessage;
                billingService.getProductDetails(ids, ShopBetcoinsFragment.this);
            }
        }
    };
    /**
     * The paid pack being bought; set in itemClicked, read and cleared in purchaseCompleted, read
     * in purchaseFailed.
     */
    private ShopItemModel pendingItem;

    public static ShopBetcoinsFragment newInstance() {
        ShopBetcoinsFragment fragment = new ShopBetcoinsFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((DorvaRelApp) getActivity().getApplicationContext()).getComponent().inject(this);
        // Runs once per fragment creation, not on each view recreation.
        userEventTrackingService.trackShopEntrance();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_shop, container, false);
        bindView(rootView);
        return rootView;
    }

    @Override
    protected void onViewReady(View rootView, Bundle savedInstanceState) {
        super.onViewReady(rootView, savedInstanceState);
        list.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        // getNewAdapter lets a subclass supply its own adapter; the fragment registers itself for
        // item clicks.
        adapter = getNewAdapter();
        adapter.setListener(this);
        list.setAdapter(adapter);
        // Registers this fragment, which implements the callbacks that drive the bonus row, as the
        // SHOP_BONUS client before asking for reward info.
        videoRewardService.connectClient(PromoService.PromoPlacement.SHOP_BONUS, null, this);
        videoRewardService.getVideoRewardInfo(PromoService.PromoPlacement.SHOP_BONUS, null, null);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with connectClient in onViewReady, so the service stops calling into a fragment
        // whose list and adapter belong to a destroyed view.
        videoRewardService.disconnectClient(PromoService.PromoPlacement.SHOP_BONUS, null);
    }

    /**
     * Results always go to onItemsLoadedListener, so they reach onFetched only after passing
     * through billing details and detailsGot.
     */
    protected void loadItems(BaseCachedSharedInteractor.OnFetchedListener<ResponseModel<List<ShopItemModel>>, Void> listener) {
        betcoinsForTicketsInteractor.load(onItemsLoadedListener, null);
    }

    protected ShopBetcoinsAdapter getNewAdapter() {
        return new ShopBetcoinsAdapter(getActivity());
    }

    @Override
    public void itemClicked(ShopItemModel item) {
        // Bonus items are claimed through the video reward service with no progress view or
        // pendingItem; every other type is a store purchase.
        if (item.getShopItemType() == ShopItemType.Bonus) {
            videoRewardService.redeemReward(PromoService.PromoPlacement.SHOP_BONUS, null, null);
        } else {
            pendingItem = item;
            // Hiding the list behind the progress view stops further packs being tapped while
            // billing runs.
            displayProgress();
            billingService.purchaseItem(getActivity(), item.getStoreCode(), this);
        }
    }

    @Override
    public void purchaseCompleted() {
        hideProgress();
        // hideProgress guards itself, so it runs before this check; the rest needs an attached
        // activity.
        if (!isActive())
            return;
        FirebaseAnalyticsHelper.trackPurchase(PurchasePlacement.SHOP, PurchaseType.PACKS);
        if (pendingItem != null) {
            analyticsService.sendPurchaseEvent(pendingItem.getStoreCode(), PurchasePlacement.SHOP, PurchaseType.PACKS);
            EventBus.getDefault().post(new PurchaseSuccessMessage(pendingItem));
            // The dialog shows betcoins plus bonus, e.g. 1000 + 200 = 1200.
            new PackPurchaseCompletedDialog(getActivity(), pendingItem.getBetcoins() + pendingItem.getBonus()).show();
            // Cleared so a repeated completion callback does not post the event or show the dialog
            // again.
            pendingItem = null;
        }

        // Runs even when pendingItem is null, so the PROGRESS info is invalidated and re-synced
        // after every completed purchase that gets past the isActive check.
        getUserService().invalidate(UserService.InfoKind.PROGRESS);
        getUserService().syncProfile(UserService.InfoKind.PROGRESS);

    }

    @Override
    public void purchaseFailed(BillingService.BillingError error) {
        hideProgress();
        // Only a cancellation is reported to analytics; every error hides progress so the list
        // comes back.
        if (error == BillingService.BillingError.CANCELED) {
            if (pendingItem != null) {
                analyticsService.sendPurchaseCanceled(pendingItem.getStoreCode());
            }
        }
    }

    @Override
    public void displayProgress() {
        // Billing and network callbacks can arrive after the bound views are gone, so both
        // progress methods do nothing unless isActive.
        if (!isActive())
            return;
        list.setVisibility(View.GONE);
        progress.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onUserReady(FullUserProfileModel userModel, boolean success) {
        // Each call shows progress and refetches, so the list reloads whenever this runs.
        displayProgress();
        loadItems(this);
    }

    @Override
    public void hideProgress() {
        if (!isActive())
            return;
        list.setVisibility(View.VISIBLE);
        progress.setVisibility(View.GONE);
    }

    /**
     * final keeps subclasses from changing this step; detailsGot calls it with the already
     * filtered response, and non-success responses are ignored.
     */
    @Override
    public final void onFetched(FetchedResponseMessage<ResponseModel<List<ShopItemModel>>, Void> responseMessage) {
        if (responseMessage.getStat() == FetchStat.SUCCESS) {
            if (!isActive())
                return;
            hideProgress();
            adapter.newItems(responseMessage.getModel().getResponse());
        }
    }

    @Override
    public void detailsGot(Map<String, SkuDetails> skuDetailsMap) {
        // A null map returns early and leaves the progress view up.
        if (skuDetailsMap == null)
            return;
        if (!isActive())
            return;
        List<ShopItemModel> filteredModels = new ArrayList<>();
        // Depends on responseMessage having been set by onItemsLoadedListener before
        // getProductDetails was called.
        for (ShopItemModel item : responseMessage.getModel().getResponse()) {
            SkuDetails details = skuDetailsMap.get(item.getStoreCode());
            if (details == null)
                continue;
            item.setPrice(details.getPrice());
            // Example: for A, B and C with details only for A and B, C is skipped; if B has 0
            // betcoins, only A is shown, carrying its store price.
            if (item.getBetcoins() > 0 && item.getPrice() != null) {
                filteredModels.add(item);
            }
        }
        // Replaces the list inside the stored response, so later reads of responseMessage see only
        // the sellable items.
        responseMessage.getModel().setResponse(filteredModels);
        onFetched(responseMessage);
    }

    @Override
    public void onVideoRewardRequestProcessed(VideoRewardService.RewardedVideoResult result, long amountBallance) {
        if (!isActive())
            return;
        if (result != VideoRewardService.RewardedVideoResult.SUCCESS) {
            // Any result other than SUCCESS shows a generic error toast and leaves the bonus row
            // as it is.
            Toast.makeText(getActivity(), R.string.error, Toast.LENGTH_SHORT).show();
        } else {
            // Hides the claimed bonus row; the (int) cast keeps only the low 32 bits of the long
            // amount shown in the dialog.
            adapter.setBonusVisible(false, 0);
            RewardReceivedDialog.showDialog(getActivity(), (int) amountBallance, getActivity().getString(R.string.home_daily_bonus_title), getActivity().getString(R.string.home_daily_bonus_got));
        }
    }

    @Override
    public void onVideoRewardInfoUpdated(boolean available, long amount) {
        if (!isActive())
            return;
        adapter.setBonusVisible(available, amount);
    }
}
