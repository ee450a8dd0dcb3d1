/*
 * Supplies follower rows to a RecyclerView by overriding getLayoutId, getViewHolder and bindData
 * of BaseSingleItemAdapter. bindData stores the UserFollower in the holder and fills in both
 * images, the name, the level, the rank and the ROI view. The holder's two click handlers use the
 * stored item. The challenge area sends the user's id to the listener given to the constructor,
 * and the user area sends the whole item to the item listener that is set on the adapter.
 */
package org.dorvarel.ui.fragment.followers;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.makeramen.roundedimageview.RoundedImageView;

import org.dorvarel.R;
import org.dorvarel.model.remote.entity.followers.UserFollower;
import org.dorvarel.ui.base.BaseSingleItemAdapter;
import org.dorvarel.ui.base.ItemClickListener;
import org.dorvarel.ui.controls.RoiView;
import org.dorvarel.utils.PicassoHelper;
import org.dorvarel.utils.RankingFormatter;

public class UserFollowerAdapter extends BaseSingleItemAdapter<UserFollower, UserFollowerAdapter.FollowerHolder> {

    /**
     * Receives the row user's id when the challenge area is tapped. The fragment passes its
     * followerButtonClickListener here.
     */
    private ItemClickListener<Integer> challengeListener;

    public UserFollowerAdapter(Context context, ItemClickListener<Integer> challengeListener) {
        super(context);
        this.challengeListener = challengeListener;
    }

    @Override
    protected FollowerHolder getViewHolder(View view) {
        return new FollowerHolder(view);
    }

    @Override
    protected void bindData(FollowerHolder holder, UserFollower data, int position) {
        // Stored first so that a recycled holder's click handlers point at the row it now shows,
        // not at the row it showed before.
        holder.setItem(data);
        PicassoHelper.with(getContext())
                .setImageUrl(data.getCountry().getPhoto())
                .setImageView(holder.iconCountry)
                .load();
        PicassoHelper.with(getContext())
                .setImageUrl(data.getPhotoUrl())
                .setImageView(holder.playerIcon)
                .load();
        // String.valueOf turns a null name into the text "null" instead of throwing.
        holder.participantName.setText(String.valueOf(data.getName()));
        holder.rankLevel.setText(String.valueOf(data.getLevel()));
        // RankingFormatter turns the numeric rank into the text shown in the place column.
        holder.winnersPlace.setText(RankingFormatter.formatRanking(data.getRank()));
        holder.roiView.setValue(data.getRoi(), 0.0);

    }

    @Override
    public int getLayoutId() {
        return R.layout.item_follower_info;
    }

    /**
     * A non-static inner class, so the holder can read the adapter's challengeListener and
     * listener directly.
     */
    class FollowerHolder extends RecyclerView.ViewHolder {

        private UserFollower item;
        @BindView(R.id.winner_place)
        TextView winnersPlace;
        @BindView(R.id.player_icon)
        RoundedImageView playerIcon;
        @BindView(R.id.rankLevel)
        TextView rankLevel;
        @BindView(R.id.icon_country)
        ImageView iconCountry;
        @BindView(R.id.participant_name)
        TextView participantName;
        @BindView(R.id.roiView)
        RoiView roiView;


        public FollowerHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }

        public void setItem(UserFollower item) {
            this.item = item;
        }

        @OnClick(R.id.challengeButtonContainer)
        public void onChallengeButtonContainerClick() {
            // Only the user id is passed on, taken from the item stored by the latest bindData.
            challengeListener.itemClicked(item.getId());
        }

        @OnClick(R.id.userGroupViews)
        public void onUserClick(){
            // Taps on the user area are ignored when no item listener was set on the adapter.
            if (listener != null){
                listener.itemClicked(item);
            }
        }
    }
}
