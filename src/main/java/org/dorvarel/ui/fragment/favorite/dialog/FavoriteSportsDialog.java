/*
 * Shows a dialog of favorite sports where each tap toggles a sport in or out of a shared map, with
 * at most three kept. Confirm passes the resulting ids to another controller. In onCreate the list
 * is filled from the map's values and given to a FavoriteSportsAdapter that uses this dialog as
 * its controller, so the stars read the same map the taps change. Cancel closes without calling
 * the controller, though taps have already edited the map.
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
import org.dorvarel.model.remote.entity.sports.SportsDataModel;
import org.dorvarel.ui.fragment.favorite.FavoriteController;
import org.dorvarel.ui.fragment.favorite.adapter.FavoriteSportsAdapter;
import org.dorvarel.ui.dialogs.BaseDialog;

public class FavoriteSportsDialog extends BaseDialog implements FavoriteController {
    @BindView(R.id.cancelButton)
    Button buttonCancel;

    @BindView(R.id.confirmButton)
    Button buttonOk;

    @BindView(R.id.listView)
    ListView listView;

    @BindView(R.id.progress)
    ProgressBar progress;

    @BindView(R.id.label)
    TextView label;

    private ArrayList<SportsDataModel> sportList = new ArrayList<>();
    private Context context;
    private FavoriteController favoriteController;
    /**
     * Keyed by sport id; the map object comes from the caller, so edits here are visible to it.
     */
    private Map<Integer, SportsDataModel> favoriteSports;

    public FavoriteSportsDialog(Context context, Map<Integer, SportsDataModel> favoriteSports, FavoriteController setter) {
        super(context);
        this.context = context;
        this.favoriteController = setter;
        this.favoriteSports = favoriteSports;
    }

    @Override
    public boolean isFavorite(int id) {
        // Gives the same answer as containsKey; the adapter calls it for each row and the tap
        // handler calls it for the tapped sport.
        return favoriteSports.keySet().contains(id);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Uses the dialog_favourite_teams layout; its label is overwritten below with the sports
        // title.
        setContentView(R.layout.dialog_favourite_teams);

        resizeDialog();
        ButterKnife.bind(this);
        label.setText(getContext().getString(R.string.favourite_sports));
        // Clearing first keeps a repeated onCreate from duplicating rows, since sportList is a
        // field that outlives one call.
        sportList.clear();
        sportList.addAll(favoriteSports.values());
        Log.d("FAV", "LIST = " + Arrays.toString(sportList.toArray()));

        // The adapter holds sportList itself, so the rows are the sports that were favorites when
        // the dialog was created; ones unstarred later stay listed.
        FavoriteSportsAdapter adapter = new FavoriteSportsAdapter(context, sportList, this);
        listView.setAdapter(adapter);

        progress.setVisibility(View.GONE);
        listView.setVisibility(View.VISIBLE);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                SportsDataModel model = sportList.get(position);
                // Only the tapped row's star changes; the adapter is not notified, so other rows
                // keep their images.
                ImageView favIcon = view.findViewById(R.id.favIconImageView);
                if (isFavorite(model.getId())) {
                    favIcon.setImageResource(R.drawable.star_empty);
                    favoriteSports.remove(sportList.get(position).getId());
                    Log.d("FAV", "REMOVED " + sportList.get(position).getId());
                } else if (!favoriteSports.containsKey(sportList.get(position).getId())) {
                    // Example: the map started with four sports and one was untoggled, leaving
                    // size 3; tapping that sport again fails this test and shows the toast.
                    if (favoriteSports.size() < 3) {
                        favoriteSports.put(sportList.get(position).getId(), sportList.get(position));
                        Log.d("FAV", "ADDED " + sportList.get(position).getId());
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
        dismiss();
    }

    @OnClick(R.id.confirmButton)
    public void okButtonClick() {
        // The key set is handed over as the chosen sport ids, then the dialog closes.
        favoriteController.setFavorites(favoriteSports.keySet());
        dismiss();
    }

    @Override
    public void setFavorites(Collection<Integer> favorites) {

    }
}
