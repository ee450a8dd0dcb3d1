package org.dorvarel.ui.dialogs.offer;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.viewbinding.ViewBinding;

import org.dorvarel.R;
import org.dorvarel.databinding.OfferButtonItemBinding;

/**
 * The offer's buy button; the host sets what a tap does with initClickListener after init.
 */
public class ButtonContent extends PlacedOfferItemContent {
    private OfferButtonItemBinding binding;

    public ButtonContent(String id, OfferItemContent.LayoutParams layoutParams) {
        super(id, layoutParams);
    }

    @Override
    public ViewBinding viewBinding(Context context) {
        binding = OfferButtonItemBinding.inflate(LayoutInflater.from(context));
        return binding;
    }

    @Override
    public void bind(OfferFragment.Builder builder) {
        binding.btnTv.setText(R.string.offer_buy);
    }

    @Override
    public int getViewLayoutId() {
        return R.layout.offer_button_item;
    }

    /**
     * Call after init; the view exists only once viewBinding has run.
     */
    public void initClickListener(Runnable onClick) {
        binding.getRoot().setOnClickListener(v -> onClick.run());
    }
}
