/*
 * Binds the shop's boosters from ShopItemModel into the item_shop_booster layout through the base
 * single item adapter, which calls getLayoutId, getViewHolder and bindData. Each row shows the
 * name, the ticket count and, when an icon URL is set, the icon loaded by Picasso. A tap hands the
 * row's item to the base adapter's listener.
 */
package org.dorvarel.ui.fragment.shop.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.dorvarel.R;
import org.dorvarel.model.remote.entity.shop.ShopItemModel;
import org.dorvarel.ui.base.BaseSingleItemAdapter;
import org.dorvarel.utils.PicassoHelper;

/**
 * Boosters of the shop: name, icon and the tickets each one costs. Row clicks go to the listener.
 */
public class ShopBoostersAdapter extends BaseSingleItemAdapter<ShopItemModel, ShopBoostersAdapter.BoosterViewHolder> {

    public ShopBoostersAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_shop_booster;
    }

    @Override
    protected BoosterViewHolder getViewHolder(View itemView) {
        return new BoosterViewHolder(itemView);
    }

    @Override
    protected void bindData(BoosterViewHolder holder, ShopItemModel item, int position) {
        holder.name.setText(item.getName());
        // The count is turned into a string, so setText shows the number itself rather than
        // reading it as a resource id.
        holder.tickets.setText(String.valueOf(item.getTickets()));
        if (item.getIcon() != null) {
            PicassoHelper.with(getContext()).setImageUrl(item.getIcon()).setImageView(holder.icon).load();
        }
    }

    public class BoosterViewHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView tickets;
        final ImageView icon;

        BoosterViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
            tickets = itemView.findViewById(R.id.tickets);
            icon = itemView.findViewById(R.id.icon);
            itemView.setOnClickListener(v -> {
                // The position is read at click time, as the holder may have moved since it was
                // bound. Nothing is sent without a listener or an item.
                ShopItemModel item = getItem(getAdapterPosition());
                if (listener != null && item != null) listener.itemClicked(item);
            });
        }
    }
}
