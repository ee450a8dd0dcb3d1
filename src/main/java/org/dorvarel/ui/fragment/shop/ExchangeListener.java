/*
 * Callback for the end of an exchange: it receives either the betcoins and tickets amounts or a
 * cancel.
 */
package org.dorvarel.ui.fragment.shop;

public interface ExchangeListener {

    void onExchanged(long betcoinsAdded, long tickets);

    void onCanceled();
}
