/*
 * Shows the outcome of exchanging a booster for tickets. onStart fills the bound views with the
 * item's name and icon. The single button only dismisses the dialog and reports nothing back,
 * unlike the confirmation dialog.
 */
package org.dorvarel.ui.dialogs

import android.content.Context
import android.widget.ImageView
import android.widget.TextView

import butterknife.BindView
import butterknife.OnClick

import org.dorvarel.R
import org.dorvarel.model.remote.entity.shop.ShopItemModel
import org.dorvarel.utils.PicassoHelper

class BoosterToTicketExchangeResultDialog(
        context: Context,
        private val item: ShopItemModel
) : BaseBlurredDialog(context) {

    @BindView(R.id.bottomTitle)
    lateinit var bottomTitle: TextView
    @BindView(R.id.middleIcon)
    lateinit var middleIcon: ImageView

    override fun getLayoutId(): Int = R.layout.dialog_boosters_to_tickets_exchange

    /**
     * Views are refilled on every start, after the base class's onStart has run.
     */
    override fun onStart() {
        super.onStart()
        bottomTitle.text = item.name
        PicassoHelper.with(context)
                .setImageUrl(item.icon)
                .setImageView(middleIcon)
                .load()
    }
    @OnClick(R.id.startBettingButton)
    fun onStartBettingButtonClick() {
        dismiss()
    }
}
