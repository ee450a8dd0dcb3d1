/*
 * Declares two no-argument callbacks, one for a save and one for a cancellation.
 */
package org.dorvarel.ui.fragment.shop;

public interface BetSavedListener {

    void onSaved();

    void onCanceled();

}
