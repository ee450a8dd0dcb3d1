/*
 * Shows the leagues of one sport as a searchable list, for live or scheduled matches, with a star
 * that marks the sport as a favourite. onCreate reads the sport id and the live flag from the
 * arguments and injects the services, and onCreateView binds the views. Once the user profile is
 * ready, onUserReady builds the adapter and asks championshipInteractor to load. onFetched then
 * processes the returned leagues against the favourite league ids, keeps them in leagues and hands
 * them to the adapter, filtered by any search text. Search edits, filter changes and star clicks
 * all work on the shared leagues list, the sport id and the profile held by the base class.
 */
package org.dorvarel.ui.fragment.matches;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import org.dorvarel.DorvaRelApp;
import org.dorvarel.R;
import org.dorvarel.bus.NavigateMessage;
import org.dorvarel.bus.TourCloseMessage;
import org.dorvarel.bus.TourMessage;
import org.dorvarel.bus.UpgradeAccountMessage;
import org.dorvarel.model.local.entity.FullUserProfileModel;
import org.dorvarel.model.remote.api.FetchStat;
import org.dorvarel.model.remote.api.FetchedResponseMessage;
import org.dorvarel.model.remote.api.MatchType;
import org.dorvarel.model.remote.api.rest.base.BaseCachedSharedInteractor;
import org.dorvarel.model.remote.api.rest.matches.ChampionshipInteractor;
import org.dorvarel.model.remote.api.rest.user.SendFavoriteSportsInteractor;
import org.dorvarel.model.remote.entity.matches.championship.ChampionshipLeagueModel;
import org.dorvarel.model.remote.entity.matches.championship.ChampionshipModel;
import org.dorvarel.model.remote.entity.user.UserFavouritesInfoModel;
import org.dorvarel.services.user.UserService;
import org.dorvarel.ui.FilterController;
import org.dorvarel.ui.TabMenuItem;
import org.dorvarel.ui.base.ItemClickListener;
import org.dorvarel.ui.fragment.BaseFragmentWithProfileInfo;
import org.dorvarel.ui.fragment.matches.adapter.ChampionshipAdapter;
import org.dorvarel.ui.fragment.matches.filter.MatchFilter;
import org.dorvarel.ui.tour.Tour;
import org.dorvarel.ui.tour.TourHelper;
import org.dorvarel.ui.tour.TourHelperPosition;
import org.dorvarel.ui.tour.TourHelperSign;
import org.dorvarel.ui.views.CustomNotScrolledLayoutManager;
import org.dorvarel.ui.views.OvalFloatingButton;
import org.dorvarel.utils.Convertor;
import org.dorvarel.utils.PicassoHelper;
import org.greenrobot.eventbus.EventBus;

import tourguide.tourguide.Overlay;

/**
 * The fragment is its own row-click, fetch, filter, search-text and profile listener, so every
 * callback below reads and writes the same fields.
 */
