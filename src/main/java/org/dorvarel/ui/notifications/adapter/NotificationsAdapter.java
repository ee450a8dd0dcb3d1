/*
 * Backs the notifications ListView with an in-memory list of MatchSubscriptionModel. addData grows
 * the list, removeMatch and removeAll shrink it, and each is followed by notifyDataSetChanged.
 * getView recycles rows: it creates a ViewHolder once per inflated row, stores it as the row's
 * tag, and on reuse only swaps the holder's match. Each bind fills team images and names, shows
 * either a live score or the scheduled date, and colours the three alert toggles from the
 * subscription flags. Taps in a row go to the ViewHolder, which flips the flag on the shared model
 * and reports to OnTaskClickListener.
 */
package org.dorvarel.ui.notifications.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.dorvarel.R;
import org.dorvarel.model.remote.entity.matches.MatchState;
import org.dorvarel.model.remote.entity.notifications.NotificationMatch;
import org.dorvarel.model.remote.entity.subscription.MatchSubscriptionModel;
import org.dorvarel.model.remote.entity.subscription.SubscriptionType;
import org.dorvarel.utils.DateHelper;
import org.dorvarel.utils.FormatHelper;
import org.dorvarel.utils.PicassoHelper;

public class NotificationsAdapter extends BaseAdapter {
    private LayoutInflater layoutInflater;
    private Context context;
    private List<MatchSubscriptionModel> matches;
    private OnTaskClickListener listener;

    /**
     * The fragment implements this. update receives the match id, the action code the holder
     * chose, and which alert type changed.
     */
    public interface OnTaskClickListener {
        void update(int matchId, int action, SubscriptionType subscriptionType);

        void omMatchClick(MatchSubscriptionModel match);

        void onRemoveClick(MatchSubscriptionModel match);
    }


