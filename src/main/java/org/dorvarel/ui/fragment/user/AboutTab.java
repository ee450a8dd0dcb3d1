/*
 * Shows one user's profile tab with bet counts, rank, referrals, favourite sports, teams and
 * leagues, and achievements, all for the user id given to newInstance. Loading starts once the
 * view exists and the tab is visible, whichever of onViewCreated and setUserVisibleHint comes
 * second. It sends three independent requests, and each result goes to its own listener. The
 * user-details result then triggers the achievements request. Every callback changes the screen
 * only on a successful fetch while isActive() returns true. When the shown user is the signed-in
 * user, the invite label, referral code and share view appear, and the share buttons post a
 * ShareMessage on the default EventBus.
 */
package org.dorvarel.ui.fragment.user;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import java.util.List;

import javax.inject.Inject;

import org.dorvarel.DorvaRelApp;
import org.dorvarel.R;
import org.dorvarel.bus.ShareMessage;
import org.dorvarel.model.remote.api.FetchStat;
import org.dorvarel.model.remote.api.FetchedResponseMessage;
import org.dorvarel.model.remote.api.rest.achievements.UserAchievementsInteractor;
import org.dorvarel.model.remote.api.rest.base.BaseCachedSharedInteractor;
import org.dorvarel.model.remote.api.rest.user.UserBetStatsInteractor;
import org.dorvarel.model.remote.api.rest.user.UserFavouritesInteractor;
import org.dorvarel.model.remote.api.rest.user.UserInteractor;
import org.dorvarel.model.remote.entity.ResponseModel;
import org.dorvarel.model.remote.entity.achievements.AchievementModel;
import org.dorvarel.model.remote.entity.achievements.AchievementsDataModel;
import org.dorvarel.model.remote.entity.leagues.LeaguesDataModel;
import org.dorvarel.model.remote.entity.sports.SportsDataModel;
import org.dorvarel.model.remote.entity.teams.TeamsDataModel;
import org.dorvarel.model.remote.entity.user.UserFavouritesInfoModel;
import org.dorvarel.model.remote.entity.user.details.UserBetStatsModel;
import org.dorvarel.model.remote.entity.user.details.UserDetailsDataModel;
import org.dorvarel.services.user.UserService;
import org.dorvarel.ui.fragment.BaseTabFragment;
import org.dorvarel.ui.fragment.user.about.AchievementsAdapter;
import org.dorvarel.ui.fragment.user.about.FavoriteLeaguesAdapter;
import org.dorvarel.ui.fragment.user.about.FavoriteSportsAdapter;
import org.dorvarel.ui.fragment.user.about.FavoriteTeamsAdapter;
import org.dorvarel.utils.HTMLFormatter;
import org.dorvarel.utils.LocalToastUtil;
import org.dorvarel.utils.RankingFormatter;
import org.greenrobot.eventbus.EventBus;

/**
 * The fragment itself receives the user-details response through onFetched. Stats, favourites and
 * achievements use the listener fields declared at the end of the class.
 */