public class ChampionshipFragment extends BaseFragmentWithProfileInfo implements ItemClickListener<ChampionshipLeagueModel>,
        BaseCachedSharedInteractor.OnFetchedListener<ChampionshipModel, Integer>, MatchFilter.MatchFilterSelectedListener, TextWatcher, UserService.UserInfoListener {
    @Inject
    UserService userService;
    @BindView(R.id.cancel)
    View cancel;
    @BindView(R.id.listView)
    RecyclerView championshipListVew;
    @BindView(android.R.id.empty)
    TextView empty;
    @BindView(R.id.progressBar)
    View progressBar;
    @BindView(R.id.fab_new)
    OvalFloatingButton fab;
    @BindView(R.id.league)
    TextView league;
    @BindView(R.id.specificLeagueIcon)
    ImageView sportIcon;
    @Inject
    ChampionshipInteractor championshipInteractor;
    private FilterController filterController;
    /**
     * Sport id from the arguments: the load key, the id that onFetched matches results against,
     * and the sport the star adds or removes.
     */
    private int id;
    /**
     * Last processed result from onFetched and the source that filterList works from; null until
     * the first successful fetch.
     */
    private List<ChampionshipLeagueModel> leagues;
    private ChampionshipAdapter championshipAdapter;
    @BindView(R.id.fav)
    ImageView favorite;
    @BindView(R.id.search)
    EditText search;
    private boolean isLive;
    @Inject
    SendFavoriteSportsInteractor sendFavoriteSportsInteractor;
    private TourHelper tourHelper;

    /**
     * The title key is the class name with a livem or scheduledm prefix, so live and scheduled
     * instances get different keys, e.g.
     * livemorg.dorvarel.ui.fragment.matches.ChampionshipFragment for isLive true.
     */
    public static ChampionshipFragment setInstance(int id, boolean isLive) {
        ChampionshipFragment fragment = new ChampionshipFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("id", id);
        bundle.putBoolean("isLive", isLive);
        String key;
        if (isLive) {
            key = "livem" + fragment.getClass().getName();
        } else {
            key = "scheduledm" + fragment.getClass().getName();
        }
        bundle.putString("title", key);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // Without arguments, id stays 0 and isLive stays false.
        if (bundle != null) {
            id = bundle.getInt("id");
            isLive = bundle.getBoolean("isLive");
        }
        // Injection must happen here, before onCreateView and onUserReady use the interactors. The
        // application context has to be a DorvaRelApp.
        DorvaRelApp app = (DorvaRelApp) getActivity().getApplicationContext();
        app.getComponent().inject(this);
        setTabMenuType(TabMenuItem.MATCHES);
    }

    @Override
    protected void onFragmentAttached(Context context) {
        super.onFragmentAttached(context);
        // The host activity must implement both FilterController and TourHelper, or attaching
        // fails with a ClassCastException naming the context.
        try {
            filterController = (FilterController) getActivity();
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " should implement FilterController interface");
        }
        try {
            tourHelper = (TourHelper) getActivity();
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " should implement TourHelper interface");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unsubscribing with the views stops onFetched from reaching views that have just been
        // unbound.
        championshipInteractor.unsubscribe(this);
    }

    @Override
    protected List<UserService.InfoKind> getMandatoryUserInfoKinds() {
        // The favourites part supplies the league and sport ids read in onUserReady, onFetched and
        // favClick.
        return Arrays.asList(UserService.InfoKind.GENERAL, UserService.InfoKind.FAVOURITES);
    }

    @Override
    protected void onUserReady(FullUserProfileModel userProfileModel, boolean initial) {
        // Only the first ready call sets up the list, so later profile updates don't add a second
        // divider or start another load.
        if (!initial) {
            return;
        }
        UserFavouritesInfoModel userFavouritesInfoModel = userProfileModel.getUserFavouritesInfoModel();
        championshipAdapter = new ChampionshipAdapter(getActivity(), userFavouritesInfoModel.getFavouriteLeaguesIds(), ChampionshipFragment.this);
        LinearLayoutManager linearLayoutManager;
        // During a tour whose league-select step has not been shown yet, the list gets the custom
        // layout manager; in every other case it gets a plain vertical one.
        if (tourHelper.isTour()) {
            if (tourHelper.wasShown(Tour.LIVE_MATCHES_LEAGUE_SELECT)) {
                linearLayoutManager = new LinearLayoutManager(getActivity(), OrientationHelper.VERTICAL, false);
            } else {
                linearLayoutManager = new CustomNotScrolledLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
            }
        } else {
            linearLayoutManager = new LinearLayoutManager(getActivity(), OrientationHelper.VERTICAL, false);
        }

        DividerItemDecoration dividerItemDecoration =
                new DividerItemDecoration(championshipListVew.getContext(),
                        linearLayoutManager.getOrientation());
        dividerItemDecoration.setDrawable(getResources().getDrawable(R.drawable.recyclerview_divider));

        championshipListVew.setLayoutManager(linearLayoutManager);
        championshipListVew.addItemDecoration(dividerItemDecoration);
        championshipListVew.setAdapter(championshipAdapter);
        // The load carries the match type (LIVE or FUTURE, from isLive) and the saved scheduled
        // filter, and is keyed by id so onFetched can pick out its own result.
        Bundle bundle = new Bundle();
        bundle.putSerializable("type", isLive ? MatchType.LIVE : MatchType.FUTURE);
        bundle.putSerializable("filter", filterController.getFilter(FilterController.FilterType.SCHEDULED));
        championshipInteractor.load(ChampionshipFragment.this, id, bundle);
        // The watcher is added only after the adapter exists, because afterTextChanged calls
        // filterList, which uses championshipAdapter.
        search.addTextChangedListener(this);

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Text shows the cancel button, but only onSearchCancelClick hides it again.
        if (search.getText().toString().length() > 0) {
            cancel.setVisibility(View.VISIBLE);
        }
        filterList(search.getText().toString());
    }

    @OnClick(R.id.cancel)
    public void onSearchCancelClick() {
        // setText also fires afterTextChanged, so the list is filtered with the empty string there
        // as well; an empty filter keeps every league.
        search.setText("");
        filterList("");
        cancel.setVisibility(View.GONE);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_championship, container, false);
        bindView(view);
        // Scheduled mode attaches a MatchFilter to the list and floating button, starting from the
        // saved scheduled filter, and reports choices to filterSelected. Live mode hides the
        // button.
        if (!isLive) {
            new MatchFilter(getActivity(), championshipListVew, fab, ChampionshipFragment.this, filterController.getFilter(FilterController.FilterType.SCHEDULED));
        } else {
            fab.setVisibility(View.GONE);
        }
        return view;
    }

    /**
     * Case-insensitive match in both directions: a league stays if its name contains the filter or
     * the filter contains its name. For example, both "prem" and "premier league 2" keep "Premier
     * League". With no leagues yet, the adapter is given an empty list.
     */
    private void filterList(String filter) {
        List<ChampionshipLeagueModel> filteredList = new ArrayList<>();
        if (leagues == null) {
            leagues = new ArrayList<>();
        }
        for (ChampionshipLeagueModel championshipLeagueModel : leagues) {
            if (championshipLeagueModel.getName().toLowerCase().contains(filter.toLowerCase()) ||
                    filter.toLowerCase().contains(championshipLeagueModel.getName().toLowerCase())) {
                filteredList.add(championshipLeagueModel);
            }
        }
        championshipAdapter.newItems(filteredList);
    }

    @Override
    public void onFetched(FetchedResponseMessage<ChampionshipModel, Integer> message) {
        // Failed fetches, results for another id from the shared interactor, and results that
        // arrive before the profile is held are ignored. A failed fetch for this id still hides
        // the progress bar.
        if (isActive() && message.getStat() != FetchStat.SUCCESS && message.getId() == id) {
            progressBar.setVisibility(View.GONE);
        }
        // The success branch needs the profile, because its favourites decide the league order and
        // the star.
        if (message.getStat() == FetchStat.SUCCESS && message.getId() == id && getProfileIfFetched() != null) {
            UserFavouritesInfoModel userFavouritesInfoModel = getProfileIfFetched().getUserFavouritesInfoModel();
            progressBar.setVisibility(View.GONE);
            ChampionshipModel championshipModel = message.getModel();

            PicassoHelper.with(getActivity())
                    .setImageView(sportIcon)
                    .setImageUrl(championshipModel.getResponse().getSport().getPhotoUrl())
                    .load();

            long d1 = System.currentTimeMillis();
            // leagues keeps the processed list for later searches, and the adapter gets a copy of
            // it.
            leagues = SortUtil.processLeagues(championshipModel.getResponse().getLeagues(), userFavouritesInfoModel.getFavouriteLeaguesIds());
            ArrayList<ChampionshipLeagueModel> championshipLeagueModels = new ArrayList<>(leagues);
            // With search text present, only matching leagues are shown, so a reload keeps the
            // user's search in place.
            if (search.getText().toString().length() == 0) {
                championshipAdapter.newItems(championshipLeagueModels);
            } else {
                filterList(search.getText().toString());
            }
            Log.d("SLOWTEST", "TIME = " + (System.currentTimeMillis() - d1));
            updateMenuBars(championshipModel.getResponse().getSport().getName(), TabMenuItem.MATCHES);
            // The tour is offered only when the adapter holds at least one row.
            if (championshipAdapter.getItemCount() > 0) {
                displayTour(championshipModel.getResponse().getLeagues());
            }

            league.setText(message.getModel().getResponse().getSport().getName());
            // The star is filled when the sport id from the response is among the favourite
            // sports.
            if (userFavouritesInfoModel.isFavouriteSport(message.getModel().getResponse().getSport().getId())) {
                favorite.setImageResource(R.drawable.star);
            } else {
                favorite.setImageResource(R.drawable.star_empty);
            }
        }
    }

    /**
     * Picks the row for the tour hint. The scan stops at the first league whose id equals the
     * remote config value tourLeagueId; until then it tracks the first league with the strictly
     * highest count. For example, counts 3, 7, 7 with no configured league give index 1.
     */
    private void displayTour(final List<ChampionshipLeagueModel> championships) {
        if (!tourHelper.isTour()) {
            return;
        }
        FirebaseRemoteConfig firebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        // This local id hides the sport id field inside this method.
        int id = (int) firebaseRemoteConfig.getLong("tourLeagueId");
        int index = -1;
        int mostPopularIndex = 0;
        for (int i = 0; i < championships.size(); i++) {
            if (championships.get(i).getCount() > championships.get(mostPopularIndex).getCount()) {
                mostPopularIndex = i;
            }
            if (championships.get(i).getId() == id) {
                index = i;
                break;
            }
        }
        // Without the configured tour league, point at the league with the most matches
        if (index == -1) {
            index = mostPopularIndex;
        }
        // The scroll comes first, and the row is looked up 500 ms later so it has had time to come
        // on screen.
        championshipListVew.smoothScrollToPosition(index);
        final int resIndex = index;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The delayed task can run after the fragment has gone, so it stops unless the
                // fragment is still active.
                if (!isActive()) {
                    return;
                }
                // The row is looked up by adapter position, and is null unless it is currently attached.
                if (championshipListVew != null) {
                    RecyclerView.ViewHolder holder = championshipListVew.findViewHolderForAdapterPosition(resIndex);
                    View view = holder != null ? holder.itemView : null;
                    if (view != null) {
                        // The tour message is anchored to the league row itself.
                        EventBus.getDefault().post(new TourMessage.Builder(Tour.LIVE_MATCHES_LEAGUE_SELECT)
                                .setPosition(TourHelperPosition.Left)
                                .setSign(TourHelperSign.Finger)
                                .setTitle(getString(R.string.tour_matches_league_title))
                                .setSubtitle(getString(R.string.tour_matches_league_desc))
                                .setStyle(Overlay.Style.Rectangle)
                                .setView(view)
                                .build());
                    }
                }

            }
        }, 500);
    }

    @Override
    public void itemClicked(ChampionshipLeagueModel result) {
        EventBus.getDefault().post(new TourCloseMessage());
        Bundle bundle = new Bundle();
        bundle.putInt("id", result.getId());
        bundle.putBoolean("isLive", isLive);
        NavigateMessage<Bundle> navigateMessage = new NavigateMessage<>(NavigateMessage.Target.LEAGUE_MATCHES, bundle);
        EventBus.getDefault().post(navigateMessage);
    }

    @OnClick(R.id.fav)
    public void favClick() {
        if (userService.isRegistered() && !userService.isAnonymous() && getProfileIfFetched() != null) {
            List<Integer> intFavIds = getProfileIfFetched().getUserFavouritesInfoModel().getFavouriteSportsIds();
            if (intFavIds.contains(id)) {
                favorite.setImageResource(R.drawable.star_empty);
                Convertor.integerToInt(intFavIds);
                Iterator<Integer> iter = intFavIds.iterator();
                while (iter.hasNext()) {
                    Integer idItem = iter.next();
                    // idItem is unboxed, so ids are compared by value, and every entry equal to id
                    // is removed.
                    if (idItem == id) {
                        iter.remove();
                    }
                }
                sendFavoriteSportsInteractor.load(favoritesUpdatedListener, Convertor.integerToInt(intFavIds));
            } else if (intFavIds.size() < 3) {
                favorite.setImageResource(R.drawable.star);
                Animation card_click_animation = AnimationUtils.loadAnimation(getActivity(), R.anim.zoom_click);
                favorite.startAnimation(card_click_animation);
                intFavIds.add(id);
                sendFavoriteSportsInteractor.load(favoritesUpdatedListener, Convertor.integerToInt(intFavIds));
            } else {
                Toast.makeText(getActivity(), R.string.three_leagues, Toast.LENGTH_SHORT).show();
            }
        } else {
            EventBus.getDefault().post(new UpgradeAccountMessage());
        }
    }

    /**
     * After a successful send, the favourites part is invalidated and fetched again, and the
     * result arrives in onProfileFetched. After a failed send, the edited local list and the star
     * are left as they are.
     */
    private final BaseCachedSharedInteractor.OnFetchedListener<ResponseBody, int[]> favoritesUpdatedListener
            = new BaseCachedSharedInteractor.OnFetchedListener<ResponseBody, int[]>() {
        @Override
        public void onFetched(FetchedResponseMessage<ResponseBody, int[]> message) {
            if (message.getStat() == FetchStat.SUCCESS) {
                getUserService().invalidate(UserService.InfoKind.FAVOURITES);
                getUserService().getProfile(ChampionshipFragment.this, UserService.InfoKind.FAVOURITES);
            }
        }
    };

    @Override
    public void onProfileFetched(FullUserProfileModel model, Set<UserService.InfoKind> updatedInfoKinds, FetchStat stat) {
        // Copies the fresh favourites into the held profile, so later star clicks and fetches use
        // what the server returned.
        if (stat == FetchStat.SUCCESS && getProfileIfFetched() != null) {
            getProfileIfFetched().setUserFavouritesInfoModel(model.getUserFavouritesInfoModel());
        }
    }

    @Override
    public void filterSelected(FilterController.MatchesFilter filter) {
        if (!isActive()) {
            return;
        }
        filterController.applyFilter(FilterController.FilterType.SCHEDULED, filter);
        progressBar.setVisibility(View.VISIBLE);
        championshipAdapter.clearAll();
        Bundle bundle = new Bundle();
        bundle.putSerializable("type", MatchType.FUTURE);
        bundle.putSerializable("filter", filter);
        championshipInteractor.load(ChampionshipFragment.this, id, bundle);
    }
}
