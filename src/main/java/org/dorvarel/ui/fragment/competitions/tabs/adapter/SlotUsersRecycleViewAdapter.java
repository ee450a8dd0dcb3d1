/*
 * Shows the participants of one competition slot, one per row, from
 * CompetitionSlotParticipantModel items. bindData writes place in slot, country flag, photo, name,
 * level and odds into a SlotUserItem holder, using the same row layout as the winner list. Odds
 * use the OddType fixed at construction. Tapping a name shows it in a short toast through the base
 * adapter's context.
 */
package org.dorvarel.ui.fragment.competitions.tabs.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.makeramen.roundedimageview.RoundedImageView;

import org.dorvarel.R;
import org.dorvarel.model.local.entity.OddType;
import org.dorvarel.model.remote.entity.competition.CompetitionSlotParticipantModel;
import org.dorvarel.ui.base.BaseSingleItemAdapter;
import org.dorvarel.utils.OddHelper;
import org.dorvarel.utils.PicassoHelper;

public class SlotUsersRecycleViewAdapter extends BaseSingleItemAdapter<CompetitionSlotParticipantModel, SlotUsersRecycleViewAdapter.SlotUserItem> {

    /**
     * Odds display format for every row; it is set only in the constructor.
     */
    private OddType oddType;

    public SlotUsersRecycleViewAdapter(Context context, OddType oddType) {
        super(context);
        this.oddType = oddType;
    }

    @Override
    protected SlotUserItem getViewHolder(View view) {
        return new SlotUserItem(view);
    }

    @Override
    protected void bindData(SlotUserItem viewHolder, CompetitionSlotParticipantModel item, int position) {
        // String.valueOf turns the numeric place into text, so a participant in place 2 shows "2".
        viewHolder.slotUserPlace.setText(String.valueOf(item.getPlaceInSlot()));
        PicassoHelper.with(getContext()).setImageView(viewHolder.slotUserIconCountry).setImageUrl(item.getCountryModel().getPhoto()).load();
        PicassoHelper.with(getContext()).setImageView(viewHolder.slotUserPlayerIcon).setImageUrl(item.getPhotoUrl()).load();
        viewHolder.slotUserName.setText(item.getWinnerName());
        // The odds are formatted according to the adapter's OddType.
        viewHolder.slotUserCoefContainer.setText(OddHelper.format(oddType, item.getCoef()));
        // The rank view shows the participant's level.
        viewHolder.slotUserRankLevel.setText(String.valueOf(item.getLevel()));
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_competition_user_info;
    }

    /**
     * An inner class, so its toast can call the outer adapter's getContext.
     */
    public class SlotUserItem extends RecyclerView.ViewHolder {
        @BindView(R.id.winner_place)
        TextView slotUserPlace;
        @BindView(R.id.icon_country)
        ImageView slotUserIconCountry;
        @BindView(R.id.player_icon)
        RoundedImageView slotUserPlayerIcon;
        @BindView(R.id.rankLevel)
        TextView slotUserRankLevel;
        @BindView(R.id.participant_name)
        TextView slotUserName;
        @BindView(R.id.coef_container)
        TextView slotUserCoefContainer;

        public SlotUserItem(View itemView) {
            super(itemView);
            // bind needs itemView to contain every annotated id, otherwise it throws.
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.participant_name)
        public void onParticipantNameClick() {
            // The toast repeats the name already shown in the row, so no item lookup is needed.
            Toast.makeText(getContext(), slotUserName.getText(), Toast.LENGTH_SHORT).show();
        }
    }
}
