/*
 * Lists challenges from the viewpoint of the user whose id is given at construction. The left side
 * shows that user's own participant, the right side shows the opponent, and placeholders appear
 * when either is missing. A status text and a tinted status bar are derived from the current
 * participant's state. Tapping a name or avatar posts a USER_DETAILS NavigateMessage on the
 * default EventBus. Tapping the row is passed to the ItemClickListener set through
 * setChallengeClickListener.
 */
package org.dorvarel.ui.fragment.challenges.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;

import java.util.HashMap;
import java.util.Map;

import org.dorvarel.R;
import org.dorvarel.bus.NavigateMessage;
import org.dorvarel.model.local.entity.OddType;
import org.dorvarel.model.remote.entity.challenge.ChallengeDataModel;
import org.dorvarel.model.remote.entity.challenge.ChallengeParticipant;
import org.dorvarel.model.remote.entity.challenge.ChallengeUserState;
import org.dorvarel.model.remote.entity.matches.details.MatchDetailsDataModel;
import org.dorvarel.model.remote.entity.user.details.UserDetailsDataModel;
import org.dorvarel.ui.base.BaseSingleItemAdapter;
import org.dorvarel.ui.base.ItemClickListener;
import org.dorvarel.utils.DateHelper;
import org.dorvarel.utils.FormatHelper;
import org.greenrobot.eventbus.EventBus;

public class ChallengeListAdapter extends BaseSingleItemAdapter<ChallengeDataModel, ChallengeListAdapter.ChallengeGroupViewHolder> {
    /**
     * Decides which participant of each challenge counts as current and which as opponent, in
     * binding and in the click handlers alike.
     */
    private final int userId;
    private final OddType oddType;
    private Map<Integer, Boolean> expandInfo;
    private ItemClickListener<ChallengeDataModel> challengeClickListener;


    public ChallengeListAdapter(Context context, OddType oddType, int userId) {
        super(context);
        this.oddType = oddType;
        this.userId = userId;
        expandInfo = new HashMap<>();
    }

    public void setChallengeClickListener(ItemClickListener<ChallengeDataModel> challengeClickListener) {
        this.challengeClickListener = challengeClickListener;
    }

    @Override
    protected ChallengeGroupViewHolder getViewHolder(View view) {
        return new ChallengeGroupViewHolder(view);
    }

    @Override
    protected void bindData(ChallengeGroupViewHolder holder, ChallengeDataModel item, int position) {
        MatchDetailsDataModel match = item.getMatches().get(0);
        // Either lookup may return null, for example when the user has no participant entry or
        // nobody has joined yet. Each case gets a fallback below.
        ChallengeParticipant currentParticipant = item.getCurrentParticipant(userId);
        ChallengeParticipant opponentParticipant = item.getOpponentForUser(userId);
        UserDetailsDataModel currentUser = null;
        UserDetailsDataModel opponentUser = null;

        if (currentParticipant != null) {
            currentUser = currentParticipant.getUser();
        }
        if (opponentParticipant != null) {
            opponentUser = opponentParticipant.getUser();
        }

        holder.time.setText(DateHelper.getDateTime(match.getDate()));
        if (currentUser != null) {
            holder.firstUserName.setText(currentUser.getName());
            Picasso.get().load(currentUser.getPhotoUrl())
                    .placeholder(R.drawable.user_round_avatar)
                    .into(holder.firstUserIcon);
        } else {
            // The name and avatar are reset explicitly so a recycled row does not keep the
            // previous challenge's user.
            holder.firstUserName.setText("");
            holder.firstUserIcon.setImageResource(R.drawable.user_round_avatar);
        }

        if (opponentUser == null) {
            holder.secondUserIcon.setImageResource(R.drawable.user_round_avatar);
            // With no opponent, the text depends on the challenge state: PENDING shows
            // opponent_not_joined and every other state shows no_opponent.
            switch (item.getState()) {
                case PENDING:
                    holder.secondUserName.setText(R.string.opponent_not_joined);
                    break;
                default:
                    holder.secondUserName.setText(R.string.no_opponent);
                    break;
            }
        } else {
            holder.secondUserName.setText(opponentUser.getName());
            Picasso.get().load(opponentUser.getPhotoUrl())
                    .placeholder(R.drawable.user_round_avatar)
                    .into(holder.secondUserIcon);
        }

        // The amount goes through FormatHelper, unlike the join adapter's raw String.valueOf.
        holder.prize.setText(FormatHelper.getTextFormattedMoney(item.getMoneyToWin()));

        if (currentParticipant != null) {
            // The status text combines the user's own participant state with the overall challenge
            // state.
            holder.status.setText(FormatHelper.formatUserChallengeState(getContext(), currentParticipant.getState(), item.getState()));

        } else {
            // With no current participant, the row is labelled canceled and colorizeStatusBar
            // tints it brown.
            holder.status.setText(R.string.toto_canceled);
        }
        colorizeStatusBar(holder, currentParticipant);
    }


