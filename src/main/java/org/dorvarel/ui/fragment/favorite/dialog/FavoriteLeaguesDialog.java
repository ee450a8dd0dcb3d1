/*
 * Shows a dialog listing favorite leagues and lets the user toggle each one, capped at three, then
 * reports the chosen ids to a controller. The list is built once from the map's values in
 * onCreate. The dialog passes itself to the adapter as the controller, so row stars read the same
 * map that taps edit. Taps change the map at once; the confirm button then hands the map's key set
 * to the outer controller and closes.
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
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

import org.dorvarel.R;
import org.dorvarel.ui.fragment.favorite.FavoriteController;
import org.dorvarel.ui.fragment.favorite.adapter.FavoritesListItemAdapter;
import org.dorvarel.ui.dialogs.BaseDialog;
import org.dorvarel.ui.fragment.tutorial.adapter.model.FavoriteItemModel;

/**
 * Acts both as the adapter's FavoriteController, answering isFavorite from its own map, and as a
 * client of another controller that is called on confirm.
 */
public class FavoriteLeaguesDialog extends BaseDialog implements FavoriteController {
    @BindView(R.id.cancelButton)
    Button buttonCancel;

    @BindView(R.id.confirmButton)
    Button buttonOk;

    @BindView(R.id.listView)
    ListView listView;

    @BindView(R.id.progress)
    ProgressBar progress;

    private ArrayList<FavoriteItemModel> leaguesList = new ArrayList<>();
    private Context context;
    private FavoriteController favoriteController;
    /**
     * Maps league id to model and is the caller's own map object, so puts and removes here change
     * the caller's map too.
     */
    private Map<Integer, FavoriteItemModel> favoriteLeagues;

    public FavoriteLeaguesDialog(Context context, Map<Integer, FavoriteItemModel> favoriteLeagues, FavoriteController setter) {
        super(context);
        this.context = context;
        this.favoriteController = setter;
        this.favoriteLeagues = favoriteLeagues;
    }

    @Override
    public boolean isFavorite(int id) {
        return favoriteLeagues.containsKey(id);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_favourite_leagues);

        // Resizing and binding come after setContentView, because binding searches the window's
        // decor view for the ids.
        resizeDialog();
        ButterKnife.bind(this);
        // A copy of the map's values taken once, so toggling a league off leaves its row in the
        // list with an empty star, and tapping it again can restore it.
        leaguesList = new ArrayList<>(favoriteLeagues.values());

        // The dialog passes itself as the controller, so each row's star comes from
        // favoriteLeagues.
        FavoritesListItemAdapter adapter = new FavoritesListItemAdapter(context, leaguesList, this);
        listView.setAdapter(adapter);

        progress.setVisibility(View.GONE);
        listView.setVisibility(View.VISIBLE);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                FavoriteItemModel model = leaguesList.get(position);
                // The star is updated directly on the tapped row instead of notifying the adapter,
                // so only that row changes.
                ImageView favIcon = view.findViewById(R.id.favIconImageView);
                if (isFavorite(model.getItemId())) {
                    favIcon.setImageResource(R.drawable.star_empty);
                    favoriteLeagues.remove(leaguesList.get(position).getItemId());
                    Log.d("FAV", "REMOVED " + leaguesList.get(position).getItemId());
                } else if (!favoriteLeagues.containsKey(leaguesList.get(position).getItemId())) {
                    // The cap counts the map's current size: with three favorites the size is 3,
                    // the test fails and a toast is shown without adding.
                    if (favoriteLeagues.size() < 3) {
                        favoriteLeagues.put(leaguesList.get(position).getItemId(), leaguesList.get(position));
                        Log.d("FAV", "ADDED " + leaguesList.get(position).getItemId());
                        favIcon.setImageResource(R.drawable.star);
                    } else {
                        Toast.makeText(getContext(), getContext().getString(R.string.three_teams), Toast.LENGTH_SHORT).show();
                    }
                }

            }
        });
    }

    @OnClick(R.id.cancelButton)
    public void cancelButtonClick() {
        // Cancel only closes; any taps have already edited the shared map.
        dismiss();
    }

    @OnClick(R.id.confirmButton)
    public void okButtonClick() {
        // Only the keys, the league ids, are passed on; the models stay in the map.
        favoriteController.setFavorites(favoriteLeagues.keySet());
        dismiss();
    }

    @Override
    public void setFavorites(Collection<Integer> favorites) {

    }
}
