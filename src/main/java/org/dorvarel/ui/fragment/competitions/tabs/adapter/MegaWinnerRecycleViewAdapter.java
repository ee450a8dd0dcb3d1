/*
 * Shows one ranked winner per row from CompetitionWinnerDataModel items, using the
 * item_competition_user_info layout. bindData writes place, country flag, photo, name, rank and
 * odds into a MegaWinnerViewHolder, formatting the odds with the OddType given at construction.
 * Tapping a winner's name shows that name in a short toast, which uses the adapter's own context
 * field.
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
import org.dorvarel.model.remote.entity.competition.CompetitionWinnerDataModel;
import org.dorvarel.ui.base.BaseSingleItemAdapter;
import org.dorvarel.utils.OddHelper;
import org.dorvarel.utils.PicassoHelper;

public class MegaWinnerRecycleViewAdapter extends BaseSingleItemAdapter<CompetitionWinnerDataModel, MegaWinnerRecycleViewAdapter.MegaWinnerViewHolder> {

    /**
     * Kept apart from the base adapter's context and used both for image loading and by the
     * holder's toast.
     */
    private Context context;
    private OddType oddType;

    public MegaWinnerRecycleViewAdapter(Context context, OddType oddType) {
        super(context);
        this.context = context;
        this.oddType = oddType;
    }

    @Override
    protected MegaWinnerViewHolder getViewHolder(View view) {
        return new MegaWinnerViewHolder(view);
    }

    @Override
    protected void bindData(MegaWinnerViewHolder viewHolder, CompetitionWinnerDataModel item, int position) {
        // String.valueOf turns the place number into text, so place 3 shows as "3"; the rank below
        // is converted the same way.
        viewHolder.winnerPlace.setText(String.valueOf(item.getPlace()));
        PicassoHelper.with(context).setImageView(viewHolder.iconCountry).setImageUrl(item.getCountryModel().getPhoto()).load();
        PicassoHelper.with(context).setImageView(viewHolder.playerIcon).setImageUrl(item.getPhotoUrl()).load();
        viewHolder.participantName.setText(item.getWinnerName());
        // The winner's odds are rendered in the OddType format chosen for this adapter.
        viewHolder.coefContainer.setText(OddHelper.format(oddType, item.getCoef()));
        viewHolder.rankLevel.setText(String.valueOf(item.getRank()));
    }

    @Override
    public int getLayoutId() {
        // This is the same row layout SlotUsersRecycleViewAdapter uses, and the holder's bindings
        // rely on its ids.
        return R.layout.item_competition_user_info;
    }

    /**
     * A non-static inner class, so its toast can read the outer adapter's context field.
     */
    public class MegaWinnerViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.winner_place)
        TextView winnerPlace;
        @BindView(R.id.icon_country)
        ImageView iconCountry;
        @BindView(R.id.player_icon)
        RoundedImageView playerIcon;
        @BindView(R.id.rankLevel)
        TextView rankLevel;
        @BindView(R.id.participant_name)
        TextView participantName;
        @BindView(R.id.coef_container)
        TextView coefContainer;

        public MegaWinnerViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.participant_name)
        public void onParticipantNameClick() {
            // The toast reads the name already shown in the view, so no item lookup by position is
            // needed.
            Toast.makeText(context, participantName.getText(), Toast.LENGTH_SHORT).show();
        }
    }

}
