/*
 * Supplies an offer item that inflates its own view binding and fills it with the formatted
 * betcoin amount from an OfferFragment.Builder. viewBinding must run before bind, because bind
 * writes through the binding that viewBinding creates.
 */
package org.dorvarel.ui.dialogs.offer

import android.content.Context
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import org.dorvarel.R
import org.dorvarel.databinding.OfferBetcoinItemBinding
import org.dorvarel.utils.FormatHelper

@SerialName("Betcoins")
@Serializable
data class BetcoinContent(override val id: String, override val layoutParams: OfferItemContent.LayoutParams) : OfferItemContentImpl()
{
    /**
     * Kept out of serialization; calling bind before viewBinding throws, since this is still
     * uninitialized.
     */
    @Transient
    private lateinit var binding: OfferBetcoinItemBinding

    override fun viewBinding(context: Context): ViewBinding
    {
        // Each call inflates a new binding and replaces the previous one.
        binding = OfferBetcoinItemBinding.inflate(LayoutInflater.from(context));
        return binding;
    }

    override fun bind(builder: OfferFragment.Builder)
    {
        binding.betcoinTv.text = FormatHelper.getShopBetcoinsFormated(builder.betcoins)
    }

    override val viewLayoutId: Int
        get() = R.layout.offer_betcoin_item
}
