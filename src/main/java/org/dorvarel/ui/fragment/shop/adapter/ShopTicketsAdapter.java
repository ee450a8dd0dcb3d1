/*
 * Shows shop items as ticket cards in a RecyclerView; the base adapter holds the list, and this
 * class supplies the holder, the binding and the layout. bindData copies each ShopItemModel into a
 * TicketViewHolder, toggling the label, discount, bonus and bonus icon views and loading images
 * through PicassoHelper. The holder turns touches on the card into a press effect plus a click,
 * and that click reports the item at the holder's position to the base adapter's listener.
 */
package org.dorvarel.ui.fragment.shop.adapter;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTouch;

import java.util.Locale;

import org.dorvarel.R;
import org.dorvarel.model.remote.entity.shop.ShopItemModel;
import org.dorvarel.ui.base.BaseSingleItemAdapter;
import org.dorvarel.utils.FormatHelper;
import org.dorvarel.utils.PicassoHelper;
import org.dorvarel.utils.TouchHelper;

public class ShopTicketsAdapter extends BaseSingleItemAdapter<ShopItemModel, ShopTicketsAdapter.TicketViewHolder> {

    public ShopTicketsAdapter(Context context) {
        super(context);
    }

    @Override
    protected TicketViewHolder getViewHolder(View itemView) {
        return new TicketViewHolder(itemView);
    }

    @Override
    protected void bindData(TicketViewHolder viewHolder, ShopItemModel item, int position) {
        // Holders are reused, so each optional view below has its visibility set in both branches.
        // The price and the main icon are written only when present, so a missing value leaves
        // whatever the view already showed.
        viewHolder.tickets.setText(FormatHelper.getShopBetcoinsFormated(item.getTickets()));
        final String price = item.getPrice();
        if (price != null) {
            viewHolder.price.setText(price);
        }

        viewHolder.label.setVisibility(item.hasLabel() ? View.VISIBLE : View.GONE);

        if (item.hasDiscount()) {
            viewHolder.discount.setVisibility(View.VISIBLE);
            // A discount of 15 shows as -15%; the doubled percent sign prints a literal percent.
            viewHolder.discount.setText(String.format(Locale.getDefault(), "-%d%%", item.getDiscount()));
        } else {
            viewHolder.discount.setVisibility(View.GONE);
        }

        if (item.hasBonus()) {
            viewHolder.bonusContainer.setVisibility(View.VISIBLE);
            // The bonus reaches the shop_bonus resource as text through String.valueOf, so that
            // resource needs a string placeholder for it.
            viewHolder.bonus.setText(String.format(Locale.getDefault(), getContext().getString(R.string.shop_bonus), String.valueOf(item.getBonus())));
        } else {
            viewHolder.bonusContainer.setVisibility(View.GONE);
        }


        if (item.getIcon() != null) {
            PicassoHelper.with(getContext())
                    .setImageUrl(item.getIcon())
                    .setImageView(viewHolder.icon)
                    .load();
        }

        if (item.getBonusIcon() != null) {
            viewHolder.bonusIcon.setVisibility(View.VISIBLE);
            PicassoHelper.with(getContext())
                    .setImageUrl(item.getBonusIcon())
                    .setImageView(viewHolder.bonusIcon)
                    .load();
        } else {
            viewHolder.bonusIcon.setVisibility(View.GONE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_ticket;
    }

    public class TicketViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.price)
        TextView price;

        @BindView(R.id.tickets)
        TextView tickets;

        @BindView(R.id.icon)
        ImageView icon;

        @BindView(R.id.container)
        View container;

        @BindView(R.id.discount)
        TextView discount;

        @BindView(R.id.bonus)
        TextView bonus;

        @BindView(R.id.bonus_icon)
        ImageView bonusIcon;

        @BindView(R.id.label)
        View label;

        @BindView(R.id.bonus_container)
        View bonusContainer;


        @OnClick(R.id.container)
        public void containerClick() {
            // A listener is optional; with none set, a tap only shows the press effect.
            if (listener != null) {
                listener.itemClicked(getItem(getAdapterPosition()));
            }
        }

        /**
         * Returns true for every event, so the view's own click detection never runs; the click
         * comes only from performClick on ACTION_UP, which fires the listener set by the binding.
         * Down dims the card to half alpha and up or cancel restores it. Only an up inside the
         * view's bounds counts as a click, so dragging off the card drops the tap.
         */
        @OnTouch(R.id.container)
        public boolean onContainerTouchListener(View v, MotionEvent event){
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    v.setAlpha(0.5f);
                    break;
                case MotionEvent.ACTION_UP:
                    v.setAlpha(1f);
                    if (TouchHelper.isTouchWithinBounds(event, v)) {
                        v.performClick();
                    }
                    break;
                case MotionEvent.ACTION_CANCEL:
                    v.setAlpha(1f);
                    break;
            }
            return true;
        }

        public TicketViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