public class AboutTab extends BaseTabFragment implements BaseCachedSharedInteractor.OnFetchedListener<ResponseModel<UserDetailsDataModel>, Integer> {
    /**
     * These fields are filled by the application component's inject call in onCreate, so none of
     * them may be used before onCreate runs.
     */
    @Inject
    UserService userService;
    @Inject
    UserInteractor userInteractor;
    @Inject
    UserAchievementsInteractor userAchievementsInteractor;
    @Inject
    UserFavouritesInteractor userFavouritesInteractor;
    @Inject
    UserBetStatsInteractor userBetStatsInteractor;
    /**
     * View fields are set by AboutTab_ViewBinding and reset to null by its unbind, so they are
     * null outside that window.
     */
    @BindView(R.id.share)
    View share;
    @BindView(R.id.won)
    TextView won;
    @BindView(R.id.lost)
    TextView lost;
    @BindView(R.id.inPlay)
    TextView inPlay;
    @BindView(R.id.rank)
    TextView rank;
    @BindView(R.id.referrals)
    TextView referrals;
    @BindView(R.id.codeInfo)
    TextView codeInfo;
    @BindView(R.id.inviteLabel)
    TextView inviteLabel;
    @BindView(R.id.progress)
    View progress;
    @BindView(R.id.achievements)
    RecyclerView achievements;
    /**
     * This field is bound to the nextMatches id but filled with favourite teams; favLeagues below
     * likewise uses the lastMatches id.
     */
    @BindView(R.id.nextMatches)
    LinearLayout favTeams;
    @BindView(R.id.lastMatches)
    LinearLayout favLeagues;
    @BindView(R.id.favSports)
    LinearLayout favSports;
    @BindView(R.id.container)
    View container;
    private Unbinder unbinder;
    /**
     * Id of the profile being shown, read from the "id" argument in onCreate.
     */
    private int userId;
    /**
     * Last value passed to setUserVisibleHint. It lets onViewCreated start loading when the tab
     * became visible before its view existed.
     */
    private boolean visible;
    /**
     * Details from the last successful fetch; it is written and read only inside onFetched.
     */
    private UserDetailsDataModel user;
    private AchievementsAdapter achievementsAdapter;
    /**
     * Stores the id under the "id" key that onCreate reads back. A tab created without these
     * arguments makes getArguments() return null in onCreate.
     */
    public static AboutTab newInstance(int userId){
        AboutTab tab = new AboutTab();
        Bundle bundle = new Bundle();
        bundle.putInt("id", userId);
        tab.setArguments(bundle);
        return tab;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((DorvaRelApp)getActivity().getApplicationContext()).getComponent().inject(this);
        this.userId = getArguments().getInt("id");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.user_tab_about, container, false);
        // Binding must come before the next line, which uses the bound container field.
        bindView(view);
        Log.d("USERDETAILS", "CONTAINER GONE");
        // Content stays invisible but keeps its layout space until a successful details fetch
        // shows it and hides progress.
        this.container.setVisibility(View.INVISIBLE);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState){
        super.onViewCreated(view, savedInstanceState);
        // The adapter is told whether this profile belongs to the signed-in user, by comparing
        // userId with the short profile's id.
        achievementsAdapter = new AchievementsAdapter(getActivity().getApplicationContext(), userId == userService.getShortProfile().getUserModel().getId());
        achievements.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        achievements.setAdapter(achievementsAdapter);
        // Covers the tab becoming visible before the view existed. In that case setUserVisibleHint
        // skipped the fetch because progress was still null.
        if(visible){
            fetchUserInfo();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if(unbinder != null){
            unbinder.unbind();
        }
        unbinder = null;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        visible = isVisibleToUser;
        if(isVisibleToUser){
            // progress is null until the views are bound, so this fetch runs only after
            // onCreateView. Every later call with true fetches all three again.
            if(progress != null ){
                fetchUserInfo();
            }
        }
    }

    /**
     * The details, favourites and stats loads all use userId. Achievements are not requested here
     * but from onFetched.
     */
    private void fetchUserInfo() {
        userInteractor.load(this, userId);
        userFavouritesInteractor.load(onFavouritesFetched, userId);
        userBetStatsInteractor.load(onStatsFetched, userId);
    }

    @OnClick(R.id.vkShare)
    public void onVkShareClick(){
        makeShare(ShareMessage.Target.VK);
    }

    @OnClick(R.id.firebaseShare)
    public void onFirebaseShareClick(){
        makeShare(ShareMessage.Target.FIREBASE);
    }

    @OnClick(R.id.facebookShare)
    public void onFacebookShareClick(){
        makeShare(ShareMessage.Target.FACEBOOK);
    }

    private void makeShare(ShareMessage.Target target) {
        // The text always embeds the signed-in user's referral code from the short profile,
        // whichever userId this tab shows.
        EventBus.getDefault().post(new ShareMessage(target).setMsg(getString(R.string.share_text, userService.getShortProfile().getUserModel().getReferralCode())));
    }

    /**
     * Each stat view shows a toast with the full label when tapped.
     */
    @OnClick(R.id.won)
    public void onWonClick(){
        LocalToastUtil.showLocalToast(getActivity(), R.string.full_won);
    }


    @OnClick(R.id.lost)
    public void onLostClick(){
        LocalToastUtil.showLocalToast(getActivity(), R.string.full_lost);
    }


    @OnClick(R.id.inPlay)
    public void onPendingClick(){
        LocalToastUtil.showLocalToast(getActivity(), R.string.full_pending);
    }


    @OnClick(R.id.referrals)
    public void onReferralsClick(){
        LocalToastUtil.showLocalToast(getActivity(), R.string.full_referrals);
    }


    @OnClick(R.id.rank)
    public void onRankClick(){
        LocalToastUtil.showLocalToast(getActivity(), R.string.full_ranking);
    }

    @Override
    public void onFetched(FetchedResponseMessage<ResponseModel<UserDetailsDataModel>, Integer> responseMessage) {
        // On failure or when not active nothing changes: progress stays visible and the content
        // stays invisible.
        if(isActive()){
            if(responseMessage.getStat() == FetchStat.SUCCESS){
                progress.setVisibility(View.GONE);
                container.setVisibility(View.VISIBLE);
                user = responseMessage.getModel().getResponse();
                HTMLFormatter.setHtmlTextIntParam(referrals, R.string.stats_referrals, user.getReferralsCount());
                // rank is passed through RankingFormatter and inserted as a string parameter,
                // while referrals is inserted as an int.
                HTMLFormatter.setHtmlTextStringParam(rank, R.string.homescreen_home_rank, RankingFormatter.formatRanking(user.getRank()));
                // Own-profile mode is chosen by comparing the loaded user's id with the signed-in
                // user's id.
                if(user.getId().equals(userService.getShortProfile().getUserModel().getId())){
                    inviteLabel.setVisibility(View.VISIBLE);
                    HTMLFormatter.setHtmlTextStringParam(codeInfo, R.string.your_referral_code, userService.getShortProfile().getUserModel().getReferralCode());
                    share.setVisibility(View.VISIBLE);
                } else {
                    // Other users' profiles hide the invite label, the referral code and the share
                    // view.
                    inviteLabel.setVisibility(View.GONE);
                    codeInfo.setVisibility(View.GONE);
                    share.setVisibility(View.GONE);
                }
                // Achievements are loaded only after a successful details fetch, so a failed
                // details fetch leaves the list empty.
                userAchievementsInteractor.load(achievementsFetchedListener, userId);
            }
        }
    }

    /**
     * Each display helper passes the application context, the activity's layout inflater, the
     * target layout and the list to that adapter's static fillLayout.
     */
    private void displayFavoriteSports(List<SportsDataModel> favoriteSports) {
        FavoriteSportsAdapter.fillLayout(getActivity().getApplicationContext(), (LayoutInflater)getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE), favSports, favoriteSports);
    }

    private void displayFavoriteTeams(List<TeamsDataModel> favoriteTeams) {
        FavoriteTeamsAdapter.fillLayout(getActivity().getApplicationContext(), (LayoutInflater)getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE), favTeams, favoriteTeams);
    }

    private void displayFavoriteLeagues(List<LeaguesDataModel> favoriteLeagues) {
        FavoriteLeaguesAdapter.fillLayout(getActivity().getApplicationContext(), (LayoutInflater)getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE), favLeagues, favoriteLeagues);
    }

    private void displayAchievements(List<AchievementsDataModel> achievements){
        // A null list would throw a NullPointerException here, before the adapter is reached.
        Log.d("USERDETAILS", "ACHIEVEMENTS FETCHED " + achievements.size());
        this.achievements.setNestedScrollingEnabled(true);
        // Hands the list to the adapter created in onViewCreated.
        achievementsAdapter.newItems(achievements);
    }

    /**
     * Fills the lost, in-play and won counters. The status is tested before isActive(), which
     * gives the same result as the reverse order.
     */
    private final BaseCachedSharedInteractor.OnFetchedListener<ResponseModel<UserBetStatsModel>, Integer> onStatsFetched = new BaseCachedSharedInteractor.OnFetchedListener<ResponseModel<UserBetStatsModel>, Integer>() {
        @Override
        public void onFetched(FetchedResponseMessage<ResponseModel<UserBetStatsModel>, Integer> responseMessage) {
            if (responseMessage.getStat() == FetchStat.SUCCESS) {
                if(isActive()) {
                    UserBetStatsModel userBetStatsModel = responseMessage.getModel().getResponse();
                    HTMLFormatter.setHtmlTextIntParam(lost, R.string.homescreen_home_lost, userBetStatsModel.getLost());
                    HTMLFormatter.setHtmlTextIntParam(inPlay, R.string.homescreen_home_in_play, userBetStatsModel.getPending());
                    HTMLFormatter.setHtmlTextIntParam(won, R.string.homescreen_home_won, userBetStatsModel.getWon());
                }
            }
        }
    };
    /**
     * Shows favourite sports, teams and leagues from a single response, calling
     * getModel().getResponse() again for each list.
     */
    private final BaseCachedSharedInteractor.OnFetchedListener<ResponseModel<UserFavouritesInfoModel>, Integer> onFavouritesFetched = new BaseCachedSharedInteractor.OnFetchedListener<ResponseModel<UserFavouritesInfoModel>, Integer>() {
        @Override
        public void onFetched(FetchedResponseMessage<ResponseModel<UserFavouritesInfoModel>, Integer> responseMessage) {
            if (responseMessage.getStat() == FetchStat.SUCCESS) {
                if (isActive()) {
                    displayFavoriteSports(responseMessage.getModel().getResponse().getFavouriteSports());
                    displayFavoriteTeams(responseMessage.getModel().getResponse().getFavouriteTeams());
                    displayFavoriteLeagues(responseMessage.getModel().getResponse().getFavouriteLeagues());
                }
            }
        }
    };
    /**
     * This listener is used only from onFetched, after the details fetch has succeeded.
     */
    private final BaseCachedSharedInteractor.OnFetchedListener<AchievementModel, Integer> achievementsFetchedListener = new BaseCachedSharedInteractor.OnFetchedListener<AchievementModel, Integer>() {
        @Override
        public void onFetched(FetchedResponseMessage<AchievementModel, Integer> responseMessage) {
            if(isActive()) {
                if (responseMessage.getStat() == FetchStat.SUCCESS) {
                    displayAchievements(responseMessage.getModel().getResponse().getAchievements());
                    Log.d("USERDETAILS", "ACHIEVEMENTS DISPLAYED");
                }
            }
        }
    };
}
