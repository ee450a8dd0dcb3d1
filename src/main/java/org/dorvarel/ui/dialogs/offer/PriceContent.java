/*
 * Shows an offer's new store price and, crossed out, the old one. bind hides both prices, asks the
 * billing service for both store codes in one call, and reveals each price only once its details
 * come back with a price. The billing service is injected in viewBinding, which init calls before
 * bind.
 */
package org.dorvarel.ui.dialogs.offer;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.android.billingclient.api.SkuDetails;

import java.util.Arrays;

import javax.inject.Inject;

import org.dorvarel.DorvaRelApp;
import org.dorvarel.R;
import org.dorvarel.databinding.OfferPriceItemBinding;
import org.dorvarel.services.billing.BillingService;

/**
 * Shows the offer's store price and, crossed out, the regular price it replaces.
 */
public class PriceContent extends PlacedOfferItemContent {
    private OfferPriceItemBinding binding;

    @Inject
    BillingService billingService;

    public PriceContent(String id, OfferItemContent.LayoutParams layoutParams) {
        super(id, layoutParams);
    }

    /**
     * The element is made with its constructor and not by the component, so the billing service is
     * injected here, before bind uses it.
     */
    @Override
    public ViewBinding viewBinding(Context context) {
        ((DorvaRelApp) context.getApplicationContext()).getComponent().inject(this);
        binding = OfferPriceItemBinding.inflate(LayoutInflater.from(context));
        return binding;
    }

    @Override
    public void bind(OfferFragment.Builder builder) {
        // Both prices stay hidden until the store returns them.
        binding.priceTv.setVisibility(View.INVISIBLE);
        // GONE lets the crossed-out price take no room when no old price comes back, while the
        // INVISIBLE price view keeps its space.
        binding.discountTv.setVisibility(View.GONE);
        // The strike-through flag is added to the current paint flags with OR, so the other flags
        // stay set.
        binding.discountTv.setPaintFlags(binding.discountTv.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        billingService.getProductDetails(
                Arrays.asList(builder.getNewStoreCode(), builder.getOldStoreCode()),
                details -> {
                    SkuDetails newSku = details.get(builder.getNewStoreCode());
                    SkuDetails oldSku = details.get(builder.getOldStoreCode());
                    // Each price is handled on its own. If only the new code has details, the
                    // price shows and no crossed-out price appears.
                    if (newSku != null && newSku.getPrice() != null) {
                        binding.priceTv.setText(OfferPriceFormatKt.formatPriceWithDot(newSku.getPrice()));
                        binding.priceTv.setVisibility(View.VISIBLE);
                    }
                    if (oldSku != null && oldSku.getPrice() != null) {
                        binding.discountTv.setText(OfferPriceFormatKt.formatPriceWithDot(oldSku.getPrice()));
                        binding.discountTv.setVisibility(View.VISIBLE);
                    }
                });
    }

    @Override
    public int getViewLayoutId() {
        return R.layout.offer_price_item;
    }
}
