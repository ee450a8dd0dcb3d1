/*
 * Lists the shop's betcoin packs, with an optional bonus row always in first place. The packs and
 * the bonus are kept apart. newItems and setBonusVisible both rebuild the combined row list
 * through showRows, so either one can change without losing the other. Each row shows the betcoins
 * plus the bonus. A tap on any row, the bonus row included, hands that row's item to the base
 * adapter's listener.
 */
package org.dorvarel.ui.fragment.shop.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.dorvarel.R;
import org.dorvarel.model.remote.entity.shop.ShopItemModel;
import org.dorvarel.ui.base.BaseSingleItemAdapter;
import org.dorvarel.utils.FormatHelper;
import org.dorvarel.utils.PicassoHelper;

/**
 * Betcoin packs of the shop, with the video bonus entry on top while it is available. The bonus
 * row is an item of type Bonus, so a click on it reaches the same listener as the packs.
 */
public class ShopBetcoinsAdapter extends BaseSingleItemAdapter<ShopItemModel, ShopBetcoinsAdapter.BetcoinsViewHolder> {

    /**
     * The packs as last given to newItems, without the bonus row; showRows puts the bonus in front
     * of them in a fresh list.
     */
    private final List<ShopItemModel> packs = new ArrayList<>();
    private ShopItemModel bonusItem;

    public ShopBetcoinsAdapter(Context context) {
        super(context);
    }

    @Override
    public void newItems(List<ShopItemModel> newItems) {
        packs.clear();
        // A null list leaves no packs, so only the bonus row is shown, if there is one.
        if (newItems != null) packs.addAll(newItems);
        showRows();
    }

    /** Shows the video bonus entry worth the given betcoins, or hides it. */
    public void setBonusVisible(boolean visible, long amount) {
        bonusItem = visible ? ShopItemModel.bonus(amount) : null;
        showRows();
    }

    private void showRows() {
        List<ShopItemModel> rows = new ArrayList<>();
        if (bonusItem != null) rows.add(bonusItem);
        rows.addAll(packs);
        // The base adapter gets the rebuilt list each time. With the bonus set and 3 packs it gets
        // 4 rows, and the bonus sits at position 0.
        super.newItems(rows);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_shop_betcoins;
    }

    @Override
    protected BetcoinsViewHolder getViewHolder(View itemView) {
        return new BetcoinsViewHolder(itemView);
    }

    @Override
    protected void bindData(BetcoinsViewHolder holder, ShopItemModel item, int position) {
        // The figure shown is the sum, so a pack of 100 betcoins with a bonus of 20 reads as the
        // formatted 120.
        holder.betcoins.setText(FormatHelper.getShopBetcoinsFormated(item.getBetcoins() + item.getBonus()));
        if (item.getShopItemType() == ShopItemModel.ShopItemType.Bonus) {
            holder.price.setText(R.string.shop_watch_video);
        } else {
            holder.price.setText(item.getPrice());
        }
        if (item.getIcon() != null) {
            PicassoHelper.with(getContext()).setImageUrl(item.getIcon()).setImageView(holder.icon).load();
        }
    }

    public class BetcoinsViewHolder extends RecyclerView.ViewHolder {
        final TextView betcoins;
        final TextView price;
        final ImageView icon;

        BetcoinsViewHolder(View itemView) {
            super(itemView);
            betcoins = itemView.findViewById(R.id.betcoins);
            price = itemView.findViewById(R.id.price);
            icon = itemView.findViewById(R.id.icon);
            itemView.setOnClickListener(v -> {
                // The position is read at click time because rows shift when the bonus row appears
                // or goes. Nothing is sent when there is no listener or no item comes back.
                ShopItemModel item = getItem(getAdapterPosition());
                if (listener != null && item != null) listener.itemClicked(item);
            });
        }
    }
}
