/*
 * Purchase-completed dialog dismiss listener for the page fragment; closing the dialog triggers
 * nothing here.
 */
package org.dorvarel.ui.dialogs.offer

import org.dorvarel.ui.dialogs.PurchaseCompletedNewDialogFragment

public class SpecialOfferPageFragmentPurchaseDismissListener :
    PurchaseCompletedNewDialogFragment.OnDismissListener {
    override fun onDismiss() = Unit
}
