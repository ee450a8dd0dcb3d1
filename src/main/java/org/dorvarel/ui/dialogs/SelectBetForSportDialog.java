/*
 * Lets the user drill down from sports to leagues to scheduled matches, then opens a bet selection
 * dialog for the chosen match and participantUserId. Loading starts in onCreate with a favourites
 * profile request; its success callback stores the favourite league ids and loads the sports. Each
 * list click loads the next level through an interactor whose listener fills the matching adapter,
 * swaps list visibility and advances dialogState. Back navigation reads dialogState and reloads
 * the previous level, and any failed list fetch closes the dialog. The three adapters, favIds and
 * dialogState are shared by all the listeners.
 */
package org.dorvarel.ui.dialogs;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import org.dorvarel.DorvaRelApp;
import org.dorvarel.R;
import org.dorvarel.model.local.entity.BetPresentation;
import org.dorvarel.model.local.entity.FullUserProfileModel;
import org.dorvarel.model.remote.api.FetchStat;
import org.dorvarel.model.remote.api.FetchedResponseMessage;
import org.dorvarel.model.remote.api.MatchType;
import org.dorvarel.model.remote.api.rest.base.BaseCachedSharedInteractor;
import org.dorvarel.model.remote.api.rest.matches.ChampionshipInteractor;
import org.dorvarel.model.remote.api.rest.matches.ScheduledMatchesInteractor;
import org.dorvarel.model.remote.api.rest.matches.SpecificChampionshipInteractor;
import org.dorvarel.model.remote.entity.matches.MatchesModel;
import org.dorvarel.model.remote.entity.matches.MatchesSportModel;
import org.dorvarel.model.remote.entity.matches.championship.ChampionshipLeagueModel;
import org.dorvarel.model.remote.entity.matches.championship.ChampionshipModel;
import org.dorvarel.model.remote.entity.matches.championship.specific.ListedMatchModel;
import org.dorvarel.model.remote.entity.matches.championship.specific.MatchesForLeagueModel;
import org.dorvarel.services.user.UserService;
import org.dorvarel.ui.FilterController;
import org.dorvarel.ui.MainActivity;
import org.dorvarel.ui.base.ItemClickListener;
import org.dorvarel.ui.dialogs.adapter.ChallengeMatchAdapter;
import org.dorvarel.ui.fragment.matches.SortUtil;
import org.dorvarel.ui.fragment.matches.adapter.ChampionshipAdapter;
import org.dorvarel.ui.fragment.matches.adapter.SportMatchesAdapter;

public class SelectBetForSportDialog extends BaseDialog implements UserService.UserInfoListener {
    /**
     * Cast to MainActivity in the constructor; used for the application component, resources and
     * the adapters.
     */
    private Activity context;
    private FragmentManager fragmentManager;

    @Inject
    UserService userService;
    @Inject
    ScheduledMatchesInteractor scheduledMatchesInteractor;
    @Inject
    ChampionshipInteractor championshipInteractor;
    @Inject
    SpecificChampionshipInteractor specificChampionshipInteractor;

    @BindView(R.id.leagueList)
    RecyclerView leagueList;
    @BindView(R.id.sportList)
    RecyclerView sportList;
    @BindView(R.id.matchList)
    RecyclerView matchList;
    @BindView(R.id.backButton)
    ImageView backButton;
    @BindView(R.id.progressBar)
    FrameLayout progressBar;

    /**
     * Tracks which level is on screen and drives backPress. It starts at SPORT, so backing out
     * before anything loads just dismisses the dialog.
     */
    private SportBetDialogState dialogState = SportBetDialogState.SPORT;
    private SportMatchesAdapter sportMatchesAdapter;
    private ChampionshipAdapter leagueAdapter;
    private ChallengeMatchAdapter matchAdapter;
    /**
     * Passed unchanged to SingleBetSelectionDialog along with the picked match id.
     */
    private int participantUserId;
    /**
     * Favourite league ids from the profile, used by SortUtil.processLeagues when the league list
     * is built. It is set before the sport list is ever requested.
     */
    private List<Integer> favIds;
    /**
     * Keeps ids from earlier clicks so that backPress can reload a level without the clicked item.
     */
    private SportBetBackPressDataModel sportBetBackPressDataModel = new SportBetBackPressDataModel();

