/*
 * Shows a time-limited purchase offer in a blurred dialog and reports the user's choice to a
 * PurchaseConfirmationListener. newInstance attaches the listener. onCreate injects the services,
 * builds a OneTimeOffer over the dialog container and asks BillingService for the details of two
 * product ids. That answer arrives in detailsGot, which fills in the prices, the time left and the
 * remote-config amounts, then fades the price, timer and buy views in. The success flag links
 * buyClick and onDismiss: a buy click sets it before dismissing, so only a dismissal without it is
 * reported as a cancellation.
 */
package org.dorvarel.ui.dialogs;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.billingclient.api.SkuDetails;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.Arrays;
import java.util.Map;

import javax.inject.Inject;

import org.dorvarel.DorvaRelApp;
import org.dorvarel.R;
import org.dorvarel.services.billing.BillingService;
import org.dorvarel.services.billing.PurchaseConfirmationListener;
import org.dorvarel.services.offer.OneTimeOffer;
import org.dorvarel.services.user.UserService;
import org.dorvarel.ui.ProgressDisplay;
import org.dorvarel.utils.DateHelper;
import org.dorvarel.utils.FormatHelper;

public class OneTimeOfferDialog extends BaseBlurredDialog implements BillingService.DetailsGotListener {

    /**
     * Remote-config keys read in detailsGot for the amounts shown in the tickets and betcoins
     * labels.
     */
    private static final String OFFER_TICKETS = "offer_tickets";
    private static final String OFFER_BETCOINS = "offer_betcoins";

    @BindView(R.id.timer)
    TextView timerLabel;
    @BindView(R.id.old_price)
    TextView oldPrice;

    @BindView(R.id.price)
    TextView price;

    @BindView(R.id.buy)
    View buy;

    @BindView(R.id.tickets)
    TextView tickets;

    @BindView(R.id.betcoins)
    TextView betcoins;

    @BindView(R.id.container)
    View container;

    /**
     * Set only by buyClick; onDismiss reads it to tell a purchase from a cancellation.
     */
    private boolean success;

    @Inject
    UserService userService;

    @Inject
    BillingService billingService;

    private OneTimeOffer oneTimeOffer;

    @Inject
    FirebaseRemoteConfig firebaseRemoteConfig;

    private PurchaseConfirmationListener purchaseConfirmationListener;

    public OneTimeOfferDialog(Context context) {
        super(context);
    }

    /**
     * Preferred way to create the dialog, because the constructor alone leaves the listener null,
     * and then neither a confirmation nor a cancellation is reported.
     */
    public static OneTimeOfferDialog newInstance(Context context, PurchaseConfirmationListener purchaseConfirmationListener) {
        OneTimeOfferDialog dialog = new OneTimeOfferDialog(context);
        dialog.purchaseConfirmationListener = purchaseConfirmationListener;
        return dialog;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The timer stays hidden until detailsGot has a remaining time to put in it.
        timerLabel.setVisibility(View.INVISIBLE);
        ((DorvaRelApp) getContext().getApplicationContext()).getComponent().inject(this);
        // Injection must run first, because OneTimeOffer receives userService. The owner activity
        // is cast to ProgressDisplay, so the dialog needs an owner activity that implements it.
        oneTimeOffer = new OneTimeOffer((ProgressDisplay) getOwnerActivity(), userService, getOwnerActivity(), findViewById(R.id.dialog_container));

        // The answer comes back through detailsGot as a map keyed by these same ids.
        billingService.getProductDetails(Arrays.asList("one_time_offer_registration", "offer_old_price"), this);
    }

    @OnClick(R.id.close)
    public void close() {
        dismiss();
    }

    @OnClick(R.id.buy)
    public void buyClick() {
        // Set before dismiss so that onDismiss sees it and skips the cancellation callback.
        success = true;
        if (purchaseConfirmationListener != null) {
            purchaseConfirmationListener.onPurchaseConfirmed("one_time_offer_registration");
        }
        dismiss();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Paired with resume in onStart, so the offer is paused whenever the dialog is stopped.
        oneTimeOffer.pause();
    }

    @Override
    protected void onStart() {
        super.onStart();
        oneTimeOffer.resume();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_one_time_offer;
    }

    @Override
    public void detailsGot(Map<String, SkuDetails> skuDetails) {
        // Skips every view update when the bound container is null.
        if (container == null) {
            return;
        }
        SkuDetails offerDetails = skuDetails.get("one_time_offer_registration");
        SkuDetails oldPriceDetails = skuDetails.get("offer_old_price");
        // The offer expiry from the user's profile, converted to epoch milliseconds so it can be
        // compared with System.currentTimeMillis.
        long expirationTimestamp = DateHelper.getTimestamp(userService.getShortProfile().getUserModel().getOfferExpiration());

        // Example: an expiry 90,000 ms ahead of now gives timeLeft 90000, which the timer label
        // shows after formatting as hours, minutes and seconds.
        long timeLeft = expirationTimestamp - System.currentTimeMillis();

        // An expired offer dismisses the dialog, and onDismiss then reports a cancellation because
        // buy was not clicked.
        if (timeLeft <= 0) {
            dismiss();
        }

        // Fallback texts for when billing returns no details for an id; the store-formatted price
        // replaces each one when it is present.
        String oldPriceText = "9,99 $";
        String priceText = "1,99 $";
        if (oldPriceDetails != null) {
            oldPriceText = oldPriceDetails.getPrice();
        }

        if (offerDetails != null) {
            priceText = offerDetails.getPrice();
        }

        timerLabel.setVisibility(View.VISIBLE);
        timerLabel.setText(DateHelper.formatMillisToHourMinSecs(timeLeft));
        oldPrice.setText(oldPriceText);
        price.setText(priceText);
        oldPrice.setVisibility(View.VISIBLE);
        buy.setVisibility(View.VISIBLE);
        timerLabel.setVisibility(View.VISIBLE);
        // Both amounts come from Firebase Remote Config as longs and go through the same
        // formatter.
        tickets.setText(FormatHelper.getDialogBetcoinsFormated(firebaseRemoteConfig.getLong(OFFER_TICKETS)));
        betcoins.setText(FormatHelper.getDialogBetcoinsFormated(firebaseRemoteConfig.getLong(OFFER_BETCOINS)));
        // The old price, timer and buy views fade from transparent to opaque together over 500 ms.
        AnimatorSet set = new AnimatorSet();
        set.playTogether(ObjectAnimator.ofFloat(oldPrice, View.ALPHA, 0, 1).setDuration(500), ObjectAnimator.ofFloat(timerLabel, View.ALPHA, 0, 1).setDuration(500), ObjectAnimator.ofFloat(buy, View.ALPHA, 0, 1).setDuration(500));
        set.start();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Reports a cancellation for any dismissal not started by buyClick, including the close
        // button and an expired offer.
        if(!success && purchaseConfirmationListener!=null){
            purchaseConfirmationListener.onPurchaseCanceledByUser();
        }
    }
}
