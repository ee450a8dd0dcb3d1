/*
 * Lets the user pick favorite teams sport by sport and then save them. When the profile is ready,
 * onUserReady fills the favoriteTeams map from the saved ids, keeps a copy in old_ids and asks for
 * the sport list. Picking a sport in the spinner loads that sport's teams into the list, where a
 * click adds or removes a team, up to three. The floating button fetches info for the chosen ids
 * and opens a dialog that can trim them through setFavorites, and the save button sends the id
 * set. After a successful send the cached favorites are refreshed and the screen leaves the back
 * stack, while a back press compares the map against old_ids to warn about unsaved changes.
 */
package org.dorvarel.ui.fragment.favorite;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import org.dorvarel.DorvaRelApp;
import org.dorvarel.R;
import org.dorvarel.model.local.entity.FullUserProfileModel;
import org.dorvarel.model.remote.api.FetchStat;
import org.dorvarel.model.remote.api.FetchedResponseMessage;
import org.dorvarel.model.remote.api.RestClient;
import org.dorvarel.model.remote.api.rest.base.BaseCachedSharedInteractor;
import org.dorvarel.model.remote.api.rest.sports.SportsInteractor;
import org.dorvarel.model.remote.api.rest.teams.SearchTeamsInteractor;
import org.dorvarel.model.remote.api.rest.teams.TeamInfoInteractor;
import org.dorvarel.model.remote.api.rest.teams.TeamsInteractor;
import org.dorvarel.model.remote.api.rest.user.SendFavoriteTeamsInteractor;
import org.dorvarel.model.remote.entity.sports.SportsDataModel;
import org.dorvarel.model.remote.entity.sports.SportsModel;
import org.dorvarel.model.remote.entity.teams.TeamsDataModel;
import org.dorvarel.model.remote.entity.teams.TeamsInfoModel;
import org.dorvarel.model.remote.entity.teams.TeamsModel;
import org.dorvarel.services.user.UserService;
import org.dorvarel.ui.BackPressedController;
import org.dorvarel.ui.TabMenuItem;
import org.dorvarel.ui.dialogs.InfoDialog;
import org.dorvarel.ui.dialogs.OnDialogButtonClickListener;
import org.dorvarel.ui.fragment.BaseFragmentWithProfileInfo;
import org.dorvarel.ui.fragment.favorite.adapter.FavoritesListItemAdapter;
import org.dorvarel.ui.fragment.favorite.adapter.SportsSpinnerAdapter;
import org.dorvarel.ui.fragment.favorite.dialog.FavoriteTeamsDialog;
import org.dorvarel.ui.fragment.favorite.search.SearchListener;
import org.dorvarel.ui.fragment.favorite.search.TeamSearchHelper;
import org.dorvarel.ui.fragment.tutorial.adapter.model.FavoriteItemModel;
import org.dorvarel.ui.fragment.tutorial.adapter.model.TutorialSpinnerItemModel;

/**
 * Screen for choosing up to three favorite teams. The favorites are edited locally and are sent
 * only when the done button is clicked. It relies on onUserReady having run with success before
 * any list click or back press, because favoriteTeams and old_ids are created there.
 */