    /**
     * Handles both the first sport load and the reload after backing out of LEAGUE, and resets
     * dialogState to SPORT in both cases.
     */
    private BaseCachedSharedInteractor.OnFetchedListener<MatchesModel, FilterController.MatchesFilter> sportFetchListener = new BaseCachedSharedInteractor.OnFetchedListener<MatchesModel, FilterController.MatchesFilter>() {
        @Override
        public void onFetched(FetchedResponseMessage<MatchesModel, FilterController.MatchesFilter> responseMessage) {
            // A failed fetch hides the progress bar and closes the dialog, as the lists may already be cleared.
            if(responseMessage.getStat() != FetchStat.SUCCESS) {
                progressBar.setVisibility(View.GONE);
                dismiss();
                return;
            }
            sportMatchesAdapter.addItems(responseMessage.getModel().getResponse().getSports());
            dialogState = SportBetDialogState.SPORT;
            sportList.setVisibility(View.VISIBLE);
            backButton.setVisibility(View.GONE);
            // backPress from LEAGUE leaves leagueList INVISIBLE; once the sports are shown it is
            // collapsed to GONE.
            if(leagueList.getVisibility() == View.INVISIBLE) {
                leagueList.setVisibility(View.GONE);
            }
            progressBar.setVisibility(View.GONE);
        }
    };
    private ItemClickListener<MatchesSportModel> sportClickListener = new ItemClickListener<MatchesSportModel>() {
        @Override
        public void itemClicked(MatchesSportModel item) {
            progressBar.setVisibility(View.VISIBLE);
            sportMatchesAdapter.clearAll(); //clear adapter for further update
            // INVISIBLE keeps the list's space in the layout while the progress bar shows;
            // leagueFetchListener later sets it to GONE.
            sportList.setVisibility(View.INVISIBLE);

            Bundle args = new Bundle();
            args.putSerializable("type", MatchType.FUTURE);
            args.putSerializable("filter", FilterController.MatchesFilter.ALL);
            // The sport's id is stored under leagueId because it is the key championshipInteractor
            // loads with. For example, clicking sport 5 stores 5, and backing out of MATCHES later
            // reloads the leagues for 5.
            sportBetBackPressDataModel.setLeagueId(item.getId());
            championshipInteractor.load(leagueFetchListener, item.getId(), args);
        }
    };
    /**
     * Reached from a sport click and from backPress in MATCHES; on success both end in state
     * LEAGUE with the league list shown.
     */
    private BaseCachedSharedInteractor.OnFetchedListener<ChampionshipModel, Integer> leagueFetchListener = new BaseCachedSharedInteractor.OnFetchedListener<ChampionshipModel, Integer>() {
        @Override
        public void onFetched(FetchedResponseMessage<ChampionshipModel, Integer> responseMessage) {
            if(responseMessage.getStat() != FetchStat.SUCCESS) {
                progressBar.setVisibility(View.GONE);
                dismiss();
                return;
            }
            dialogState = SportBetDialogState.LEAGUE;
            // Collapses matchList if it was left INVISIBLE, so only the league list takes space.
            if(matchList.getVisibility() == View.INVISIBLE) {
                matchList.setVisibility(View.GONE);
            }
            // favIds is already set here, because sports, and so leagues, are only requested after
            // a successful profile fetch.
            leagueAdapter.addItems(SortUtil.processLeagues(responseMessage.getModel().getResponse().getLeagues(), favIds));
            leagueList.setVisibility(View.VISIBLE);
            sportList.setVisibility(View.GONE);
            backButton.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
        }
    };
    private ItemClickListener<ChampionshipLeagueModel> leagueClickListener = new ItemClickListener<ChampionshipLeagueModel>() {
        @Override
        public void itemClicked(ChampionshipLeagueModel item) {
            progressBar.setVisibility(View.VISIBLE);
            leagueList.setVisibility(View.INVISIBLE);

            // Cleared before the request so that matches of a previously opened league are gone
            // before the new ones are added.
            matchAdapter.clearAll();

            Bundle args = new Bundle();
            args.putSerializable("type", MatchType.FUTURE);
            args.putSerializable("filter", FilterController.MatchesFilter.ALL);
            // Unlike the league request, this one also asks for bets in SHORT presentation.
            args.putSerializable("bets", BetPresentation.SHORT);
            sportBetBackPressDataModel.setMatchId(item.getId());
            specificChampionshipInteractor.load(matchFetchListener, item.getId(), args);
        }
    };
    /**
     * Reached only from a league click; on success it moves the dialog to MATCHES.
     */
    private BaseCachedSharedInteractor.OnFetchedListener<MatchesForLeagueModel, Integer> matchFetchListener = new BaseCachedSharedInteractor.OnFetchedListener<MatchesForLeagueModel, Integer>() {
        @Override
        public void onFetched(FetchedResponseMessage<MatchesForLeagueModel, Integer> responseMessage) {
            if(responseMessage.getStat() != FetchStat.SUCCESS) {
                progressBar.setVisibility(View.GONE);
                dismiss();
                return;
            }
            matchAdapter.addItems(responseMessage.getModel().getResponse().getMatches());
            matchList.setVisibility(View.VISIBLE);
            leagueList.setVisibility(View.GONE);
            dialogState = SportBetDialogState.MATCHES;
            backButton.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
        }
    };
    private ItemClickListener<ListedMatchModel> matchClickListener = new ItemClickListener<ListedMatchModel>() {
        @Override
        public void itemClicked(ListedMatchModel item) {
            // The match id comes from the match nested in the listed item.
            SingleBetSelectionDialog dialog = SingleBetSelectionDialog.newInstance(item.getMatch().getId(), participantUserId);
            // showNow commits at once, so the new dialog is added before this one is dismissed;
            // the tag is this dialog's toString.
            dialog.showNow(fragmentManager, toString());

            dismiss();
            // Set after dismiss. backPress has no case for BET, so it starts no reload from this
            // state.
            dialogState = SportBetDialogState.BET;
            backButton.setVisibility(View.VISIBLE);
        }
    };

