package org.dorvarel.services.billing;

/**
 * A purchase that runs in steps and tells the listener once it has been made.
 */
public interface PurchaseFlow {
    void start(PurchaseCompletedListener purchaseListener, String... params);
}