    public NotificationsAdapter(Context context, OnTaskClickListener listener) {
        this.context = context;
        this.matches = new ArrayList<>();
        this.listener = listener;
        this.layoutInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Appends without checking for duplicates; the fragment only calls this with non-null,
     * non-empty pages.
     */
    public void addData(List<MatchSubscriptionModel> matches){
        this.matches.addAll(matches);
        notifyDataSetChanged();
    }

    /**
     * List.remove(Object) drops the first element equal to the argument. The fragment passes the
     * very instance the row's holder got from this list.
     */
    public void removeMatch(MatchSubscriptionModel match){
        matches.remove(match);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return matches.size();
    }

    public void removeAll(){
        matches.clear();
        notifyDataSetChanged();
    }

    @Override
    public NotificationMatch getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The row's model is read from matches by position.
        MatchSubscriptionModel item = matches.get(position);

        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.notification_match_item, parent, false);
        }

        // A recycled row carries its ViewHolder as its tag. A freshly inflated row has no tag, so
        // a holder is created, and it attaches itself.
        ViewHolder viewHolder = (ViewHolder) convertView.getTag();

        if (viewHolder == null) {
            viewHolder = new ViewHolder(convertView, item, listener);
        } else {
            // Swapping the match makes a reused row's click handlers act on the item it now shows
            // rather than the one it showed before.
            viewHolder.setMatch(item);
        }

        PicassoHelper.with(context)
                .setImageView(viewHolder.firstTeamIcon)
                .setImageUrl(item.getMatch().getHomeTeam().getPhotoUrl())
                .load();

        PicassoHelper.with(context)
                .setImageView(viewHolder.secondTeamIcon)
                .setImageUrl(item.getMatch().getAwayTeam().getPhotoUrl())
                .load();

        viewHolder.firstTeamName.setText(item.getMatch().getHomeTeam().getName());
        viewHolder.secondTeamName.setText(item.getMatch().getAwayTeam().getName());
        // Live matches hide the start toggle and use the date and time fields for the score and
        // the current match time. The two scores, each passed through
        // FormatHelper.getScoreFormatted, are joined as "home : away".
        if (item.getMatch().getState() == MatchState.LIVE) {
            viewHolder.start.setVisibility(View.GONE);
            viewHolder.matchDate.setText(String.format(Locale.getDefault(), "%s : %s",
                    FormatHelper.getScoreFormatted(item.getMatch().getScoreHome().floatValue()), FormatHelper.getScoreFormatted(item.getMatch().getScoreAway().floatValue())));
            viewHolder.matchTime.setText(item.getMatch().getCurrentTime());
        } else {
            viewHolder.start.setVisibility(View.VISIBLE);
            viewHolder.matchDate.setText(DateHelper.getDate(item.getMatch().getDate()));
            viewHolder.matchTime.setText(DateHelper.getTime(item.getMatch().getDate()));
        }

        // Every toggle background is set on every bind, because a recycled row still carries the
        // colours of its previous match.
        if (item.getSubscription().isStart())
            viewHolder.start.setBackgroundResource(R.drawable.notification_shape_active);
        else
            viewHolder.start.setBackgroundResource(R.color.colorPrimary);

        if (item.getSubscription().isFinish())
            viewHolder.finish.setBackgroundResource(R.drawable.notification_shape_active);
        else
            viewHolder.finish.setBackgroundResource(R.color.colorPrimary);

        if (item.getSubscription().isScore())
            viewHolder.score.setBackgroundResource(R.drawable.notification_shape_active);
        else
            viewHolder.score.setBackgroundResource(R.color.colorPrimary);

        return convertView;
    }

    /**
     * Holds one row's views and the model it shows. The model object is the same one held in the
     * adapter's list, so a toggle made here is what the next getView reads.
     */
    public static class ViewHolder {
        @BindView(R.id.likeIcon)
        ImageView firstTeamIcon;
        @BindView(R.id.secondTeamIcon)
        ImageView secondTeamIcon;
        @BindView(R.id.firstTeamName)
        TextView firstTeamName;
        @BindView(R.id.secondTeamName)
        TextView secondTeamName;
        @BindView(R.id.matchDate)
        TextView matchDate;
        @BindView(R.id.matchTime)
        TextView matchTime;
        @BindView(R.id.remove)
        View remove;
        @BindView(R.id.score)
        View score;
        @BindView(R.id.start)
        View start;
        @BindView(R.id.finish)
        View finish;
        MatchSubscriptionModel match;
        OnTaskClickListener listener;

        public ViewHolder(View convertView, MatchSubscriptionModel match, OnTaskClickListener listener) {
            ButterKnife.bind(this, convertView);
            this.match = match;
            this.listener = listener;
            // Setting the tag here is how getView finds this holder when the row is recycled.
            convertView.setTag(this);
        }

        public MatchSubscriptionModel getMatch() {
            return match;
        }

        public void setMatch(MatchSubscriptionModel match) {
            this.match = match;
        }

        @OnClick(R.id.header)
        public void onHeaderClick(View view) {
            listener.omMatchClick(match);
        }

        @OnClick(R.id.start)
        void onStartClick(View view) {
            // Toggles the start alert. The flag on the model changes first. The listener then gets
            // action 2 when turning the alert off and 1 when turning it on, and only turning on
            // plays the animation. Score and finish work the same way.
            if (match.getSubscription().isStart()) {
                match.getSubscription().setStart(false);
                listener.update(match.getMatch().getId(), 2, SubscriptionType.START);
                start.setBackgroundResource(R.color.colorPrimary);
            } else {
                match.getSubscription().setStart(true);
                listener.update(match.getMatch().getId(), 1, SubscriptionType.START);
                animate(view);
                start.setBackgroundResource(R.drawable.notification_shape_active);
            }
        }

        @OnClick(R.id.score)
        void onScoreClick(View view) {
            if (match.getSubscription().isScore()) {
                match.getSubscription().setScore(false);
                listener.update(match.getMatch().getId(), 2, SubscriptionType.SCORE);
                score.setBackgroundResource(R.color.colorPrimary);
            } else {
                match.getSubscription().setScore(true);
                listener.update(match.getMatch().getId(), 1, SubscriptionType.SCORE);
                animate(view);
                score.setBackgroundResource(R.drawable.notification_shape_active);
            }
        }

        @OnClick(R.id.finish)
        void onFinishClick(View view) {
            if (match.getSubscription().isFinish()) {
                match.getSubscription().setFinish(false);
                listener.update(match.getMatch().getId(), 2, SubscriptionType.FINISH);
                finish.setBackgroundResource(R.color.colorPrimary);
            } else {
                match.getSubscription().setFinish(true);
                listener.update(match.getMatch().getId(), 1, SubscriptionType.FINISH);
                animate(view);
                finish.setBackgroundResource(R.drawable.notification_shape_active);
            }
        }

        /**
         * Plays R.anim.zoom_click on the tapped toggle when an alert is turned on.
         */
        private void animate(View view) {
            Animation animation = AnimationUtils.loadAnimation(view.getContext(), R.anim.zoom_click);
            view.startAnimation(animation);
        }

        @OnClick(R.id.remove)
        void onRemoveClick() {
            // Nothing is removed here. The listener decides, and in the fragment it asks for
            // confirmation before removing the row.
            listener.onRemoveClick(match);
        }
    }
}
