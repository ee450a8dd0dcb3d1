/*
 * Rebuilds a container as one favorite row per league, each showing the league's image, loaded
 * through PicassoHelper, and its name.
 */
package org.dorvarel.ui.fragment.user.about;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import org.dorvarel.R;
import org.dorvarel.model.remote.entity.leagues.LeaguesDataModel;
import org.dorvarel.utils.PicassoHelper;

public final class FavoriteLeaguesAdapter {

    private FavoriteLeaguesAdapter() {
    }

    public static void fillLayout(Context context, LayoutInflater inflater, ViewGroup root, List<LeaguesDataModel> list) {
        // Clearing first means that a repeated call replaces the rows instead of appending, and an
        // empty list leaves the container empty.
        root.removeAllViews();
        for (LeaguesDataModel league : list) {
            // The row is inflated without attaching it, so the addView call below is the only
            // place it joins the container.
            View v = inflater.inflate(R.layout.item_user_favorite, root, false);
            FavoriteHolder holder = new FavoriteHolder(v);

            PicassoHelper.with(context)
                    .setImageView(holder.icon)
                    .setImageUrl(league.getPhotoUrl())
                    .load();
            holder.name.setText(league.getName());
            root.addView(v);
        }
    }
}
