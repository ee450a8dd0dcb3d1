/*
 * Rebuilds a container as one tappable favorite row per team, with its image and name. Tapping a
 * row posts a team-details navigation message on the default event bus.
 */
package org.dorvarel.ui.fragment.user.about;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import org.dorvarel.R;
import org.dorvarel.bus.NavigateMessage;
import org.dorvarel.model.remote.entity.teams.TeamsDataModel;
import org.dorvarel.utils.PicassoHelper;
import org.greenrobot.eventbus.EventBus;

public final class FavoriteTeamsAdapter {

    private FavoriteTeamsAdapter() {
    }

    public static void fillLayout(Context context, LayoutInflater inflater, ViewGroup root, List<TeamsDataModel> list) {
        // Clearing first means that a repeated call replaces the rows, and an empty list leaves
        // the container empty.
        root.removeAllViews();
        for (TeamsDataModel team : list) {
            View v = inflater.inflate(R.layout.item_user_favorite, root, false);
            FavoriteHolder holder = new FavoriteHolder(v);

            PicassoHelper.with(context)
                    .setImageView(holder.icon)
                    .setImageUrl(team.getPhotoURL())
                    .load();
            holder.name.setText(team.getName());
            root.addView(v);
            // The id is copied into a final local so that each row's listener keeps its own team's
            // id and not the last one in the loop.
            final int teamId = team.getId();
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle b = new Bundle();
                    // The "id" key is what the TEAM_DETAILS target receives in its bundle.
                    b.putInt("id", teamId);
                    EventBus.getDefault().post(new NavigateMessage<>(NavigateMessage.Target.TEAM_DETAILS, b));

                }
            });
        }
    }
}
