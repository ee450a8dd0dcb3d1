/*
 * Shows the placed bets of a match as a list of rows, one PlacedBetInfoModel per row. The base
 * adapter holds the item list and calls getViewHolder, bindData and getLayoutId. bindData fills a
 * reused PlacedBetViewHolder from its item, and the holder's click handlers look up the current
 * item by adapter position and pass it on to the PlacedBetActionsListener given at construction.
 * The odd format chosen at construction is applied to every row.
 */
package org.dorvarel.ui.fragment.matches.details.bets;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;

import org.dorvarel.R;
import org.dorvarel.model.local.entity.OddType;
import org.dorvarel.model.remote.api.rest.user.bets.models.BetsListModel;
import org.dorvarel.model.remote.entity.matches.details.PlacedBetInfoModel;
import org.dorvarel.model.remote.entity.user.details.UserDetailsDataModel;
import org.dorvarel.ui.base.BaseSingleItemAdapter;
import org.dorvarel.utils.BetBackgroundColorSelector;
import org.dorvarel.utils.DateHelper;
import org.dorvarel.utils.OddHelper;
import org.dorvarel.utils.TooltipUtil;

public class PlacedBetsAdapter
    extends BaseSingleItemAdapter<PlacedBetInfoModel, PlacedBetsAdapter.PlacedBetViewHolder> {

  /**
   * Format for every row's placed coefficient; it is fixed for the adapter's lifetime.
   */
  private final OddType oddType;
  private final PlacedBetActionsListener listener;

  public PlacedBetsAdapter(Context context, OddType oddType, PlacedBetActionsListener listener) {
    super(context);
    this.oddType = oddType;
    this.listener = listener;
  }

  @Override
  protected PlacedBetViewHolder getViewHolder(View view) {
    return new PlacedBetViewHolder(view);
  }

  @Override
  protected void bindData(PlacedBetViewHolder viewHolder, PlacedBetInfoModel item, int position) {
    // The betlist can be null. The author's name, stake and avatar are only filled when it is
    // present, and are cleared otherwise.
    BetsListModel betlist = item.getBet().getBetlist();
    if (betlist != null) {
      UserDetailsDataModel user = item.getBet().getBetlist().getUser();
      viewHolder.name.setText(user.getName());
      // The stake is rounded to a whole number, so 12.5 becomes 13 and 12.4 becomes 12.
      viewHolder.amount.setText(String.valueOf(Math.round(betlist.getMoneyPlaced())));
      Picasso.get()
          .load(user.getPhotoUrl())
          .placeholder(R.drawable.user_round_avatar)
          .into(viewHolder.userIcon);
    } else {
      viewHolder.name.setText("");
      viewHolder.amount.setText("");
      // Rows are reused, so a pending image load from a previous item is cancelled before the
      // placeholder is set; otherwise it could land later and overwrite this row.
      Picasso.get().cancelRequest(viewHolder.userIcon);
      viewHolder.userIcon.setImageResource(R.drawable.user_round_avatar);
    }

    viewHolder.betName.setText(item.getBet().getBetName());
    viewHolder.period.setText(item.getBet().getBetsGameType());
    String createdAt = item.getBet().getCreatedAt();
    viewHolder.date.setText(DateHelper.getDate(createdAt));
    viewHolder.time.setText(DateHelper.getTime(createdAt));
    // The odd is shown, coloured by the bet's state, only when the item carries a grabbed bet;
    // otherwise the view is removed from the layout.
    if (item.getGrabbedBet() != null) {
      viewHolder.odd.setVisibility(View.VISIBLE);
      viewHolder.odd.setText(OddHelper.format(oddType, item.getBet().getPlacedCoeficient()));
      BetBackgroundColorSelector.applyColorToShape(viewHolder.odd, item.getBet().getState());
    } else {
      viewHolder.odd.setVisibility(View.GONE);
    }
  }

  @Override
  public int getLayoutId() {
    return R.layout.placed_bet_info_item;
  }

  /**
   * Inner rather than static, so that the click handlers can reach the adapter's items and
   * listener.
   */
  public class PlacedBetViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.betName)
    TextView betName;

    @BindView(R.id.odd)
    TextView odd;

    @BindView(R.id.userIcon)
    ImageView userIcon;

    @BindView(R.id.name)
    TextView name;

    @BindView(R.id.amount)
    TextView amount;

    @BindView(R.id.period)
    TextView period;

    @BindView(R.id.date)
    TextView date;

    @BindView(R.id.time)
    TextView time;

    /**
     * Shows the full game type in a tooltip anchored to the period label.
     */
    @OnClick(R.id.period)
    public void peiodClick() {
      TooltipUtil.displayTooltip(period, getItem(getAdapterPosition()).getBet().getBetsGameType());
    }

    @OnClick(R.id.repeat)
    public void copyBetClick() {
      listener.onCopyBetAction(getItem(getAdapterPosition()));
    }

    @OnClick(R.id.userIcon)
    public void userIconClick() {
      // Rows without a betlist show no author, so a tap on their icon is ignored.
      BetsListModel betlist = getItem(getAdapterPosition()).getBet().getBetlist();
      if (betlist != null) {
        listener.onUserSelected(betlist.getUser().getId());
      }
    }

    public PlacedBetViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }
}