    /**
     * On the first bind the bar has no background, so a mutated copy of the drawable is installed.
     * mutate keeps the color change from affecting other users of that drawable. On later binds
     * the existing background is reused, which requires it to be a GradientDrawable.
     */
    private void colorizeStatusBar(ChallengeGroupViewHolder holder, ChallengeParticipant currentParticipant) {

        Drawable bg = holder.statusBar.getBackground();
        GradientDrawable shape;
        if (bg == null) {
            shape = (GradientDrawable) AppCompatResources.getDrawable(getContext(), R.drawable.challenge_list_item_bottom_container).mutate();
            holder.statusBar.setBackground(shape);
        } else {
            shape = (GradientDrawable) holder.statusBar.getBackground();
        }
        // For example, a participant in state Won gives dark_green, and a null participant gives
        // brown.
        shape.setColor(ContextCompat.getColor(getContext(), currentParticipant != null ? getColorForStatus(currentParticipant.getState()) : R.color.brown));
    }

    /**
     * Only Won, Lost and Accepted have their own colors; every other state falls back to brown.
     */
    private int getColorForStatus(ChallengeUserState challengeUserState) {
        switch (challengeUserState) {
            case Won:
                return R.color.dark_green;
            case Lost:
                return R.color.darkRed;
            case Accepted:
                return R.color.colorAccent;
            default:
                return R.color.brown;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.challenge_item_group;
    }

    private boolean isExpanded(ChallengeDataModel item) {
        // The containsKey check keeps a missing id from unboxing a null Boolean. An item counts as
        // expanded only when its id maps to true.
        return item != null && expandInfo.containsKey(item.getId()) && expandInfo.get(item.getId());
    }

    public class ChallengeGroupViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.firstUserName)
        TextView firstUserName;
        @BindView(R.id.secondUserName)
        TextView secondUserName;
        @BindView(R.id.firstUserIcon)
        ImageView firstUserIcon;
        @BindView(R.id.secondUserIcon)
        ImageView secondUserIcon;
        @BindView(R.id.status)
        TextView status;
        @BindView(R.id.prize)
        TextView prize;
        @BindView(R.id.userBar)
        View userBar;
        @BindView(R.id.challenge_status_bar)
        View statusBar;

        public ChallengeGroupViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick({R.id.firstUserName, R.id.firstUserIcon})
        public void onFirstUserClick() {
            // The tapped row's challenge is found again by position, and the current participant
            // is looked up for the same userId used in bindData.
            ChallengeDataModel challengeDataModel = getItem(getBindingAdapterPosition());
            ChallengeParticipant currentParticipant = challengeDataModel.getCurrentParticipant(userId);
            navigateToChallengeParticipant(currentParticipant);
        }

        @OnClick({R.id.secondUserName, R.id.secondUserIcon})
        public void onSecondUserClick() {
            ChallengeDataModel challengeDataModel = getItem(getBindingAdapterPosition());
            ChallengeParticipant opponentParticipant = challengeDataModel.getOpponentForUser(userId);
            navigateToChallengeParticipant(opponentParticipant);
        }

        /**
         * Does nothing for a null participant, such as a missing opponent. Otherwise it sends the
         * participant's user id under the key "id".
         */
        private void navigateToChallengeParticipant(ChallengeParticipant participant) {
            if (participant != null) {
                int id = participant.getUser().getId();
                Bundle args = new Bundle();
                args.putInt("id", id);
                EventBus.getDefault().post(new NavigateMessage<>(NavigateMessage.Target.USER_DETAILS, args));
            }
        }

        @OnClick(R.id.challenge_item_container)
        public void onChallengeItemClick() {
            // The challenge is resolved at tap time from the holder's current binding position
            // before it is handed to challengeClickListener.
            int adapterPosition = getBindingAdapterPosition();
            ChallengeDataModel challengeDataModel = getItem(adapterPosition);
            challengeClickListener.itemClicked(challengeDataModel);
        }
    }
}