    /**
     * context must be a MainActivity, or the cast throws ClassCastException.
     */
    public SelectBetForSportDialog(Context context, FragmentManager fragmentManager, int participantUserId) {
        super(R.layout.dialog_bet, context);
        this.context = (MainActivity) context;
        this.fragmentManager = fragmentManager;
        this.participantUserId = participantUserId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((DorvaRelApp) context.getApplication()).getComponent().inject(this);
        ButterKnife.bind(this);

        // Starts the load chain: onProfileFetched requests the sports once the favourites arrive.
        userService.getProfile(this, UserService.InfoKind.FAVOURITES);

        sportMatchesAdapter = new SportMatchesAdapter(context, null);
        sportMatchesAdapter.setListener(sportClickListener);
        leagueAdapter = new ChampionshipAdapter(context, new ArrayList<>(0), leagueClickListener);
        matchAdapter = new ChallengeMatchAdapter(context, userService.getOddType());
        matchAdapter.setListener(matchClickListener);

        // Only the sport list gets the divider decoration; the league and match lists use plain
        // vertical layouts.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context.getBaseContext(), LinearLayoutManager.VERTICAL, false);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(getContext(), layoutManager.getOrientation());
        itemDecoration.setDrawable(context.getResources().getDrawable(R.drawable.recyclerview_divider));
        sportList.setLayoutManager(layoutManager);
        sportList.addItemDecoration(itemDecoration);
        sportList.setAdapter(sportMatchesAdapter);

        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        leagueList.setLayoutManager(layoutManager);
        leagueList.setAdapter(leagueAdapter);

        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        matchList.setLayoutManager(layoutManager);
        matchList.setAdapter(matchAdapter);
    }

    @Override
    public void onProfileFetched(FullUserProfileModel fullUserProfileModel, Set<UserService.InfoKind> updated, FetchStat stat) {
        // On any status other than SUCCESS no sport request is made, and the dialog stays open.
        if(stat == FetchStat.SUCCESS) {
            favIds = fullUserProfileModel.getUserFavouritesInfoModel().getFavouriteLeaguesIds();
            scheduledMatchesInteractor.load(sportFetchListener, FilterController.MatchesFilter.ALL);
        }
    }

    @OnClick(R.id.backButton)
    public void onBackButtonClick() {
        backPress();
    }

    @OnClick(R.id.closeButton)
    public void onCloseButtonClick() {
        this.dismiss();
    }

    @Override
    public void onBackPressed() {
        backPress();
    }

    /**
     * Shows the progress bar first. In the LEAGUE and MATCHES cases the fetch listener that
     * handles the reload hides it again, or dismisses the dialog on failure.
     */
    private void backPress() {
        progressBar.setVisibility(View.VISIBLE);
        switch (dialogState) {
            case SPORT: {
                dismiss();
                break;
            }
            case LEAGUE: {
                // Returns to the sport level by reloading the whole sport list, with both adapters
                // cleared first.
                dialogState = SportBetDialogState.SPORT;
                leagueList.setVisibility(View.INVISIBLE);
                leagueAdapter.clearAll();
                sportMatchesAdapter.clearAll();
                scheduledMatchesInteractor.load(sportFetchListener, FilterController.MatchesFilter.ALL);
                break;
            }
            case MATCHES: {
                matchList.setVisibility(View.GONE);
                leagueAdapter.clearAll();
                matchAdapter.clearAll();

                Bundle args = new Bundle();
                args.putSerializable("type", MatchType.FUTURE);
                args.putSerializable("filter", FilterController.MatchesFilter.ALL);

                // State is set to LEAGUE before the request. leagueFetchListener sets it again on
                // success, and on failure the dialog is dismissed.
                dialogState = SportBetDialogState.LEAGUE;

                // Uses the sport id saved by the earlier sport click.
                championshipInteractor.load(leagueFetchListener, sportBetBackPressDataModel.getLeagueId(), args);
                break;
            }
            // BET, which is set only once this dialog is being dismissed, lands here and starts no
            // reload.
            default: break;
        }
    }

    /**
     * BET marks that a match was picked and the bet selection dialog was opened.
     */
    enum SportBetDialogState {
        SPORT, LEAGUE, MATCHES, BET;
    }

    /**
     * Both ids are 0 until the matching click stores one.
     */
    static class SportBetBackPressDataModel {

        private int leagueId;
        private int matchId;

        public SportBetBackPressDataModel() {
        }

        public int getLeagueId() {
            return leagueId;
        }

        public void setLeagueId(int leagueId) {
            this.leagueId = leagueId;
        }

        public int getMatchId() {
            return matchId;
        }

        public void setMatchId(int matchId) {
            this.matchId = matchId;
        }
    }
}