public class FavoriteTeamsFragment extends BaseFragmentWithProfileInfo implements TeamsInteractor.OnTeamGettingListener,
        AdapterView.OnItemSelectedListener,
        BaseCachedSharedInteractor.OnFetchedListener<TeamsInfoModel, int[]>,
        FavoriteController,
        BackPressedController.BackPressedListener,
        SearchListener, FavButton.OnFavButtonClickListener {
    /**
     * Keys are the chosen team ids. A value stays null until that team's model appears in a loaded
     * list or is fetched by teamInfoInteractor, so membership checks must use the keys, not the
     * values.
     */
    private HashMap<Integer, FavoriteItemModel> favoriteTeams;
    @BindView(R.id.sportsListView)
    ListView listView;
    @BindView(R.id.spinnerSecondPage)
    Spinner spinner;
    @BindView(R.id.progress)
    ProgressBar progress;
    @BindView(R.id.cancel)
    View cancel;
    @BindView(R.id.fab)
    FloatingActionButton fab;
    @BindView(R.id.favCount)
    TextView favCount;
    /**
     * Id of the sport last picked in the spinner; 0 marks the loading placeholder and makes
     * onItemSelected skip the team request.
     */
    private int sportsId = 0;
    /**
     * Backs the spinner adapter, so the position passed to onItemSelected indexes into it; it is
     * cleared and refilled in place once created.
     */
    private ArrayList<TutorialSpinnerItemModel> sportsList;
    private FavButton favButton;
    /**
     * Search text field, disabled until successTeamList has built the adapter whose items
     * TeamSearchHelper filters.
     */
    @BindView(R.id.search)
    EditText browseTeamsButton;
    /**
     * Favorite ids as loaded from the profile, read only by onBackPressed to detect unsaved edits.
     */
    private int[] old_ids;
    /**
     * The hosting activity, cast in onFragmentAttached; this fragment is set as its listener only
     * between onResume and onPause.
     */
    private BackPressedController backPressedController;
    private FavoritesListItemAdapter teamsAdapter;
    private TeamSearchHelper teamSearchHelper;

    @Inject
    SportsInteractor sportsInteractor;
    @Inject
    TeamInfoInteractor teamInfoInteractor;
    @Inject
    UserService userService;
    @Inject
    SendFavoriteTeamsInteractor sendFavoriteTeamsInteractor;
    @Inject
    SearchTeamsInteractor searchTeamsInteractor;

    /**
     * Fills the spinner once the sport list arrives. Failed fetches and callbacks after the
     * fragment is inactive are dropped, which leaves the loading placeholder showing.
     */
    private final BaseCachedSharedInteractor.OnFetchedListener<SportsModel, Void> sportsFetchedListener = new BaseCachedSharedInteractor.OnFetchedListener<SportsModel, Void>() {
        @Override
        public void onFetched(FetchedResponseMessage<SportsModel, Void> responseMessage) {
            if (!isActive() || responseMessage.getStat() != FetchStat.SUCCESS)
                return;
            onSportList(responseMessage.getModel());
        }
    };

    /**
     * On failure the progress view is hidden and a toast shown only if the fragment is still
     * active. On success onFavoriteTeamsSent runs either way, and it does its own active check.
     */
    private final BaseCachedSharedInteractor.OnFetchedListener<ResponseBody, int[]> favoriteTeamsSentListener = new BaseCachedSharedInteractor.OnFetchedListener<ResponseBody, int[]>() {
        @Override
        public void onFetched(FetchedResponseMessage<ResponseBody, int[]> responseMessage) {
            if (responseMessage.getStat() != FetchStat.SUCCESS) {
                if (isActive()) {
                    hideProgress();
                    Toast.makeText(getActivity(), R.string.error_occured, Toast.LENGTH_SHORT).show();
                }
                return;
            }
            onFavoriteTeamsSent();
        }
    };

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Injection runs before the view is bound, so searchInteractor exists when
        // TeamSearchHelper is built a few steps later.
        View view = inflater.inflate(R.layout.fragment_tutorial_second_page, container, false);
        ((DorvaRelApp) getActivity().getApplicationContext()).getComponent().inject(this);
        bindView(view);
        favButton = new FavButton(fab, favCount, this);
        browseTeamsButton.setEnabled(false);
        teamSearchHelper = new TeamSearchHelper(this, searchTeamsInteractor);
        // Cancel is shown only while a search is in progress; searchResults and displayCancel show
        // it again.
        cancel.setVisibility(View.GONE);

        return view;
    }

    @Override
    public boolean onBackPressed() {
        // Without a fetched profile, favoriteTeams and old_ids may not exist yet, so true is
        // returned without any comparison.
        FullUserProfileModel userProfile = getProfileIfFetched();

        if (userProfile == null) {
            return true;
        }

        boolean contains = false;

        Log.d("BACKDIALOG", "FAVTEAMS = " + favoriteTeams.keySet() + " OLD IDS = " + Arrays.toString(old_ids));

        // The sets are equal when the sizes match and every old id is still a key. For example,
        // old {4, 9} against current {4, 7} passes the size check (2 == 2), but 9 is missing, so
        // contains becomes false.
        if (favoriteTeams.size() == old_ids.length) {
            contains = true;
            for (int id : old_ids) {
                if (!favoriteTeams.containsKey(id))
                    contains = false;
            }
        }

        // With unsaved changes the dialog is shown and the method returns false. Only the Yes
        // button goes back, by calling pressBack on the controller.
        if (!contains) {
            new InfoDialog.Builder(getActivity())
                    .title(getString(R.string.confirm_action))
                    .subtitle(getString(R.string.changes_lost))
                    .allowDismiss(true)
                    .firstButtonTitle(getString(R.string.yes))
                    .secondButtonTitle(getString(R.string.cancel_big))
                    .dismissOnFirstButtonClick(true)
                    .dismissOnSecondButtonClick(true)
                    .onFirstButtonClick(new OnDialogButtonClickListener() {
                        @Override
                        public void onClick(Dialog dialog) {
                            backPressedController.pressBack();
                        }
                    })
                    .build().show();
        }

        return contains;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with setOnBackPressedListener in onResume, so back presses reach this fragment
        // only while it is resumed.
        backPressedController.removeListener();
    }

    @Override
    public void onResume() {
        super.onResume();
        updateMenuBars(getString(R.string.set_favorites), TabMenuItem.NONE);
        backPressedController.setOnBackPressedListener(this);
    }

    @Override
    protected List<UserService.InfoKind> getMandatoryUserInfoKinds() {
        // onUserReady reads the favourite team ids, so FAVOURITES has to be among the kinds
        // fetched before it runs.
        return Arrays.asList(UserService.InfoKind.GENERAL, UserService.InfoKind.FAVOURITES);
    }

    @Override
    protected void onUserReady(FullUserProfileModel userModel, boolean success) {
        if (!success) return;
        // Saved ids go in as keys with null models; successTeamList and onFetched fill in the
        // models later.
        favoriteTeams = new HashMap<>();
        List<Integer> teamIds = userModel.getUserFavouritesInfoModel().getFavouriteTeamsIds();
        // Snapshot in profile order. The comparison in onBackPressed only tests membership, so
        // order does not matter.
        old_ids = new int[teamIds.size()];

        int counter = 0;
        for (int teamId : teamIds) {
            favoriteTeams.put(teamId, null);
            old_ids[counter++] = teamId;
        }

        Log.d("FAV", favoriteTeams.size() + "");

        if (sportsList != null) sportsList.clear();
        else sportsList = new ArrayList<>();
        // The placeholder, with sport id 0, keeps the spinner from being empty while sports load;
        // onItemSelected ignores id 0, so no team request goes out for it.
        TutorialSpinnerItemModel loadingSportModel = new TutorialSpinnerItemModel();
        loadingSportModel.setSportsName("Loading...");
        loadingSportModel.setPictureUrl("nothing");
        loadingSportModel.setSportsId(0);
        sportsList.add(loadingSportModel);
        spinner.setAdapter(new SportsSpinnerAdapter(getActivity(), sportsList));

        sportsInteractor.load(sportsFetchedListener, null);
        // Sets the badge to the saved count before any team list has loaded.
        setStarsNumber(favoriteTeams.size());


        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes the adapter's current items, which may be search results
                // rather than the full team list of the sport.
                FavoriteItemModel model = teamsAdapter.getItems().get(position);
                ImageView favoriteStar = view.findViewById(R.id.favIconImageView);
                // A click on a favorite removes it. A click on any other team adds it only while
                // fewer than three are chosen, and shows a toast otherwise. For example, with keys
                // {3, 5, 8} a fourth click leaves the map and the empty star unchanged.
                if (isFavorite(model.getItemId())) {
                    favoriteStar.setImageResource(R.drawable.star_empty);
                    favoriteTeams.remove(teamsAdapter.getItems().get(position).getItemId());
                    setStarsNumber(favoriteTeams.size());

                } else {
                    if (favoriteTeams.containsKey(teamsAdapter.getItems().get(position).getItemId())) {
                    } else {
                        if (favoriteTeams.size() < 3) {
                            favoriteTeams.put(teamsAdapter.getItems().get(position).getItemId(), teamsAdapter.getItems().get(position));
                            favoriteStar.setImageResource(R.drawable.star);
                        } else {
                            Toast.makeText(getActivity(), getString(R.string.three_teams), Toast.LENGTH_SHORT).show();
                        }
                    }
                    // The count is refreshed even when the limit blocked the add.
                    setStarsNumber(favoriteTeams.size());
                }
            }
        });
    }

    @Override
    protected void onFragmentAttached(Context context) {
        super.onFragmentAttached(context);
        // The rethrow only adds a message naming the context that lacks the interface.
        try {
            backPressedController = ((BackPressedController) context);
        } catch (ClassCastException e) {
            throw new ClassCastException(context + " should implement BackPressedController interface");
        }
    }

    @Override
    public void successTeamList(TeamsModel tm) {
        // Responses that arrive after the fragment stopped being active are ignored, since its
        // views may no longer be usable.
        if (!isActive()) return;
        hideProgress();

        List<FavoriteItemModel> list = new ArrayList<>();

        for (int i = 0; i < tm.getResponse().getTeams().size(); i++) {
            FavoriteItemModel model = new FavoriteItemModel();
            model.setItemId(tm.getResponse().getTeams().get(i).getId());
            model.setItemName(tm.getResponse().getTeams().get(i).getName());
            model.setPictureUrl(tm.getResponse().getTeams().get(i).getPhotoURL());

            // Only placeholder entries, a saved id with a null model, are filled; an entry that
            // already holds a model is kept as it is.
            if (favoriteTeams.containsKey(model.getItemId()) && favoriteTeams.get(model.getItemId()) == null) {
                favoriteTeams.put(model.getItemId(), model);
            }

            list.add(model);
        }

        Log.d("FAV", "TEAM LIST ADDED " + tm.getResponse().getTeams().size());

        // A new adapter is built for each loaded sport, and the search helper is started with its
        // items and the now enabled search field.
        teamsAdapter = new FavoritesListItemAdapter(getActivity(), list, this);

        listView.setAdapter(teamsAdapter);
        browseTeamsButton.setEnabled(true);
        teamSearchHelper.start(teamsAdapter.getItems(), browseTeamsButton);
    }


    private void onSportList(SportsModel sportsModel) {
        if (!isActive()) return;
        // Clearing in place removes the loading placeholder before the real sports are added.
        sportsList.clear();
        for (int i = 0; i < sportsModel.getResponse().getSports().size(); i++) {
            TutorialSpinnerItemModel model = new TutorialSpinnerItemModel();
            model.setSportsName(sportsModel.getResponse().getSports().get(i).getName());
            model.setPictureUrl(sportsModel.getResponse().getSports().get(i).getPhotoUrl());
            model.setSportsId(sportsModel.getResponse().getSports().get(i).getId());
            sportsList.add(model);
        }
        spinner.setAdapter(new SportsSpinnerAdapter(getActivity(), sportsList));
        spinner.setOnItemSelectedListener(this);
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // A non-zero id hides the list behind the progress bar and requests that sport's teams
        // from RestClient; the result comes back through successTeamList.
        sportsId = sportsList.get(position).getSportsId();
        Log.d("FAV", "SPORTSID = " + sportsId);
        if (sportsId == 0) return;

        Log.d("FAV", "SPORTSID = " + sportsId);
        displayProgress();

        RestClient.getTeams(getActivity(), sportsId).setOnTeamGettingListener(this);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        Log.d("FAV", "NOTHING = " + sportsId);
    }

    @Override
    public void onFavButtonClicked() {
        // With no favorites nothing happens. Otherwise the ids are copied into an array and
        // fetched, and onFetched opens the dialog.
        if (favoriteTeams != null && favoriteTeams.size() > 0) {
            int[] fav_stubs = new int[favoriteTeams.keySet().size()];
            int i = 0;
            for (Integer integer : favoriteTeams.keySet()) {
                fav_stubs[i++] = integer;
            }
            Log.d("FAV", "IFD = " + Arrays.toString(fav_stubs));
            teamInfoInteractor.load(FavoriteTeamsFragment.this, fav_stubs);
        }
    }

    /**
     * Each fetched model replaces its entry with full team data. The dialog gets a copy of the
     * map, so removing entries there does not touch favoriteTeams; trimming comes back through
     * setFavorites.
     */
    @Override
    public void onFetched(FetchedResponseMessage<TeamsInfoModel, int[]> responseMessage) {
        if (!isActive() || responseMessage.getStat() != FetchStat.SUCCESS)
            return;
        for (TeamsDataModel model : responseMessage.getModel().getResponse()) {
            favoriteTeams.put(model.getId(), new FavoriteItemModel(model));
        }
        new FavoriteTeamsDialog(getActivity(), new HashMap<Integer, FavoriteItemModel>(favoriteTeams), this).show();
    }

    /**
     * count drives only the badge, while the fetch uses the map's own keys. Callers pass the map
     * size or, from setFavorites, the size of the kept ids.
     */
    private void setStarsNumber(int count) {
        Log.d("FAVMENU", "SETTING COUNT = " + count);
        if (favoriteTeams.size() > 0) {
            int[] fav_stubs = new int[favoriteTeams.keySet().size()];
            int i = 0;
            for (Integer integer : favoriteTeams.keySet()) {
                fav_stubs[i++] = integer;
            }
            // Loads team info for the current favorites; the result is not used here.
            teamInfoInteractor.load(new BaseCachedSharedInteractor.OnFetchedListener<TeamsInfoModel, int[]>() {
                @Override
                public void onFetched(FetchedResponseMessage<TeamsInfoModel, int[]> responseMessage) {
                }
            }, fav_stubs);
        }
        // favButton stays null until onCreateView has run.
        if (favButton != null)
            favButton.setStars(count);
    }

    /**
     * Refreshes the badge and redraws the list so the stars match the map.
     */
    public void setFavoriteCount(int count) {
        setStarsNumber(count);
        if (teamsAdapter != null)
            teamsAdapter.notifyDataSetChanged();
    }

    @Override
    public void setFavorites(Collection<Integer> favoritesIds) {
        // Keeps only the entries whose id is in favoritesIds, removing through the iterator so the
        // map is not changed under a running loop. Ids in favoritesIds that are not keys are not
        // added. For example, keys {2, 6, 9} with favoritesIds {2, 9} leave two entries and a
        // badge count of 2.
        Iterator<Map.Entry<Integer, FavoriteItemModel>> it = favoriteTeams.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<Integer, FavoriteItemModel> next = it.next();
            if (!favoritesIds.contains(next.getKey())) {
                it.remove();
            }
        }
        if (teamsAdapter != null)
            teamsAdapter.notifyDataSetChanged();
        setFavoriteCount(favoritesIds.size());
    }

    @Override
    public boolean isFavorite(int id) {
        // Checks the keys, so a saved team counts as a favorite even before its model has loaded.
        return favoriteTeams.keySet().contains(id);
    }

    @OnClick(R.id.save)
    public void onSaveChangesClick() {
        // Nothing is sent before onUserReady has built the map. An empty map is still sent, as an
        // empty id array.
        if (favoriteTeams == null)
            return;
        int[] teamIds = new int[favoriteTeams.size()];

        int counter = 0;
        for (int teamId : favoriteTeams.keySet())
            teamIds[counter++] = teamId;

        Log.d("FAVTEST", "fav team ids = " + Arrays.toString(teamIds));
        // The progress view stays up until the send listener reports back; on failure that
        // listener hides it.
        displayProgress();
        sendFavoriteTeamsInteractor.load(favoriteTeamsSentListener, teamIds);
    }

    private void onFavoriteTeamsSent() {
        // The cached favorites are invalidated and synced before the active check, so the profile
        // is updated even when the screen is no longer shown.
        userService.invalidate(UserService.InfoKind.FAVOURITES);
        userService.syncProfile(UserService.InfoKind.FAVOURITES);
        if (!isActive()) return;
        Toast.makeText(getActivity(), R.string.fav_teams_saved, Toast.LENGTH_SHORT).show();
        getFragmentManager().popBackStack();
    }

    @OnClick(R.id.cancel)
    public void onSearchCancelClick() {
        cancel.setVisibility(View.GONE);
        teamSearchHelper.reset();
        browseTeamsButton.setText("");
    }

    @Override
    public void displayProgress() {
        // Hiding the spinner and list keeps them out of use until hideProgress shows them again.
        spinner.setVisibility(View.GONE);
        progress.setVisibility(View.VISIBLE);
        listView.setVisibility(View.GONE);
    }

    @Override
    public void hideProgress() {
        spinner.setVisibility(View.VISIBLE);
        progress.setVisibility(View.GONE);
        listView.setVisibility(View.VISIBLE);
    }

    @Override
    public void searchResults(List<FavoriteItemModel> matchedItems) {
        cancel.setVisibility(View.VISIBLE);
        spinner.setVisibility(View.VISIBLE);
        // teamsAdapter must exist here; the search field is enabled only after successTeamList has
        // created it.
        teamsAdapter.newItems(matchedItems);
    }

    @Override
    public void resetToDefaults(List<FavoriteItemModel> items) {
        spinner.setVisibility(View.VISIBLE);
        cancel.setVisibility(View.GONE);
        teamsAdapter.newItems(items);
    }

    @Override
    public boolean isAvailable() {
        // Gives the search helper the fragment's active state, so it can check it before calling
        // back.
        return isActive();
    }

    @Override
    public void displayCancel() {
        cancel.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideCancel() {
        cancel.setVisibility(View.GONE);
    }
}
