/*
 * Shows two subscription buttons whose labels take store prices once the billing service returns
 * product details. A tap records the chosen sku, shows the progress view and starts the store
 * purchase with this dialog as the listener. The token of a completed store purchase goes to the
 * server interactor, and only a successful reply whose model is true marks the result SUBSCRIBED
 * and dismisses. The dismiss listener set in the constructor reports the result, so each close
 * reports SUBSCRIBED or the default CANCELED.
 */
package org.dorvarel.ui.dialogs;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.android.billingclient.api.SkuDetails;

import java.util.Arrays;

import javax.inject.Inject;

import org.dorvarel.DorvaRelApp;
import org.dorvarel.R;
import org.dorvarel.model.domain.ShopConstants;
import org.dorvarel.model.remote.api.FetchStat;
import org.dorvarel.model.remote.api.rest.shop.PurchaseSubscriptionInteractor;
import org.dorvarel.services.billing.BillingService;

/**
 * Offers the weekly and monthly VIP tips subscriptions; a paid one is reported to the server. On
 * closing, the listener hears whether the user subscribed.
 */
public class SubscriptionDialog extends BaseDialog implements BillingService.PurchaseListener {

    public enum SubscriptionResult {
        SUBSCRIBED,
        CANCELED
    }

    public interface OnSubscriptionResult {
        void onResult(SubscriptionResult result);
    }

    @Inject
    BillingService billingService;

    @Inject
    PurchaseSubscriptionInteractor purchaseSubscriptionInteractor;

    private final Activity activity;
    private String sku;
    /**
     * Stays CANCELED unless the no-argument purchaseCompleted() runs, so any other close reports
     * CANCELED.
     */
    private SubscriptionResult result = SubscriptionResult.CANCELED;
    private View progress;

    public SubscriptionDialog(Activity activity, final OnSubscriptionResult listener) {
        super(R.layout.dialog_subscription, activity);
        this.activity = activity;
        ((DorvaRelApp) activity.getApplicationContext()).getComponent().inject(this);
        // Fires on every dismissal and reads result at that moment, so result must be set before
        // dismiss is called.
        setOnDismissListener(dialog -> listener.onResult(result));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        progress = findViewById(R.id.progress);
        final TextView weekly = findViewById(R.id.weekly);
        final TextView monthly = findViewById(R.id.monthly);
        weekly.setOnClickListener(v -> subscribe(ShopConstants.SUBSCRIPTION_WEEK_ID));
        monthly.setOnClickListener(v -> subscribe(ShopConstants.SUBSCRIPTION_MONTH_ID));
        findViewById(R.id.close).setOnClickListener(v -> dismiss());
        // If a product is missing from the returned map, its button keeps the text from the
        // layout.
        billingService.getProductDetails(
                Arrays.asList(ShopConstants.SUBSCRIPTION_WEEK_ID, ShopConstants.SUBSCRIPTION_MONTH_ID),
                details -> {
                    SkuDetails week = details.get(ShopConstants.SUBSCRIPTION_WEEK_ID);
                    SkuDetails month = details.get(ShopConstants.SUBSCRIPTION_MONTH_ID);
                    if (week != null) {
                        weekly.setText(getContext().getString(R.string.subscription_weekly_price, week.getPrice()));
                    }
                    if (month != null) {
                        monthly.setText(getContext().getString(R.string.subscription_monthly_price, month.getPrice()));
                    }
                });
    }

    private void subscribe(String sku) {
        // Stored for purchaseCompleted(String), which sends it to the server together with the
        // purchase token.
        this.sku = sku;
        progress.setVisibility(View.VISIBLE);
        billingService.purchaseItem(activity, sku, this);
    }

    /** The user has subscribed once the server accepts the store's purchase. */
    @Override
    public void purchaseCompleted(String purchaseToken) {
        // The purchase token goes to the interactor under the key "token"; the sku from the last
        // tap is passed as a separate argument.
        Bundle args = new Bundle();
        args.putString("token", purchaseToken);
        purchaseSubscriptionInteractor.load(message -> {
            // Boolean.TRUE.equals treats a null model as a refusal instead of failing on unboxing.
            if (message.getStat() == FetchStat.SUCCESS && Boolean.TRUE.equals(message.getModel())) {
                purchaseCompleted();
            } else {
                // A server refusal takes the generic ERROR path: the progress view hides, the
                // error toast shows and the dialog stays open.
                purchaseFailed(BillingService.BillingError.ERROR);
            }
        }, sku, args);
    }

    @Override
    public void purchaseCompleted() {
        // Set before dismiss so that the dismiss listener reports SUBSCRIBED.
        result = SubscriptionResult.SUBSCRIBED;
        dismiss();
    }

    @Override
    public void purchaseFailed(BillingService.BillingError error) {
        progress.setVisibility(View.GONE);
        // A user cancel only hides the progress view; every other error also shows a short toast.
        if (error != BillingService.BillingError.CANCELED) {
            Toast.makeText(getContext(), R.string.error, Toast.LENGTH_SHORT).show();
        }
    }
}
