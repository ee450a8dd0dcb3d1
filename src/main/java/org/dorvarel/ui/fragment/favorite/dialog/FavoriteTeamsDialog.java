/*
 * Shows the teams held in a caller-supplied map, keyed by item id, and lets the user mark or
 * unmark each one as a favourite, with at most three kept. The map serves both as the source of
 * the rows and as the live selection: each tap removes or adds its entry in that same map object.
 * Confirm passes the map's ids to the controller given at construction, then dismisses. The dialog
 * also acts as FavoriteController for its list adapter, answering isFavorite from the map.
 */
package org.dorvarel.ui.fragment.favorite.dialog;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Map;

import org.dorvarel.R;
import org.dorvarel.ui.fragment.favorite.FavoriteController;
import org.dorvarel.ui.fragment.favorite.adapter.FavoritesListItemAdapter;
import org.dorvarel.ui.dialogs.BaseDialog;
import org.dorvarel.ui.fragment.tutorial.adapter.model.FavoriteItemModel;

/**
 * Lets the user pick up to three favourite teams from a list.
 **/

public class FavoriteTeamsDialog extends BaseDialog implements
        FavoriteController {

    private final int SPORTS_LIST = 1;
    /**
     * Rows for the list, rebuilt from the map's values in onCreate, so row positions follow the
     * map's iteration order at that moment.
     */
    private ArrayList<FavoriteItemModel> teamsList = new ArrayList<FavoriteItemModel>();
    /**
     * Current selection, keyed by item id; the constructor stores the caller's reference, so taps
     * change the caller's map directly.
     */
    private Map<Integer, FavoriteItemModel> favoriteTeams;

    @BindView(R.id.cancelButton) Button buttonCancel;
    @BindView(R.id.confirmButton) Button buttonOk;
    @BindView(R.id.listView) ListView listView;
    @BindView(R.id.progress) ProgressBar progress;
    @BindView(R.id.label) TextView label;

    /**
     * Receives the selected ids when the user confirms.
     */
    private FavoriteController favoriteController;
    private Context context;

    public FavoriteTeamsDialog(Context context, Map<Integer, FavoriteItemModel> favoriteTeams, FavoriteController setter) {
        super(context);
        this.context = context;
        this.favoriteController = setter;
        this.favoriteTeams = favoriteTeams;
    }

    @Override
    public boolean isFavorite(int id) {
        // Looks up the id in the map, so it reflects taps made since the dialog opened.
        return favoriteTeams.keySet().contains(id);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_favourite_teams);
        resizeDialog();
        // Binding has to come after setContentView, because the bound views only exist once the
        // layout is inflated.
        ButterKnife.bind(this);
        label.setText(getContext().getString(R.string.favourite_teams));
        // Clearing first keeps rows from doubling if onCreate runs again on this instance.
        teamsList.clear();
        teamsList.addAll(favoriteTeams.values());
        Log.d("FAV", "LIST = " + Arrays.toString(teamsList.toArray()));
        FavoritesListItemAdapter adapter = new FavoritesListItemAdapter(context, teamsList, this);
        listView.setAdapter(adapter);
        // The data is already local, so the spinner is hidden and the list is shown straight away.
        progress.setVisibility(View.GONE);
        listView.setVisibility(View.VISIBLE);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                FavoriteItemModel model = teamsList.get(position);

                // The star in the tapped row is changed in place rather than by refreshing the
                // adapter.
                ImageView favIcon = (ImageView) view.findViewById(R.id.favIconImageView);

                // An id already in the map is removed, and its row stays in the list with an empty
                // star so it can be chosen again.
                if (isFavorite(model.getItemId())) {
                    favIcon.setImageResource(R.drawable.star_empty);
                    favoriteTeams.remove(teamsList.get(position).getItemId());
                    Log.d("FAV", "REMOVED " +  teamsList.get(position).getItemId());
                } else if (!favoriteTeams.containsKey(teamsList.get(position).getItemId())) {
                    // Example: with ids 4, 7 and 9 selected, tapping a fourth team shows the toast
                    // and leaves the map unchanged; with only two selected, the same tap adds it
                    // as the third.
                    if (favoriteTeams.size() < 3) {
                        favoriteTeams.put(teamsList.get(position).getItemId(), teamsList.get(position));
                        Log.d("FAV", "ADDED " +  teamsList.get(position).getItemId());
                        favIcon.setImageResource(R.drawable.star);
                    } else {
                        Toast.makeText(getContext(), getContext().getString(R.string.three_teams), Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    @Override
    public void setFavorites(Collection<Integer> list) {

    }

    @OnClick(R.id.cancelButton)
    public void cancelButtonClick() {
        dismiss();
    }

    @OnClick(R.id.confirmButton)
    public void okButtonClick() {
        // Only the ids are passed on, and after any removals made by taps.
        favoriteController.setFavorites(favoriteTeams.keySet());
        dismiss();
    }
}
