/*
 * Builds one row per match directly into a LinearLayout; the class has only a private constructor
 * and the static fillLayout. Each call first empties the layout, so calling it again replaces
 * every row. A scheduled match shows its date and time. Any other match shows its score with
 * either the live period or a finished label. Each row also shows both team names and pictures,
 * and tapping its header reports the match id and the live flag to the listener.
 */
package org.dorvarel.ui.fragment.team.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import org.dorvarel.R;
import org.dorvarel.model.remote.entity.matches.MatchState;
import org.dorvarel.model.remote.entity.matches.details.MatchDetailsDataModel;
import org.dorvarel.utils.DateHelper;
import org.dorvarel.utils.FormatHelper;
import org.dorvarel.utils.NameFormatter;
import org.dorvarel.utils.PicassoHelper;

public final class TeamMatchAdapter {

    public interface OnTeamMatchClickListener {
        void matchClicked(int matchId, boolean isLive);
    }

    private TeamMatchAdapter() {
    }

    public static void fillLayout(Context context, LinearLayout root, final OnTeamMatchClickListener listener,
                                  LayoutInflater inflater, List<MatchDetailsDataModel> matches) {
        // Clearing first means a null list leaves the layout empty instead of showing old rows.
        root.removeAllViews();
        if (matches == null)
            return;
        for (final MatchDetailsDataModel match : matches) {
            // Inflated without attaching, so the root's layout params apply; the row is added
            // explicitly at the end of the loop.
            View v = inflater.inflate(R.layout.item_fav_teams_matches, root, false);
            TextView matchDate = v.findViewById(R.id.matchDate);
            TextView matchTime = v.findViewById(R.id.matchTime);
            // A LIVE match shows the current period, or the kick-off time when the period is null,
            // and every other non-scheduled state shows the finished label.
            if (match.getState() == MatchState.SCHEDULED) {
                matchDate.setText(DateHelper.getDate(match.getDate()));
                matchTime.setText(DateHelper.getTime(match.getDate()));
            } else {
                // The score is built as HTML markup and shown as styled text.
                matchDate.setText(Html.fromHtml(FormatHelper.getHtmlScoreForMatch(match)));
                if (match.getState() == MatchState.LIVE)
                    matchTime.setText(match.getCurrentPeriod() != null ? match.getCurrentPeriod() : DateHelper.getTime(match.getDate()));
                else
                    matchTime.setText(context.getString(R.string.toto_finished));
            }
            NameFormatter.setTeamNameForList((TextView) v.findViewById(R.id.firstTeamName), match.getHomeTeam().getName());
            NameFormatter.setTeamNameForList((TextView) v.findViewById(R.id.secondTeamName), match.getAwayTeam().getName());
            // The home team's picture goes into the view with id likeIcon, and the away team's
            // into secondTeamIcon.
            PicassoHelper.with(context)
                    .setImageView((ImageView) v.findViewById(R.id.likeIcon))
                    .setImageUrl(match.getHomeTeam().getPhotoUrl())
                    .load();
            PicassoHelper.with(context)
                    .setImageView((ImageView) v.findViewById(R.id.secondTeamIcon))
                    .setImageUrl(match.getAwayTeam().getPhotoUrl())
                    .load();
            v.findViewById(R.id.header).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The live flag is read at click time from the match captured by this
                    // iteration.
                    listener.matchClicked(match.getId(), match.getState() == MatchState.LIVE);
                }
            });
            root.addView(v);
        }
    }
}
