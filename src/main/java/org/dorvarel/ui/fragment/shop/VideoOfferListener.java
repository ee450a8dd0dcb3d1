/*
 * Declares two no-argument callbacks, onCanceled and onConfirmed, reporting either outcome to an
 * implementer.
 */
package org.dorvarel.ui.fragment.shop;

public interface VideoOfferListener {

    void onCanceled();

    void onConfirmed();
}
