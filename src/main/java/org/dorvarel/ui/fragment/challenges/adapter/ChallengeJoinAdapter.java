/*
 * Shows open challenges that the user can join. Each row shows the first match's date, time, team
 * names and crests, plus the challenger's name, avatar and optional country flag, and the prize.
 * The base adapter inflates rows through getLayoutId and getViewHolder and then fills them through
 * bindData. Taps on the row or on the avatar are passed to the ChallengeActionListener supplied
 * through setListener.
 */
package org.dorvarel.ui.fragment.challenges.adapter;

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
import org.dorvarel.model.remote.entity.challenge.ChallengeDataModel;
import org.dorvarel.model.remote.entity.matches.details.MatchDetailsDataModel;
import org.dorvarel.model.remote.entity.user.details.UserDetailsDataModel;
import org.dorvarel.ui.base.BaseSingleItemAdapter;
import org.dorvarel.utils.DateHelper;

public class ChallengeJoinAdapter extends BaseSingleItemAdapter<ChallengeDataModel, ChallengeJoinAdapter.ChallengeJoinViewHolder> {
    /**
     * Null until setListener is called; userClick checks for null before calling it.
     */
    private ChallengeActionListener listener;

    public ChallengeJoinAdapter(Context context) {
        super(context);
    }

    @Override
    protected ChallengeJoinViewHolder getViewHolder(View view) {
        return new ChallengeJoinViewHolder(view);
    }

    @Override
    protected void bindData(ChallengeJoinViewHolder challengeJoinViewHolder, ChallengeDataModel item, int i) {
        // Only the first match of a challenge is displayed, so each challenge must carry at least
        // one match or get(0) throws.
        MatchDetailsDataModel match = item.getMatches().get(0);
        challengeJoinViewHolder.date.setText(DateHelper.getDate(match.getDate()));
        challengeJoinViewHolder.time.setText(DateHelper.getTime(match.getDate()));
        challengeJoinViewHolder.firstTeamName.setText(match.getHomeTeam().getName());
        challengeJoinViewHolder.secondTeamName.setText(match.getAwayTeam().getName());
        // The prize adds the accepted money to the entry fee and shows the result through
        // String.valueOf, without the money formatting the list adapter uses.
        challengeJoinViewHolder.prize.setText(String.valueOf(item.getMoneyAccept() + item.getEnterFee()));
        challengeJoinViewHolder.name.setText(item.getFirstUser().getName());
        // The flag is shown only when both the country and its photo exist. Otherwise it is set to
        // GONE, so a recycled row does not keep the previous challenger's flag.
        if (item.getFirstUser().getCountry() != null && item.getFirstUser().getCountry().getPhoto() != null) {
            // VISIBLE is restored explicitly because this holder may have hidden the flag for an
            // earlier row.
            challengeJoinViewHolder.country.setVisibility(View.VISIBLE);
            Picasso.get().load(item.getFirstUser().getCountry().getPhoto())
                    .placeholder(R.drawable.empty)
                    .into(challengeJoinViewHolder.country);
        } else {
            challengeJoinViewHolder.country.setVisibility(View.GONE);
        }
        // Picasso shows the placeholder while the image loads. Loading into a recycled view
        // replaces any earlier request for that view.
        Picasso.get().load(item.getFirstUser().getPhotoUrl())
                .placeholder(R.drawable.challenge_player_icon)
                .into(challengeJoinViewHolder.userIcon);
        Picasso.get().load(match.getHomeTeam().getPhotoUrl())
                .placeholder(R.drawable.challenge_player_icon)
                .into(challengeJoinViewHolder.firstTeamIcon);
        Picasso.get().load(match.getAwayTeam().getPhotoUrl())
                .placeholder(R.drawable.challenge_player_icon)
                .into(challengeJoinViewHolder.secondTeamIcon);
    }

    @Override
    public int getLayoutId() {
        return R.layout.challenge_item_to_join;
    }

    public void setListener(ChallengeActionListener listener) {
        this.listener = listener;
    }

    /**
     * The holder is an inner class so that its click handlers can reach the adapter's listener and
     * getItem.
     */
    public class ChallengeJoinViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.userIcon)
        ImageView userIcon;
        @BindView(R.id.firstTeamName)
        TextView firstTeamName;
        @BindView(R.id.secondTeamName)
        TextView secondTeamName;
        @BindView(R.id.matchDate)
        TextView date;
        @BindView(R.id.matchTime)
        TextView time;
        @BindView(R.id.prize)
        TextView prize;
        @BindView(R.id.firstTeamIcon)
        ImageView firstTeamIcon;
        @BindView(R.id.secondTeamIcon)
        ImageView secondTeamIcon;
        @BindView(R.id.country)
        ImageView country;

        public ChallengeJoinViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.container)
        public void containerCliсk() {
            // The row's current position is resolved to its challenge at tap time, so the
            // challenge passed on matches the data now shown.
            listener.onChallengeAcceptClicked(getItem(getBindingAdapterPosition()));
        }

        @OnClick(R.id.userIcon)
        public void userClick() {
            if (listener != null) {
                // Passes the challenger, the same user whose name and avatar bindData shows,
                // rather than the whole challenge.
                listener.onParticipantClicked(getItem(getAdapterPosition()).getFirstUser());
            }
        }
    }

    /**
     * Callbacks for accepting a challenge and for opening a participant's profile.
     */
    public interface ChallengeActionListener {
        void onChallengeAcceptClicked(ChallengeDataModel challengeDataModel);

        void onParticipantClicked(UserDetailsDataModel user);

    }
}
