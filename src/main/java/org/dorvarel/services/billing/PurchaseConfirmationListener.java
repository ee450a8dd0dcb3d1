package org.dorvarel.services.billing;

/**
 * The answer of a purchase confirmation dialog.
 */
public interface PurchaseConfirmationListener {
    void onPurchaseConfirmed(String code);

    void onPurchaseCanceledByUser();
}
