/*
 * Screen for picking up to three favourite leagues. Once the profile with favourites is ready,
 * onUserReady seeds favoriteLeagues (id to model) and the old_ids snapshot and loads sports into
 * the spinner; picking a sport loads its leagues into a list whose rows toggle favourites. The
 * star button fetches league info for the current favourites and opens a dialog on a copy of the
 * map, which reports its choices back through setFavorites. Save sends the ids and, on success,
 * refreshes the profile's favourites and leaves the screen; back navigation compares the map with
 * old_ids and asks for confirmation when they differ.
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
import org.dorvarel.model.remote.api.rest.leagues.LeagueInteractor;
import org.dorvarel.model.remote.api.rest.leagues.LeaguesInteractor;
import org.dorvarel.model.remote.api.rest.leagues.SearchLeagueInteractor;
import org.dorvarel.model.remote.api.rest.sports.SportsInteractor;
import org.dorvarel.model.remote.api.rest.user.SendFavoriteLeaguesInteractor;
import org.dorvarel.model.remote.entity.leagues.LeaguesDataModel;
import org.dorvarel.model.remote.entity.leagues.LeaguesInfoModel;
import org.dorvarel.model.remote.entity.leagues.LeaguesModel;
import org.dorvarel.model.remote.entity.leagues.SearchLeaguesModel;
import org.dorvarel.model.remote.entity.sports.SportsModel;
import org.dorvarel.services.user.UserService;
import org.dorvarel.ui.BackPressedController;
import org.dorvarel.ui.TabMenuItem;
import org.dorvarel.ui.dialogs.InfoDialog;
import org.dorvarel.ui.dialogs.OnDialogButtonClickListener;
import org.dorvarel.ui.fragment.BaseFragmentWithProfileInfo;
import org.dorvarel.ui.fragment.favorite.adapter.FavoritesListItemAdapter;
import org.dorvarel.ui.fragment.favorite.adapter.SportsSpinnerAdapter;
import org.dorvarel.ui.fragment.favorite.dialog.FavoriteLeaguesDialog;
import org.dorvarel.ui.fragment.favorite.search.LeagueSearchHelper;
import org.dorvarel.ui.fragment.favorite.search.SearchHelper;
import org.dorvarel.ui.fragment.favorite.search.SearchListener;
import org.dorvarel.ui.fragment.tutorial.adapter.model.FavoriteItemModel;
import org.dorvarel.ui.fragment.tutorial.adapter.model.TutorialSpinnerItemModel;

public class FavoriteLeaguesFragment extends BaseFragmentWithProfileInfo implements LeaguesInteractor.OnLeagueListener, AdapterView.OnItemSelectedListener, BaseCachedSharedInteractor.OnFetchedListener<LeaguesInfoModel, int[]>, FavoriteController, BackPressedController.BackPressedListener, SearchListener, FavButton.OnFavButtonClickListener
{
    /**
     * Current favourites keyed by league id; null until onUserReady succeeds, and values stay null
     * until a league list or league info supplies a model.
     */
    private HashMap<Integer, FavoriteItemModel> favoriteLeagues;
    @BindView(R.id.search)
    EditText browseLeaguesButton;
    @BindView(R.id.cancel)
    View cancel;

    @BindView(R.id.fab)
    FloatingActionButton fab;
    private FavButton favButton;

    @BindView(R.id.favCount)
    TextView favCount;

    @BindView(R.id.leaguesListView)
    ListView listView;
    @BindView(R.id.spinnerSecondPage)
    Spinner spinner;

    @BindView(R.id.progress)
    ProgressBar progress;

    @Inject
    LeagueInteractor leagueInteractor;
    @Inject
    SendFavoriteLeaguesInteractor sendFavoriteLeaguesInteractor;
    @Inject
    SportsInteractor sportsInteractor;
    @Inject
    SearchLeagueInteractor searchLeagueInteractor;
    private SearchHelper<SearchLeaguesModel> leagueSearchHelper;
    private BackPressedController backPressedController;

    private FavoritesListItemAdapter adapter;

    /**
     * Favourite ids as loaded from the profile, kept unchanged so onBackPressed can detect edits.
     */
    private int[] old_ids;


    /**
     * Spinner contents; holds a single "Loading..." entry until the sports list arrives.
     */
    private ArrayList<TutorialSpinnerItemModel> sportsList = new ArrayList<>();

    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
    }

    @Override
    public boolean onBackPressed()
    {
        Log.d("BACKDIALOG", "FAVLEAGUES = " + (favoriteLeagues == null ? null : favoriteLeagues.keySet()) + " OLD IDS = " + Arrays.toString(old_ids));
        FullUserProfileModel profileModel = getProfileIfFetched();
        // Before the profile is fetched there is nothing to compare, so the method returns true
        // without a dialog.
        if (profileModel == null)
            return true;

        // Ends up true only when the current favourites equal the snapshot: same size and every
        // old id still present. Example: old [4, 9] with current {9, 4} gives true; with {4, 7} it
        // gives false at id 9.
        boolean changesFound = favoriteLeagues.size() == old_ids.length;
        if (changesFound)
        {
            for (int id : old_ids)
            {
                if (!favoriteLeagues.containsKey(id))
                {
                    changesFound = false;
                    break;
                }
            }
        }

        // When the sets differ, a confirmation dialog is shown and false is returned; its first
        // button calls pressBack on the host controller.
        if (!changesFound)
        {
            InfoDialog dialog = new InfoDialog.Builder(getActivity())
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
                          .build();
            dialog.show();
        }

        return changesFound;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume()
    {
        super.onResume();
        updateMenuBars(getString(R.string.set_favorites), TabMenuItem.NONE);
        // The back listener is registered only while resumed and removed in onPause, so back
        // presses reach this fragment only when it is in the foreground.
        backPressedController.setOnBackPressedListener(this);
    }

    @Override
    public void onPause()
    {
        super.onPause();
        backPressedController.removeListener();
    }

    @Override
    protected void onFragmentAttached(Context context)
    {
        super.onFragmentAttached(context);
        try
        {
            // The host activity must implement BackPressedController; otherwise attaching fails
            // with a ClassCastException naming the context.
            backPressedController = (BackPressedController) context;
        }
        catch (ClassCastException e)
        {
            throw new ClassCastException(context + " should implement BackPressedController interface");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        ((DorvaRelApp) getActivity().getApplicationContext()).getComponent().inject(this);
        // Injection runs first because LeagueSearchHelper below takes the injected
        // searchLeagueInteractor, and bindView must run before cancel and fab are used.
        View view = inflater.inflate(R.layout.fragment_tutorial_third_page, container, false);
        bindView(view);
        leagueSearchHelper = new LeagueSearchHelper(this, searchLeagueInteractor);
        // The cancel control stays hidden until search results are shown.
        cancel.setVisibility(View.GONE);
        favButton = new FavButton(fab, favCount, this);
        return view;
    }

    @Override
    protected List<UserService.InfoKind> getMandatoryUserInfoKinds()
    {
        // onUserReady reads the favourite leagues, so the favourites must be loaded too.
        return Arrays.asList(UserService.InfoKind.GENERAL, UserService.InfoKind.FAVOURITES);
    }

    @Override
    protected void onUserReady(FullUserProfileModel userModel, boolean success)
    {

        // On failure nothing is set up, so the list, spinner and counts are not initialised by
        // this call.
        if (!success)
            return;

        favoriteLeagues = new HashMap<>();
        List<Integer> favLeagues = userModel.getUserFavouritesInfoModel().getFavouriteLeaguesIds();

        Log.d("FAV", "LEAG IDS = " + favLeagues);

        // old_ids mirrors the profile's ids in the same order, e.g. [4, 9] gives favoriteLeagues
        // {4: null, 9: null} and old_ids [4, 9].
        old_ids = new int[favLeagues.size()];
        int index = 0;
        for (int id : favLeagues)
        {
            favoriteLeagues.put(id, null); // the model is filled in once the league list is loaded
            old_ids[index] = id;

            ++index;
        }

        setStarsNumber(favoriteLeagues.size());
        Log.d("FAV", "OLD_IDS = " + Arrays.toString(old_ids));

        if(sportsList != null)
            sportsList.clear();
        else
            sportsList = new ArrayList<>();

        sportsInteractor.load(sportsFetchListener, null);

        // Placeholder with sports id 0, which onItemSelected skips, so it never starts a league
        // request.
        TutorialSpinnerItemModel loadingModel = new TutorialSpinnerItemModel();
        loadingModel.setSportsName("Loading...");
        loadingModel.setPictureUrl("nothing");
        loadingModel.setSportsId(0);

        sportsList.add(loadingModel);

        spinner.setAdapter(new SportsSpinnerAdapter(getActivity(), sportsList));

        setStarsNumber(favoriteLeagues.size());
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {

                // Positions refer to the adapter's current items, which may be search results
                // rather than the full league list.
                FavoriteItemModel item = adapter.getItems().get(position);
                ImageView favIcon = view.findViewById(R.id.favIconImageView);

                // Taps toggle membership; the star icon on the tapped row is updated directly
                // rather than through the adapter.
                if (isFavorite(item.getItemId()))
                {
                    favoriteLeagues.remove(adapter.getItems().get(position).getItemId());

                    setStarsNumber(favoriteLeagues.size());
                    favIcon.setImageResource(R.drawable.star_empty);
                }
                else
                {
                    if (!favoriteLeagues.containsKey(adapter.getItems().get(position).getItemId()))
                    {
                        // At most three favourites: with {4, 9, 12} a fourth tap shows a toast and
                        // the map and count stay unchanged.
                        if (favoriteLeagues.size() < 3)
                        {
                            favoriteLeagues.put(adapter.getItems().get(position).getItemId(), adapter.getItems().get(position));
                            favIcon.setImageResource(R.drawable.star);
                        }
                        else
                            Toast.makeText(getActivity(), getString(R.string.three_teams), Toast.LENGTH_SHORT).show();
                    }

                    setStarsNumber(favoriteLeagues.size());
                }
            }
        });
        setFavoriteCount(favoriteLeagues.size());
    }

    private void setStarsNumber(int i)
    {
        Log.d("FAVMENU", "SETTING COUNT = " + i);

        // With at least one favourite, the ids are also passed to leagueInteractor.load with no
        // listener; the badge gets the count argument i, not the map size.
        if (favoriteLeagues.size() > 0)
        {
            int[] ids = new int[favoriteLeagues.keySet().size()];

            int index = 0;
            for (int id :
                    favoriteLeagues.keySet())
            {
                ids[index] = id;
                ++index;
            }

            leagueInteractor.load(null, ids);
        }

        // favButton exists only after onCreateView, so the badge update is skipped if this runs
        // earlier.
        if (favButton != null)
            favButton.setStars(i);
    }

    @Override
    public void onLeagueList(LeaguesModel response)
    {
        // Results arriving after the fragment is inactive are dropped, leaving the progress state
        // untouched.
        if (isActive())
        {
            hideProgress();

            List<FavoriteItemModel> modelList = new ArrayList<>();

            for (int i = 0; i < response.getResponse().getLeagues().size(); i++)
            {
                FavoriteItemModel model = new FavoriteItemModel();
                model.setItemName(response.getResponse().getLeagues().get(i).getName());
                model.setPictureUrl(response.getResponse().getLeagues().get(i).getPhotoUrl());
                model.setItemId(response.getResponse().getLeagues().get(i).getId());

                // Only null placeholders are filled, so a model already set by a tap or by
                // onFetched is kept.
                if (favoriteLeagues.containsKey(model.getItemId()) && favoriteLeagues.get(model.getItemId()) == null)
                    favoriteLeagues.put(model.getItemId(), model);

                modelList.add(model);
            }

            // Each league list gets a new adapter, and the search helper restarts on its items so
            // searches cover the currently loaded sport.
            adapter = new FavoritesListItemAdapter(getActivity(), modelList, this);
            listView.setAdapter(adapter);
            leagueSearchHelper.start(adapter.getItems(), browseLeaguesButton);
        }
    }

    private final BaseCachedSharedInteractor.OnFetchedListener<SportsModel, Void> sportsFetchListener = new BaseCachedSharedInteractor.OnFetchedListener<SportsModel, Void>()
    {
        @Override
        public void onFetched(FetchedResponseMessage<SportsModel, Void> responseMessage)
        {
            // Failed sports requests are ignored, leaving the "Loading..." entry in the spinner.
            if (isActive() && responseMessage.getStat() == FetchStat.SUCCESS)
                onSportList(responseMessage.getModel());
        }
    };

    private void onSportList(SportsModel response)
    {
        if (isActive())
        {
            Log.d("FAV", "LEAGUE_MATCHES WAS SPORTSLENTH = " + sportsList.size());
            // Clearing removes the placeholder before the real sports are added.
            sportsList.clear();

            for (int i = 0; i < response.getResponse().getSports().size(); i++)
            {
                TutorialSpinnerItemModel model = new TutorialSpinnerItemModel();
                model.setSportsName(response.getResponse().getSports().get(i).getName());
                model.setPictureUrl(response.getResponse().getSports().get(i).getPhotoUrl());
                model.setSportsId(response.getResponse().getSports().get(i).getId());

                sportsList.add(model);
            }

            Log.d("FAV", "LEAGUE_MATCHES ONSPORTLIST");
            spinner.setAdapter(new SportsSpinnerAdapter(getActivity(), sportsList));

            // The selection listener is attached only once real sports are present.
            spinner.setOnItemSelectedListener(this);
        }
    }

    private final BaseCachedSharedInteractor.OnFetchedListener<ResponseBody, int[]> favoritesSentListener = new BaseCachedSharedInteractor.OnFetchedListener<ResponseBody, int[]>()
    {
        @Override
        public void onFetched(FetchedResponseMessage<ResponseBody, int[]> responseMessage)
        {
            // Success is forwarded even when inactive because onFavoriteLeaguesSent checks
            // isActive itself; errors only hide progress and show a toast while active.
            if (responseMessage.getStat() == FetchStat.SUCCESS)
                onFavoriteLeaguesSent();
            else if (isActive())
            {
                hideProgress();
                Toast.makeText(getActivity(), R.string.error_occured, Toast.LENGTH_SHORT).show();
            }
        }
    };

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
    {
        int sportId = sportsList.get(position).getSportsId();

        Log.d("FAV", "LEAGUE_MATCHES SPORTSLENTH = " + sportsList.size());
        Log.d("FAV", "LEAGUE_MATCHES SPORTSID = " + sportId);

        // Sports id 0 marks the placeholder and triggers no request; otherwise progress stays
        // shown until onLeagueList hides it.
        if (sportId != 0)
        {
            displayProgress();
            RestClient.getLeague(getActivity(), sportId).setOnLeagueListener(this);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent)
    {
    }

    @Override
    public void onFavButtonClicked()
    {
        // Without a loaded map or with no favourites the click does nothing.
        if (favoriteLeagues != null && favoriteLeagues.size() > 0)
        {
            int[] ids = new int[favoriteLeagues.keySet().size()];

            int index = 0;
            for (int id :
                    favoriteLeagues.keySet())
            {
                ids[index] = id;
                ++index;
            }

            Log.d("FAV", "IFD = " + Arrays.toString(ids));

            // Passes this fragment as listener, so the league info arrives in onFetched, which
            // opens the dialog.
            leagueInteractor.load(this, ids);
        }
    }

    @OnClick(R.id.save)
    public void onSaveChangesClick()
    {
        // Ignored until onUserReady has built the map.
        if (favoriteLeagues == null)
            return;
        // An empty map sends an empty array, which is how all favourites are cleared; the ids
        // follow HashMap iteration order.
        int[] ids = new int[favoriteLeagues.size()];

        int index = 0;
        for (int id :
                favoriteLeagues.keySet())
        {
            ids[index] = id;
            ++index;
        }
        Log.d("FAVTEST", "fav team ids = " + Arrays.toString(ids));

        // Progress stays up until the request fails or the fragment pops itself after success.
        displayProgress();

        sendFavoriteLeaguesInteractor.load(favoritesSentListener, ids);
    }

    public void setFavoriteCount(int count)
    {
        setStarsNumber(count);

        // Refreshing the adapter redraws every row's star from isFavorite after the map changed.
        if (adapter != null)
            adapter.notifyDataSetChanged();
    }

    private void onFavoriteLeaguesSent()
    {
        if (!isActive())
            return;

        Toast.makeText(getActivity(), R.string.fav_leagues_saved, Toast.LENGTH_SHORT).show();

        // The favourites info is invalidated before syncing so the profile reloads the saved
        // leagues; the screen then closes by popping the back stack.
        getUserService().invalidate(UserService.InfoKind.FAVOURITES);
        getUserService().syncProfile(UserService.InfoKind.FAVOURITES);

        getFragmentManager().popBackStack();
    }

    @Override
    public void onFetched(FetchedResponseMessage<LeaguesInfoModel, int[]> responseMessage)
    {
        if (isActive() && responseMessage.getStat() == FetchStat.SUCCESS)
        {
            for (LeaguesDataModel league :
                    responseMessage.getModel().getResponse())
            {
                // Each returned league replaces its entry with a full model, overwriting any model
                // built from the list.
                favoriteLeagues.put(league.getId(), new FavoriteItemModel(league));
            }
            // The dialog gets a copy of the map, so its edits reach this fragment only through
            // setFavorites.
            FavoriteLeaguesDialog dialog = new FavoriteLeaguesDialog(getActivity(), new HashMap<>(this.favoriteLeagues), this);
            dialog.show();
        }
    }

    @Override
    public void setFavorites(Collection<Integer> ids)
    {
        // Entries not in ids are removed through the iterator, which avoids a
        // ConcurrentModificationException; ids absent from the map are not added. Example: {4, 9,
        // 12} with [4, 12] leaves {4, 12}.
        Iterator<Map.Entry<Integer, FavoriteItemModel>> iterator = favoriteLeagues.entrySet().iterator();
        while (iterator.hasNext())
        {
            Map.Entry<Integer, FavoriteItemModel> entry = iterator.next();
            int id = entry.getKey();
            if (!ids.contains(id))
                iterator.remove();
        }
        if (adapter != null)
            adapter.notifyDataSetChanged();

        setFavoriteCount(ids.size());
    }

    @OnClick(R.id.cancel)
    public void onSearchCancel()
    {
        cancel.setVisibility(View.GONE);
        // The search text is cleared after the helper is reset.
        leagueSearchHelper.reset();
        browseLeaguesButton.setText("");
    }

    @Override
    public boolean isFavorite(int id)
    {
        // Needs favoriteLeagues to be built; the adapter and the row click handler use this to
        // draw and toggle stars.
        return (favoriteLeagues.keySet().contains(id));
    }

    @Override
    public void displayProgress()
    {
        // Progress replaces both the list and the spinner, so no other sport can be picked while a
        // request runs.
        progress.setVisibility(View.VISIBLE);
        listView.setVisibility(View.GONE);
        spinner.setVisibility(View.GONE);
    }

    @Override
    public void hideProgress()
    {
        progress.setVisibility(View.GONE);
        listView.setVisibility(View.VISIBLE);
        spinner.setVisibility(View.VISIBLE);
    }

    @Override
    public void searchResults(List<FavoriteItemModel> items)
    {
        cancel.setVisibility(View.VISIBLE);
        // The helper is started only in onLeagueList, after adapter is assigned.
        adapter.newItems(items);
    }

    @Override
    public void resetToDefaults(List<FavoriteItemModel> items)
    {
        cancel.setVisibility(View.GONE);
        adapter.newItems(items);
    }

    @Override
    public boolean isAvailable()
    {
        // Tells the search helper whether the fragment is still active.
        return isActive();
    }

    @Override
    public void displayCancel()
    {
        cancel.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideCancel()
    {
        cancel.setVisibility(View.GONE);
    }
}
