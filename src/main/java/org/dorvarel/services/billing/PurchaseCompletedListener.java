/*
 * Callback that a purchase flow calls once the purchase has been made.
 */
package org.dorvarel.services.billing;

public interface PurchaseCompletedListener {
    void purchaseCompleted();
}
