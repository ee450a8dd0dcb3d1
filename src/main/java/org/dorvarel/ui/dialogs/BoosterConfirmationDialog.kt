/*
 * Confirms a shop booster purchase in a dialog and reports the user's choice to a
 * PurchaseConfirmationListener. onStart fills the bound views with the item's name, ticket price
 * and icon. Both buttons only set state and dismiss, and onDismiss reads that state to pick the
 * one listener call, so every way of closing the dialog yields exactly one callback.
 */
package org.dorvarel.ui.dialogs

import android.content.Context
import android.content.DialogInterface
import android.widget.ImageView
import android.widget.TextView

import butterknife.BindView
import butterknife.OnClick

import org.dorvarel.R
import org.dorvarel.model.remote.entity.shop.ShopItemModel
import org.dorvarel.services.billing.PurchaseConfirmationListener
import org.dorvarel.utils.PicassoHelper

class BoosterConfirmationDialog(
        context: Context,
        private val boosterItem: ShopItemModel,
        private val listener: PurchaseConfirmationListener
) : BaseBlurredDialog(context) {

    @BindView(R.id.bottomTitle)
    lateinit var bottomTitle: TextView
    @BindView(R.id.middleIcon)
    lateinit var middleIcon: ImageView
    @BindView(R.id.price)
    lateinit var price: TextView
    /**
     * Stays false unless the start button is pressed, so any other dismissal, including the close
     * button, reports a cancel.
     */
    private var confirmed = false

    override fun getLayoutId(): Int = R.layout.dialog_boosters_confirm

    override fun onStart() {
        super.onStart()
        bottomTitle.text = boosterItem.name
        price.text = boosterItem.tickets.toString()
        PicassoHelper.with(context)
                .setImageUrl(boosterItem.icon)
                .setImageView(middleIcon)
                .load()
    }

    @OnClick(R.id.startBettingBtn)
    fun onStartBettingButtonClick() {
        // Set before dismiss() so that onDismiss sees it when choosing between confirm and cancel.
        confirmed = true
        dismiss()
    }
    @OnClick(R.id.closeBtn)
    fun onCloseClick() {
        dismiss()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        if (confirmed) {
            // On confirm, the listener receives the item's storeCode rather than the whole model.
            listener.onPurchaseConfirmed(boosterItem.storeCode)
        } else {
            listener.onPurchaseCanceledByUser()
        }
    }
}
